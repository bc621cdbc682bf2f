// Stand-in for the Firebase Realtime Database client (Firebase is not served here): the
// process's memory is the server, one JSON document for each path.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

/**
 * Data lives only in this process's memory, unlike Firebase's server-synced database.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    final Map<String, String> store = new HashMap<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
