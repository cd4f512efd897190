// Stand-in: Minecraft's player.
package net.minecraft.world.entity.player;

import net.minecraft.client.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public class Player extends Entity {
    private static final EntityType<Player> PLAYER = EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC).m_20712_("player");
    private Entity killCredit;

    public Player(Level level) { super(PLAYER, level); }

    public Entity m_21232_() { return killCredit; }

    /**
     * Volume and pitch are dropped here, while Minecraft plays the sound with them.
     */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) { Minecraft.m_91087_().play(sound.location(), source); }

    public void die(Entity killer) {
        killCredit = killer;
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
    }
}
