// Stand-in for Firebase Storage: a path in the local bucket folder; putFile copies the file there.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File bucket;
    private final String path;

    StorageReference(File bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(bucket, child);
    }

    /** Copies the file (a file: Uri) at once, so the caller may delete it when this returns. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        try {
            File target = new File(bucket, path);
            target.getParentFile().mkdirs();
            Files.copy(new File(uri.getPath()).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            task.done(new UploadTask.TaskSnapshot(), null);
        } catch (Exception e) {
            task.done(null, e);
        }
        return task;
    }
}
