// Stand-in for Firebase Storage: the bucket is the local folder <java.io.tmpdir>/firebase-storage.
package com.google.firebase.storage;

import java.io.File;

/**
 * Unlike Firebase Storage, has no path or bucket-URL overloads.
 */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE =
            new FirebaseStorage(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"));

    private final File folder;

    private FirebaseStorage(File folder) {
        this.folder = folder;
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(folder, "");
    }
}
