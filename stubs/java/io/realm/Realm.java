// Stand-in for Realm (io.realm): an in-memory object store, one per configuration name and process,
// with the transactions and queries the app uses; objects are found by their @PrimaryKey field.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {
    static Context applicationContext;
    private static final Map<String, Map<Class<?>, Map<Object, RealmObject>>> STORES = new HashMap<>();
    private static final ExecutorService WRITE_EXECUTOR = Executors.newSingleThreadExecutor();

    private final RealmConfiguration configuration;
    final Map<Class<?>, Map<Object, RealmObject>> store;
    private boolean inTransaction;
    private boolean closed;

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    private Realm(RealmConfiguration configuration, Map<Class<?>, Map<Object, RealmObject>> store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            Map<Class<?>, Map<Object, RealmObject>> store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new HashMap<>();
                STORES.put(configuration.getRealmFileName(), store);
            }
            // Each call returns a new instance over the shared store, so close() ends only this
            // object; Realm instead gives a thread its cached instance and counts references until
            // each one is closed.
            return new Realm(configuration, store);
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /** Runs the transaction under the store's lock; if it throws, the store is put back as it was. */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (store) {
            Map<Class<?>, Map<Object, RealmObject>> snapshot = new HashMap<>();
            for (Map.Entry<Class<?>, Map<Object, RealmObject>> e : store.entrySet()) {
                snapshot.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
            }
            inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                store.clear();
                store.putAll(snapshot);
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    /** Runs the transaction on the write thread and calls onSuccess on the calling thread's looper. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        checkOpen();
        Looper looper = Looper.myLooper();
        if (looper == null) {
            throw new IllegalStateException("Asynchronous transaction is not allowed on a non-looper thread");
        }
        Handler handler = new Handler(looper);
        WRITE_EXECUTOR.execute(() -> {
            try {
                getInstance(configuration).executeTransaction(transaction);
            } catch (RuntimeException e) {
                handler.post(() -> { throw new RuntimeException("Async transaction failed", e); });
                return;
            }
            if (onSuccess != null) handler.post(onSuccess::onSuccess);
        });
    }

    /** Stores a copy of the object, replacing the one with the same primary key. */
    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        RealmObject copy = RealmObject.copyOf(object);
        Map<Object, RealmObject> table = store.get(object.getClass());
        if (table == null) {
            table = new LinkedHashMap<>();
            store.put(object.getClass(), table);
        }
        table.put(RealmObject.primaryKeyOf(copy), copy);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Releases this instance; the store stays for other instances. */
    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
