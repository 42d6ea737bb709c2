/*
 * Room data access for device groups.
 */
package me.mvp.demo.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import me.mvp.demo.entity.DeviceGroup;

@Dao
public interface DeviceGroupDao {

    @Insert
    Long insert(DeviceGroup group);

    @Query("SELECT * FROM DeviceGroup")
    List<DeviceGroup> getAll();

    @Query("SELECT * FROM DeviceGroup WHERE id = :id")
    DeviceGroup getById(int id);

    @Query("SELECT * FROM DeviceGroup WHERE groupName = :groupName LIMIT 1")
    DeviceGroup getByGroupName(String groupName);

    @Delete
    void delete(DeviceGroup group);
}
