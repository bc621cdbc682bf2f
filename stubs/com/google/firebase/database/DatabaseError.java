// Stand-in for the Firebase Realtime Database's DatabaseError (Firebase is not served here).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public Exception toException() {
        // The SDK returns a DatabaseException here.
        return new RuntimeException(message);
    }
}
