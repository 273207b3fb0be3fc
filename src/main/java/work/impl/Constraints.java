/*
 * Holds the conditions a background job must meet before it runs: network type, battery, charging,
 * device idle, storage, and content-URI triggers with their delays. DEFAULT is built from an empty
 * builder and so has no requirements. The builder constructor copies only the network type and, on
 * API 24 and later, the trigger set. The copy constructor copies the flags and triggers but leaves
 * both delays at -1. equals and hashCode cover every field, including both delays and the trigger
 * set.
 */
package work.impl;

import android.os.Build;

import androidx.work.NetworkType;

public final class Constraints {
    public static final Constraints DEFAULT;
    public boolean requiresBatteryNotLow = false;
    public boolean requiresCharging = false;
    public ContentUriTriggers contentUriTriggers = new ContentUriTriggers();
    public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    public boolean requiresDeviceIdle = false;
    /**
     * Both delays start at -1, and none of the constructors here sets any other value.
     */
    public long triggerContentUpdateDelay = -1;
    public long triggerMaxContentDelay = -1;
    public boolean requiresStorageNotLow = false;

    public static final class ConstraintsBuilder {
        public ContentUriTriggers contentUriTriggers = new ContentUriTriggers();
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
    }

    static {
        ConstraintsBuilder constraintsBuilder = new ConstraintsBuilder();
        DEFAULT = new Constraints(constraintsBuilder);
    }

    public Constraints() {
    }

    public Constraints(ConstraintsBuilder constraintsBuilder) {
        this.requiresBatteryNotLow = false;
        int i = Build.VERSION.SDK_INT;
        this.requiresDeviceIdle = false;
        this.requiredNetworkType = constraintsBuilder.requiredNetworkType;
        this.requiresCharging = false;
        this.requiresStorageNotLow = false;
        // Below API 24 the object keeps its own empty trigger set and -1 delays instead of taking
        // the builder's set.
        if (i >= 24) {
            this.contentUriTriggers = constraintsBuilder.contentUriTriggers;
            this.triggerMaxContentDelay = -1L;
            this.triggerContentUpdateDelay = -1L;
        }
    }

    public Constraints(Constraints constraints) {
        this.requiresBatteryNotLow = constraints.requiresBatteryNotLow;
        this.requiresDeviceIdle = constraints.requiresDeviceIdle;
        this.requiredNetworkType = constraints.requiredNetworkType;
        this.requiresCharging = constraints.requiresCharging;
        this.requiresStorageNotLow = constraints.requiresStorageNotLow;
        // The trigger set is shared rather than copied, so adding a trigger through one object
        // also changes the other.
        this.contentUriTriggers = constraints.contentUriTriggers;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Constraints.class == obj.getClass()) {
            Constraints constraints = (Constraints) obj;
            // The scalar fields and the network type are compared first; the trigger set
            // comparison runs only when all of them match.
            if (this.requiresBatteryNotLow != constraints.requiresBatteryNotLow || this.requiresDeviceIdle != constraints.requiresDeviceIdle || this.requiresCharging != constraints.requiresCharging || this.requiresStorageNotLow != constraints.requiresStorageNotLow || this.triggerMaxContentDelay != constraints.triggerMaxContentDelay || this.triggerContentUpdateDelay != constraints.triggerContentUpdateDelay || this.requiredNetworkType != constraints.requiredNetworkType) {
                return false;
            }
            return this.contentUriTriggers.equals(constraints.contentUriTriggers);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Uses the 31-multiplier hash scheme with 1 or 0 for each boolean. Each long delay is
        // folded to an int by XOR of its high and low halves; for -1 both halves are all ones, so
        // the fold gives 0.
        int result = (((((this.requiredNetworkType.hashCode() * 31 + (this.requiresBatteryNotLow ? 1 : 0)) * 31 + (this.requiresDeviceIdle ? 1 : 0)) * 31 + (this.requiresCharging ? 1 : 0)) * 31 + (this.requiresStorageNotLow ? 1 : 0)) * 31);
        long maxContentDelay = this.triggerMaxContentDelay;
        long contentUpdateDelay = this.triggerContentUpdateDelay;
        return this.contentUriTriggers.hashCode() + ((result + (int) (maxContentDelay ^ (maxContentDelay >>> 32))) * 31 + (int) (contentUpdateDelay ^ (contentUpdateDelay >>> 32))) * 31;
    }
}
