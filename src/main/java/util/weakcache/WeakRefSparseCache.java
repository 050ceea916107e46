/*
 * Weak-value cache keyed by long ids in a LongKeyMap, with the same locking split as the hash
 * version. It implements the raw LockableCache, so keys arrive as Object and are unboxed from
 * Long: a null key throws NullPointerException and a key of another type throws
 * ClassCastException. Here trimToSize reserves table room under the lock.
 */
package util.weakcache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

import longmap.LongKeyMap;

public final class WeakRefSparseCache<T> implements LockableCache {
    public final LongKeyMap<Reference<T>> sparseRefs = new LongKeyMap<>();

    public final ReentrantLock mutex = new ReentrantLock();

    @Override
    public final void clear() {
        this.mutex.lock();
        try {
            // Clearing zeroes the count and nulls every slot directly, leaving the table array at
            // its current length.
            this.sparseRefs.size = 0;
            Arrays.fill(this.sparseRefs.table, null);
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public final Object get(Object key) {
        return getLocked((Long) key);
    }

    @Override
    public final Object getUnlocked(Object key) {
        // Reads without locking, so the caller must hold mutex through lock().
        long id = (Long) key;
        Reference<T> ref = this.sparseRefs.get(id);
        return ref != null ? ref.get() : null;
    }

    @Override
    public final void lock() {
        this.mutex.lock();
    }

    @Override
    public final void put(Object key, Object value) {
        long id = (Long) key;
        this.mutex.lock();
        try {
            // LongKeyMap's put takes the value first and the id second.
            this.sparseRefs.put(new WeakReference(value), id);
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public final void putUnlocked(Object key, Object value) {
        long id = (Long) key;
        this.sparseRefs.put(new WeakReference(value), id);
    }

    @Override
    public final void remove(Object key) {
        long id = (Long) key;
        this.mutex.lock();
        try {
            this.sparseRefs.remove(id);
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public final void trimToSize(int size) {
        // Reserves room for 5/3 of the requested count, rounded down: size 30 reserves 50, size 10
        // reserves 16. The table is resized under the mutex, as every other change is.
        this.mutex.lock();
        try {
            this.sparseRefs.reserveRoom((size * 5) / 3);
        } finally {
            this.mutex.unlock();
        }
    }

    @Override
    public final void unlock() {
        this.mutex.unlock();
    }

    public final T getLocked(long id) {
        this.mutex.lock();
        try {
            Reference<T> ref = this.sparseRefs.get(id);
            // The lock is dropped right after the lookup; only the map access needs it.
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

    @Override
    public final boolean removeIfSame(Object key, Object value) {
        long id = (Long) key;
        this.mutex.lock();
        try {
            // The lock hold count goes from 1 after the outer lock, to 2 and back to 1 inside
            // getLocked, to 2 again for the removal, and back to 0 through the two finally blocks.
            // The match is by identity, and a null value never matches.
            Object current = getLocked(id);
            if (current == value && value != null) {
                this.mutex.lock();
                try {
                    this.sparseRefs.remove(id);
                    return true;
                } finally {
                    this.mutex.unlock();
                }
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
            // Each element is cast to Long as the loop reaches it, so a list holding anything else
            // throws ClassCastException partway through, after the earlier keys are already
            // removed.
            for (Long key : (ArrayList<Long>) keys) {
                this.sparseRefs.remove(key);
            }
        } finally {
            this.mutex.unlock();
        }
    }
}
