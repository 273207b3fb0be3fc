/*
 * Builds and maintains a MaterialButton's background as stacked shape layers. updateBackground
 * builds a transparent surface layer that carries an optional surface-colored stroke, under the
 * tinted and stroked background shape. Both are wrapped in an InsetDrawable inside a
 * RippleDrawable whose mask is a third shape. It then installs the result in the button through
 * reflection. The other methods find the layers again by index inside rippleDrawable, either
 * updating them in place or rebuilding the whole background. Fields hold the style state that each
 * rebuild reads, so they must be set before updateBackground is called.
 */
package material.button.helper;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.galvafen.izimath.R;
import com.google.android.material.button.MaterialButton;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Method;

public final class MaterialButtonHelper {
    /**
     * The four insets become the InsetDrawable margins around the shape layers; setVerticalInsets
     * changes only top and bottom.
     */
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public int insetBottom;
    public int cornerRadius;
    public int strokeWidth;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList backgroundTintList;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public Drawable maskDrawable;
    public boolean checkable;
    public LayerDrawable rippleDrawable;
    /**
     * Applied to the background layer after each updateBackground.
     */
    public int elevation;
    /**
     * When true, the surface layer's stroke takes the theme's colorSurface; when false, it takes
     * color 0, which is fully transparent.
     */
    public boolean shouldDrawSurfaceColorStroke = false;
    /**
     * When true, setShapeAppearanceModel on older platforms and setVerticalInsets store their
     * values but build no new background.
     */
    public boolean backgroundOverwritten = false;
    public boolean cornerRadiusSet = false;
    public boolean toggleCheckedStateOnClick = true;
    public final MaterialButton materialButton;
    public ShapeAppearanceModel shapeAppearanceModel;
    /**
     * Constant true, so updateBackground and getMaterialShapeDrawable take their RippleDrawable
     * branch.
     */
    public static final boolean rippleSupported = true;
    /**
     * True only on API 21 and 22 (up to LOLLIPOP_MR1); e.g. API 22 gives true and API 23 gives
     * false. When true, a shape change rebuilds the whole background instead of updating layers.
     */
    public static final boolean isLollipop = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;


    public final void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        if (isLollipop && !this.backgroundOverwritten) {
            // Rebuild the background while keeping the current padding
            MaterialButton materialButton = this.materialButton;
            // A newly installed background can replace the button's padding with the drawable's
            // own padding, so the current values are read first and written back after the
            // rebuild.
            int paddingStart = ViewCompat.getPaddingStart(materialButton);
            int paddingTop = this.materialButton.getPaddingTop();
            int paddingEnd = ViewCompat.getPaddingEnd(this.materialButton);
            int paddingBottom = this.materialButton.getPaddingBottom();
            updateBackground();
            ViewCompat.setPaddingRelative(this.materialButton, paddingStart, paddingTop, paddingEnd, paddingBottom);
        } else {
            // Updates the existing layers in place. Each getter returns null until
            // updateBackground has built rippleDrawable, so before that the model is only stored
            // for the first build.
            if (getMaterialShapeDrawable(false) != null) {
                getMaterialShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (getMaterialShapeDrawable(true) != null) {
                getMaterialShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (getMaskDrawable() != null) {
                getMaskDrawable().setShapeAppearanceModel(shapeAppearanceModel);
            }
        }
    }

    public final void setVerticalInsets(int newInsetTop, int newInsetBottom) {
        MaterialButton materialButton = this.materialButton;
        int paddingStart = ViewCompat.getPaddingStart(materialButton);
        int paddingTop = this.materialButton.getPaddingTop();
        int paddingEnd = ViewCompat.getPaddingEnd(this.materialButton);
        int paddingBottom = this.materialButton.getPaddingBottom();
        // The old insets are read before being overwritten, because the padding shift below is the
        // difference between the old and new values.
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        if (!this.backgroundOverwritten) {
            updateBackground();
        }
        // Padding is set after the rebuild and shifts by the inset change: paddingTop 10 with
        // insetTop going from 6 to 4 gives 10 + 4 - 6 = 8.
        ViewCompat.setPaddingRelative(this.materialButton, paddingStart, (paddingTop + newInsetTop) - oldInsetTop, paddingEnd, (paddingBottom + newInsetBottom) - oldInsetBottom);
    }

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.materialButton = materialButton;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    /**
     * In the RippleDrawable layout, layer 0 is the inset content and layer 1 is the mask. In the
     * three-layer compat stack, the mask is at index 2.
     */
    public final Shapeable getMaskDrawable() {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            if (this.rippleDrawable.getNumberOfLayers() > 2) {
                return (Shapeable) this.rippleDrawable.getDrawable(2);
            }
            return (Shapeable) this.rippleDrawable.getDrawable(1);
        }
        return null;
    }

    /**
     * In the RippleDrawable layout, this unwraps layer 0 (InsetDrawable), then its inner
     * LayerDrawable, where index 0 is the surface layer and index 1 is the background layer.
     */
    public final MaterialShapeDrawable getMaterialShapeDrawable(boolean surface) {
        LayerDrawable layerDrawable = this.rippleDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            if (rippleSupported) {
                return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(surface ? 0 : 1);
            }
            return (MaterialShapeDrawable) this.rippleDrawable.getDrawable(surface ? 0 : 1);
        }
        return null;
    }

    /**
     * Restrokes the existing layers without rebuilding. The background layer takes strokeColor,
     * and the surface layer takes the same width in colorSurface or transparent. Nothing changes
     * before the first updateBackground.
     */
    public final void updateStroke() {
        MaterialShapeDrawable backgroundDrawable = getMaterialShapeDrawable(false);
        MaterialShapeDrawable surfaceDrawable = getMaterialShapeDrawable(true);
        if (backgroundDrawable != null) {
            ColorStateList colorStateList = this.strokeColor;
            float width = this.strokeWidth;
            backgroundDrawable.setStrokeWidth(width);
            backgroundDrawable.setStrokeColor(colorStateList);
            if (surfaceDrawable != null) {
                float surfaceWidth = this.strokeWidth;
                int surfaceColor = this.shouldDrawSurfaceColorStroke ? MaterialColors.getColor(this.materialButton, R.attr.colorSurface) : 0;
                surfaceDrawable.setStrokeWidth(surfaceWidth);
                ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
                surfaceDrawable.setStrokeColor(valueOf);
                return;
            }
            return;
        }
    }

    public final void updateBackground() {
        Drawable drawable;
        // The background layer gets the elevation overlay, the tint list, the tint mode only when
        // one is set, and the configured stroke.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearanceModel);
        materialShapeDrawable.initializeElevationOverlay(this.materialButton.getContext());
        DrawableCompat.setTintList(materialShapeDrawable, this.backgroundTintList);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, mode);
        }
        float width = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        materialShapeDrawable.setStrokeWidth(width);
        materialShapeDrawable.setStrokeColor(colorStateList);
        // The surface layer has a transparent fill, so only its stroke shows. It sits at index 0
        // and is drawn beneath the background layer.
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearanceModel);
        materialShapeDrawable2.setTint(0);
        float surfaceWidth = this.strokeWidth;
        int surfaceColor = this.shouldDrawSurfaceColorStroke ? MaterialColors.getColor(this.materialButton, R.attr.colorSurface) : 0;
        materialShapeDrawable2.setStrokeWidth(surfaceWidth);
        ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
        materialShapeDrawable2.setStrokeColor(valueOf);
        if (rippleSupported) {
            MaterialShapeDrawable materialShapeDrawable3 = new MaterialShapeDrawable(this.shapeAppearanceModel);
            this.maskDrawable = materialShapeDrawable3;
            // The tint -1 is opaque white as an ARGB int; the ripple mask's alpha bounds the
            // ripple to the shape.
            DrawableCompat.setTint(materialShapeDrawable3, -1);
            RippleDrawable rippleDrawable = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.maskDrawable);
            this.rippleDrawable = rippleDrawable;
            drawable = rippleDrawable;
        } else {
            // The compat path puts the mask on top as a third layer and applies the insets outside
            // the whole stack.
            ShapeAppearanceModel shapeAppearanceModel = this.shapeAppearanceModel;
            RippleDrawableCompat materialButtonBackgroundDrawable = new RippleDrawableCompat(shapeAppearanceModel);
            this.maskDrawable = materialButtonBackgroundDrawable;
            DrawableCompat.setTintList(materialButtonBackgroundDrawable, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{materialShapeDrawable2, materialShapeDrawable, this.maskDrawable});
            this.rippleDrawable = layerDrawable;
            drawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        // The layer is fetched again after the background is replaced, so elevation and the
        // button's current drawable state go to the new drawable.
        // setInternalBackground is package-private in Material, out of this package's reach.
        try {
            // Any lookup or invocation failure is rethrown as IllegalStateException carrying the
            // cause, so a background that cannot be installed fails loudly.
            Method setInternalBackground = MaterialButton.class.getDeclaredMethod("setInternalBackground", Drawable.class);
            setInternalBackground.setAccessible(true);
            setInternalBackground.invoke(this.materialButton, drawable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MaterialShapeDrawable backgroundDrawable = getMaterialShapeDrawable(false);
        if (backgroundDrawable != null) {
            backgroundDrawable.setElevation(this.elevation);
            backgroundDrawable.setState(this.materialButton.getDrawableState());
        }
    }

}
