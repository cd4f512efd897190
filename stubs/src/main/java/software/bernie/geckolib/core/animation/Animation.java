// Stand-in: GeckoLib's animation.
package software.bernie.geckolib.core.animation;

public interface Animation {
    enum LoopType { LOOP, HOLD_ON_LAST_FRAME }
}
