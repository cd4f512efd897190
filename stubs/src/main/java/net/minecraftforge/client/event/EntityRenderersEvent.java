// Stand-in: Forge's renderer event.
package net.minecraftforge.client.event;

import net.minecraft.client.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.*;

public class EntityRenderersEvent {
    public static class RegisterRenderers {
        public void registerEntityRenderer(EntityType<?> type, EntityRendererProvider provider) { Minecraft.m_91087_().renderers.put(type, provider); }
    }
}
