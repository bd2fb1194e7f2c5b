package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's top mapper, the class a binding compiler generates for the app: it owns no layout and
 * hands on to the booster's mapper, whose collectDependencies() reaches the other modules'.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * This mapper owns no layout, so every lookup here answers null, 0 or null; only
     * collectDependencies() leads anywhere.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The booster module's mapper is the only dependency, hence the list capacity of 1.
        result.add(new com.zennora.analyzer.DataBinderMapperImpl());
        return result;
    }
}
