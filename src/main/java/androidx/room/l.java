package androidx.room;

// Only the query callback of this database wrapper is in the fragment; the database methods are not.
public abstract class l implements androidx.sqlite.db.SupportSQLiteDatabase {
    /**
     * This receives the statements forwarded by case 0 of j and k.
     */
    public RoomDatabase.QueryCallback queryCallback;
}
