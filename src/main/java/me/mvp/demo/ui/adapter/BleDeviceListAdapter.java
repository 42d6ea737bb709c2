/*
 * RecyclerView adapter that shows scanned BLE devices by name and MAC and reports a tapped row to
 * an optional listener.
 */
package me.mvp.demo.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.data.BleDevice;

import java.util.List;

import me.mvp.demo.R;

/**
 * <p>描述：扫描到的蓝牙设备列表，每行显示名称和 MAC<p>
 */
public class BleDeviceListAdapter extends RecyclerView.Adapter<BleDeviceListAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The caller's list is kept, not copied, so adapter edits change that list and outside edits
     * need a notify call.
     */
    private final List<BleDevice> mBleDeviceList;
    private OnItemClickListener mOnItemClickListener;

    public BleDeviceListAdapter(Context context, List<BleDevice> bleDeviceList) {
        mContext = context;
        mBleDeviceList = bleDeviceList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ble_device, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One listener is made per holder and reads the position at click time, so it stays
        // correct after rows are inserted.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION means the holder is removed or waiting for layout; such clicks are
            // ignored, as are clicks when no listener is set.
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(mBleDeviceList.get(position), position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BleDevice device = mBleDeviceList.get(position);
        // Names can be null for devices that advertise none, which shows an empty line.
        holder.tvName.setText(device.getName());
        holder.tvMac.setText(device.getMac());
    }

    @Override
    public int getItemCount() {
        return mBleDeviceList.size();
    }

    public List<BleDevice> getBleDeviceList() {
        return mBleDeviceList;
    }

    public void clear() {
        // No change is reported to RecyclerView here, so the caller must call notifyDataSetChanged
        // before the next layout.
        mBleDeviceList.clear();
    }

    public void addDevice(BleDevice device) {
        // Duplicates are not checked, so the caller must filter devices it has already seen.
        mBleDeviceList.add(device);
        // Reports only the new last row, so existing rows are not rebound.
        notifyItemInserted(mBleDeviceList.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(BleDevice device, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvMac;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMac = itemView.findViewById(R.id.tv_mac);
        }
    }
}
