/*
 * Declares two sound events in the "sytemex" namespace, and each registry name matches the
 * ResourceLocation built in its supplier. SOUND_EVENTS must be registered on an event bus before
 * get() on either entry.
 */
package com.sytemex.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "sytemex");

    /**
     * HunterSpawnEvent plays this sound on the jumpscare path.
     */
    public static final RegistryObject<SoundEvent> HUNTER_JUMPSCARE = SOUND_EVENTS.register("hunter.jumpscare",
            () -> SoundEvent.m_262824_(new ResourceLocation("sytemex", "hunter.jumpscare")));

    public static final RegistryObject<SoundEvent> HUNTER_CHASING = SOUND_EVENTS.register("hunter.chasing",
            () -> SoundEvent.m_262824_(new ResourceLocation("sytemex", "hunter.chasing")));
}
