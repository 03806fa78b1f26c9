/*
 * Turns each page of the joined resource query into RawResourceDtotanggulkretek objects.
 * LimitOffsetDataSource runs the query with a limit and offset for each page and passes the
 * resulting cursor to convertRows, which builds one object per row. Through the factory it reaches
 * the owning DAO's Converters, so the image and file lists are decoded by the same converter that
 * encoded them on insert.
 */
package com.telbenor.horrormodwednesday.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.telbenor.horrormodwednesday.model.RawResourceDtotanggulkretek;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class ResourcePagingSource extends LimitOffsetDataSource<RawResourceDtotanggulkretek> {
    // Used only to reach factory.dao.converter while converting rows.
    @NonNull
    public final ResourceDaoImpl.ResourcePagingFactory factory;

    // tables lists every table the query reads, and a change to any of them invalidates this
    // source. ResourcePagingFactory passes tbl_resource and resource_properties, with
    // inTransaction set to false.
    public ResourcePagingSource(
            @NonNull final ResourceDaoImpl.ResourcePagingFactory factory,
            @NonNull final RoomDatabase database, @NonNull final RoomSQLiteQuery sqLiteQuery, final boolean inTransaction,
            @NonNull final String... tables) {
        super(database, sqLiteQuery, inTransaction, tables);
        this.factory = factory;
    }

    @Override
    @NonNull
    public List<RawResourceDtotanggulkretek> convertRows(@NonNull final Cursor cursor) {
        // Column indexes are resolved by name once, before the loop. Each lookup throws if the
        // result lacks that column, so the SELECT must keep the R.* columns plus downloaded and
        // unlocked.
        final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(cursor, "images");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
        final int _cursorIndexOfRewarded = CursorUtil.getColumnIndexOrThrow(cursor, "rewarded");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfFiles = CursorUtil.getColumnIndexOrThrow(cursor, "files");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "category");
        final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
        final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "downloaded");
        final int _cursorIndexOfUnlocked = CursorUtil.getColumnIndexOrThrow(cursor, "unlocked");
        // The list is presized to the page's row count. The loop advances with moveToNext, so it
        // expects the cursor to start before its first row.
        final List<RawResourceDtotanggulkretek> _result = new ArrayList<RawResourceDtotanggulkretek>(cursor.getCount());
        while (cursor.moveToNext()) {
            final RawResourceDtotanggulkretek _item;
            final List<String> _tmpImages;
            final String _tmp;
            // The stored string is expanded back into the image list, and files is expanded the
            // same way below.
            _tmp = cursor.getString(_cursorIndexOfImages);
            _tmpImages = factory.dao.converter.toStringList(_tmp);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = cursor.getString(_cursorIndexOfUpdatedAt);
            final int _tmpUserId;
            _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
            final boolean _tmpRewarded;
            final int _tmp_1;
            _tmp_1 = cursor.getInt(_cursorIndexOfRewarded);
            _tmpRewarded = _tmp_1 != 0;
            final String _tmpName;
            _tmpName = cursor.getString(_cursorIndexOfName);
            final List<String> _tmpFiles;
            final String _tmp_2;
            _tmp_2 = cursor.getString(_cursorIndexOfFiles);
            _tmpFiles = factory.dao.converter.toStringList(_tmp_2);
            final String _tmpCreatedAt;
            _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
            final int _tmpId;
            _tmpId = cursor.getInt(_cursorIndexOfId);
            final String _tmpCategory;
            _tmpCategory = cursor.getString(_cursorIndexOfCategory);
            final String _tmpVersion;
            _tmpVersion = cursor.getString(_cursorIndexOfVersion);
            final String _tmpDesc;
            _tmpDesc = cursor.getString(_cursorIndexOfDesc);
            // downloaded and unlocked are the values taken from resource_properties. Any non-zero
            // value reads as true, so 1 gives true and 0 gives false.
            final boolean _tmpDownloaded;
            final int _tmp_3;
            _tmp_3 = cursor.getInt(_cursorIndexOfDownloaded);
            _tmpDownloaded = _tmp_3 != 0;
            final boolean _tmpUnlocked;
            final int _tmp_4;
            _tmp_4 = cursor.getInt(_cursorIndexOfUnlocked);
            _tmpUnlocked = _tmp_4 != 0;
            // The arguments follow the constructor's parameter order, which differs from the
            // cursor's column order.
            _item = new RawResourceDtotanggulkretek(_tmpImages, _tmpUpdatedAt, _tmpUserId, _tmpRewarded, _tmpName, _tmpFiles, _tmpCreatedAt, _tmpId, _tmpCategory, _tmpVersion, _tmpDesc, _tmpDownloaded, _tmpUnlocked);
            _result.add(_item);
        }
        return _result;
    }
}
