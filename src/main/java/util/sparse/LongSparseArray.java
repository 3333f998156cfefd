package util.sparse;

/**
 * Keys in [0, size) stay sorted ascending. Deleted entries remain as TOMBSTONE values and count in
 * size until compact runs.
 */
public class LongSparseArray implements Cloneable {

    /**
     * Compared by identity; no caller value can be this object.
     */
    private static final Object TOMBSTONE = new Object();

    /**
     * Creates a new SparseArray containing no mappings.
     */
    public LongSparseArray() {
        this(10);
    }

    /**
     * Drops deleted entries and packs the remaining mappings together.
     */
    private void compact() {
        int n = size;
        int o = 0;
        long[] keys = this.keys;
        Object[] values = this.values;

        // Stable pass: keys 1, 2, 3 with 2 deleted become 1, 3 and size 2. Vacated slots are
        // nulled so their values can be collected.
        for (int i=0; i<n; i++) {
            Object val = values[i];

            if (val != TOMBSTONE) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        needsCompaction = false;
        size = o;
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void put(long key, Object value) {
        int i = SparseArrayUtils.binarySearch(keys, size, key);

        if (i >= 0) {
            values[i] = value;
        } else {
            // A negative search result encodes the insertion point as its complement.
            i = ~i;

            // The tombstoned slot sits where key belongs, so reusing it keeps the order without
            // shifting.
            if (i < size && values[i] == TOMBSTONE) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            if (needsCompaction) {
                // Compact only when full, to avoid growing; positions move, so search again.
                if (size >= keys.length) {
                    compact();

                    i = ~SparseArrayUtils.binarySearch(keys, size, key);
                }
            }

            if (size >= keys.length) {
                int n = SparseArrayUtils.idealSize(size + 1);

                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Shift the tail right one slot to open position i.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    /**
     * Removes all key-value mappings from this SparseArray.
     */
    public void clear() {
        int n = size;
        Object[] values = this.values;

        // Capacity is kept; only the references are dropped.
        for (int i=0; i<n; i++) {
            values[i] = null;
        }

        size = 0;
        needsCompaction = false;
    }

    /**
     * Creates and returns a copy of this {@code SparseArray}.
     */
    @Override
    public LongSparseArray clone() {
        try {
            LongSparseArray clone = (LongSparseArray) super.clone();
            // Arrays are copied so structural changes stay separate; the values themselves are
            // shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void delete(long key) {
        int i = SparseArrayUtils.binarySearch(keys, size, key);

        if (i >= 0) {
            if (values[i] != TOMBSTONE) {
                // Size stays unchanged; deleting the same key twice is a no-op.
                values[i] = TOMBSTONE;
                needsCompaction = true;
            }
        }
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public Object get(long key) {
        return get(key, null);
    }

    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    public Object get(long key, Object valueIfKeyNotFound) {
        int i = SparseArrayUtils.binarySearch(keys, size, key);

        // Reads skip tombstones without compacting.
        if (i < 0 || values[i] == TOMBSTONE) {
            return valueIfKeyNotFound;
        } else {
            return values[i];
        }
    }

    /**
     * Returns the index for which {@link #keyAt} would return the
     * specified key, or a negative number if the key is not mapped.
     */
    public int indexOfKey(long key) {
        // Index-based methods compact first so indexes count only live entries.
        if (needsCompaction) {
            compact();
        }

        return SparseArrayUtils.binarySearch(keys, size, key);
    }

    /**
     * Given an index in the range
     * <code>0...size()-1</code>, returns
     * the key from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     */
    public long keyAt(int index) {
        if (needsCompaction) {
            compact();
        }

        return keys[index];
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where
     * the key is greater than all existing keys in the array.
     */
    public void insert(long key, Object value) {
        // Keys not above the last go through put, which also replaces an equal key.
        if (size != 0 && key <= keys[size - 1]) {
            put(key, value);
            return;
        }

        if (needsCompaction && size >= keys.length) {
            compact();
        }

        int pos = size;
        if (pos >= keys.length) {
            int n = SparseArrayUtils.idealSize(pos + 1);

            long[] nkeys = new long[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);

            keys = nkeys;
            values = nvalues;
        }

        keys[pos] = key;
        values[pos] = value;
        size = pos + 1;
    }

    /**
     * Returns the number of key-value mappings that this SparseArray
     * currently stores.
     */
    public int size() {
        if (needsCompaction) {
            compact();
        }

        return size;
    }

    /**
     * Given an index in the range
     * <code>0...size()-1</code>, returns
     * the value from the <code>index</code>th key-value mapping that this
     * SparseArray stores.
     */
    public Object valueAt(int index) {
        if (needsCompaction) {
            compact();
        }

        return values[index];
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }
        // size() has compacted, so the loop below sees no tombstones.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i=0; i<size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            long key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // Printing the map as its own value would recurse without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    public LongSparseArray(int initialCapacity) {
        // Capacity 0 shares the empty arrays; the first put grows them.
        if (initialCapacity == 0) {
            keys = SparseArrayUtils.EMPTY_LONGS;
            values = SparseArrayUtils.EMPTY_OBJECTS;
        } else {
            initialCapacity = SparseArrayUtils.idealSize(initialCapacity);
            keys = new long[initialCapacity];
            values = new Object[initialCapacity];
        }
        size = 0;
    }

    private boolean needsCompaction = false;
    private long[] keys;
    private Object[] values;
    private int size;
}
