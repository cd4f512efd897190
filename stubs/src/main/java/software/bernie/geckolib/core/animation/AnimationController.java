// Stand-in: GeckoLib's controller.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.object.*;

public class AnimationController<T> {
    public interface AnimationStateHandler<A> { PlayState handle(AnimationState<A> state); }

    private final AnimationStateHandler<T> handler;
    private RawAnimation animation;

    /**
     * The animatable, name and transition ticks are ignored, and only the handler is kept.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) { this.handler = handler; }

    public void process() { handler.handle(new AnimationState<>(this)); }
    public void setAnimation(RawAnimation animation) { this.animation = animation; }
    public RawAnimation getCurrentRawAnimation() { return animation; }
}
