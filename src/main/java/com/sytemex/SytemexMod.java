/*
 * Entry point of the sytemex mod: the constructor hands the mod event bus to the entity and sound
 * registers and sets up the network channel. Two nested subscribers on the mod bus then finish the
 * hunter. One stores the hunter's attribute set, which its type needs before any hunter can be
 * built, and a client-only one binds the hunter's renderer.
 */
package com.sytemex;

import com.sytemex.client.HunterRenderer;
import com.sytemex.entity.HunterEntity;
import com.sytemex.init.ModEntities;
import com.sytemex.init.ModSounds;
import com.sytemex.network.ModNetwork;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("sytemex")
public class SytemexMod {

    public SytemexMod() {
        var modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEntities.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
        ModNetwork.register();
    }

    @Mod.EventBusSubscriber(modid = "sytemex", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onAttributeCreate(EntityAttributeCreationEvent event) {
            // m_22265_ turns the builder from createAttributes into the finished set that
            // event.put takes.
            event.put(ModEntities.HUNTER.get(), HunterEntity.createAttributes().m_22265_());
        }
    }

    @Mod.EventBusSubscriber(modid = "sytemex", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.HUNTER.get(), HunterRenderer::new);
        }
    }
}
