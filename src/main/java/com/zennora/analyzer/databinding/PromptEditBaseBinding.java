package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

/**
 * Binding that holds the single edit field of a web page's prompt dialog, set once at construction.
 */
public abstract class PromptEditBaseBinding extends ViewDataBinding {


    // views
    @NonNull
    public final EditText promptEdit;

    /**
     * The single view is passed straight through; there are no includes and no child bindings.
     */
    protected PromptEditBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText promptEdit
    ) {
        super(bindingComponent, root, localFieldCount);
        // The subclass supplies the EditText it mapped. Because the field is final, the same view
        // is used for the binding's whole life.
        this.promptEdit = promptEdit;
    }
}
