// Stand-in of Forge 36 for AuthMeX, not Forge: which way a packet goes.
package net.minecraftforge.fml.network;

import net.minecraftforge.fml.LogicalSide;

/**
 * Forge also has login directions.
 */
public enum NetworkDirection {
	PLAY_TO_SERVER(LogicalSide.SERVER), PLAY_TO_CLIENT(LogicalSide.CLIENT);

	private final LogicalSide receptionSide;

	NetworkDirection(LogicalSide receptionSide) {
		this.receptionSide = receptionSide;
	}

	public LogicalSide getReceptionSide() {
		return receptionSide;
	}
}
