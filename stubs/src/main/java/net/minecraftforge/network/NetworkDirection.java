// Stand-in: Forge's packet directions.
package net.minecraftforge.network;

public enum NetworkDirection { PLAY_TO_CLIENT }
