// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: named values (doubles, strings, booleans as bytes), written
// and read in NBT's binary layout.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void func_74780_a(String key, double value) {
		values.put(key, value);
	}

	/**
	 * Only a stored Double is returned here. Minecraft's getDouble converts any numeric tag and
	 * gives 0 only when none is stored.
	 */
	public double func_74769_h(String key) {
		Object value = values.get(key);
		return value instanceof Double ? (Double) value : 0;
	}

	public void func_74778_a(String key, String value) {
		values.put(key, value);
	}

	public String func_74779_i(String key) {
		Object value = values.get(key);
		return value instanceof String ? (String) value : "";
	}

	public void func_74757_a(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	public boolean func_74767_n(String key) {
		Object value = values.get(key);
		return value instanceof Byte && (Byte) value != 0;
	}

	// host: the tag ids of NBT are 1 (byte), 6 (double), 8 (string) and 0 (end)
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = entry.getValue();
			out.writeByte(value instanceof Byte ? 1 : value instanceof Double ? 6 : 8);
			out.writeUTF(entry.getKey());
			if (value instanceof Byte)
				out.writeByte((Byte) value);
			else if (value instanceof Double)
				out.writeDouble((Double) value);
			else
				out.writeUTF((String) value);
		}
		out.writeByte(0);
	}

	public static CompoundNBT read(DataInput in) throws IOException {
		CompoundNBT nbt = new CompoundNBT();
		// Any other tag type throws an IOException here, while Minecraft's CompoundNBT reads every
		// NBT tag type.
		for (int type = in.readByte(); type != 0; type = in.readByte()) {
			String key = in.readUTF();
			if (type == 1)
				nbt.values.put(key, in.readByte());
			else if (type == 6)
				nbt.values.put(key, in.readDouble());
			else if (type == 8)
				nbt.values.put(key, in.readUTF());
			else
				throw new IOException("Unknown NBT tag type " + type);
		}
		return nbt;
	}
}
