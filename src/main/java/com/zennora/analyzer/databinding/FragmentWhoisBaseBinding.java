/*
 * Stores six final view references that a concrete binding passes from its mapped slots. The
 * protected constructor forwards the component, root and local field count to ViewDataBinding
 * before assigning the fields, and nothing reassigns them afterwards.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Base of the whois form's binding (fragment_whois): an address input with suggestions, an action
 * button, a progress bar, a scroll container and two texts.
 */
public abstract class FragmentWhoisBaseBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final AutoCompleteTextView addressInput;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    /**
     * Callers must supply the views in this parameter order, which need not match their slot order
     * in the layout.
     */
    protected FragmentWhoisBaseBinding(DataBindingComponent bindingComponent, View root,
                                 int localFieldCount, Button actionButton, AutoCompleteTextView addressInput,
                                 ProgressBar progressBar, ScrollView contentScroll, TextView firstText,
                                 TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.addressInput = addressInput;
        this.progressBar = progressBar;
        this.contentScroll = contentScroll;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
