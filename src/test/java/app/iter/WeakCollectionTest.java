/*
 * Checks that a fresh WeakCollection is empty through every view. Each newCursor call gives a
 * distinct iterator with nothing left, and its next returns null rather than throwing. iterator()
 * is new on each call, size is 0, it prints as [] and hashes to 0, it equals an empty
 * ExtendedCollection, and it differs from the string [].
 */
package app.iter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.util.Iterator;
import java.util.Map;

import org.junit.Test;

public class WeakCollectionTest {

    @Test
    public void everyCursorAndIteratorRunsOverNoEntries() {
        WeakCollection<String, Integer> collection = new WeakCollection<>();

        Iterator<Map.Entry<String, Integer>> first = collection.newCursor();
        Iterator<Map.Entry<String, Integer>> second = collection.newCursor();
        assertNotSame(first, second);
        assertFalse(first.hasNext());
        assertNull(first.next());
        assertFalse(second.hasNext());
        assertFalse(collection.iterator().hasNext());
        assertNotSame(collection.iterator(), collection.iterator());

        assertEquals(0, collection.size());
        assertEquals("[]", collection.toString());
        assertEquals(0, collection.hashCode());
        assertEquals(collection, new ExtendedCollection<String, Integer>());
        assertNotEquals(collection, "[]");
    }
}
