/*
 * Implements StampDao over a RoomDatabase with hand-bound SQL. Each write goes through an
 * insertion or deletion adapter inside its own transaction. Point lookups run a cursor query
 * directly and release it in finally. The two list queries are wrapped by createFlow so they
 * re-run whenever Room reports a change to their table. Two converters turn the image list and a
 * category's stamp list into single text columns and back, and are shared by writes and reads.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorbevik.identifier.data.model.StampCategory;
import com.lorbevik.identifier.data.model.StampCollectionConverter;
import com.lorbevik.identifier.data.model.StampEntity;
import com.lorbevik.identifier.data.model.StringListConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class StampDao_Impl implements StampDao
{
    private final RoomDatabase __db;

    /**
     * Each adapter holds its SQL and the mapping from an entity to the statement's ? parameters.
     */
    private final EntityInsertionAdapter<StampEntity> __insertionAdapterOfStampEntity;

    private final EntityInsertionAdapter<StampCategory> __insertionAdapterOfStampCategory;

    private final EntityDeletionOrUpdateAdapter<StampEntity> __deletionAdapterOfStampEntity;

    /**
     * One instance per DAO, used both when binding writes and when reading rows, so the text
     * written is read back by the same converter.
     */
    private final StringListConverter __stringListConverter = new StringListConverter();

    private final StampCollectionConverter __stampCollectionConverter = new StampCollectionConverter();

    public StampDao_Impl(RoomDatabase __db)
    {
        this.__db = __db;
        this.__insertionAdapterOfStampEntity = new EntityInsertionAdapter<StampEntity>(__db)
        {
            @Override
            protected String createQuery()
            {
                // OR REPLACE: inserting the same stampId again overwrites the row, so
                // DataLayerTest's second insert leaves only the renamed stamp.
                return "INSERT OR REPLACE INTO `stamp` (`stampId`,`name`,`country`,`issuedOn`,`images`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, StampEntity value)
            {
                // Parameters are 1-based and follow the column order in the query. Name, country
                // and issuedOn may be null and go through bindString, which stores SQL NULL.
                stmt.bindLong(1, value.getStampId());
                bindString(stmt, 2, value.getName());
                bindString(stmt, 3, value.getCountry());
                bindString(stmt, 4, value.getIssuedOn());
                // The whole image list becomes one string; a null list whose converted value is
                // null is stored as NULL.
                bindString(stmt, 5, __stringListConverter.listToString(value.getImages()));
            }
        };
        this.__insertionAdapterOfStampCategory = new EntityInsertionAdapter<StampCategory>(__db)
        {
            @Override
            protected String createQuery()
            {
                // A conflicting row is replaced rather than failing the batch.
                return "INSERT OR REPLACE INTO `stampCollection` (`index`,`name`,`items`) VALUES (?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, StampCategory value)
            {
                stmt.bindLong(1, value.getIndex());
                // name and the converted items must be non-null here: they go to stmt.bindString
                // directly, which rejects null, unlike the nullable stamp columns.
                stmt.bindString(2, value.getName());
                stmt.bindString(3, __stampCollectionConverter.listToString(value.getItems()));
            }
        };
        this.__deletionAdapterOfStampEntity = new EntityDeletionOrUpdateAdapter<StampEntity>(__db)
        {
            @Override
            protected String createQuery()
            {
                // Matches on stampId alone, so an entity carrying just the id is enough to delete
                // the row.
                return "DELETE FROM `stamp` WHERE `stampId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, StampEntity value)
            {
                stmt.bindLong(1, value.getStampId());
            }
        };
    }

    /**
     * SupportSQLiteStatement.bindString does not accept null, so null is bound as SQL NULL
     * instead.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value)
    {
        if (value == null) stmt.bindNull(index);
        else stmt.bindString(index, value);
    }

    @Override
    public void insert(StampEntity stamp)
    {
        // Throws if called inside a suspending Room transaction. The write runs in its own
        // transaction, which endTransaction closes in finally either way.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try
        {
            __insertionAdapterOfStampEntity.insert(stamp);
            // Without this mark, endTransaction rolls the write back; an exception from the
            // adapter skips it, so nothing is kept.
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(StampEntity stamp)
    {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try
        {
            // A stampId with no matching row deletes nothing and raises no error.
            __deletionAdapterOfStampEntity.handle(stamp);
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
        }
    }

    @Override
    public void insertCategories(List<StampCategory> categories)
    {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try
        {
            // The whole list goes in one transaction, so a failure partway through keeps none of
            // the batch.
            __insertionAdapterOfStampCategory.insert(categories);
            __db.setTransactionSuccessful();
        }
        finally
        {
            __db.endTransaction();
        }
    }

    @Override
    public boolean exists(int stampId)
    {
        // EXISTS yields one row holding 1 or 0; the moveToFirst guard makes an empty cursor count
        // as false.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT EXISTS(SELECT 1 FROM `stamp` WHERE `stampId` = ?)", 1);
        _statement.bindLong(1, stampId);
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread with no cancellation signal; the cursor and the pooled
        // statement are released in finally even if reading throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try
        {
            return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        }
        finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public StampCategory getCategory(String name)
    {
        // With LIMIT 1, a name shared by several rows returns whichever row SQLite yields first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `stampCollection` WHERE `name` = ? LIMIT 1", 1);
        _statement.bindString(1, name);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try
        {
            final List<StampCategory> _result = readCategories(_cursor);
            // No matching name gives an empty list and therefore null.
            return _result.isEmpty() ? null : _result.get(0);
        }
        finally
        {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flow<List<StampEntity>> getAllStamps()
    {
        // Acquired once per call and reused on every re-run of the query inside the Flow.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `stamp`", 0);
        return createFlow(new String[]{"stamp"}, () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try
            {
                // Indices are found by column name on each run, so the column order of SELECT *
                // does not matter; a missing column throws.
                final int _cursorIndexOfStampId = CursorUtil.getColumnIndexOrThrow(_cursor, "stampId");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                final int _cursorIndexOfIssuedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "issuedOn");
                final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
                // Sized from getCount so the list does not need to grow while it is filled.
                final List<StampEntity> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext())
                {
                    // Null or empty images text decodes to a null list, as ConvertersTest checks.
                    _result.add(new StampEntity(_cursor.getInt(_cursorIndexOfStampId),
                            _cursor.getString(_cursorIndexOfName),
                            _cursor.getString(_cursorIndexOfCountry),
                            _cursor.getString(_cursorIndexOfIssuedOn),
                            __stringListConverter.fromString(_cursor.getString(_cursorIndexOfImages))));
                }
                return _result;
            }
            finally
            {
                _cursor.close();
            }
        });
    }

    @Override
    public Flow<List<StampCategory>> getAllCategories()
    {
        // Ordered by index, not by insertion order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `stampCollection` ORDER BY `index`", 0);
        return createFlow(new String[]{"stampCollection"}, () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try
            {
                return readCategories(_cursor);
            }
            finally
            {
                _cursor.close();
            }
        });
    }

    /**
     * Shared by getCategory and getAllCategories. It maps every row from the cursor's current
     * position onward, which for a fresh query is before the first row, and decodes the items text
     * into stamps.
     */
    private List<StampCategory> readCategories(Cursor _cursor)
    {
        final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "items");
        final List<StampCategory> _result = new ArrayList<>(_cursor.getCount());
        while (_cursor.moveToNext())
        {
            _result.add(new StampCategory(_cursor.getInt(_cursorIndexOfIndex),
                    _cursor.getString(_cursorIndexOfName),
                    __stampCollectionConverter.fromString(_cursor.getString(_cursorIndexOfItems))));
        }
        return _result;
    }

    /**
     * A Flow of the query's result, like Room's CoroutinesRoom.createFlow: RoomFlowBuilder runs
     * the query once at collection and again each time one of the tables changes.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> Flow<T> createFlow(String[] tableNames, Callable<T> callable)
    {
        // The callable is cast to Callable<Object> so that one untyped RoomFlowBuilder serves both
        // list types; the cast back to Flow<T> holds because the callable returns T.
        final RoomFlowBuilder builder = new RoomFlowBuilder(false, __db, tableNames, (Callable<Object>) (Callable) callable);
        // The builder's invoke becomes the body of a cold flow, so no query runs until the flow is
        // collected.
        final Function2<FlowCollector<Object>, Continuation<? super Unit>, Object> block = builder::invoke;
        return (Flow<T>) FlowKt.flow((Function2) block);
    }
}
