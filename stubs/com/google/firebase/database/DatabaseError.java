// Stand-in for Firebase Realtime Database's DatabaseError: an in-memory tree for running this app here; not the maker's code.
// The in-memory tree never cancels a listener, so nothing here makes one; it exists for the app's onCancelled.
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public Exception toException() {
        return new Exception(message);
    }
}
