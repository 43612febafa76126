// Stand-in for Cloud Firestore's DocumentSnapshot: one document's fields, from a JSON object.
package com.google.firebase.firestore;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data = new HashMap<>();

    DocumentSnapshot(JSONObject object) {
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.put(key, object.opt(key));
        }
    }

    public Map<String, Object> getData() {
        return data;
    }
}
