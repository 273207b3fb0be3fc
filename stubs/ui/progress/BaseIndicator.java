// Stand-in for Material's BaseProgressIndicatorSpec (its validateSpec is package-private, so it cannot be subclassed here).
package ui.progress;

import android.content.Context;
import android.util.AttributeSet;

public abstract class BaseIndicator {
    public int cornerRadius;
    public int[] indicatorColors;

    /**
     * Unlike Material, reads no attributes.
     */
    public BaseIndicator(Context context, AttributeSet attrs) {
    }

    public abstract void validateSpecs();
}
