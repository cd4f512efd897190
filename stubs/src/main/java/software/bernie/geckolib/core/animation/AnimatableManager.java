// Stand-in: GeckoLib's animatable manager.
package software.bernie.geckolib.core.animation;

public class AnimatableManager {
    public interface ControllerRegistrar { void add(AnimationController<?> controller); }
}
