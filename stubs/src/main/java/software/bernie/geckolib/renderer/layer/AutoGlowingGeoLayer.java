// Stand-in: GeckoLib's glow layer.
package software.bernie.geckolib.renderer.layer;

import net.minecraft.client.*;
import net.minecraft.resources.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.renderer.*;

public class AutoGlowingGeoLayer<T extends GeoEntity> {
    private final GeoEntityRenderer<T> renderer;

    public AutoGlowingGeoLayer(GeoEntityRenderer<T> renderer) { this.renderer = renderer; }

    /**
     * Only passes the glowmask texture to Minecraft.asset, and nothing is drawn.
     */
    public void render(T animatable) {
        ResourceLocation texture = renderer.getGeoModel().getTextureResource(animatable);
        Minecraft.asset(new ResourceLocation(texture.namespace(), texture.path().replace(".png", "_glowmask.png")));
    }
}
