/*
 * Configures a linear progress indicator from the Material LinearProgressIndicator attributes. It
 * reads the animation type and direction, then checks that the style suits the chosen animation,
 * throwing if it does not.
 */
package ui.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.galvafen.izimath.R;

import com.google.android.material.internal.ThemeEnforcement;

public final class IndeterminateLinearIndicator extends BaseIndicator {
    public int animationType;
    public int direction;
    public boolean reversed;

    public IndeterminateLinearIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The attributes are resolved from the XML, then the theme's linearProgressIndicatorStyle,
        // then the default Material style.
        TypedArray array = ThemeEnforcement.obtainStyledAttributes(context, attributeSet, R.styleable.LinearProgressIndicator, R.attr.linearProgressIndicatorStyle, R.style.Widget_MaterialComponents_LinearProgressIndicator);
        // Index 0 holds the animation type, which defaults to 1 when unset.
        this.animationType = array.getInt(0, 1);
        this.direction = array.getInt(1, 0);
        // Recycling returns the TypedArray to the system; it must happen after both reads.
        array.recycle();
        // Validation runs only after animationType has been read, so it checks the value actually
        // in use.
        validateSpecs();
        // A direction value of 1 marks the indicator as reversed; the default 0 does not.
        this.reversed = this.direction == 1;
    }

    // The contiguous animation (type 0) needs square corners and at least three colors.
    @Override
    public final void validateSpecs() {
        if (this.animationType == 0) {
            if (this.cornerRadius > 0) {
                throw new IllegalArgumentException("Rounded corners are not supported in contiguous indeterminate animation.");
            } else if (this.indicatorColors.length < 3) {
                throw new IllegalArgumentException("Contiguous indeterminate animation must be used with 3 or more indicator colors.");
            }
        }
    }
}
