package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

/**
 * Binding for fragment_whois, the whois form: the address input, the query button, the progress
 * bar and the answer in a scroll view.
 */
public class FragmentWhoisBinding extends FragmentWhoisBaseBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and the six ids take slots 1 to 6. The private constructor casts the
        // slots in that same numbering.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_whois, 1);
        sViewsWithIds.put(R.id.et_whois_address, 2);
        sViewsWithIds.put(R.id.pb_whois, 3);
        sViewsWithIds.put(R.id.sv_whois, 4);
        sViewsWithIds.put(R.id.tv_whois_first, 5);
        sViewsWithIds.put(R.id.tv_whois_second, 6);
    }

    public FragmentWhoisBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 7 covers the root plus the six ids. It must stay one above the highest slot,
        // or the casts below index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentWhoisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero because the form binds no variables.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (AutoCompleteTextView) bindings[2]
            , (ProgressBar) bindings[3]
            , (ScrollView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The layout tag is cleared before setRootTag attaches this binding to the root.
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
