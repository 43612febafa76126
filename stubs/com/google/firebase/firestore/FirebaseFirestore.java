// Stand-in for Cloud Firestore (firebase-firestore is not served here): only what the app calls.
// A collection's documents are read from <firestore.dir>/<name>.json, a JSON array of objects;
// firestore.dir is a system property, by default stubs/firestore.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(System.getProperty("firestore.dir", "stubs/firestore") + "/" + name + ".json");
    }
}
