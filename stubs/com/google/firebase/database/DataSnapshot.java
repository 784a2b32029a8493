// Stand-in for Firebase Realtime Database (not served; its server can't be reached here): the
// database is the JSON file that the system property firebase.database.file names.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
