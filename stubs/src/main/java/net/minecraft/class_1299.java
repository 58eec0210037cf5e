// Stand-in for Minecraft's EntityType with its builder and factory.
package net.minecraft;

public class class_1299<T extends class_1297> {
	private final class_4049<T> factory;
	private final class_1311 group;
	private class_1299(class_4049<T> factory, class_1311 group) {
		this.factory = factory;
		this.group = group;
	}

	public T method_5883(class_1937 world) { return factory.create(this, world); }

	public class_1311 method_5891() { return group; }

	public interface class_4049<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}

	public static class class_1300<T extends class_1297> {
		private final class_4049<T> factory;
		private final class_1311 group;

		private class_1300(class_4049<T> factory, class_1311 group) {
			this.factory = factory;
			this.group = group;
		}

		public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
			return new class_1300<>(factory, group);
		}

		/**
		 * Width and height are dropped, unlike Minecraft, which keeps them as the type's size.
		 */
		public class_1300<T> method_17687(float width, float height) { return this; }

		public class_1299<T> method_5905(String id) { return new class_1299<>(factory, group); }
	}
}
