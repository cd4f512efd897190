// Stand-in: Forge's death event.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;

/**
 * Unlike Forge's death event, no damage source is kept.
 */
public class LivingDeathEvent {
    private final Entity entity;

    public LivingDeathEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}
