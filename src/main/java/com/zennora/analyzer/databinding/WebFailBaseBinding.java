/*
 * Abstract holder for the router page's views: a WebView, a loading layout, a fallback scroll area
 * with its layout, and a notice card with its text. The protected constructor assigns each
 * reference once after ViewDataBinding has been set up.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class WebFailBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView routerNoticeCard;
    @NonNull
    public final LinearLayout webFailLayout;
    @NonNull
    public final RelativeLayout loadingLayout;
    @NonNull
    public final ScrollView webFailScroll;
    @NonNull
    public final TextView routerNoticeText;
    @NonNull
    public final WebView routerWebView;

    /**
     * Views must be passed in this order; the subclass draws them from slots 5, 4, 2, 3, 6 and 1
     * in turn.
     */
    protected WebFailBaseBinding(DataBindingComponent bindingComponent, View root,
                                 int localFieldCount, CardView routerNoticeCard, LinearLayout webFailLayout,
                                 RelativeLayout loadingLayout, ScrollView webFailScroll,
                                 TextView routerNoticeText, WebView routerWebView) {
        super(bindingComponent, root, localFieldCount);
        this.routerNoticeCard = routerNoticeCard;
        this.webFailLayout = webFailLayout;
        this.loadingLayout = loadingLayout;
        this.webFailScroll = webFailScroll;
        this.routerNoticeText = routerNoticeText;
        this.routerWebView = routerWebView;
    }

}
