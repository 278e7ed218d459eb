// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: a packet's bytes, on a Netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf wrapped) {
		this.buf = wrapped;
	}

	public int readInt() {
		return buf.readInt();
	}

	public ByteBuf writeInt(int value) {
		return buf.writeInt(value);
	}

	/**
	 * Writes three ints, twelve bytes in all, whereas Minecraft's writeBlockPos packs the position
	 * into one long.
	 */
	public PacketBuffer func_179255_a(BlockPos pos) {
		buf.writeInt(pos.func_177958_n());
		buf.writeInt(pos.func_177956_o());
		buf.writeInt(pos.func_177952_p());
		return this;
	}

	public BlockPos func_179259_c() {
		return new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
	}

	public PacketBuffer func_150786_a(CompoundNBT nbt) {
		try {
			nbt.write(new DataOutputStream(new ByteBufOutputStream(buf)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public CompoundNBT func_150793_b() {
		try {
			return CompoundNBT.read(new DataInputStream(new ByteBufInputStream(buf)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
