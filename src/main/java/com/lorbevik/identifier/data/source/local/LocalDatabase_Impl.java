/*
 * Room's concrete implementation of LocalDatabase for schema version 1, with two tables, stamp and
 * stampCollection. createOpenHelper wires a RoomOpenHelper whose delegate creates the tables on
 * first open and drops them on destructive migration. On open, the delegate checks that the live
 * tables still match the expected columns and records the database handle before callbacks run.
 * The invalidation tracker watches both tables. clearAllTables empties both tables in one
 * transaction, and stampDao builds one shared DAO instance on first request.
 */
package com.lorbevik.identifier.data.source.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.StampDao;
import unnamed.StampDao_Impl;

public final class LocalDatabase_Impl extends LocalDatabase
{
    /**
     * Volatile so the unlocked read in stampDao sees a fully built DAO.
     */
    public volatile StampDao_Impl _stampDao;

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
    {
        // The Delegate gets version 1. The two strings passed after it are the identity hash, also
        // written into room_master_table, and a legacy hash. RoomOpenHelper compares them with the
        // stored value when it opens an existing file, to detect a schema change.
        RoomOpenHelper openHelper = new RoomOpenHelper(
                configuration, new RoomOpenHelper.Delegate(1)
        {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db)
            {
                // These columns must match exactly what onValidateSchema builds for the check; any
                // difference makes it report a failure.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stamp` (`stampId` INTEGER NOT NULL, `name` TEXT, `country` TEXT, `issuedOn` TEXT, `images` TEXT, PRIMARY KEY(`stampId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `stampCollection` (`index` INTEGER NOT NULL, `name` TEXT NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`index`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // A fixed id with INSERT OR REPLACE means a repeated creation overwrites the
                // single row instead of adding another.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b92d6c2590ad8472259515c43b9dd3e')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db)
            {
                // Only the two app tables are dropped and room_master_table is kept; during a
                // destructive migration RoomOpenHelper then calls createAllTables to rebuild them.
                db.execSQL("DROP TABLE IF EXISTS `stamp`");
                db.execSQL("DROP TABLE IF EXISTS `stampCollection`");
                // mCallbacks may be null, so each callback loop is guarded; with none registered,
                // the drop still happens but nothing is notified.
                List<? extends RoomDatabase.Callback> callbacks = LocalDatabase_Impl.this.mCallbacks;
                if (callbacks != null)
                {
                    for (RoomDatabase.Callback callback : callbacks) callback.onDestructiveMigration(db);
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db)
            {
                List<? extends RoomDatabase.Callback> callbacks = LocalDatabase_Impl.this.mCallbacks;
                if (callbacks != null)
                {
                    for (RoomDatabase.Callback callback : callbacks) callback.onCreate(db);
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db)
            {
                // The handle is stored before internalInitInvalidationTracker and the callbacks run, so they find the field
                // already set.
                LocalDatabase_Impl.this.mDatabase = db;
                // Starts change tracking on this connection, so later writes to stamp or
                // stampCollection reach observers.
                LocalDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = LocalDatabase_Impl.this.mCallbacks;
                if (callbacks != null)
                {
                    for (RoomDatabase.Callback callback : callbacks)
                    {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db)
            {
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db)
            {
                // Runs before any migration to remove full-text-search sync triggers; this schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db)
            {
                // Each entry mirrors the CREATE TABLE text: the 1 after the NOT NULL boolean marks the
                // primary key column.
                final HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
                columns.put("stampId", new TableInfo.Column("stampId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("issuedOn", new TableInfo.Column("issuedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet foreignKeys = new HashSet<>(0);
                final HashSet indices = new HashSet<>(0);
                final TableInfo infoStamp = new TableInfo("stamp", columns, foreignKeys, indices);
                final TableInfo existingStamp = TableInfo.read(_db, "stamp");
                // equals compares the columns, foreign keys and indices read from the file. If the
                // file's stampId were not the primary key, the check fails and the message shows
                // both descriptions side by side.
                if (!infoStamp.equals(existingStamp))
                {
                    return new RoomOpenHelper.ValidationResult(false, "stamp(com.lorbevik.identifier.data.model.StampEntity).\n"
                            + " Expected:\n" + infoStamp + "\n"
                            + " Found:\n" + existingStamp);
                }
                // Unlike stamp, every stampCollection column is NOT NULL, so a file where name or
                // items allows NULL fails this check.
                final HashMap<String, TableInfo.Column> columns1 = new HashMap<>(3);
                columns1.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                columns1.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                columns1.put("items", new TableInfo.Column("items", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet foreignKeys1 = new HashSet<>(0);
                final HashSet indices1 = new HashSet<>(0);
                final TableInfo infoStampCollection = new TableInfo("stampCollection", columns1, foreignKeys1, indices1);
                final TableInfo existingStampCollection = TableInfo.read(_db, "stampCollection");
                if (!infoStampCollection.equals(existingStampCollection))
                {
                    return new RoomOpenHelper.ValidationResult(false, "stampCollection(com.lorbevik.identifier.data.model.StampCategory).\n"
                            + " Expected:\n" + infoStampCollection + "\n"
                            + " Found:\n" + existingStampCollection);
                }
                // Both tables matched, so the schema is reported valid with no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "3b92d6c2590ad8472259515c43b9dd3e", "4758640c26853e30a0c95105777677e3");

        Context context = configuration.context;
        String name = configuration.name;
        // The helper configuration builder needs a context, so a null one is rejected before
        // building.
        if (context == null)
        {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }

        // The factory from the configuration builds the real helper, with this RoomOpenHelper as
        // its callback, so the delegate above runs on create, upgrade and open.
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker()
    {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);

        // There are no shadow tables or views here; both real tables are listed so observers of
        // either one are told when it changes.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "stamp", "stampCollection");
    }

    @Override
    public final void clearAllTables()
    {
        // Throws on the main thread unless main-thread queries were allowed when the database was
        // built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try
        {
            // Both deletes share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `stamp`");
            _db.execSQL("DELETE FROM `stampCollection`");
            super.setTransactionSuccessful();
        }
        finally
        {
            // endTransaction sits in finally, so a failed DELETE still ends the transaction; it
            // rolls back because setTransactionSuccessful was never reached.
            super.endTransaction();
            // A full WAL checkpoint copies the logged changes into the main file; the cursor is
            // closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction. If a caller wrapped clearAllTables in its
            // own transaction, the space freed by the deletes is not reclaimed here.
            if (!_db.inTransaction())
            {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
    {
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // StampDao is registered as needing no type converters, so Room has none to supply when it
        // builds the DAO.
        typeConvertersMap.put(StampDao.class, Collections.emptyList());

        return typeConvertersMap;
    }

    @Override
    public final StampDao stampDao()
    {
        // Unlocked fast path once the DAO exists.
        if (_stampDao != null) return _stampDao;

        synchronized (this)
        {
            // Checked again under the lock because another thread may have built the DAO between
            // the first check and taking the lock; without this, two instances could be created.
            if (_stampDao == null)
            {
                _stampDao = new StampDao_Impl(this);
            }
            return _stampDao;
        }
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs()
    {
        // No auto-migration specs are required.
        return new HashSet<>();
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs)
    {
        // Returns an empty list: this database defines no automatic migrations.
        return Arrays.asList(new Migration[0]);
    }
}
