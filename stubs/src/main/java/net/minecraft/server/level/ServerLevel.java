// Stand-in: Minecraft's server level.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    private final Random random = new Random();

    public ServerLevel(ResourceLocation dimension) { super(dimension); }

    /**
     * Draws from all players here, while Minecraft's draws only living ones.
     */
    public ServerPlayer m_8890_() { List<Player> players = m_6907_(); return players.isEmpty() ? null : (ServerPlayer) players.get(random.nextInt(players.size())); }
}
