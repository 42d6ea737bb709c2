/*
 * Room entity for a saved device; the unique index on address makes each address at most one row.
 */
package me.mvp.demo.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * <p>描述：保存过的 Youyou 设备<p>
 * 地址唯一：以新对象保存同一地址时替换旧记录。
 */
@Entity(indices = {@Index(value = "address", unique = true)})
public class YoyouDevice {

    @PrimaryKey(autoGenerate = true)
    private int id;
    private String address;
    private String name;
    /** 设备类型，-1 未知 */
    private int deviceType = -1;
    // Holds a DeviceGroup id with no foreign key constraint; the default 0 matches no group, since
    // generated ids start at 1.
    private int groupId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public String toString() {
        return "YoyouDevice{id=" + id + ", address='" + address + "', name='" + name
                + "', deviceType=" + deviceType + ", groupId=" + groupId + "}";
    }
}
