// Stand-in: a Minecraft goal.
package net.minecraft.world.entity.ai.goal.target;

public class NearestAttackableTargetGoal {
    public NearestAttackableTargetGoal(Object mob, Class<?> target, boolean mustSee) {}
}
