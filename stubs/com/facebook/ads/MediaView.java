/*
 * Stand-in for the Facebook Audience Network SDK (ad service, not rebuilt): the view a native
 * ad's media shows in; the stand-in shows nothing.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
