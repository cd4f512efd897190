// Stand-in: Minecraft's mob and monster.
package net.minecraft.world.entity.monster;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.ai.goal.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.pathfinder.*;

public class Monster extends Entity {
    protected final GoalSelector f_21345_ = new GoalSelector(), f_21346_ = new GoalSelector();
    public Entity lookAt;
    private Entity target;

    public Monster(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        if (type.attributes == null) throw new IllegalStateException("no attributes for " + type.name);
        if (!level.f_46443_) m_8099_();
    }

    protected void m_8099_() {}
    public double m_21133_(String attribute) { return type.attributes.values().get(attribute); }
    public static AttributeSupplier.Builder m_33035_() { return new AttributeSupplier.Builder(); }
    /**
     * Ignores the malus, which Minecraft's mob keeps for its pathfinding.
     */
    public void m_21441_(BlockPathTypes type, float malus) {}
    public Monster m_21573_() { return this; }
    public void m_26573_() {}
    public Monster m_21563_() { return this; }
    public void m_24960_(Entity entity, float maxYaw, float maxPitch) { lookAt = entity; }
    public void m_6710_(Entity target) { this.target = target; }
    public Entity m_5448_() { return target; }
    public List<GoalSelector.WrappedGoal> goals() { return f_21345_.m_148105_(); }
}
