package callback;

/**
 * Run once the ad SDK has started.
 */
public interface Action {
    /**
     * Takes and returns nothing; callers wait on no result from it.
     */
    void perform();
}
