// Stand-in for Minecraft's PacketByteBuf: bytes written, then read in the same order.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
	/**
	 * Fixed at 1024 bytes; Minecraft's buffer grows.
	 */
	private final ByteBuffer bytes = ByteBuffer.allocate(1024);
	private int reader;

	public class_2540 writeInt(int value) { bytes.putInt(value); return this; }

	public class_2540 writeBoolean(boolean value) { bytes.put((byte) (value ? 1 : 0)); return this; }

	public int readInt() {
		int value = bytes.getInt(reader);
		reader += 4;
		return value;
	}

	public boolean readBoolean() { return bytes.get(reader++) != 0; }
}
