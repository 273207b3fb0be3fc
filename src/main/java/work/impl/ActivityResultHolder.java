package work.impl;

/**
 * Adds nothing to its superclass.
 */
public final class ActivityResultHolder extends androidx.activity.result.c_2 {
}
