// Stands in for the core me.torrenor.mobilecg, which is not available.
package me.torrenor.mobilecg.handler;

import android.content.Context;

import me.torrenor.mobilecg.handler.interfaces.IDBHandler;

/**
 * Database stand-in.
 */
public class DBHandler implements IDBHandler {
    private static final DBHandler instance = new DBHandler();

    public static IDBHandler getInstance_(Context context) {
        return instance;
    }
}
