// Stand-in: Minecraft's level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class Level {
    public static final ResourceLocation f_46428_ = new ResourceLocation("minecraft", "overworld");

    public boolean f_46443_;
    private final ResourceLocation dimension;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();

    protected Level(ResourceLocation dimension) { this.dimension = dimension; }

    public ResourceLocation m_46472_() { return dimension; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }

    public boolean m_46961_(BlockPos pos, boolean drop) { System.out.println("block broken at " + pos); return blocks.remove(pos) != null; }

    public boolean m_7967_(Entity entity) { System.out.println("added " + entity); return entities.add(entity); }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.m_20185_(), e.m_20186_(), e.m_20189_())).map(type::cast).toList();
    }

    public List<Player> m_6907_() { return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList(); }

    /**
     * A negative distance here works like its absolute value, whereas in Minecraft a negative
     * limit admits players at any distance.
     */
    public Player m_45930_(Entity entity, double distance) {
        return m_6907_().stream().filter(p -> p.m_20280_(entity) < distance * distance).min(Comparator.comparingDouble(p -> p.m_20280_(entity))).orElse(null);
    }

    /**
     * Ignores the position, volume, pitch and excluded player, while Minecraft's level sends the
     * sound to nearby players other than the excluded one.
     */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Minecraft.m_91087_().play(sound.location(), source);
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        for (Entity entity : List.copyOf(entities)) if (!entity.m_213877_()) entity.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
}
