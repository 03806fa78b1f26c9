package androidx.room;

public final class l implements androidx.sqlite.db.a {
    /**
     * This receives the statements forwarded by case 0 of j and k.
     */
    public o.d b;
}
