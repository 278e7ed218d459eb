// Stand-in of Minecraft 1.16.5 for AuthMeX, not the game: the one connection between the client and the integrated
// server. Packets wait in one queue, in the order they were sent, and are handled when the host flushes it: after
// the code that sent them has returned, as over a real connection.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.Consumer;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.ServerPlayNetHandler;

public class NetworkManager {
	private static final Deque<Runnable> PACKETS = new ArrayDeque<>();
	private static ServerPlayNetHandler connection;

	// the server's side of the client's connection; null while the client is not connected
	public static ServerPlayNetHandler connection() {
		return connection;
	}

	public static void connect(ServerPlayNetHandler handler) {
		connection = handler;
	}

	// a packet to the client of this player; a player with no client gets none
	public static void sendToClient(ServerPlayerEntity player, Runnable packet) {
		if (connection != null && connection.player == player)
			PACKETS.add(packet);
	}

	// a packet from the client, handled on the server for the connection's player, unless it has gone
	public static void sendToServer(Consumer<ServerPlayerEntity> packet) {
		ServerPlayNetHandler sender = connection;
		if (sender != null)
			PACKETS.add(() -> {
				if (connection == sender)
					packet.accept(sender.player);
			});
	}

	// the last packet of the connection
	public static void disconnect(Runnable lastPacket) {
		if (connection != null)
			PACKETS.add(lastPacket);
		connection = null;
	}

	public static void flush() {
		for (Runnable packet; (packet = PACKETS.poll()) != null;)
			packet.run();
	}
}
