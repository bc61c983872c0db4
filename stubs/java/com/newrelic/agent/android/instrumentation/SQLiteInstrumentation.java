// Stand-in for the unserved New Relic agent: it just calls the SQLiteDatabase method.
package com.newrelic.agent.android.instrumentation;

import android.database.sqlite.SQLiteDatabase;

public final class SQLiteInstrumentation {
    private SQLiteInstrumentation() {
    }

    public static void execSQL(SQLiteDatabase database, String sql) {
        database.execSQL(sql);
    }
}
