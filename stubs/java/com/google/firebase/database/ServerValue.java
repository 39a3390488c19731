// Stand-in for Firebase Realtime Database: the server-time placeholder, resolved to the current
// time when the in-memory tree stores it.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
