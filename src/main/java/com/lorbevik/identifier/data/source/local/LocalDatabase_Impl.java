package com.lorbevik.identifier.data.source.local;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.StampDao;
import unnamed.StampDao_Impl;
import unnamed.b40;
import unnamed.bf0;
import unnamed.cf0;
import unnamed.cm0;
import unnamed.eq;
import unnamed.ex;
import unnamed.g4;
import unnamed.mf;
import unnamed.vf;
import unnamed.vm0;

public final class LocalDatabase_Impl extends LocalDatabase
{
    /**
     * Volatile so the unlocked read in getStampDao sees a fully built DAO.
     */
    public volatile StampDao_Impl _stampDao;

    @Override
    public final cm0 e(vf configuration)
    {
        // Schema version 1. The first hash passed after these callbacks must equal the one written
        // into room_master_table, so change both whenever the tables change.
        cf0 openHelper = new cf0(
                configuration, new cf0.a(1)
        {
            @Override
            public final void a(eq db)
            {
                // These columns must match exactly what g builds for the check; any difference
                // makes g report a failure.
                db.i("CREATE TABLE IF NOT EXISTS `stamp` (`stampId` INTEGER NOT NULL, `name` TEXT, `country` TEXT, `issuedOn` TEXT, `images` TEXT, PRIMARY KEY(`stampId`))");
                db.i("CREATE TABLE IF NOT EXISTS `stampCollection` (`index` INTEGER NOT NULL, `name` TEXT NOT NULL, `items` TEXT NOT NULL, PRIMARY KEY(`index`))");
                db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps a single identity row however often
                // this runs.
                db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b92d6c2590ad8472259515c43b9dd3e')");
            }

            @Override
            public final void b(eq db)
            {
                // Drops both tables, so all stored stamps and collections are lost.
                db.i("DROP TABLE IF EXISTS `stamp`");
                db.i("DROP TABLE IF EXISTS `stampCollection`");
                List<bf0.b> callbacks = LocalDatabase_Impl.this.g;
                if (callbacks != null)
                {
                    for (bf0.b callback : callbacks) callback.getClass();
                }
            }

            @Override
            public final void c()
            {
                List<bf0.b> callbacks = LocalDatabase_Impl.this.g;
                if (callbacks != null)
                {
                    for (bf0.b callback : callbacks) callback.getClass();
                }
            }

            @Override
            public final void d(eq db)
            {
                // The handle is stored before j and the callbacks run, so they find the field
                // already set.
                LocalDatabase_Impl.this.a = db;
                LocalDatabase_Impl.this.j(db);
                List<bf0.b> callbacks = LocalDatabase_Impl.this.g;
                if (callbacks != null)
                {
                    for (bf0.b callback : callbacks)
                    {
                        callback.a(db);
                    }
                }
            }

            @Override
            public final void e()
            {
            }

            @Override
            public final void f(eq db)
            {
                mf.a(db);
            }

            @Override
            public final cf0.b g(
                    eq _db)
            {
                // Each entry mirrors the CREATE TABLE text: the leading 1 marks the primary key
                // column and the boolean follows NOT NULL.
                final HashMap<String, vm0.a> columns = new HashMap<>(5);
                columns.put("stampId", new vm0.a(1, "stampId", "INTEGER", null, true, 1));
                columns.put("name", new vm0.a(0, "name", "TEXT", null, false, 1));
                columns.put("country", new vm0.a(0, "country", "TEXT", null, false, 1));
                columns.put("issuedOn", new vm0.a(0, "issuedOn", "TEXT", null, false, 1));
                columns.put("images", new vm0.a(0, "images", "TEXT", null, false, 1));
                final HashSet foreignKeys = new HashSet<>(0);
                final HashSet indices = new HashSet<>(0);
                final vm0 infoStamp = new vm0("stamp", columns, foreignKeys, indices);
                final vm0 existingStamp = vm0.a(_db, "stamp");
                // On a mismatch it returns at once with both descriptions, so stampCollection is
                // checked only after stamp passes.
                if (!infoStamp.equals(existingStamp))
                {
                    return new cf0.b(false, "stamp(com.lorbevik.identifier.data.model.StampEntity).\n"
                            + " Expected:\n" + infoStamp + "\n"
                            + " Found:\n" + existingStamp);
                }
                final HashMap<String, vm0.a> columns1 = new HashMap<>(3);
                columns1.put("index", new vm0.a(1, "index", "INTEGER", null, true, 1));
                // name is NOT NULL here, unlike name in stamp, so true is required.
                columns1.put("name", new vm0.a(0, "name", "TEXT", null, true, 1));
                columns1.put("items", new vm0.a(0, "items", "TEXT", null, true, 1));
                final HashSet foreignKeys1 = new HashSet<>(0);
                final HashSet indices1 = new HashSet<>(0);
                final vm0 infoStampCollection = new vm0("stampCollection", columns1, foreignKeys1, indices1);
                final vm0 existingStampCollection = vm0.a(_db, "stampCollection");
                if (!infoStampCollection.equals(existingStampCollection))
                {
                    return new cf0.b(false, "stampCollection(com.lorbevik.identifier.data.model.StampCategory).\n"
                            + " Expected:\n" + infoStampCollection + "\n"
                            + " Found:\n" + existingStampCollection);
                }
                return new cf0.b(true, null);
            }
        }, "3b92d6c2590ad8472259515c43b9dd3e", "4758640c26853e30a0c95105777677e3");

        Context context = configuration.b;
        String name = configuration.c;
        // A missing context fails here with IllegalArgumentException before any helper is built.
        if (context == null)
        {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }

        cm0.b config = new cm0.b(context, name, openHelper, false);
        return configuration.a.a(config);
    }

    @Override
    public final ex d()
    {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);

        // Both table names must stay listed here, and any new table must be added too.
        return new ex(this, shadowTablesMap, viewTables, "stamp", "stampCollection");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h()
    {
        HashMap<Class<?>, List<Class<?>>> typeConvertersMap = new HashMap<>();
        // StampDao is registered with no type converters.
        typeConvertersMap.put(StampDao.class, Collections.emptyList());

        return typeConvertersMap;
    }

    @Override
    public final StampDao getStampDao()
    {
        // Fast path without a lock. The second check under the lock means only one StampDao_Impl
        // is ever created.
        if (_stampDao != null) return _stampDao;

        synchronized (this)
        {
            if (_stampDao == null)
            {
                _stampDao = new StampDao_Impl(this);
            }
            return _stampDao;
        }
    }

    @Override
    public final Set<Class<? extends g4>> g()
    {
        return new HashSet<>();
    }

    @Override
    public final List f()
    {
        return Arrays.asList(new b40[0]);
    }
}
