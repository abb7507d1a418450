/*
 * Keeps one OrmLite SQLite helper per process for the Contacts_check table and hands out a cached
 * DAO keyed by Long. Callers get the helper through getInstance, then call getContacts; close
 * drops the cached DAO so the next getContacts fetches a new one.
 */
package com.caltetec.ruiHuaOA.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/** The database of the checked contacts (table "contacts" of Contacts_check). */
public class Contacts_checkHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "contacts_check.db";
    /**
     * Raising this makes onUpgrade run, which drops the table together with its rows.
     */
    private static final int DB_VERSION = 1;
    private static Contacts_checkHelper instance;
    private Dao<Contacts_check, Long> contactsDao;

    private Contacts_checkHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized Contacts_checkHelper getInstance(Context context) {
        // Stores the application context, so the singleton does not keep an Activity alive.
        if (instance == null) instance = new Contacts_checkHelper(context.getApplicationContext());
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Contacts_check.class);
        } catch (SQLException e) {
            // Rethrowing unchecked makes a failed create abort the open instead of leaving a
            // database without the table.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true argument ignores errors when the table is absent; the old rows are lost
            // either way.
            TableUtils.dropTable(connectionSource, Contacts_check.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized Dao<Contacts_check, Long> getContacts() throws SQLException {
        // Created on first call and cached; synchronized so two threads do not both fetch it.
        if (contactsDao == null) contactsDao = getDao(Contacts_check.class);
        return contactsDao;
    }

    @Override
    public void close() {
        super.close();
        contactsDao = null;
    }
}
