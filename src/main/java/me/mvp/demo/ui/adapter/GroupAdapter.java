/*
 * RecyclerView adapter that shows the name of each DeviceGroup in one row.
 */
package me.mvp.demo.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.mvp.demo.R;
import me.mvp.demo.entity.DeviceGroup;

/**
 * <p>描述：分组列表<p>
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {

    private final List<DeviceGroup> mInfos;

    public GroupAdapter(List<DeviceGroup> infos) {
        // The list is kept by reference; changes to it show only after the matching notify call.
        this.mInfos = infos;
    }

    public List<DeviceGroup> getInfos() {
        // Returns the same list the adapter reads from, so edits to it change what the adapter
        // shows.
        return mInfos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A group with a null name shows an empty row.
        holder.tvGroupName.setText(mInfos.get(position).getGroupName());
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    /**
     * Each holder keeps its name view, so binding avoids calling findViewById again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGroupName;

        ViewHolder(View itemView) {
            super(itemView);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
        }
    }
}
