// Stand-in: Forge's attribute event.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public class EntityAttributeCreationEvent {
    /**
     * A repeated type overwrites the earlier entry here, whereas Forge's event throws for a
     * duplicate entry.
     */
    public void put(EntityType<?> type, AttributeSupplier attributes) { type.attributes = attributes; }
}
