/*
 * Abstract holder for the five ping setting inputs. The protected constructor assigns each one
 * once, after passing the component, root and local field count to ViewDataBinding.
 */
package com.zennora.analyzer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

public abstract class PingSettingsBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText packetSize;
    @NonNull
    public final EditText pingCount;
    @NonNull
    public final EditText pingsInterval;
    @NonNull
    public final EditText portTimeout;
    @NonNull
    public final EditText timeToLive;

    /**
     * Arguments follow this alphabetical parameter order, whereas the layout's slots run ping
     * count, timeout, size, time to live, interval.
     */
    protected PingSettingsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      EditText packetSize, EditText pingCount, EditText pingsInterval,
                                      EditText portTimeout, EditText timeToLive) {
        super(bindingComponent, root, localFieldCount);
        this.packetSize = packetSize;
        this.pingCount = pingCount;
        this.pingsInterval = pingsInterval;
        this.portTimeout = portTimeout;
        this.timeToLive = timeToLive;
    }

}
