// Stand-in: Minecraft's renderer factory.
package net.minecraft.client.renderer.entity;

import software.bernie.geckolib.renderer.*;

public interface EntityRendererProvider {
    /**
     * Returns only a GeoEntityRenderer here, while Minecraft's factory returns any EntityRenderer.
     */
    GeoEntityRenderer<?> create(Context context);

    class Context {}
}
