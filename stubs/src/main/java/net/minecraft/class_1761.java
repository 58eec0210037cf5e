// Stand-in for Minecraft's ItemGroup: a creative tab filled by its entry collector.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
	private final Supplier<class_1799> icon;
	private final class_2561 name;
	private final class_7914 collector;
	private final List<class_1799> stacks = new ArrayList<>();

	private class_1761(Supplier<class_1799> icon, class_2561 name, class_7914 collector) {
		this.icon = icon;
		this.name = name;
		this.collector = collector;
	}

	public class_1799 method_7747() { return icon.get(); }

	public class_2561 method_7737() { return name; }

	public void method_47306(class_8128 context) {
		stacks.clear();
		// A stack added twice is kept twice, unlike Minecraft, which throws on it.
		collector.accept(context, stacks::add);
	}

	public List<class_1799> method_47313() { return stacks; }

	public static class class_7913 {
		private Supplier<class_1799> icon;
		private class_2561 name;
		private class_7914 collector;

		public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }

		public class_7913 method_47321(class_2561 name) { this.name = name; return this; }

		public class_7913 method_47317(class_7914 collector) { this.collector = collector; return this; }

		/**
		 * Unset parts stay null, unlike Minecraft's builder, which has empty defaults.
		 */
		public class_1761 method_47324() { return new class_1761(icon, name, collector); }
	}

	public interface class_7914 {
		void accept(class_8128 context, class_7704 entries);
	}

	public interface class_7704 {
		void method_45420(class_1799 stack);

		default void method_45421(class_1935 item) { method_45420(new class_1799(item)); }
	}

	public static class class_8128 {
	}
}
