// Stand-in: GeckoLib's instance cache.
package software.bernie.geckolib.core.animatable.instance;

import java.util.*;
import software.bernie.geckolib.animatable.*;
import software.bernie.geckolib.core.animation.*;

public class AnimatableInstanceCache {
    private final GeoEntity animatable;
    private List<AnimationController<?>> controllers;

    public AnimatableInstanceCache(GeoEntity animatable) { this.animatable = animatable; }

    public List<AnimationController<?>> controllers() {
        if (controllers == null) animatable.registerControllers((controllers = new ArrayList<>())::add);
        return controllers;
    }
}
