/*
 * Stores the logged-in user and one download record per game in SQLite, behind static methods on
 * one shared helper. init must run first, because every other method dereferences the static
 * helper and would throw NullPointerException without it. The user table keeps at most one row
 * because addUser clears it before inserting, and the game table is keyed by id, so addGame
 * overwrites. Reads map cursor columns by name into DBUser or DBGame and return null when no row
 * matches.
 */
package com.dradaro.intermodal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：当前登录用户（只保存一个）和下载的游戏
 */
public class SQLiteDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "intermodal.db";
    /**
     * Set only by init, and null until then.
     */
    private static SQLiteDbHelper helper;

    private SQLiteDbHelper(Context context) {
        // Version 1: onCreate builds both tables the first time the file is created; raising this
        // number makes the framework call onUpgrade.
        super(context, DB_NAME, null, 1);
    }

    public static void init(Context context) {
        // Uses the application context, so the static helper keeps no reference to a short-lived
        // Activity.
        helper = new SQLiteDbHelper(context.getApplicationContext());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The user table has no key, so its single row depends on addUser deleting first.
        db.execSQL("CREATE TABLE user (token TEXT, id TEXT, account TEXT)");
        db.execSQL("CREATE TABLE game (id TEXT PRIMARY KEY, status INTEGER, taskid TEXT, url TEXT,"
                + " packageName TEXT, icon TEXT, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 未登录时返回 null
     */
    public static DBUser getUser() {
        // try-with-resources closes the cursor on every path, including the early null return.
        try (Cursor cursor = helper.getReadableDatabase().query("user", null, null, null, null, null, null)) {
            // Only the first row is read; with addUser as the writer there is at most one.
            if (!cursor.moveToFirst()) {
                return null;
            }
            DBUser user = new DBUser();
            user.token = cursor.getString(cursor.getColumnIndexOrThrow("token"));
            user.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
            user.account = cursor.getString(cursor.getColumnIndexOrThrow("account"));
            return user;
        }
    }

    /**
     * 保存登录用户，替换之前的用户
     */
    public static void addUser(DBUser user) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("token", user.token);
        values.put("id", user.id);
        values.put("account", user.account);
        // The delete and insert commit together; an exception before setTransactionSuccessful
        // makes endTransaction roll back and keeps the previous user.
        db.beginTransaction();
        try {
            db.delete("user", null, null);
            db.insert("user", null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static void deleteLoginUser() {
        helper.getWritableDatabase().delete("user", null, null);
    }

    /**
     * 没有记录时返回 null
     */
    public static DBGame getGame(String id) {
        try (Cursor cursor = helper.getReadableDatabase().query("game", null, "id=?", new String[]{id}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            DBGame game = new DBGame();
            game.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
            game.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
            game.taskid = cursor.getString(cursor.getColumnIndexOrThrow("taskid"));
            game.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
            game.packageName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"));
            game.icon = cursor.getString(cursor.getColumnIndexOrThrow("icon"));
            game.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            return game;
        }
    }

    /**
     * 新增游戏，已有同 id 的记录时更新它
     */
    public static void addGame(DBGame game) {
        ContentValues values = new ContentValues();
        values.put("id", game.id);
        values.put("status", game.status);
        values.put("taskid", game.taskid);
        values.put("url", game.url);
        values.put("packageName", game.packageName);
        values.put("icon", game.icon);
        values.put("name", game.name);
        // REPLACE removes the old row and inserts this one whole, so any field left null here
        // overwrites the stored value; for example, saving a game with only id and status set
        // clears its url.
        helper.getWritableDatabase().insertWithOnConflict("game", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void deleteGame(String id) {
        helper.getWritableDatabase().delete("game", "id=?", new String[]{id});
    }
}
