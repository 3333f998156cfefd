package util.sparse;

/**
 * Array helpers that LongSparseArray grows and searches its key and value arrays with.
 */
public final class SparseArrayUtils {

    /** Shared by every array built with capacity 0. */
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];

    private SparseArrayUtils() {
    }

    /**
     * Searches the first size keys, sorted ascending. Returns the key's index, or the complement
     * of the index where it would be inserted when it is absent.
     */
    public static int binarySearch(long[] keys, int size, long key) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            if (keys[mid] < key) {
                lo = mid + 1;
            } else if (keys[mid] > key) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        return ~lo;
    }

    /**
     * A capacity of at least need: the next power of two, and no less than 4, so that growing one
     * slot at a time copies the arrays only now and then.
     */
    public static int idealSize(int need) {
        return need <= 4 ? 4 : Integer.highestOneBit(need - 1) << 1;
    }
}
