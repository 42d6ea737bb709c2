/*
 * Singleton that creates Room databases lazily and caches them by file name, enabling main-thread
 * queries when DatabaseConfig allows.
 */
package me.mvp.frame.db;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import me.mvp.frame.di.module.DBModule;

/**
 * <p>描述：数据库管理，按名称创建并缓存 Room 数据库<p>
 */
@Singleton
public class DBManager {

    private final Application mApplication;
    private final DatabaseConfig mDatabaseConfig;
    /**
     * Keyed by file name, so each file gets at most one instance.
     */
    private final Map<String, RoomDatabase> mDatabases = new HashMap<>();

    @Inject
    public DBManager(Application application, DatabaseConfig databaseConfig, DBModule.DBConfiguration configuration) {
        this.mApplication = application;
        this.mDatabaseConfig = databaseConfig;
    }

    /**
     * 获取数据库，首次调用时创建
     *
     * @param dbClass 数据库类
     * @param dbName  数据库文件名
     */
    public synchronized <DB extends RoomDatabase> DB getDatabase(Class<DB> dbClass, String dbName) {
        RoomDatabase database = mDatabases.get(dbName);
        if (database == null) {
            RoomDatabase.Builder<DB> builder = Room.databaseBuilder(mApplication, dbClass, dbName);
            if (mDatabaseConfig.isAllowMainThreadQueries()) {
                builder.allowMainThreadQueries();
            }
            database = builder.build();
            mDatabases.put(dbName, database);
        }
        // Asking for the same name with a different class throws ClassCastException here.
        return dbClass.cast(database);
    }
}
