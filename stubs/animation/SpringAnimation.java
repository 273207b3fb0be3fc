// Stand-in for androidx.dynamicanimation's SpringAnimation, over the copied animation.PhysicsAnimation.
package animation;

public class SpringAnimation extends PhysicsAnimation<SpringAnimation> {
    public SpringModel spring = new SpringModel();
    public float pendingPosition = Float.MAX_VALUE;
    public boolean endRequested;

    public SpringAnimation(Object target) {
        super(target);
    }
}
