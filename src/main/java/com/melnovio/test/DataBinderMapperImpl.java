package com.melnovio.test;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.melnovio.test.binding.HistoryBindingImpl;
import com.melnovio.test.binding.MainActivityBindingImpl;
import com.melnovio.test.binding.SpeedInfoBindingImpl;
import com.melnovio.test.binding.SpeedTestPanelBindingImpl;
import com.melnovio.test.binding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the speed test's layout resource ids to their binding classes for the data binding runtime.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to a local case number from 1 to 5. SparseIntArray.get gives 0
     * for an id that is not here, and getDataBinder treats 0 as "not this mapper's layout".
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(5);
    static {
        layoutIds.put(R.layout.activity_detail, 1);
        layoutIds.put(R.layout.activity_speed_result, 2);
        layoutIds.put(R.layout.fragment_speed_history, 3);
        layoutIds.put(R.layout.fragment_speed_test, 4);
        layoutIds.put(R.layout.speed_view_title, 5);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A bound layout's root carries its layout name as its tag. A view without a tag
            // cannot be matched, so it throws instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only the "_0" tag of its own layout. A known layout with any other
            // tag throws rather than getting a binding for the wrong views.
            switch(localizedLayoutId) {
                case  1:
                    if ("layout/activity_detail_0".equals(tag)) {
                        return new SpeedInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
                case  2:
                    if ("layout/activity_speed_result_0".equals(tag)) {
                        return new SpeedTestPanelBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_speed_result is invalid. Received: " + tag);
                case  3:
                    if ("layout/fragment_speed_history_0".equals(tag)) {
                        return new HistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_speed_history is invalid. Received: " + tag);
                case  4:
                    if ("layout/fragment_speed_test_0".equals(tag)) {
                        return new MainActivityBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_speed_test is invalid. Received: " + tag);
                case  5:
                    if ("layout/speed_view_title_0".equals(tag)) {
                        return new ToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for speed_view_title is invalid. Received: " + tag);
            }
        }
        // Null means this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The multi-root form binds nothing here and always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0 both for a null tag and for a tag that is not in the table.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 ("_all") has a name; any other id gives null.
        return InnerBrLookup.sKeys.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The library's own mapper is listed as a dependency so its bindings resolve alongside
        // these.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * The table sits in a nested class, so it is built on first lookup rather than when the mapper
     * class loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);
        static {
            sKeys.put(0, "_all");
        }
    }
    /**
     * The keys must be the same tag strings that getDataBinder compares against.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);
        static {
            sKeys.put("layout/activity_detail_0", R.layout.activity_detail);
            sKeys.put("layout/activity_speed_result_0", R.layout.activity_speed_result);
            sKeys.put("layout/fragment_speed_history_0", R.layout.fragment_speed_history);
            sKeys.put("layout/fragment_speed_test_0", R.layout.fragment_speed_test);
            sKeys.put("layout/speed_view_title_0", R.layout.speed_view_title);
        }
    }
}
