package com.google.firebase.database;

/**
 * Test helper: empties the database stand-in and forgets the listeners of earlier tests' screens.
 */
public final class DatabaseReset {
    private DatabaseReset() {
    }

    public static void reset() {
        FirebaseDatabase db = FirebaseDatabase.getInstance();
        synchronized (db) {
            db.root = null;
            db.registrations.clear();
        }
    }
}
