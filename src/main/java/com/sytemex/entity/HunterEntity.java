/*
 * A hostile mob animated with GeckoLib and driven by one synced integer state. The three stalk
 * states hold it in place facing the nearest player. The jumpscare state freezes it for a fixed
 * count and then switches to sprint, which restores its melee and stroll goals, breaks blocks
 * toward the player and repeats a chase sound. The server-side branch of m_8119_ advances every
 * counter and calls m_146870_ when a despawn limit or the lightning countdown runs out. The
 * animation predicate reads the same synced state to pick its clip.
 */
package com.sytemex.entity;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class HunterEntity extends Monster implements GeoEntity {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Holds one of the STATE_ constants and is read by both the server logic in m_8119_ and the
     * animation predicate.
     */
    private static final EntityDataAccessor<Integer> STATE =
            SynchedEntityData.m_135353_(HunterEntity.class, EntityDataSerializers.f_135028_);

    private int jumpscareTimer  = 0;
    private int despawnTimer    = 0;
    private int breakCooldown   = 0;
    /**
     * -1 means no lightning has struck yet, a positive value is the countdown to m_146870_, and 0
     * means the countdown has finished, so no further strike happens.
     */
    private int lightningTimer  = -1;
    private int chasingTimer    = 0;

    private static final int CHASING_SOUND_INTERVAL = 880;

    /**
     * These are kept as fields so applyStateGoals can remove and re-add the same instances,
     * matched by identity.
     */
    private MeleeAttackGoal meleeGoal;
    private WaterAvoidingRandomStrollGoal strollGoal;

    private static final int STALK_DESPAWN_TICKS  = 800;
    private static final int SPRINT_DESPAWN_TICKS = 600;
    private static final int JUMPSCARE_TICKS      = 20;
    private static final int BLOCK_BREAK_COOLDOWN = 10;
    private static final int LIGHTNING_DELAY_TICKS = 10;
    /**
     * Compared with m_20280_, so 100 corresponds to a distance of 10 when that value is squared.
     */
    private static final double PLAYER_TOO_CLOSE_SQ = 10.0 * 10.0;

    public static final int STATE_STALK1    = 0;
    public static final int STATE_STALK2    = 1;
    public static final int STATE_STALK3    = 2;
    public static final int STATE_JUMPSCARE = 3;
    public static final int STATE_SPRINT    = 4;

    private static final RawAnimation ANIM_STALK1    = RawAnimation.begin().thenLoop("animation.dweller.stalk1");
    private static final RawAnimation ANIM_STALK2    = RawAnimation.begin().thenLoop("animation.dweller.stalk2");
    private static final RawAnimation ANIM_STALK3    = RawAnimation.begin().thenLoop("animation.dweller.stalk3");
    private static final RawAnimation ANIM_JUMPSCARE = RawAnimation.begin().then("animation.dweller.jumpscare", Animation.LoopType.HOLD_ON_LAST_FRAME);
    private static final RawAnimation ANIM_SPRINT    = RawAnimation.begin().thenLoop("animation.dweller.sprint");

    public HunterEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Each instance subscribes itself, so onPlayerDeath receives every LivingDeathEvent on the
        // bus; m_142687_ unregisters it again.
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.register(this);
        this.m_21441_(BlockPathTypes.DOOR_WOOD_CLOSED, 0.0f);
        this.m_21441_(BlockPathTypes.DOOR_IRON_CLOSED, 0.0f);
    }

    @net.minecraftforge.eventbus.api.SubscribeEvent
    public void onPlayerDeath(net.minecraftforge.event.entity.living.LivingDeathEvent event) {
        // The check narrows the events to a player whose m_21232_() is this hunter; the hunter
        // then stops the chase sound for every client and calls m_146870_ on itself.
        if (event.getEntity() instanceof Player player && player.m_21232_() == this) {
            sendStopSoundToAll();
            m_146870_();
        }
    }

    @Override
    public void m_142687_(Entity.RemovalReason reason) {
        // Only the sprint state plays the chase sound, so the stop packet is sent only then, and
        // only where f_46443_ is false.
        if (!m_9236_().f_46443_ && getHunterState() == STATE_SPRINT) {
            sendStopSoundToAll();
        }
        super.m_142687_(reason);
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.unregister(this);
    }

    private void sendStopSoundToAll() {
        com.sytemex.network.ModNetwork.CHANNEL.send(
                net.minecraftforge.network.PacketDistributor.ALL.noArg(),
                new com.sytemex.network.StopSoundPacket());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults to STATE_STALK1, which is also the predicate's fallback clip.
        this.f_19804_.m_135372_(STATE, STATE_STALK1);
    }

    public int getHunterState() { return this.f_19804_.m_135370_(STATE); }
    public void setHunterState(int state) { this.f_19804_.m_135381_(STATE, state); }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
            .m_22268_(Attributes.f_22276_, 500.0)
            .m_22268_(Attributes.f_22279_, 0.55)
            .m_22268_(Attributes.f_22281_, 8.0)
            .m_22268_(Attributes.f_22277_, 64.0)
            .m_22268_(Attributes.f_22278_, 1.0);
    }

    @Override
    protected void m_8099_() {
        meleeGoal = new MeleeAttackGoal(this, 1.2, false);
        strollGoal = new WaterAvoidingRandomStrollGoal(this, 0.8);
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, meleeGoal);
        this.f_21345_.m_25352_(3, strollGoal);
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 64.0f));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal(this, Player.class, true));
    }

    /**
     * Use this instead of setHunterState when placing the hunter in a state: it clears every
     * counter, with lightningTimer back to -1, and matches the goal set to the state, while
     * setHunterState changes only the synced value.
     */
    public void initState(int state) {
        setHunterState(state);
        despawnTimer   = 0;
        jumpscareTimer = 0;
        lightningTimer = -1;
        chasingTimer   = 0;
        applyStateGoals(state);
    }

    private void applyStateGoals(int state) {
        if (state == STATE_SPRINT) {
            // Presence is tested against each goal's wrapped instance, so repeated sprint calls
            // never add a second copy; any other state removes both goals.
            if (!this.f_21345_.m_148105_().stream().anyMatch(g -> g.m_26015_() == meleeGoal))
                this.f_21345_.m_25352_(2, meleeGoal);
            if (!this.f_21345_.m_148105_().stream().anyMatch(g -> g.m_26015_() == strollGoal))
                this.f_21345_.m_25352_(3, strollGoal);
        } else {
            this.f_21345_.m_25363_(meleeGoal);
            this.f_21345_.m_25363_(strollGoal);
        }
    }

    /**
     * Places the bolt on the hunter's own position and adds it only if m_20615_ returned one.
     */
    private void spawnLightning() {
        LightningBolt bolt = EntityType.f_20465_.m_20615_(m_9236_());
        if (bolt != null) {
            bolt.m_6027_(m_20185_(), m_20186_(), m_20189_());
            bolt.m_20874_(true);
            m_9236_().m_7967_(bolt);
        }
    }

    private void playChasingSound() {
        m_9236_().m_6907_().forEach(player ->
                player.m_6330_(com.sytemex.init.ModSounds.HUNTER_CHASING.get(),
                        SoundSource.HOSTILE, 1.0f, 1.0f));
    }

    private void breakBlocksInPath() {
        // While the cooldown is above zero each call only decrements it, so after a break the next
        // 10 calls skip the scan.
        if (breakCooldown > 0) { breakCooldown--; return; }
        Player target = m_9236_().m_45930_(this, 64.0);
        if (target == null) return;
        double dx = target.m_20185_() - m_20185_();
        double dz = target.m_20189_() - m_20189_();
        double length = Math.sqrt(dx * dx + dz * dz);
        // Only the horizontal direction counts; a player straight above or below gives length 0,
        // which would divide by zero.
        if (length == 0) return;
        dx /= length; dz /= length;
        // Checks four cells in order, one and two blocks ahead at feet and head height, and breaks
        // at most one per call. Example: hunter at (0.5, 64, 0.5), player at (3.5, 64, 4.5): dx 3,
        // dz 4, length 5, unit (0.6, 0.8); step 1 floors to (1, 64, 1), step 2 to (1, 64, 2).
        for (int step = 1; step <= 2; step++) {
            for (int yOffset = 0; yOffset <= 1; yOffset++) {
                var pos = new net.minecraft.core.BlockPos((int)Math.floor(m_20185_() + dx * step), (int)Math.floor(m_20186_() + yOffset), (int)Math.floor(m_20189_() + dz * step));
                var blockState = m_9236_().m_8055_(pos);
                // Skips cells where m_60795_ is true, and any whose m_60800_ value is negative or
                // 50 and above.
                if (!blockState.m_60795_() && blockState.m_60800_(m_9236_(), pos) >= 0.0f && blockState.m_60800_(m_9236_(), pos) < 50.0f) {
                    m_9236_().m_46961_(pos, false);
                    breakCooldown = BLOCK_BREAK_COOLDOWN;
                    return;
                }
            }
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The state is read once, so on a call that switches jumpscare to sprint the sprint branch
        // waits until the next call.
        if (m_9236_().f_46443_) return;
        int state = getHunterState();
        despawnTimer++;

        if (state == STATE_STALK1 || state == STATE_STALK2 || state == STATE_STALK3) {
            // Zeroes motion, resets the position to itself, stops navigation and copies the
            // coordinates into f_19790_, f_19791_ and f_19792_, which pins the hunter in place on
            // every call.
            this.m_20334_(0, 0, 0);
            this.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
            this.m_21573_().m_26573_();
            this.f_19790_ = this.m_20185_();
            this.f_19791_ = this.m_20186_();
            this.f_19792_ = this.m_20189_();
            Player nearest = m_9236_().m_45930_(this, 64.0);
            if (nearest != null) {
                this.m_21563_().m_24960_(nearest, 30.0f, 30.0f);
                // Trace: a player within range triggers spawnLightning and sets the timer to 10;
                // the next 10 calls count it down, and the tenth calls m_146870_.
                if (lightningTimer > 0) {
                    lightningTimer--;
                    if (lightningTimer == 0) m_146870_();
                } else if (lightningTimer == -1) {
                    if (nearest.m_20280_(this) < PLAYER_TOO_CLOSE_SQ) { spawnLightning(); lightningTimer = LIGHTNING_DELAY_TICKS; }
                }
            }
        }

        if (state == STATE_JUMPSCARE) {
            this.m_20334_(0, 0, 0);
            this.m_21573_().m_26573_();
            jumpscareTimer++;
            // After 20 calls in this state it switches to sprint, resets despawnTimer, restores
            // the chase goals and passes the nearest player within 64 to m_6710_, if one exists.
            if (jumpscareTimer >= JUMPSCARE_TICKS) {
                setHunterState(STATE_SPRINT);
                despawnTimer  = 0;
                chasingTimer  = CHASING_SOUND_INTERVAL; // plays immediately on first chase tick
                applyStateGoals(STATE_SPRINT);
                Player nearest = m_9236_().m_45930_(this, 64.0);
                if (nearest != null) m_6710_(nearest);
            }
        }

        if (state == STATE_SPRINT) {
            breakBlocksInPath();
            // Starting from 880, the first sprint call reaches 881, plays the sound and resets to
            // 0; after that the sound repeats every 880 calls.
            chasingTimer++;
            if (chasingTimer >= CHASING_SOUND_INTERVAL) {
                chasingTimer = 0;
                playChasingSound();
            }
        }

        // Reads the state afresh rather than the local copy, so the switching call already uses
        // the 600 limit on a freshly reset despawnTimer; stalk and jumpscare share the 800 limit
        // counted from initState.
        int despawnLimit = (getHunterState() == STATE_SPRINT) ? SPRINT_DESPAWN_TICKS : STALK_DESPAWN_TICKS;
        if (despawnTimer >= despawnLimit) m_146870_();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 0 swaps clips without blending when the state changes.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private PlayState predicate(AnimationState<HunterEntity> event) {
        // Unknown values fall back to the first stalk clip; the jumpscare clip holds its last
        // frame instead of looping, and CONTINUE keeps the controller running in every state.
        RawAnimation anim = switch (getHunterState()) {
            case STATE_STALK2    -> ANIM_STALK2;
            case STATE_STALK3    -> ANIM_STALK3;
            case STATE_JUMPSCARE -> ANIM_JUMPSCARE;
            case STATE_SPRINT    -> ANIM_SPRINT;
            default              -> ANIM_STALK1;
        };
        event.getController().setAnimation(anim);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}
