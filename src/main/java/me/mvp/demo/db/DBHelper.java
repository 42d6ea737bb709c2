/*
 * Static facade over AppDatabase for devices and groups, finding the database through the
 * application's AppComponent on each call.
 */
package me.mvp.demo.db;

import com.blankj.utilcode.util.Utils;

import java.util.List;

import me.mvp.demo.entity.DeviceGroup;
import me.mvp.demo.entity.YoyouDevice;
import me.mvp.frame.base.BaseApplication;

/**
 * <p>描述：数据库操作工具<p>
 */
public class DBHelper {

    private DBHelper() {
    }

    /**
     * Cheap after the first call because DBManager caches the database; it depends on
     * BaseApplication having built its component.
     */
    private static AppDatabase getDatabase() {
        return AppDatabase.get(((BaseApplication) Utils.getApp()).getAppComponent());
    }

    /**
     * 获取设备类型，未保存的设备返回 -1
     */
    public static int getCurDeviceType(String address) {
        // Returns -1 both for an address with no record and for a record whose type was never set,
        // since -1 is the entity default.
        YoyouDevice device = getYoyouDeviceByAddress(address);
        return device == null ? -1 : device.getDeviceType();
    }

    public static YoyouDevice getYoyouDeviceByAddress(String address) {
        // All these calls run synchronously on the caller's thread; Room refuses main-thread
        // access unless DatabaseConfig allows it.
        return getDatabase().getYoyouDeviceDao().getByAddress(address);
    }

    /**
     * 插入设备，已存在（同一记录或同一地址）则替换
     */
    public static void insertYoyouDevice(YoyouDevice device) {
        // With autoGenerate, an id of 0 counts as unset; a new object with an existing address
        // replaces the old row and gets a new id.
        getDatabase().getYoyouDeviceDao().insertAll(device);
    }

    public static void updateYoyouDevice(YoyouDevice device) {
        // Matches by primary key, so the object must carry the id of a stored row.
        getDatabase().getYoyouDeviceDao().update(device);
    }

    public static void deleteYoyouDevice(YoyouDevice device) {
        getDatabase().getYoyouDeviceDao().delete(device);
    }

    public static List<YoyouDevice> getAllYoyouDevice() {
        return getDatabase().getYoyouDeviceDao().getAll();
    }

    public static List<DeviceGroup> getAllDeviceGroup() {
        return getDatabase().getDeviceGroupDao().getAll();
    }

    public static void insertGroup(DeviceGroup group) {
        getDatabase().getDeviceGroupDao().insert(group);
    }

    public static DeviceGroup getDeviceGroupById(int id) {
        // Returns null when no group has that id.
        return getDatabase().getDeviceGroupDao().getById(id);
    }

    public static DeviceGroup getDeviceGroupByGroupName(String groupName) {
        // Group names are not unique, so with duplicates this returns a single one of them.
        return getDatabase().getDeviceGroupDao().getByGroupName(groupName);
    }
}
