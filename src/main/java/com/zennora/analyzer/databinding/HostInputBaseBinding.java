/*
 * Abstract holder for three EditText references, each assigned once in the protected constructor
 * after ViewDataBinding has been set up.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

public abstract class HostInputBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText hostAddress;
    @NonNull
    public final EditText macAddress;
    @NonNull
    public final EditText port;

    /**
     * The host field comes first, but the subclass takes it from slot 2.
     */
    protected HostInputBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   EditText hostAddress, EditText macAddress, EditText port) {
        super(bindingComponent, root, localFieldCount);
        this.hostAddress = hostAddress;
        this.macAddress = macAddress;
        this.port = port;
    }

}
