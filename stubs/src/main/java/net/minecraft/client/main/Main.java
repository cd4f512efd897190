// Stand-in: the game; runs the mod in a flat world.
package net.minecraft.client.main;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.fml.javafmlmod.*;

public class Main {
    /**
     * Unlike Minecraft's launcher, opens no game: it ticks one flat world, 6000 times unless
     * args[0] gives a count.
     */
    public static void main(String[] args) throws Exception {
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 6000;
        FMLJavaModLoadingContext.load();
        ServerLevel level = world(Level.f_46428_, 40);
        join(level);
        for (int tick = 0; tick < ticks; tick++) level.tick();
    }

    public static ServerLevel world(ResourceLocation dimension, int size) {
        ServerLevel level = new ServerLevel(dimension);
        for (int x = -size; x <= size; x++) {
            for (int z = -size; z <= size; z++) level.blocks.put(new BlockPos(x, -1, z), BlockState.STONE);
        }
        return level;
    }

    public static ServerPlayer join(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_7678_(0.5, 0, 0.5, 0, 0);
        level.m_7967_(player);
        return player;
    }
}
