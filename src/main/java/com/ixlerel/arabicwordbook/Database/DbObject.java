/*
 * Opens the bundled database through a new MyDatabase when constructed and keeps that connection
 * for getDbConnection. closeDbConnection closes the connection if one is held.
 */
package com.ixlerel.arabicwordbook.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DbObject {

    private SQLiteDatabase db;
    private static MyDatabase dbHelper;

    public DbObject(Context context) {
        dbHelper = new MyDatabase(context);
        db = dbHelper.getWritableDatabase();
        db = dbHelper.getReadableDatabase();
    }

    public SQLiteDatabase getDbConnection() {
        return this.db;
    }

    public void closeDbConnection() {
        if (this.db != null) {
            this.db.close();
        }
    }

}
