// Stand-in of Forge 36 for AuthMeX, not Forge: a mod's channel. Each message is encoded to bytes behind its index
// when sent, and decoded again before its handler runs on the other side.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
	private final Map<Integer, Message<?>> messages = new HashMap<>();
	private final Map<Class<?>, Integer> indexes = new HashMap<>();

	/**
	 * This stub returns nothing, unlike Forge, which returns the message handler it made.
	 */
	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
			Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		if (messages.putIfAbsent(index, new Message<>(encoder, decoder, messageConsumer)) != null)
			throw new IllegalArgumentException("Message index " + index + " is taken");
		indexes.put(messageType, index);
	}

	public <MSG> void sendToServer(MSG message) {
		byte[] bytes = encode(message);
		NetworkManager.sendToServer(sender -> receive(bytes, NetworkDirection.PLAY_TO_SERVER, sender));
	}

	public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
		byte[] bytes = encode(message);
		NetworkManager.sendToClient(target.player, () -> receive(bytes, NetworkDirection.PLAY_TO_CLIENT, null));
	}

	@SuppressWarnings("unchecked")
	private byte[] encode(Object message) {
		Integer index = indexes.get(message.getClass());
		if (index == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
		ByteBuf buf = Unpooled.buffer();
		buf.writeByte(index);
		((Message<Object>) messages.get(index)).encoder.accept(message, new PacketBuffer(buf));
		byte[] bytes = new byte[buf.readableBytes()];
		buf.readBytes(bytes);
		return bytes;
	}

	@SuppressWarnings("unchecked")
	private void receive(byte[] bytes, NetworkDirection direction, ServerPlayerEntity sender) {
		ByteBuf buf = Unpooled.wrappedBuffer(bytes);
		// An index with no registered message throws here; Forge instead logs the bad index and
		// drops the packet.
		Message<Object> message = (Message<Object>) messages.get((int) buf.readByte());
		Object decoded = message.decoder.apply(new PacketBuffer(buf));
		NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
		message.handler.accept(decoded, () -> context);
	}

	private static class Message<MSG> {
		final BiConsumer<MSG, PacketBuffer> encoder;
		final Function<PacketBuffer, MSG> decoder;
		final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

		Message(BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
			this.encoder = encoder;
			this.decoder = decoder;
			this.handler = handler;
		}
	}
}
