// Stand-in for Firebase Cloud Messaging: a message read from its bundle, as FCM hands it over:
// "gcm.notification.*" keys make the notification, other keys (less "from", "google.*",
// "gcm.*", "collapse_key", "message_type") make the data.
package com.google.firebase.messaging;

import android.os.Bundle;

import org.json.JSONArray;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String NOTIFICATION = "gcm.notification.";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return Collections.unmodifiableMap(data);
    }

    public Notification getNotification() {
        // Any gcm.notification. key makes a notification here, while the real class needs the
        // enable flag set to "1" and also reads the shorter gcm.n. keys.
        for (String key : bundle.keySet()) {
            if (key.startsWith(NOTIFICATION)) return new Notification(bundle);
        }
        return null;
    }

    public static class Notification {
        private final Bundle bundle;

        Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        public String getTitle() {
            return bundle.getString(NOTIFICATION + "title");
        }

        public String getBody() {
            return bundle.getString(NOTIFICATION + "body");
        }

        public String getTitleLocalizationKey() {
            return bundle.getString(NOTIFICATION + "title_loc_key");
        }

        public String[] getTitleLocalizationArgs() {
            return args("title_loc_args");
        }

        public String getBodyLocalizationKey() {
            return bundle.getString(NOTIFICATION + "body_loc_key");
        }

        public String[] getBodyLocalizationArgs() {
            return args("body_loc_args");
        }

        private String[] args(String key) {
            String json = bundle.getString(NOTIFICATION + key);
            if (json == null) return null;
            try {
                JSONArray array = new JSONArray(json);
                String[] args = new String[array.length()];
                for (int i = 0; i < args.length; i++) args[i] = array.optString(i);
                return args;
            } catch (Exception e) {
                return null;
            }
        }
    }
}
