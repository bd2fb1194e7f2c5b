/*
 * Turns an inflated layout into its binding object for the two layouts listed here. A layout
 * resource id is first mapped to a small local number, and the root view's tag string must then
 * match the expected tag before the binding class is built. getLayoutId runs the other way, from
 * tag to layout resource. convertBrIdToString names bindable property ids, and collectDependencies
 * adds the base adapters library's mapper.
 */
package com.evretor.analyzer;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.evretor.analyzer.databinding.SignalInfoBinding;
import com.evretor.analyzer.databinding.ToolbarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to its local case number. SparseIntArray.get returns 0 for any
     * layout not put here, so 0 below means the layout is not one of these two.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);
    static {
        layoutIds.put(com.evretor.analyzer.R.layout.activity_singal_info, 1);
        layoutIds.put(com.evretor.analyzer.R.layout.view_analyzer_title, 2);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root without a tag cannot be matched to a layout variant, so the call throws
            // instead of returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1:
                {
                    // This rejects a root whose tag names another layout. For example, a tag of
                    // "layout/view_analyzer_title_0" passed with the activity_singal_info id
                    // throws below.
                    if ("layout/activity_singal_info_0".equals(tag)) {
                        return new SignalInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_singal_info is invalid. Received: " + tag);
                }
                case  2:
                {
                    if ("layout/view_analyzer_title_0".equals(tag)) {
                        return new ToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_analyzer_title is invalid. Received: " + tag);
                }
            }
        }
        // Layouts missing from layoutIds get null.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // With no cases listed, a multi-root call never builds a binding; for a known layout
            // id, its only effect is the null-tag check above.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag not in the table gives 0, the same as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 is registered, as "_all", so SparseArray.get returns null for any other id.
        String tmpVal = InnerBrLookup.sKeys.get(id);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);
        static {
            sKeys.put(0, "_all");
        }
    }
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);
        static {
            sKeys.put("layout/activity_singal_info_0", com.evretor.analyzer.R.layout.activity_singal_info);
            sKeys.put("layout/view_analyzer_title_0", com.evretor.analyzer.R.layout.view_analyzer_title);
        }
    }
}
