// Stand-in: Minecraft's synced data key.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {}
