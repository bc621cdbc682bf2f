// Stand-in for the Firebase Realtime Database's DatabaseReference (Firebase is not served here):
// writes and reads one path of FirebaseDatabase's in-memory store.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

/**
 * Each path's JSON is kept apart in memory, so unlike Firebase a parent path never sees writes to
 * its children.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Stores the object's fields under this path as JSON. */
    public void setValue(Object value) {
        database.store.put(path, new Gson().toJson(value));
    }

    /** Delivers what the path holds now on the main thread, as the real client does. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final String json = database.store.get(path);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(json));
            }
        });
    }
}
