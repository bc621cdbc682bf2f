// Stand-in for the Firebase Realtime Database's DataSnapshot (Firebase is not served here): the
// JSON a path held when it was read.
package com.google.firebase.database;

import com.google.gson.Gson;

public class DataSnapshot {
    private final String json;

    DataSnapshot(String json) {
        this.json = json;
    }

    /** Maps the stored keys onto a new object of the class, or gives null when nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        // Maps with Gson, not with Firebase's own class mapper.
        return json == null ? null : new Gson().fromJson(json, valueType);
    }
}
