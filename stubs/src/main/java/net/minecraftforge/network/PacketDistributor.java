// Stand-in: Forge's packet targets.
package net.minecraftforge.network;

public enum PacketDistributor {
    ALL;

    public PacketDistributor noArg() { return this; }
}
