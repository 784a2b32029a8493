// Stand-in for Firebase Realtime Database (not served; its server can't be reached here): the
// database is the JSON file that the system property firebase.database.file names.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
