package longmap;

/**
 * A hash map on primitive long keys, chained in buckets; table's length is a power of two.
 */
public final class LongKeyMap<T> {
    public int size;
    public Entry<T>[] table = newTable(16);

    public static final class Entry<T> {
        final long key;
        T value;
        Entry<T> next;

        Entry(long key, T value, Entry<T> next) {
            this.key = key;
            this.value = value;
            this.next = next;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Entry<T>[] newTable(int length) {
        return new Entry[length];
    }

    private static int index(long key, int length) {
        return ((int) (key ^ (key >>> 32))) & (length - 1);
    }

    public T get(long key) {
        for (Entry<T> e = table[index(key, table.length)]; e != null; e = e.next) {
            if (e.key == key) {
                return e.value;
            }
        }
        return null;
    }

    /** Stores the value under the key and returns the one it replaces, or null. */
    public T put(T value, long key) {
        int i = index(key, table.length);
        for (Entry<T> e = table[i]; e != null; e = e.next) {
            if (e.key == key) {
                T old = e.value;
                e.value = value;
                return old;
            }
        }
        table[i] = new Entry<>(key, value, table[i]);
        if (++size > table.length * 3 / 4) {
            resize(table.length * 2);
        }
        return null;
    }

    /** Removes the key and returns its value, or null. */
    public T remove(long key) {
        int i = index(key, table.length);
        for (Entry<T> e = table[i], prev = null; e != null; prev = e, e = e.next) {
            if (e.key == key) {
                if (prev == null) {
                    table[i] = e.next;
                } else {
                    prev.next = e.next;
                }
                size--;
                return e.value;
            }
        }
        return null;
    }

    /** Grows the table so that count entries fit without a further resize. */
    public void reserveRoom(int count) {
        int length = table.length;
        while (count > length * 3 / 4) {
            length *= 2;
        }
        if (length != table.length) {
            resize(length);
        }
    }

    private void resize(int length) {
        Entry<T>[] old = table;
        table = newTable(length);
        for (Entry<T> head : old) {
            for (Entry<T> e = head; e != null; ) {
                Entry<T> next = e.next;
                int i = index(e.key, length);
                e.next = table[i];
                table[i] = e;
                e = next;
            }
        }
    }
}
