/*
 * Holds the views of one device-list row, and the view type decides its role. Types 1 and 2 are
 * section headers whose title is set once to the online or offline devices string. Any other type
 * is a device row, whose child views are looked up once and kept in public fields for the adapter
 * to fill.
 */
package com.zennora.analyzer.booster.mvp.adapter.device;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wifibestusas.speedusas.wifibester.wifibestusa.R;

public class DeviceViewHolder extends RecyclerView.ViewHolder {
    public ImageView deviceIcon;
    public TextView nameText;
    public TextView ipText;
    public ImageView markedIcon;
    public TextView brandText;
    public AppCompatButton signButton;
    public LinearLayout layout;

    /**
     * For view types 1 and 2 every public field stays null, so callers must not touch them on
     * header rows.
     */
    public DeviceViewHolder(View itemView,int viewType) {
        super(itemView);
        //类型为1时，设置为在线设备的字样
        if (viewType == 1){
            TextView textView = itemView.findViewById(R.id.tv_item_device_tittle);
            textView.setText(itemView.getContext().getString(R.string.online_devices));
            return;
        }
        //类型为2时，设置为离线设备的字样
        if (viewType == 2){
            TextView textView = itemView.findViewById(R.id.tv_item_device_tittle);
            textView.setText(itemView.getContext().getString(R.string.offline_devices));
            return;
        }
        // Every type other than 1 or 2, including 0, reaches here. Each lookup assumes the item
        // layout holds that id; a missing id leaves the matching field null.
        layout = itemView.findViewById(R.id.ll_listview_item);
        deviceIcon = itemView.findViewById(R.id.iv_device_icon);
        markedIcon = itemView.findViewById(R.id.iv_item_marked);
        signButton = itemView.findViewById(R.id.btn_sign);
        brandText = itemView.findViewById(R.id.tv_device_brand);
        ipText = itemView.findViewById(R.id.tv_item_ip);
        nameText = itemView.findViewById(R.id.tv_item_device_name);

    }
}
