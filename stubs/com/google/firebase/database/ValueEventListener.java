// Stand-in for Firebase Realtime Database's ValueEventListener: an in-memory tree for running this app here; not the maker's code.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
