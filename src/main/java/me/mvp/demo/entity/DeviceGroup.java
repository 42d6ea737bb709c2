/*
 * Room entity for a named device group, also used as an item in the picker view.
 */
package me.mvp.demo.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * <p>描述：设备分组<p>
 */
@Entity
public class DeviceGroup implements IPickerViewData {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String groupName;

    /** 不存入数据库，组内设备用 YoyouDeviceDao.getAllByGroupId 查询 */
    @Ignore
    private List<YoyouDevice> yoyoDevices;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<YoyouDevice> getYoyoDevices() {
        return yoyoDevices;
    }

    @Override
    public String getPickerViewText() {
        // The picker shows the group name as the item label, so a null name shows no text.
        return groupName;
    }

    @Override
    public String toString() {
        return "DeviceGroup{id=" + id + ", groupName='" + groupName + "'}";
    }
}
