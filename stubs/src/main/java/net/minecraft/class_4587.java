// Stand-in for Minecraft's MatrixStack, on JOML.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
	private final Deque<class_4665> stack = new ArrayDeque<>();

	public class_4587() { stack.add(new class_4665(new Matrix4f(), new Matrix3f())); }

	public void method_22903() { stack.addLast(new class_4665(new Matrix4f(stack.getLast().position), new Matrix3f(stack.getLast().normal))); }

	public void method_22909() { stack.removeLast(); }

	public void method_22904(double x, double y, double z) { stack.getLast().position.translate((float) x, (float) y, (float) z); }

	public void method_22907(Quaternionf rotation) {
		stack.getLast().position.rotate(rotation);
		stack.getLast().normal.rotate(rotation);
	}

	public class_4665 method_23760() { return stack.getLast(); }

	public boolean method_22911() { return stack.size() == 1; }

	public record class_4665(Matrix4f position, Matrix3f normal) {
		public Matrix4f method_23761() { return position; }

		public Matrix3f method_23762() { return normal; }
	}
}
