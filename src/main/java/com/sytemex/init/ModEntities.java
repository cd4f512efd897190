/*
 * Registers the hunter entity type through a deferred register in the "sytemex" namespace.
 * HunterSpawnEvent creates hunters through HUNTER.
 */
package com.sytemex.init;

import com.sytemex.entity.HunterEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Holds suppliers only, and the builder lambdas run when the register fires on the bus.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "sytemex");

    /**
     * Registered as "hunter" under "sytemex" with a 0.6 x 1.8 size. HUNTER.get() works only
     * after register has run.
     */
    public static final RegistryObject<EntityType<HunterEntity>> HUNTER =
            ENTITY_TYPES.register("hunter",
                    () -> EntityType.Builder.m_20704_(HunterEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6F, 1.8F)
                            .m_20712_("hunter"));

    /**
     * Attaches the deferred register to the given bus.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
