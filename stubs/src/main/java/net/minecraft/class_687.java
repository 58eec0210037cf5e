// Stand-in for Minecraft's FlameParticle and its factory.
package net.minecraft;

public class class_687 {
	public static class class_688 implements class_707<class_2400> {
		public class_688(class_4002 sprites) {
		}
	}
}
