/*
 * Exercises LongSparseArray, which keeps values under long keys in sorted key order. The tests
 * cover lookups with and without a default, overwriting, deletion, index queries and growth. For a
 * missing key, indexOfKey returns the bitwise complement of the key's insertion point.
 */
package util.sparse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LongSparseArrayTest {

    @Test
    public void putGetDeleteAndIndexOnSeveralKeys() {
        LongSparseArray array = new LongSparseArray();
        array.put(30L, "c");
        array.put(-5L, "a");
        array.put(10L, "b");
        // A second put on key 10 replaces its value, so the size stays at three.
        array.put(10L, "B");

        assertEquals("B", array.get(10L));
        assertNull(array.get(20L));
        assertEquals("none", array.get(20L, "none"));
        assertEquals("{-5=a, 10=B, 30=c}", array.toString());
        assertEquals(2, array.indexOfKey(30L));
        // 20 would go between 10 at index 1 and 30 at index 2, so the missing key yields ~2.
        assertEquals(~2, array.indexOfKey(20L));

        array.delete(10L);
        assertNull(array.get(10L));
        // Once 10 is deleted, index-based calls see 30 move down to index 1.
        assertEquals(1, array.indexOfKey(30L));
        assertEquals(30L, array.keyAt(1));
        assertEquals("{-5=a, 30=c}", array.toString());
        assertEquals(2, array.size());
    }

    @Test
    public void growsFromEmptyReusesDeletedSlotsAndCompactsWhenFull() {
        // Capacity 0 makes the very first put grow the backing arrays.
        LongSparseArray array = new LongSparseArray(0);
        assertEquals("{}", array.toString());
        // Puts the 16 even keys from 32 down to 2, each one going in ahead of all the others.
        for (long key = 32; key > 0; key -= 2) {
            array.put(key, key);
        }
        array.delete(20L);
        // 19 sorts exactly where the deleted 20 was, between 18 and 22.
        array.put(19L, "reused");
        array.delete(10L);
        array.put(33L, "after compaction");
        array.insert(100L, "last");
        array.put(21L, "shifted");

        // 16 even keys, minus 20 and 10, plus 19, 33, 100 and 21 make 18; 100 is the largest, so
        // it sits at index 17, and 101 would be inserted at 18.
        assertEquals(18, array.size());
        for (int i = 1; i < array.size(); i++) {
            assertTrue(array.keyAt(i - 1) < array.keyAt(i));
        }
        assertNull(array.get(10L));
        assertNull(array.get(20L));
        assertEquals("reused", array.get(19L));
        assertEquals("after compaction", array.get(33L));
        assertEquals("shifted", array.get(21L));
        assertEquals("last", array.valueAt(17));
        assertEquals(~0, array.indexOfKey(1L));
        assertEquals(~18, array.indexOfKey(101L));
    }
}
