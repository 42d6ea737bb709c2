/*
 * Shows the stored device groups in a vertical list and lets the user add a group by name. create
 * loads all groups from DBHelper into a GroupAdapter. The add button opens an EditDialog.
 * Confirming with non-empty text inserts a new DeviceGroup and reloads the whole list from the
 * database. The screen has no presenter.
 */
package me.mvp.demo.mvp;

import android.os.Bundle;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import me.mvp.demo.R;
import me.mvp.demo.app.utils.CollectionUtils;
import me.mvp.demo.db.DBHelper;
import me.mvp.demo.entity.DeviceGroup;
import me.mvp.demo.ui.adapter.GroupAdapter;
import me.mvp.demo.ui.widget.EditDialog;
import me.mvp.frame.base.BaseActivity;
import me.mvp.frame.frame.IPresenter;
import me.mvp.frame.utils.StringUtils;

public class GroupMannagerActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_add_device)
    Button btnAddDevice;

    @Override
    public void create(Bundle bundle) {
        List<DeviceGroup> allDeviceGroup = DBHelper.getAllDeviceGroup();
        // When the query yields no groups, the adapter is given a new empty ArrayList instead of
        // the query result.
        if(!CollectionUtils.isEmpty(allDeviceGroup)){
            adapter = new GroupAdapter(allDeviceGroup);
        }else{
            adapter = new GroupAdapter(new ArrayList<DeviceGroup>());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }



    /**
     * Assigned in create, which runs before any button click can reach refreshData.
     */
    GroupAdapter adapter;

    @OnClick(R.id.btn_add_device)
    public void onBtnAddDeviceClicked() {
        EditDialog dialog = new EditDialog();
        dialog.setTitle(getString(R.string.add_group));
        dialog.setDialogListener(new EditDialog.DialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
            @Override
            public void onConfirm(String content) {
                dialog.dismiss();
                // Empty input only closes the dialog; nothing is inserted and the list is not
                // reloaded.
                if (!StringUtils.isEmpty(content)) {
                    DeviceGroup deviceGroup = new DeviceGroup();
                    deviceGroup.setGroupName(content);
                    DBHelper.insertGroup(deviceGroup);
                    refreshData();
                }
            }
        });
        dialog.show(getSupportFragmentManager(),"aa");
    }
    /**
     * Re-queries every group and replaces the adapter's contents in place, rather than appending
     * the one new group, so the list mirrors the database; notifyDataSetChanged then redraws all
     * rows.
     */
    private void refreshData() {
        List<DeviceGroup> allDeviceGroup = DBHelper.getAllDeviceGroup();
        adapter.getInfos().clear();
        adapter.getInfos().addAll(allDeviceGroup);
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_mannager;
    }

    @Override
    public IPresenter obtainPresenter() {
        // No presenter backs this screen.
        return null;
    }
}
