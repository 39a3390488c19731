// Stand-in for Firebase Storage: the task of an upload into the local bucket folder.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    public static class TaskSnapshot {
        TaskSnapshot() {
        }
    }

    UploadTask() {
    }

    void done(TaskSnapshot snapshot, Exception e) {
        finish(snapshot, e);
    }
}
