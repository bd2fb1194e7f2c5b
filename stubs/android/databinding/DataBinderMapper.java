/*
 * Stand-in for the data-binding runtime (android.databinding, not served by any registry):
 * the base of every module's layout-to-binding mapper.
 */
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on; their layouts can be bound too. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
