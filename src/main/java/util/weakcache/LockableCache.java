/*
 * Key-value cache contract whose plain methods take the cache's own lock in both implementations,
 * while the Unlocked variants expect the caller to hold it through lock() and unlock().
 */
package util.weakcache;

import java.util.ArrayList;

public interface LockableCache<K, T> {
    void put(K key, T value);
    void remove(K key);
    void lock();
    void putUnlocked(K key, T value);
    T get(K key);
    T getUnlocked(K key);
    void clear();
    void trimToSize(int size);
    boolean removeIfSame(K key, T value);
    void removeKeys(ArrayList keys);
    void unlock();
}
