package com.izimath.katexmathview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows a topic's text (plain text or simple HTML with TeX) in a WebView. Nothing is fetched:
 * the text is loaded as it is, with no base URL and no scripts from the network.
 */
public class MathView extends WebView {
    public String displayText;

    public MathView(Context context) {
        super(context);
    }

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setDisplayText(String text) {
        displayText = text;
        // A null text loads an empty page while displayText keeps the null, so getDisplayText
        // returns what was passed.
        loadDataWithBaseURL(null, text == null ? "" : text, "text/html", "utf-8", null);
    }

    public final String getDisplayText() {
        return displayText;
    }
}
