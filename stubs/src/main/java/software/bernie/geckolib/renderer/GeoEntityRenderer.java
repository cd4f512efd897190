// Stand-in: GeckoLib's entity renderer.
package software.bernie.geckolib.renderer;

import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.entity.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.core.animation.*;
import software.bernie.geckolib.model.*;
import software.bernie.geckolib.renderer.layer.*;

public class GeoEntityRenderer<T extends GeoEntity> {
    private final GeoModel<T> model;
    public final List<AutoGlowingGeoLayer<T>> layers = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) { this.model = model; }

    public GeoModel<T> getGeoModel() { return model; }

    public void addRenderLayer(AutoGlowingGeoLayer<T> layer) { layers.add(layer); }

    /**
     * Draws nothing: it passes the three resource locations to Minecraft.asset, runs each
     * controller and throws if a stage name is missing from the animation text.
     */
    public void render(T animatable) {
        Minecraft.asset(model.getModelResource(animatable));
        Minecraft.asset(model.getTextureResource(animatable));
        String animations = Minecraft.asset(model.getAnimationResource(animatable));
        for (AnimationController<?> controller : animatable.getAnimatableInstanceCache().controllers()) {
            controller.process();
            for (RawAnimation.Stage stage : controller.getCurrentRawAnimation().getAnimationStages()) {
                if (!animations.contains("\"" + stage.animationName() + "\"")) throw new IllegalStateException("no animation " + stage.animationName());
            }
        }
        for (AutoGlowingGeoLayer<T> layer : layers) layer.render(animatable);
    }
}
