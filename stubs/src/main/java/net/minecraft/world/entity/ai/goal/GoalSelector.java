// Stand-in: Minecraft's goal selector.
package net.minecraft.world.entity.ai.goal;

import java.util.*;

/**
 * Goals are only recorded here, while Minecraft's selector also starts and ticks them.
 */
public class GoalSelector {
    public record WrappedGoal(int priority, Object goal) {
        public Object m_26015_() { return goal; }
    }

    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Object goal) { goals.add(new WrappedGoal(priority, goal)); }
    public List<WrappedGoal> m_148105_() { return goals; }
    public void m_25363_(Object goal) { goals.removeIf(g -> g.goal == goal); }
}
