/*
 * Lists saved speed test records. initData finds the RecyclerView and the empty-state image in the
 * binding root, attaches a vertical LinearLayoutManager and a HistoryAdapter, and then calls
 * loadHistory. loadHistory reads the records from HistoryStore on ThreadPool and posts the result
 * back through ToastUtil.postToMain. There it toggles the empty image and hands the list to the
 * adapter, which creates one HistoryItemRelativeLayout row per record.
 */
package com.melnovio.test.mvp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melnovio.test.R;
import com.melnovio.test.binding.HistoryBinding;
import com.melnovio.test.history.HistoryStore;
import com.melnovio.test.mvp.fragment.base.WiFiBaseFragment;
import com.melnovio.test.mvp.model.HistoryRecordItem;
import com.melnovio.test.mvp.view.HistoryItemRelativeLayout;
import com.melnovio.test.utils.CollectionUtil;
import com.melnovio.test.utils.ThreadPool;
import com.melnovio.test.utils.ToastUtil;

import java.util.List;

public class HistoryFragment extends WiFiBaseFragment<HistoryBinding> {
    /**
     * Created in initData; the runnable posted by loadHistory uses it, so loadHistory relies on
     * initData having run first.
     */
    private HistoryAdapter adapter;
    private ImageView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speed_history;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        prepareViews();

        RecyclerView historyList = binding.getRoot().findViewById(R.id.history_activity_list);
        emptyView = binding.getRoot().findViewById(R.id.history_activity_empty);
        historyList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new HistoryAdapter();
        historyList.setAdapter(adapter);

        loadHistory();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    public void loadHistory() {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a ThreadPool thread; a null result is handled by both
                // CollectionUtil.isNullOrEmpty and getItemCount.
                final List<HistoryRecordItem> items = HistoryStore.getInstance().getRecords();

                ToastUtil.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception while updating the views is printed and not rethrown.
                        try {
                            if (emptyView != null) {
                                if (CollectionUtil.isNullOrEmpty(items)) {
                                    emptyView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                }
                            }

                            // The whole list is replaced, and notifyDataSetChanged then rebinds
                            // every visible row.
                            adapter.setItems(items);
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private void prepareViews() {


    }

    public static class HistoryAdapter extends RecyclerView.Adapter {
        private List<HistoryRecordItem> items;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row view.
            return new RecyclerView.ViewHolder(HistoryItemRelativeLayout.inflate(viewGroup)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((HistoryItemRelativeLayout) holder.itemView).bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            // Reports 0 rows while items is null, so the list can be attached before the first
            // setItems call.
            return items == null ? 0 : items.size();
        }

        public void setItems(List<HistoryRecordItem> items) {
            // Stores the given list reference itself, so later changes to that list show up on the
            // next rebind.
            this.items = items;
        }
    }
}
