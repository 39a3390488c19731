// Stand-in for Cloud Functions for Firebase: a named callable; calling it returns nothing.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HttpsCallableReference {
    HttpsCallableReference(String name) {
    }

    public Task<HttpsCallableResult> call(Object data) {
        return Tasks.forResult(new HttpsCallableResult(null));
    }
}
