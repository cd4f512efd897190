/*
 * JUnit tests that run the mod in a fresh overworld with a 65-by-65 stone floor and one player,
 * and advance it by whole level ticks. Spawns are forced by zeroing the spawn handler's private
 * tick counter and running 2000 ticks, and spawn repeats this until the hunter has a wanted state.
 * Checks read positions, goal priorities, blocks, kill events and the client's list of playing
 * sounds.
 */
package com.sytemex;

import static org.junit.jupiter.api.Assertions.*;

import com.sytemex.client.*;
import com.sytemex.entity.*;
import com.sytemex.event.*;
import com.sytemex.init.*;
import com.sytemex.network.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.*;
import net.minecraft.client.main.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;
import org.junit.jupiter.api.*;
import software.bernie.geckolib.core.animation.*;

class HunterTest {
    static final ResourceLocation JUMPSCARE = new ResourceLocation("sytemex", "hunter.jumpscare"), CHASING = new ResourceLocation("sytemex", "hunter.chasing");
    static final AABB ALL = new AABB(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4);
    ServerLevel level;
    ServerPlayer player;

    /** The player stands at 0.5 0 0.5, facing +Z. */
    @BeforeEach
    void world() throws Exception {
        FMLJavaModLoadingContext.load();
        Minecraft.m_91087_().playing.clear();
        level = Main.world(Level.f_46428_, 32);
        player = Main.join(level);
    }

    void ticks(int count) { for (int i = 0; i < count; i++) level.tick(); }

    static List<HunterEntity> hunters(Level world) { return world.m_45976_(HunterEntity.class, ALL); }

    static boolean playing(ResourceLocation sound) { return Minecraft.m_91087_().playing.contains(Map.entry(sound, SoundSource.HOSTILE)); }

    boolean air(int x, int y, int z) { return level.m_8055_(new BlockPos(x, y, z)).m_60795_(); }

    /**
     * Sets the private static tickCounter of HunterSpawnEvent back to 0, so that the 2000th
     * counted tick afterwards makes an attempt. If the field is renamed or missing, the test fails
     * with an AssertionError.
     */
    static void resetCounter() {
        try {
            var counter = HunterSpawnEvent.class.getDeclaredField("tickCounter");
            counter.setAccessible(true);
            counter.setInt(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Posts 2000 bare tick events of one phase without ticking any entity. After the reset, that
     * is enough for one attempt if that phase is counted.
     */
    static void attempt(Level world, TickEvent.Phase phase) {
        resetCounter();
        for (int i = 0; i < 2000; i++) MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(phase, world));
    }

    /**
     * Runs up to 50 rounds of a reset plus 2000 ticks, keeping the first hunter whose state passes
     * and discarding the others. get(0) throws if a round spawned nothing, and 50 misses fail the
     * test.
     */
    HunterEntity spawn(IntPredicate state) {
        for (int i = 0; i < 50; i++) {
            resetCounter();
            ticks(2000);
            HunterEntity hunter = hunters(level).get(0);
            if (state.test(hunter.getHunterState())) return hunter;
            hunter.m_146870_();
        }
        return fail();
    }

    static List<Integer> priorities(HunterEntity hunter) { return hunter.goals().stream().map(goal -> goal.priority()).toList(); }

    @Test
    void loadingRegistersTheModsParts() {
        EntityType<?> type = ForgeRegistries.ENTITY_TYPES.get(new ResourceLocation("sytemex", "hunter"));
        assertSame(ModEntities.HUNTER.get(), type);
        for (ResourceLocation sound : List.of(JUMPSCARE, CHASING)) assertEquals(sound, ForgeRegistries.SOUND_EVENTS.get(sound).location());
        // Id 0 means StopSoundPacket was the first message registered on the channel.
        assertEquals(0, ModNetwork.CHANNEL.ids.get(StopSoundPacket.class));
    }

    @Test
    void hunterHasItsAttributes() {
        HunterEntity hunter = ModEntities.HUNTER.get().m_20615_(level);
        assertEquals(List.of(500.0, 0.55, 8.0, 64.0, 1.0), List.of(Attributes.f_22276_, Attributes.f_22279_, Attributes.f_22281_,
                Attributes.f_22277_, Attributes.f_22278_).stream().map(hunter::m_21133_).toList());
    }

    @Test
    void everyTwoThousandthTickAttemptsASpawn() {
        resetCounter();
        ticks(1999);
        assertTrue(hunters(level).isEmpty());
        ticks(1);
        assertEquals(1, hunters(level).size());
    }

    @Test
    void stalkerStaysPutThenVanishesAfter800TicksOrOnceStruck() {
        HunterEntity hunter = spawn(s -> s < 3);
        double x = hunter.m_20185_(), z = hunter.m_20189_(), dx = 0.5 - x, dz = 0.5 - z;
        assertTrue(Math.hypot(dx, dz) > 16 && Math.hypot(dx, dz) < 31);
        // The stalker faces the player. For example, with the player 20 blocks toward +X, dx = 20
        // and dz = 0, so atan2(-20, 0) gives -90 degrees, whose view vector (-sin, cos) points to
        // +X.
        assertEquals(Math.toDegrees(Math.atan2(-dx, dz)), hunter.m_146908_(), 1e-3);
        // Zeroing the old-x field lets the check after 799 ticks show that ticking wrote the
        // hunter's x back into it.
        hunter.f_19790_ = 0;
        // Started by hand, so the check at 800 ticks shows that a vanishing stalker leaves the
        // chase sound playing.
        Minecraft.m_91087_().play(CHASING, SoundSource.HOSTILE);
        ticks(799);
        assertEquals(List.of(x, z, x, player, false), List.of(hunter.m_20185_(), hunter.m_20189_(), hunter.f_19790_, hunter.lookAt, hunter.m_213877_()));
        assertEquals(List.of(1, 4), priorities(hunter));
        ticks(1);
        assertTrue(hunter.m_213877_() && playing(CHASING));
        hunter = spawn(s -> s < 3);
        // Trace: one tick at 5 blocks, 30 ticks at 100, then one plus eight more at 5 must leave
        // the stalker standing. The next tick at 5 removes it and leaves exactly one visual-only
        // lightning bolt.
        for (int far : new int[] {5, 100, 5}) {
            player.m_6034_(hunter.m_20185_() + far, 0, hunter.m_20189_());
            ticks(far == 100 ? 30 : 1);
        }
        ticks(8);
        assertFalse(hunter.m_213877_());
        ticks(1);
        List<LightningBolt> bolts = level.m_45976_(LightningBolt.class, ALL);
        assertTrue(hunter.m_213877_() && bolts.size() == 1 && bolts.get(0).visualOnly);
    }

    @Test
    void jumpscareTurnsIntoAChaseThatBreaksBlocks() {
        HunterEntity hunter = spawn(s -> s == 3);
        // The jumpscare hunter stands one block in front of the player, who faces +Z, and its yaw
        // of 180 degrees turns it back toward them.
        assertEquals(List.of(0.5, 0.0, 1.5, 180.0F), List.of(hunter.m_20185_(), hunter.m_20186_(), hunter.m_20189_(), Math.abs(hunter.m_146908_())));
        assertTrue(playing(JUMPSCARE));
        // Moves the player 7 blocks from the hunter along -Z, with four blocks placed in between:
        // two stones, one of destroy speed 50 and one of -1.
        player.m_6034_(0.5, 0, -5.5);
        level.blocks.put(new BlockPos(0, 1, 0), new BlockState(false, false, true, 50));
        level.blocks.put(new BlockPos(0, 0, -1), new BlockState(false, false, true, -1));
        level.blocks.put(new BlockPos(0, 0, 0), BlockState.STONE);
        level.blocks.put(new BlockPos(0, 1, -1), BlockState.STONE);
        ticks(20);
        assertEquals(List.of(4, player), List.of(hunter.getHunterState(), hunter.m_5448_()));
        // A chaser has four goals, added with priorities 1, 4, 2 and 3, against the stalker's 1
        // and 4.
        assertEquals(List.of(1, 4, 2, 3), priorities(hunter));
        ticks(1);
        // At tick 21 the chase sound starts and the stone at 0 0 0 is broken; the stone at 0 1 -1
        // lasts 11 more ticks, and the blocks of destroy speed 50 and -1 are never broken.
        assertTrue(playing(CHASING) && air(0, 0, 0) && !air(0, 1, -1));
        ticks(10);
        assertFalse(air(0, 1, -1));
        ticks(1);
        assertEquals(List.of(true, false, false), List.of(air(0, 1, -1), air(0, 1, 0), air(0, 0, -1)));
    }

    @Test
    void aChaserGoneAfter600SprintTicksStopsTheChaseSound() {
        HunterEntity hunter = spawn(s -> s == 3);
        // 20 jumpscare ticks plus 600 sprint ticks: the hunter is still present at 619 and gone,
        // with the chase sound stopped, at 620.
        ticks(619);
        assertTrue(!hunter.m_213877_() && playing(CHASING));
        ticks(1);
        assertTrue(hunter.m_213877_() && !playing(CHASING));
    }

    @Test
    void killingAPlayerEndsTheChaseOfItsHunterOnly() {
        HunterEntity hunter = spawn(s -> s == 3);
        ticks(21);
        // A kill credited to a second player must not end the chase. The kill credited to this
        // hunter removes it and stops the sound. A later kill credited to the removed hunter
        // leaves a restarted chase sound alone.
        player.die(Main.join(level));
        assertFalse(hunter.m_213877_());
        player.die(hunter);
        assertTrue(hunter.m_213877_() && !playing(CHASING));
        Minecraft.m_91087_().play(CHASING, SoundSource.HOSTILE);
        player.die(hunter);
        assertTrue(playing(CHASING));
    }

    @Test
    void rendererPlaysTheAnimationOfEachState() {
        var renderer = (HunterRenderer) Minecraft.m_91087_().renderers.get(ModEntities.HUNTER.get()).create(null);
        assertInstanceOf(HunterGlowLayer.class, renderer.layers.get(0));
        HunterEntity hunter = ModEntities.HUNTER.get().m_20615_(level);
        // States 0 to 4 each map to their own animation, and the unknown state 7 falls back to
        // stalk1. Only the jumpscare holds on its last frame; the rest loop.
        String[] names = {"stalk1", "stalk2", "stalk3", "jumpscare", "sprint", "stalk1"};
        for (int state = 0; state < names.length; state++) {
            hunter.setHunterState(state == 5 ? 7 : state);
            renderer.render(hunter);
            assertEquals(new RawAnimation.Stage("animation.dweller." + names[state], state == 3 ? Animation.LoopType.HOLD_ON_LAST_FRAME : Animation.LoopType.LOOP),
                    hunter.getAnimatableInstanceCache().controllers().get(0).getCurrentRawAnimation().getAnimationStages().get(0));
        }
    }

    @Test
    void attemptsSkipOtherTicksAndWithoutPlayerRoomOrSafeSpot() {
        // nether has a player, empty has none, bare has a single floor block under its player, and
        // boxed is the main setup plus one hunter placed at -200 -100 200.
        ServerLevel nether = Main.world(new ResourceLocation("minecraft", "the_nether"), 32), empty = Main.world(Level.f_46428_, 32), bare = Main.world(Level.f_46428_, 0), boxed = Main.world(Level.f_46428_, 32);
        for (ServerLevel world : List.of(nether, bare, boxed)) Main.join(world);
        HunterEntity far = ModEntities.HUNTER.get().m_20615_(boxed);
        far.m_7678_(-200, -100, 200, 0, 0);
        boxed.m_7967_(far);
        for (int i = 0; i < 10; i++) {
            // The main world gets only START-phase posts, which must spawn nothing even though it
            // has a player and a full floor.
            attempt(level, TickEvent.Phase.START);
            for (Level world : List.of(nether, empty, bare, boxed)) attempt(world, TickEvent.Phase.END);
        }
        for (Level world : List.of(level, nether, empty, bare)) assertTrue(hunters(world).isEmpty());
        assertEquals(List.of(far), hunters(boxed));
    }
}
