/*
 * Implements ResourceDao with Room. It writes Resource rows into tbl_resource and
 * ResourceProperties rows into resource_properties, sets the unlocked or downloaded flag of one
 * properties row, and reads resources joined with their properties either as pages or one
 * properties row at a time. Each write goes through CoroutinesRoom.execute, so the caller suspends
 * while a Callable runs its statement between beginTransaction and endTransaction. The constructor
 * builds the insert adapters and update statements once against the same RoomDatabase, and every
 * call reuses them. The paged read hands its bound query to ResourcePagingFactory, whose
 * ResourcePagingSource decodes rows with this DAO's converter.
 */
package com.telbenor.horrormodwednesday.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telbenor.horrormodwednesday.database.converter.Converters;
import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek;
import com.telbenor.horrormodwednesday.model.Resource;
import com.telbenor.horrormodwednesday.model.ResourceProperties;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Dispatchers;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourceDaoImpl implements ResourceDao {
    // Every adapter, statement and query in this DAO runs against this database.
    // ResourcePagingFactory also reads it to build page sources.
    public final RoomDatabase database;

    public final EntityInsertionAdapter<Resource> resourceInsertionAdapter;

    public final EntityInsertionAdapter<ResourceProperties> resourcePropertiesInsertionAdapter;

    // Collapses the images and files string lists into one stored string and expands them back.
    // The resource insert adapter uses this instance, and ResourcePagingSource reaches it through
    // factory.dao.
    public final Converters converter = new Converters();

    // A reusable UPDATE that changes only the unlocked column of one properties row.
    // updateFavorite is its only user.
    public final SharedSQLiteStatement unlockUpdateStatement;

    // A reusable UPDATE that changes only the downloaded column of one properties row.
    // updateDownloaded uses it.
    public final SharedSQLiteStatement downloadUpdateStatement;

    // Only wires the adapters and statements to the database. Nothing is written or read until the
    // methods below run.
    public ResourceDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.resourceInsertionAdapter = new EntityInsertionAdapter<Resource>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // INSERT OR REPLACE removes a row that clashes with an existing key and writes the
                // new one, so inserting a resource again overwrites all thirteen columns. The
                // placeholder order here is the index order that bind fills.
                return "INSERT OR REPLACE INTO `tbl_resource` (`images`,`updatedAt`,`userId`,`rewarded`,`name`,`files`,`createdAt`,`id`,`category`,`version`,`desc`,`deletedAt`,`apkId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 13 in the column order of createQuery. Nullable strings get
            // bindNull, the two lists are serialised by the converter, and rewarded is stored as 1
            // or 0.
            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                             @NonNull Resource entity) {
                Converters converter = ResourceDaoImpl.this.converter;
                List<String> _tmp;
                _tmp = entity.getImages();
                String _tmp_1;
                // The image list becomes one string column through Converters, and
                // ResourcePagingSource reverses this with toStringList.
                _tmp_1 = converter.fromStringList(_tmp);
                statement.bindString(1, _tmp_1);
                if (entity.getUpdatedAt() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUpdatedAt());
                }
                statement.bindLong(3, entity.getUserId());
                final int _tmp_2;
                // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers
                // in this code treat any non-zero value as true.
                _tmp_2 = (entity.getRewarded() ? 1 : 0);
                statement.bindLong(4, _tmp_2);
                if (entity.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getName());
                }
                Converters converter_1 = ResourceDaoImpl.this.converter;
                List<String> _tmp_3;
                _tmp_3 = entity.getFiles();
                String _tmp_4;
                _tmp_4 = converter_1.fromStringList(_tmp_3);
                statement.bindString(6, _tmp_4);
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getCreatedAt());
                }
                // id, userId and apkId are bound directly with bindLong and have no null branch.
                statement.bindLong(8, entity.getId());
                if (entity.getCategory() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getCategory());
                }
                if (entity.getVersion() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getVersion());
                }
                if (entity.getDesc() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDesc());
                }
                if (entity.getDeletedAt() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getDeletedAt());
                }
                statement.bindLong(13, entity.getApkId());
            }
        };
        this.resourcePropertiesInsertionAdapter = new EntityInsertionAdapter<ResourceProperties>(database) {
            @Override
            @NonNull
            public String createQuery() {
                // INSERT OR IGNORE skips a properties row that clashes with an existing key. For
                // such a row, calling insertProperties again keeps the stored downloaded and
                // unlocked values instead of resetting them.
                return "INSERT OR IGNORE INTO `resource_properties` (`resourceId`,`category`,`rewarded`,`downloaded`,`unlocked`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement,
                             @NonNull ResourceProperties entity) {
                // Placeholders 1 to 5 follow the column list above, and the three flags are stored
                // as 1 or 0.
                statement.bindLong(1, entity.getResourceId());
                if (entity.getCategory() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCategory());
                }
                final int _tmp;
                _tmp = (entity.getRewarded() ? 1 : 0);
                statement.bindLong(3, _tmp);
                final int _tmp_1;
                _tmp_1 = (entity.getDownloaded() ? 1 : 0);
                statement.bindLong(4, _tmp_1);
                final int _tmp_2;
                _tmp_2 = (entity.getUnlocked() ? 1 : 0);
                statement.bindLong(5, _tmp_2);
            }
        };
        this.unlockUpdateStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // The first placeholder takes the new flag and the second takes the resourceId.
                // updateFavorite binds them in that order.
                final String _query = "UPDATE resource_properties SET unlocked=? WHERE resourceId=?";
                return _query;
            }
        };
        this.downloadUpdateStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "UPDATE resource_properties SET downloaded=? WHERE resourceId=?";
                return _query;
            }
        };
    }

    @Override
    @NonNull
    public PagingSource<Integer, RawResourceDtotanggulkretek> getPagingSource(String category,
                                                                             int apkId) {
        // The join on R.id=P.resourceId leaves out any resource that has no properties row, and
        // rows with deletedAt set are filtered out. Only downloaded and unlocked come from P, so
        // category and rewarded in each result row are the tbl_resource values.
        final String _sql = "SELECT DISTINCT R.*, P.downloaded, P.unlocked FROM tbl_resource AS R, resource_properties as P WHERE R.category=? AND R.id=P.resourceId AND R.deletedAt IS NULL AND apkId=?";
        // There are two placeholders: category at index 1 and apkId at index 2. A null category is
        // bound as NULL, and R.category=NULL is never true in SQL, so that query returns no rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (category == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, apkId);
        // The bound query goes to the factory, which the paging library turns into a PagingSource
        // whose loads run on Dispatchers.IO. Each page reruns this query with its own limit and
        // offset.
        final ResourcePagingFactory _dataSourceFactory = new ResourcePagingFactory(this, _statement);
        return _dataSourceFactory.asPagingSourceFactory(Dispatchers.getIO()).invoke();
    }

    @Override
    @Nullable
    public Object insertResources(@NonNull final List<Resource> resources,
                                  @NonNull Continuation<? super Unit> $completion) {
        // The true flag runs the Callable as a transactional write. The explicit begin,
        // setTransactionSuccessful and end calls make the whole list commit together, or none of
        // it if any insert throws.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    resourceInsertionAdapter.insert(resources);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Because endTransaction is in finally, a batch that never reached
                    // setTransactionSuccessful is rolled back here.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    @Nullable
    public Object insertProperties(@NonNull final List<ResourceProperties> properties,
                                   @NonNull Continuation<? super Unit> $completion) {
        // Uses the same transactional pattern as insertResources, but goes through the OR IGNORE
        // properties adapter.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    resourcePropertiesInsertionAdapter.insert(properties);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    // Stores the favorite value in the unlocked column through unlockUpdateStatement. For example,
    // updateFavorite(7, true) runs SET unlocked=1 WHERE resourceId=7. A resourceId with no row
    // changes nothing and raises no error.
    @Override
    @Nullable
    public Object updateFavorite(final int resourceId, final boolean favorite,
                                 @NonNull Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Acquires the shared compiled statement and binds it before the transaction
                // opens. It must be released in the finally below so later calls can reuse it.
                final SupportSQLiteStatement _stmt = unlockUpdateStatement.acquire();
                int _argIndex = 1;
                final int _tmp;
                _tmp = favorite ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, resourceId);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The statement is released after endTransaction, even when the update throws.
                    unlockUpdateStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    // Follows the same flow as updateFavorite but sets the downloaded column. For example, (7,
    // false) gives SET downloaded=0 WHERE resourceId=7.
    @Override
    @Nullable
    public Object updateDownloaded(final int resourceId, final boolean downloaded,
                                   @NonNull Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = downloadUpdateStatement.acquire();
                int _argIndex = 1;
                final int _tmp;
                _tmp = downloaded ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, resourceId);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    downloadUpdateStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    // Returns LiveData that reruns the query each time Room's invalidation tracker reports a
    // change to resource_properties. While no row has this resourceId, it emits null. The false
    // argument means the query is not wrapped in a transaction.
    @Override
    @NonNull
    public LiveData<ResourceProperties> observeProperties(final int resourceId) {
        final String _sql = "SELECT * FROM resource_properties WHERE resourceId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, resourceId);
        return database.getInvalidationTracker().createLiveData(new String[]{"resource_properties"},
                false, new Callable<ResourceProperties>() {
                    // The query is kept for the whole life of the LiveData because every
                    // invalidation reruns it, so it cannot be released after a single call.
                    @NonNull
                    private final RoomSQLiteQuery statement = _statement;

                    @Override
                    @Nullable
                    public ResourceProperties call() throws Exception {
                        final Cursor _cursor = DBUtil.query(database, statement, false, null);
                        try {
                            // Column indexes are resolved by name on every run.
                            // getColumnIndexOrThrow throws if the result lacks any of them.
                            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
                            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
                            final int _cursorIndexOfRewarded = CursorUtil.getColumnIndexOrThrow(_cursor, "rewarded");
                            final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
                            final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked");
                            final ResourceProperties _result;
                            // Only the first row is read, and with no row the LiveData receives
                            // null.
                            if (_cursor.moveToFirst()) {
                                final int _tmpResourceId;
                                _tmpResourceId = _cursor.getInt(_cursorIndexOfResourceId);
                                final String _tmpCategory;
                                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                                final boolean _tmpRewarded;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfRewarded);
                                _tmpRewarded = _tmp != 0;
                                final boolean _tmpDownloaded;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
                                _tmpDownloaded = _tmp_1 != 0;
                                final boolean _tmpUnlocked;
                                final int _tmp_2;
                                _tmp_2 = _cursor.getInt(_cursorIndexOfUnlocked);
                                _tmpUnlocked = _tmp_2 != 0;
                                _result = new ResourceProperties(_tmpResourceId, _tmpCategory, _tmpRewarded, _tmpDownloaded, _tmpUnlocked);
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // Returns the pooled query when this Callable is garbage-collected. This is
                    // the only place the statement is released.
                    @Override
                    public void finalize() {
                        statement.release();
                    }
                });
    }

    // A one-shot suspend read of the same row that observeProperties watches. It resolves to null
    // when no row matches.
    @Override
    @Nullable
    public Object getProperties(final int resourceId,
            @NonNull final Continuation<? super ResourceProperties> $completion) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM resource_properties WHERE resourceId=?", 1);
        _statement.bindLong(1, resourceId);
        // The false flag makes this a plain read with no transaction. The cancellation signal lets
        // a cancelled coroutine abort the running query.
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), () -> {
            try (Cursor _cursor = DBUtil.query(database, _statement, false, null)) {
                return _cursor.moveToFirst() ? new ResourceProperties(
                        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "category")),
                        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "rewarded")) != 0,
                        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded")) != 0,
                        _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "unlocked")) != 0) : null;
            } finally {
                // The query is released after its single run, and try-with-resources closes the
                // cursor, whether or not the read throws.
                _statement.release();
            }
        }, $completion);
    }

    // Creates the row source for the paged query; wrapped into a PagingSource by getPagingSource.
    static final class ResourcePagingFactory extends DataSource.Factory<Integer, RawResourceDtotanggulkretek> {
        /**
         * Kept so that each ResourcePagingSource can reach dao.converter and dao.database.
         */
        final ResourceDaoImpl dao;

        private final RoomSQLiteQuery query;

        ResourcePagingFactory(ResourceDaoImpl dao, RoomSQLiteQuery query) {
            this.dao = dao;
            this.query = query;
        }

        /**
         * Called for each new data source. Every source shares the same bound query and watches
         * both tables, so a write to either table invalidates the current pages.
         */
        @Override
        @NonNull
        public DataSource<Integer, RawResourceDtotanggulkretek> create() {
            return new ResourcePagingSource(this, dao.database, query, false, "tbl_resource", "resource_properties");
        }
    }
}
