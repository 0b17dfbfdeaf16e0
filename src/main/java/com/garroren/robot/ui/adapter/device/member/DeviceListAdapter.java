/*
 * Shows DeviceBean entries in a RecyclerView, each row with the device name and, only for online
 * devices, a fixed description label. setDevices replaces or empties the backing list and redraws
 * every row. onCreateViewHolder inflates device_list_item into a DevListViewHolder, whose views
 * ButterKnife binds, and onBindViewHolder fills it from the device at the same index. A tap on a
 * row converts the adapter position to a list index by subtracting positionOffset. It then reports
 * that device's mcid, name, index, isManager and isOnline values to the registered
 * OnDeviceClickListener.
 */
package com.garroren.robot.ui.adapter.device.member;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garroren.robot.R;
import com.garroren.robot.bean.minonix.device.item.DeviceBean;

import java.util.ArrayList;

public class DeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private ArrayList<DeviceBean> devices;
    // Subtracted from the adapter position to get the index into devices
    private int positionOffset = 0;
    /**
     * May stay null; taps are then ignored.
     */
    private OnDeviceClickListener clickListener;

    public void setOnDeviceClickListener(OnDeviceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnDeviceClickListener {
        void onDeviceSelected(String deviceId, String deviceName, int pos, boolean isDlog, boolean isOnline);
    }

    public DeviceListAdapter(Context mContext) {
        this.context = mContext;
        this.devices = new ArrayList<>();
    }

    public void setPositionOffset(int positionOffset) {
        this.positionOffset = positionOffset;
    }

    /**
     * A null argument empties the current list in place. Any other list is stored by reference,
     * not copied, so the adapter shows the caller's list and any later changes to it on the next
     * redraw.
     */
    public void setDevices(ArrayList<DeviceBean> devices) {
        if (devices == null) {
            this.devices.clear();
        }else{
            this.devices = devices;
        }
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createDevViewHolder(parent, viewType);
    }

    @NonNull
    public DevListViewHolder createDevViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.device_list_item, parent, false);
        return new DevListViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DevListViewHolder instances.
        bindDevViewHolder((DevListViewHolder) holder, position);
    }

    public void bindDevViewHolder(@NonNull DevListViewHolder holder, int position) {
        // The adapter position is used directly as the index into devices.
        holder.bind(devices.get(position), position);
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public class DevListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dev_item_img)
        SimpleDraweeView mDevItemImg;
        @BindView(R.id.dev_item_title)
        TextView mDevItemTitle;
        @BindView(R.id.dev_item_desc)
        TextView mDevItemDesc;
        @BindView(R.id.dev_item_layout)
        RelativeLayout mDevItemLayout;
        @BindView(R.id.line)
        View mLine;

        public DevListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.dev_item_layout)
        public void onViewClicked() {
            // With the default offset of 0 the index equals the adapter position. With an offset
            // of 1, a tap on adapter position 3 selects devices index 2.
            int pos = getAdapterPosition() - positionOffset;
            if (clickListener != null) {
                clickListener.onDeviceSelected(devices.get(pos).getMcid(), devices.get(pos).getName(),pos,devices.get(pos).isManager(),devices.get(pos).isOnline());
            }
        }

        public void bind(DeviceBean bean, int position) {
            mDevItemTitle.setText(bean.getName());
            // Both branches set visibility because RecyclerView reuses rows; without the GONE
            // branch, an offline device could show the label left by an online one.
            if(bean.isOnline()){
                mDevItemDesc.setVisibility(View.VISIBLE);
                mDevItemDesc.setText("当前设备");
            }else{
                mDevItemDesc.setVisibility(View.GONE);
            }
        }
    }
}
