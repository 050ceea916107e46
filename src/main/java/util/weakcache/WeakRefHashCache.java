/*
 * Maps keys to weakly held values in a HashMap guarded by one ReentrantLock, so a cached value can
 * be reclaimed once nothing else references it. After that, get returns null while the key stays
 * until removed. Plain methods take the lock themselves; the Unlocked ones rely on the caller
 * wrapping them in lock() and unlock().
 */
package util.weakcache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public final class WeakRefHashCache<K, T> implements LockableCache<K, T> {
    public final HashMap<K, Reference<T>> refs = new HashMap<>();

    public final ReentrantLock mutex = new ReentrantLock();

    @Override
    public final void clear() {
        this.mutex.lock();
        try {
            this.refs.clear();
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public final T get(K key) {
        return getLocked(key);
    }

    @Override
    public final T getUnlocked(K key) {
        // No locking happens here, so the caller must already hold mutex through lock().
        Reference<T> ref = refs.get(key);
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    @Override
    public final void lock() {
        this.mutex.lock();
    }

    @Override
    public final void put(K key, T value) {
        this.mutex.lock();
        try {
            // A null value stores a reference whose get returns null, which get reports the same
            // way as a missing key.
            this.refs.put(key, new WeakReference(value));
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public final void putUnlocked(K key, T value) {
        this.refs.put(key, new WeakReference(value));
    }

    @Override
    public final void remove(K key) {
        this.mutex.lock();
        try {
            this.refs.remove(key);
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public final void trimToSize(int size) {
    }

    @Override
    public final void unlock() {
        this.mutex.unlock();
    }

    @Override
    public final boolean removeIfSame(K key, T value) {
        this.mutex.lock();
        try {
            // Values are compared by identity, not equals, and a null value never matches, so the
            // method returns false. The nested get and remove take the same lock again, which the
            // ReentrantLock allows, so the check and the removal happen under one hold.
            T current = get(key);
            if (current == value && value != null) {
                remove(key);
                return true;
            }

            return false;
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public final void removeKeys(ArrayList keys) {
        this.mutex.lock();
        try {
            Iterator it = keys.iterator();
            while (it.hasNext()) {
                // Keys that are not present are ignored.
                this.refs.remove(it.next());
            }
        } finally {
            this.mutex.unlock();
        }
    }

    private final T getLocked(K key) {
        this.mutex.lock();
        try {
            Reference<T> ref = refs.get(key);
            // The lock is released right after the map lookup, because dereferencing the weak
            // reference needs no lock.
            this.mutex.unlock();
            if (ref != null) {
                return ref.get();
            }
            return null;
        } catch (Throwable e) {
            this.mutex.unlock();
            throw e;
        }
    }
}
