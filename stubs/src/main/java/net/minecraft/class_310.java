// Stand-in for Minecraft's MinecraftClient: the one client of the stand-in game; its tasks run at once.
package net.minecraft;

import java.util.concurrent.Executor;

public class class_310 implements Executor {
	private static final class_310 INSTANCE = new class_310();
	public final class_327 field_1772 = new class_327();
	public class_746 field_1724;

	/**
	 * The single instance runs tasks on any thread, while Minecraft queues tasks sent from other
	 * threads.
	 */
	public static class_310 method_1551() { return INSTANCE; }

	@Override
	public void execute(Runnable task) { task.run(); }
}
