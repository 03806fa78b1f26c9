/*
 * Binds SQL arguments in one of two modes chosen by b: code 0 records each bound value in the List
 * held in c, and any other code forwards every call to the SQLiteProgram held in c. The
 * constructor taking a SQLiteProgram sets code 1, the forwarding mode. In list mode d() grows the
 * list so that 1-based SQL parameter indexes map to 0-based positions, and clearBindings() empties
 * it.
 */
package androidx.room;

import android.database.sqlite.SQLiteProgram;

import java.util.List;

public class m implements androidx.sqlite.db.SupportSQLiteProgram {
    /**
     * Mode code; it also decides whether c is read as a List or as a SQLiteProgram.
     */
    public final int b;
    /**
     * Either the recorded argument list or the wrapped program; a mismatch with b fails with
     * ClassCastException.
     */
    public Object c;

    @Override
    public void bindLong(int i, long value) {
        switch (this.b) {
            case 0:
                d(i, Long.valueOf(value));
                return;
            default:
                ((SQLiteProgram) this.c).bindLong(i, value);
                return;
        }
    }

    @Override
    public void bindBlob(int i, byte[] bytes) {
        switch (this.b) {
            case 0:
                d(i, bytes);
                return;
            default:
                ((SQLiteProgram) this.c).bindBlob(i, bytes);
                return;
        }
    }

    @Override
    public void bindDouble(int i, double value) {
        switch (this.b) {
            case 0:
                d(i, Double.valueOf(value));
                return;
            default:
                ((SQLiteProgram) this.c).bindDouble(i, value);
                return;
        }
    }

    @Override
    public void close() {
        switch (this.b) {
            // In list mode there is nothing to release.
            case 0:
                return;
            default:
                ((SQLiteProgram) this.c).close();
                return;
        }
    }

    // Stores the value at the 1-based index, padding the list with nulls as needed.
    public void d(int i, Object value) {
        // Example: binding index 3 on an empty list adds nulls at positions 0, 1 and 2, then sets
        // position 2; index 0 gives -1 and fails in set().
        int i2 = i - 1;
        if (i2 >= ((List) this.c).size()) {
            int size = ((List) this.c).size();
            while (size <= i2) {
                ((List) this.c).add(null);
                size++;
            }
        }
        ((List) this.c).set(i2, value);
    }

    @Override
    public void bindNull(int i) {
        switch (this.b) {
            case 0:
                // Stores an explicit null, so it cannot be told apart from a lower index that
                // padding filled but nothing bound.
                d(i, null);
                return;
            default:
                ((SQLiteProgram) this.c).bindNull(i);
                return;
        }
    }

    @Override
    public void bindString(int i, String value) {
        switch (this.b) {
            case 0:
                d(i, value);
                return;
            default:
                ((SQLiteProgram) this.c).bindString(i, value);
                return;
        }
    }

    @Override
    public void clearBindings() {
        switch (this.b) {
            case 0:
                ((List) this.c).clear();
                return;
            default:
                ((SQLiteProgram) this.c).clearBindings();
                return;
        }
    }

    public m(SQLiteProgram program) {
        this.b = 1;
        this.c = program;
    }
}
