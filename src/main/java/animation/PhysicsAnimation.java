/*
 * Drives a View property toward a spring's final position one frame at a time, as a callback of
 * AnimationHandler. The first frame only records the time and writes the current value. Each later
 * frame advances the SpringModel by the elapsed time, clamps the result and writes it through
 * setPropertyValue, which notifies update listeners. When the spring settles or an end is
 * requested, the animation takes itself out of the thread's handler and notifies end listeners.
 * doAnimationFrame casts itself to SpringAnimation, so every instance that receives frames must be
 * one.
 */
package animation;

import android.view.View;

import java.util.ArrayList;

import progress.ProgressDefaults;

public abstract class PhysicsAnimation<T extends PhysicsAnimation<T>> implements AnimationHandler.AnimationCallback {
    /**
     * Visible-change threshold that the constructor assigns to alpha and scale properties.
     */
    private static final float MIN_VISIBLE_CHANGE_SCALE = 0.00390625f;
    /**
     * Object whose property is written; each of the property objects below casts it to View.
     */
    public final Object target;
    public final androidx.dynamicanimation.animation.FloatPropertyCompat property;
    public long lastUpdateTime = 0;
    public boolean ended = false;
    public float velocity = 0.0f;
    public float value = Float.MAX_VALUE;
    /**
     * Lower bound applied to the value after every step.
     */
    public float minValue = -Float.MAX_VALUE;
    /**
     * Slots may be null; they are skipped during notification and removed afterward.
     */
    public final ArrayList<EndListener> endListeners = new ArrayList<>();
    public final ArrayList<UpdateListener> updateListeners = new ArrayList<>();
    /**
     * Fixed once in the constructor from which property is in use.
     */
    public float minVisibleChange;
    public boolean running = false;

    /**
     * Base for the View properties below, which the constructor compares against with ==.
     */
    public abstract static class FloatPropertyCompat extends androidx.dynamicanimation.animation.FloatPropertyCompat {
        // The name only labels a property; these are told apart by identity.
        public FloatPropertyCompat() {
            super(null);
        }
    }

    /**
     * Position and velocity produced by one spring step.
     */
    public static final class MassState {
        public float position;
        public float velocity;
    }

    @Override
    public final boolean doAnimationFrame(long frameTime) {
        long previousTime = this.lastUpdateTime;
        // A lastUpdateTime of 0 means no frame has run yet, so there is no interval to integrate
        // over; only the time is recorded and the current value written.
        if (previousTime == 0) {
            this.lastUpdateTime = frameTime;
            setPropertyValue(this.value);
            return false;
        }
        // Elapsed time in the handler's units, which are milliseconds of uptime.
        long deltaT = frameTime - previousTime;
        this.lastUpdateTime = frameTime;
        SpringAnimation springAnimation = (SpringAnimation) this;
        boolean finished;
        // An end request skips the physics: any pending final position is applied, then the value
        // jumps to the final position with zero velocity.
        if (springAnimation.endRequested) {
            float pending = springAnimation.pendingPosition;
            if (pending != Float.MAX_VALUE) {
                springAnimation.spring.finalPosition = pending;
                springAnimation.pendingPosition = Float.MAX_VALUE;
            }
            springAnimation.value = (float) springAnimation.spring.finalPosition;
            springAnimation.velocity = 0.0f;
            springAnimation.endRequested = false;
            finished = true;
        } else {
            float pending = springAnimation.pendingPosition;
            SpringModel model = springAnimation.spring;
            double startPosition;
            float startVelocity;
            if (pending != Float.MAX_VALUE) {
                // A pending final position is applied halfway through the frame.
                double lastFinalPosition = model.finalPosition;
                double positionBefore = springAnimation.value;
                double velocityBefore = springAnimation.velocity;
                // Halving uses integer division, so a 16 ms frame becomes 8 ms toward the old
                // target and then 8 ms from that half state toward the new one.
                deltaT /= 2L;
                MassState halfState = model.updateValues(positionBefore, velocityBefore, deltaT);
                model = springAnimation.spring;
                model.finalPosition = springAnimation.pendingPosition;
                springAnimation.pendingPosition = Float.MAX_VALUE;
                startPosition = halfState.position;
                startVelocity = halfState.velocity;
            } else {
                startPosition = springAnimation.value;
                startVelocity = springAnimation.velocity;
            }
            MassState state = model.updateValues(startPosition, startVelocity, deltaT);
            float newPosition = springAnimation.value = state.position;
            springAnimation.velocity = state.velocity;
            // Keeps the new position at or above minValue before the settle test uses it.
            float clamped = springAnimation.value = Math.min(springAnimation.value = Math.max(newPosition, springAnimation.minValue), Float.MAX_VALUE);
            float currentVelocity = springAnimation.velocity;
            SpringModel current = springAnimation.spring;
            // Settles only when both speed and distance to the final position are under the
            // spring's thresholds; the value then snaps exactly onto the final position.
            if (Math.abs(currentVelocity) < current.velocityThreshold && Math.abs(clamped - (float) current.finalPosition) < current.valueThreshold) {
                springAnimation.value = (float) springAnimation.spring.finalPosition;
                springAnimation.velocity = 0.0f;
                finished = true;
            } else {
                finished = false;
            }
        }
        // Clamps again so the end-request path also writes a bounded value.
        float bounded = Math.min(this.value, Float.MAX_VALUE);
        this.value = bounded;
        float clampedValue = Math.max(bounded, this.minValue);
        this.value = clampedValue;
        setPropertyValue(clampedValue);
        if (!finished) {
            return false;
        }
        // Unregisters by nulling its slot rather than removing it, because this may run inside the
        // handler's frame loop; the handler compacts the list later.
        this.running = false;
        ThreadLocal<AnimationHandler> threadLocal = AnimationHandler.CURRENT_HANDLER;
        if (threadLocal.get() == null) {
            threadLocal.set(new AnimationHandler());
        }
        AnimationHandler animationHandler = threadLocal.get();
        animationHandler.startTimes.remove(this);
        int index = animationHandler.callbacks.indexOf(this);
        if (index >= 0) {
            animationHandler.callbacks.set(index, null);
            animationHandler.needsCleanup = true;
        }
        // Resetting to 0 makes any restart begin with a fresh first frame instead of a huge time
        // step.
        this.lastUpdateTime = 0L;
        this.ended = false;
        for (int i = 0; i < this.endListeners.size(); i++) {
            if (this.endListeners.get(i) != null) {
                this.endListeners.get(i).onEnd();
            }
        }
        // Drops listener slots that were nulled, walking backward so indices stay valid.
        ArrayList<EndListener> arrayList = this.endListeners;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (arrayList.get(size) == null) {
                arrayList.remove(size);
            }
        }
        return true;
    }

    public PhysicsAnimation(Object obj) {
        // The property is always ProgressDefaults.DEFAULT_PROPERTY, and minVisibleChange is chosen
        // by its identity: 0.1 for rotations, the scale constant for alpha and scale, 1 otherwise.
        androidx.dynamicanimation.animation.FloatPropertyCompat defaultProperty = ProgressDefaults.DEFAULT_PROPERTY;
        this.target = obj;
        this.property = defaultProperty;
        if (defaultProperty == ROTATION || defaultProperty == ROTATION_X || defaultProperty == ROTATION_Y) {
            this.minVisibleChange = 0.1f;
            return;
        }
        if (defaultProperty == ALPHA) {
            this.minVisibleChange = MIN_VISIBLE_CHANGE_SCALE;
        } else if (defaultProperty == SCALE_X || defaultProperty == SCALE_Y) {
            this.minVisibleChange = MIN_VISIBLE_CHANGE_SCALE;
        } else {
            this.minVisibleChange = 1.0f;
        }
    }

    /**
     * Writes the value to the target first, so update listeners see the new state.
     */
    public final void setPropertyValue(float newValue) {
        this.property.setValue(this.target, newValue);
        for (int i = 0; i < this.updateListeners.size(); i++) {
            if (this.updateListeners.get(i) != null) {
                this.updateListeners.get(i).onUpdate();
            }
        }
        ArrayList<UpdateListener> arrayList = this.updateListeners;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            if (arrayList.get(size) == null) {
                arrayList.remove(size);
            }
        }
    }

    public static final PhysicsAnimation.FloatPropertyCompat SCALE_X = new PhysicsAnimation.FloatPropertyCompat() {
        @Override
        public final void setValue(Object obj, float newValue) {
            ((View) obj).setScaleX(newValue);
        }

        @Override
        public final float getValue(Object obj) {
            return ((View) obj).getScaleX();
        }
    };
    public static final PhysicsAnimation.FloatPropertyCompat SCALE_Y = new PhysicsAnimation.FloatPropertyCompat() {
        @Override
        public final void setValue(Object obj, float newValue) {
            ((View) obj).setScaleY(newValue);
        }

        @Override
        public final float getValue(Object obj) {
            return ((View) obj).getScaleY();
        }
    };
    public static final PhysicsAnimation.FloatPropertyCompat ROTATION = new PhysicsAnimation.FloatPropertyCompat() {
        @Override
        public final void setValue(Object obj, float newValue) {
            ((View) obj).setRotation(newValue);
        }

        @Override
        public final float getValue(Object obj) {
            return ((View) obj).getRotation();
        }
    };
    public static final PhysicsAnimation.FloatPropertyCompat ROTATION_X = new PhysicsAnimation.FloatPropertyCompat() {
        @Override
        public final void setValue(Object obj, float newValue) {
            ((View) obj).setRotationX(newValue);
        }

        @Override
        public final float getValue(Object obj) {
            return ((View) obj).getRotationX();
        }
    };
    public static final PhysicsAnimation.FloatPropertyCompat ROTATION_Y = new PhysicsAnimation.FloatPropertyCompat() {
        @Override
        public final void setValue(Object obj, float newValue) {
            ((View) obj).setRotationY(newValue);
        }

        @Override
        public final float getValue(Object obj) {
            return ((View) obj).getRotationY();
        }
    };
    public static final PhysicsAnimation.FloatPropertyCompat ALPHA = new PhysicsAnimation.FloatPropertyCompat() {
        @Override
        public final void setValue(Object obj, float newValue) {
            ((View) obj).setAlpha(newValue);
        }

        @Override
        public final float getValue(Object obj) {
            return ((View) obj).getAlpha();
        }
    };

    public interface EndListener {
        void onEnd();
    }

    public interface UpdateListener {
        void onUpdate();
    }
}
