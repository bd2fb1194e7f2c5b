/*
 * Stand-in for the material progress view (a renderer, not rebuilt): a plain view that inflates from XML.
 */
package com.elradex.material.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WYProgressView extends View {

    public WYProgressView(Context context) {
        super(context);
    }

    public WYProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
