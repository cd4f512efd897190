// Stand-in: GeckoLib's animation state.
package software.bernie.geckolib.core.animation;

/**
 * Carries no tick or movement data.
 */
public class AnimationState<T> {
    private final AnimationController<T> controller;

    public AnimationState(AnimationController<T> controller) { this.controller = controller; }

    public AnimationController<T> getController() { return controller; }
}
