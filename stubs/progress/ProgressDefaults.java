// Stand-in for the default FloatPropertyCompat the copied animation.PhysicsAnimation animates (renamed library internals).
package progress;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

public final class ProgressDefaults {
    public static final FloatPropertyCompat DEFAULT_PROPERTY = new FloatPropertyCompat("indicatorLevel") {
        @Override
        public float getValue(Object object) {
            return 0;
        }

        @Override
        public void setValue(Object object, float value) {
        }
    };
}
