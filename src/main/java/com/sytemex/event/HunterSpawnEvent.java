/*
 * Every 2000 qualifying level ticks, tries to place one HunterEntity near a player in a single
 * level. onWorldTick filters and counts the ticks, then calls trySpawnHunter. trySpawnHunter rolls
 * a state and picks a spot, either by a short downward scan along the player's look direction or
 * through findValidSpawnPos, and isSafe vets every candidate spot. The tick counter and the Random
 * are static and shared by all calls.
 */
package com.sytemex.event;

import com.sytemex.entity.HunterEntity;
import com.sytemex.init.ModEntities;
import com.sytemex.init.ModSounds;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "sytemex")
public class HunterSpawnEvent {

    /**
     * Counts only ticks that pass both filters in onWorldTick, and is reset to 0 at 2000, so an
     * attempt runs on every 2000th counted tick.
     */
    private static int tickCounter = 0;
    private static final Random random = new Random();

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Forge fires LevelTickEvent in both START and END phases, so keeping only END counts each
        // tick once; ticks where f_46443_ is set are not counted at all.
        if (event.level.f_46443_ || event.phase != TickEvent.Phase.END) return;
        if (!event.level.m_46472_().equals(Level.f_46428_)) return;

        tickCounter++;
        if (tickCounter >= 2000) {
            tickCounter = 0;
            trySpawnHunter((ServerLevel) event.level);
        }
    }

    private static void trySpawnHunter(ServerLevel level) {
        ServerPlayer player = level.m_8890_();
        // The counter was already reset before this call, so a missing player costs a full
        // 2000-tick wait.
        if (player == null) return;

        // Skip if a hunter already exists near the player
        var box = new AABB(
            player.m_20185_() - 256, player.m_20186_() - 128, player.m_20189_() - 256,
            player.m_20185_() + 256, player.m_20186_() + 128, player.m_20189_() + 256);
        // The box is 512 x 256 x 512 blocks, centred on the player, and any hunter found inside it
        // cancels the attempt.
        var existing = level.m_45976_(HunterEntity.class, box);
        if (!existing.isEmpty()) return;

        // 20% chance for state 0
        // 20% chance for state 1
        // 20% chance for state 2
        // 40% chance for state 3 (jumpscare)
        
        int roll = random.nextInt(100);
        int state;
        boolean isJumpscare;

        // The roll is 0 to 99, so the thresholds 20, 40 and 60 give 20/20/20/40; for example, a
        // roll of 45 selects STATE_STALK3.
        if (roll < 20) {
            state = HunterEntity.STATE_STALK1;
            isJumpscare = false;
        } else if (roll < 40) {
            state = HunterEntity.STATE_STALK2;
            isJumpscare = false;
        } else if (roll < 60) {
            state = HunterEntity.STATE_STALK3;
            isJumpscare = false;
        } else {
            state = HunterEntity.STATE_JUMPSCARE;
            isJumpscare = true;
        }

        BlockPos spawnPos;
        // Both branches below overwrite this initial 0.
        float yaw = 0;

        if (isJumpscare) {
            // Jumpscare always spawns right in front of the player
            Vec3 look = player.m_20154_().m_82541_();
            // Adds the look vector's x and z to the player's position and floors the result to a
            // block; for example, x 10.3 plus 0.8 gives 11.1, which becomes block 11.
            int spawnX = (int) Math.floor(player.m_20185_() + look.f_82479_);
            int spawnZ = (int) Math.floor(player.m_20189_() + look.f_82481_);
            spawnPos = null;
            // Scans from the player's feet down to 3 blocks below, and the first safe position
            // wins.
            for(int dy = 0; dy >= -3; dy--) {
                BlockPos pos = new BlockPos(spawnX, player.m_146904_() + dy, spawnZ);
                if (isSafe(level, pos)) {
                    spawnPos = pos;
                    break;
                }
            }
            if (spawnPos == null) return; // No safe spot, skip this attempt
            
            // Make entity look at player immediately
            double dx = player.m_20185_() - (spawnPos.m_123341_() + 0.5);
            double dz = player.m_20189_() - (spawnPos.m_123343_() + 0.5);
            // Turns the offset to the player into degrees, for example dx 0 and dz 5 give 0, while
            // dx 5 and dz 0 give -90.
            yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        } else {
            // State 0, 1, 2:
            // 17-30 blocks away horizontally (random)
            spawnPos = findValidSpawnPos(level, player, 17, 30);
            // A null here means all 30 samples in findValidSpawnPos failed.
            if (spawnPos == null) return;
            
            // Face the player
            double dx = player.m_20185_() - (spawnPos.m_123341_() + 0.5);
            double dz = player.m_20189_() - (spawnPos.m_123343_() + 0.5);
            yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        }

        HunterEntity hunter = ModEntities.HUNTER.get().m_20615_(level);
        if (hunter == null) return;

        // Places the hunter at the centre of the block at its bottom y, with pitch 0.
        hunter.m_7678_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5, yaw, 0);
        
        // The state is set before the hunter is passed to m_7967_.
        hunter.initState(state);
        
        level.m_7967_(hunter);
        
        if (isJumpscare) {
            // Only the jumpscare path plays a sound, at the player's block position, in the
            // HOSTILE category, with volume and pitch 1.
            level.m_5594_(null, player.m_20183_(), ModSounds.HUNTER_JUMPSCARE.get(), SoundSource.HOSTILE, 1.0F, 1.0F);
        }
    }

    /**
     * Draws up to 30 random columns from a square of side 2 * maxRadius + 1 around the player,
     * keeps those in the ring, and returns the first safe position. It returns null when every
     * sample fails.
     */
    private static BlockPos findValidSpawnPos(Level level, Player player, int minRadius, int maxRadius) {
        for (int i = 0; i < 30; i++) {
            int x = player.m_146903_() + random.nextInt(maxRadius * 2 + 1) - maxRadius;
            int z = player.m_146907_() + random.nextInt(maxRadius * 2 + 1) - maxRadius;
            
            // Distance to player check
            double distSq = (x - player.m_20185_()) * (x - player.m_20185_()) + (z - player.m_20189_()) * (z - player.m_20189_());
            // The distance is measured from the player's exact position to the block corner. With
            // 17 and 30, distSq must lie in 289..900, so offsets of 20 and 25 give 1025 and are
            // rejected.
            if (distSq < minRadius * minRadius || distSq > maxRadius * maxRadius) continue;
            
            // Scans from 10 above to 10 below, so the highest safe y in that range is picked.
            for (int dy = 10; dy >= -10; dy--) {
                BlockPos pos = new BlockPos(x, player.m_146904_() + dy, z);
                if (isSafe(level, pos)) return pos;
            }
        }
        return null;
    }

    private static boolean isSafe(Level level, BlockPos pos) {
        var belowState = level.m_8055_(pos.m_7495_());
        var atState = level.m_8055_(pos);
        var aboveState = level.m_8055_(pos.m_7494_());
        
        // The block below must fail m_60795_, pass m_76178_ on its fluid state and have a
        // collision shape that fails m_83281_. The position itself and the one above must both
        // pass m_60795_.
        return !belowState.m_60795_() && belowState.m_60819_().m_76178_() && !belowState.m_60812_(level, pos.m_7495_()).m_83281_()
            && atState.m_60795_() && aboveState.m_60795_();
    }
}
