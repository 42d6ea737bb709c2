/*
 * Room database with one device table and one group table, reached through the app's DBManager.
 */
package me.mvp.demo.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import me.mvp.demo.entity.DeviceGroup;
import me.mvp.demo.entity.YoyouDevice;
import me.mvp.frame.di.component.AppComponent;

/**
 * <p>描述：应用数据库（设备与分组）<p>
 */
@Database(entities = {YoyouDevice.class, DeviceGroup.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "yoyou.db";

    // DBManager caches by DB_NAME, so every call after the first returns the same instance.
    public static AppDatabase get(AppComponent component) {
        return component.dbManager().getDatabase(AppDatabase.class, DB_NAME);
    }

    // Room generates the implementations of these abstract DAO getters.
    public abstract DeviceGroupDao getDeviceGroupDao();

    public abstract YoyouDeviceDao getYoyouDeviceDao();
}
