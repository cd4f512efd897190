// Stand-in: Minecraft's path node types.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes { DOOR_WOOD_CLOSED, DOOR_IRON_CLOSED }
