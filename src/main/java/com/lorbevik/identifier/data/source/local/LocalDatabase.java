/*
 * Room database whose sole DAO, for stamps, comes from stampDao.
 */
package com.lorbevik.identifier.data.source.local;

import androidx.room.RoomDatabase;

import unnamed.StampDao;

public abstract class LocalDatabase extends RoomDatabase
{
    public abstract StampDao stampDao();
}
