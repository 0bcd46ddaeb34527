/*
 * A database helper built on SQLiteAssetHelper that, before any connection is opened, makes sure
 * the bundled asset file sits at the database path. The constructor compares the version stored by
 * PrefManager with DATABASE_VERSION. On a mismatch, initialize deletes the existing file if the
 * version recorded in default shared preferences also differs, then copies the asset in with
 * createDatabase. After a successful copy both stores hold the new version, so later constructions
 * skip the copy.
 */
package com.ixlerel.arabicwordbook.Database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MyDatabase extends SQLiteAssetHelper {

    private static final String TAG = "";

    /**
     * The same name is used for the asset that is read and for the file written under the app's
     * database path.
     */
    private static final String DATABASE_NAME = "Arial.ttf";
    PrefManager prefManager;
    private static final String SP_KEY_DB_VER = "db_ver";
    /**
     * Raising this number makes the constructor see a mismatch with the stored version, which
     * leads to the file being replaced from assets.
     */
    private static final int DATABASE_VERSION = 2;
    private final Context mContext;

    public MyDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;
        prefManager = new PrefManager(mContext);

        // PrefManager returns 1 when no version is stored, so on a fresh install the check
        // compares 1 with 2 and initialize runs.
        if (prefManager.getVersion() != DATABASE_VERSION) {
            initialize();
        }
    }

    private void initialize() {

        if (databaseExists()) {

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);

            // The version that came with the copied file is stored as db_ver in default shared
            // preferences, separate from PrefManager's file. If db_ver is absent, PrefManager's
            // value is used instead.
            int existingVersion = prefs.getInt(SP_KEY_DB_VER, prefManager.getVersion());
            int newVersion = DATABASE_VERSION;

            if (newVersion != existingVersion) {

                File dbFile = mContext.getDatabasePath(DATABASE_NAME);

                // The new version is recorded before the delete, so a failed delete is only logged
                // and the old file stays in place.
                prefManager.setVersion(DATABASE_VERSION);
                // Delete the existing database
                if (!dbFile.delete()) {
                    Log.w(TAG, "Unable to update database");
                }
            }
        }

        // This check runs after any delete, so a removed or never-copied file gets copied in from
        // assets.
        if (!databaseExists()) {
            createDatabase();
        }
    }

    private boolean databaseExists() {
        File dbFile = mContext.getDatabasePath(DATABASE_NAME);
        return dbFile.exists();
    }

    private void createDatabase() {

        String dbPath = mContext.getDatabasePath(DATABASE_NAME).getParent();
        String fullPath = mContext.getDatabasePath(DATABASE_NAME).getPath();

        File dir = new File(dbPath);
        if (!dir.exists()) {
            // mkdir creates only the last directory level. If it fails, the method returns before
            // copying and records no version.
            if (!dir.mkdir()) {
                Log.w(TAG, "Unable to create database directory");
                return;
            }
        }

        InputStream is = null;
        OutputStream os = null;

        try {
            is = mContext.getAssets().open(DATABASE_NAME);
            os = new FileOutputStream(fullPath);

            // Copy the bundled database from assets to the database path
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns -1 at the end of the asset.
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }

            os.flush();

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            SharedPreferences.Editor edit = prefs.edit();
            // db_ver is written only after the whole copy succeeds; an IOException skips this
            // line.
            edit.putInt(SP_KEY_DB_VER, DATABASE_VERSION);
            edit.commit();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // This runs after the try block even when the copy threw, so the next construction sees
        // version 2 and skips initialize.
        prefManager.setVersion(DATABASE_VERSION);

    }


    /**
     * Does nothing here; version changes are handled by replacing the file in initialize.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
