package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class LastUploadTimeQuery implements SqlQuery {
    public final long lastUploadTimeMs;

    public LastUploadTimeQuery(long lastUploadTimeMs) {
        this.lastUploadTimeMs = lastUploadTimeMs;
    }

    @Override
    public final Object apply(Object obj) {
        long j = this.lastUploadTimeMs;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        try {
            rawQuery.moveToNext();
            return new LastUploadTimeInfo(rawQuery.getLong(0), j);
        } finally {
            rawQuery.close();
        }
    }
}
