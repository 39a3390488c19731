// Stand-in for Firebase Realtime Database: a location in the in-memory tree (see Repo); writes
// apply at once and complete on the main looper; listeners are called on the main looper.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    /**
     * Path characters are not checked here; the SDK throws a DatabaseException for a path holding
     * '.', '#', '$', '[' or ']'.
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) childPath.add(segment);
        }
        return new DatabaseReference(childPath);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public DatabaseReference push() {
        return child(Repo.pushId());
    }

    public Task<Void> setValue(Object value) {
        Repo.INSTANCE.set(path, value);
        return Tasks.forResult(null);
    }

    public void setValue(Object value, CompletionListener listener) {
        // The listener always gets a null error here, since the in-memory write cannot fail.
        setValue(value).addOnCompleteListener(task -> listener.onComplete(null, this));
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Repo.INSTANCE.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Repo.INSTANCE.listen(this, listener, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Repo.INSTANCE.listen(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        Repo.INSTANCE.unlisten(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        Repo.INSTANCE.unlisten(path, listener);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
