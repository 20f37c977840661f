package com.galvevan.punjabifamilidhaba;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The local cart: table MenuItem, one row per dish put into the cart.
 */
public class MyDataBase extends SQLiteOpenHelper {

    public MyDataBase(Context context) {
        super(context, "PunjabiDhaba.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MenuItem (id INTEGER PRIMARY KEY AUTOINCREMENT, item TEXT, amount REAL,"
                + " quantity TEXT, timestamp DATETIME DEFAULT CURRENT_TIMESTAMP)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS MenuItem");
        onCreate(db);
    }

    /**
     * The cart rows whose item contains filter; "" gives them all.
     */
    public List<Pojo> peopleList(String filter) {
        List<Pojo> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT id, item, amount, quantity, timestamp FROM MenuItem"
                + " WHERE item LIKE ? ORDER BY id", new String[]{"%" + filter + "%"});
        while (c.moveToNext()) {
            Pojo p = new Pojo();
            p.setId(c.getInt(0));
            p.setItem(c.getString(1));
            p.setAmount(c.getDouble(2));
            p.setQuantity(c.getString(3));
            p.setTimestamp(c.getString(4));
            list.add(p);
        }
        c.close();
        return list;
    }

    /**
     * Deletes the newest cart row of item at amount: the one a menu check box put in when ticked.
     */
    public void deleteItem(String item, double amount) {
        getWritableDatabase().delete("MenuItem", "id = (SELECT MAX(id) FROM MenuItem WHERE item = ? AND amount = ?)",
                new String[]{item, String.valueOf(amount)});
    }

    public void deleteAll() {
        getWritableDatabase().delete("MenuItem", null, null);
    }
}
