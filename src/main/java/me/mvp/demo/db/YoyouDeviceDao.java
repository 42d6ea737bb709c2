/*
 * Room data access for saved devices.
 */
package me.mvp.demo.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import me.mvp.demo.entity.YoyouDevice;

@Dao
public interface YoyouDeviceDao {

    /**
     * 插入或替换（同一 id 或同一地址的旧记录被替换）
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(YoyouDevice... devices);

    @Query("SELECT * FROM YoyouDevice")
    List<YoyouDevice> getAll();

    @Query("SELECT * FROM YoyouDevice WHERE groupId = :groupId")
    List<YoyouDevice> getAllByGroupId(int groupId);

    @Query("SELECT * FROM YoyouDevice WHERE address = :address LIMIT 1")
    YoyouDevice getByAddress(String address);

    @Update
    void update(YoyouDevice device);

    @Delete
    void delete(YoyouDevice device);
}
