package com.landalix.app.room;

import androidx.room.Dao;
import androidx.room.Query;

import com.landalix.app.bean.ChildInfo;

import java.util.List;

/**
 * Child profiles cached on the phone.
 */
@Dao
public interface ChildInfoDao {
    @Query("select * from ChildInfo")
    List<ChildInfo> getAllChildInfos();
}
