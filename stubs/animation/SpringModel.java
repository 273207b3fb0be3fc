// Stand-in for androidx.dynamicanimation's SpringForce (the stand-in settles in one step).
package animation;

public class SpringModel {
    public double finalPosition;
    public double velocityThreshold;
    public double valueThreshold;

    public PhysicsAnimation.MassState updateValues(double position, double velocity, long deltaT) {
        PhysicsAnimation.MassState state = new PhysicsAnimation.MassState();
        state.position = (float) finalPosition;
        return state;
    }
}
