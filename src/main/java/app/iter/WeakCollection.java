/*
 * Iterable of map entries that hands out cursors and records each one in a weak-keyed map.
 * iterator returns an EmptyCursor whose hasNext is false, and count stays 0 after construction. So
 * equals, hashCode and toString, which all walk iterator, see no entries: toString gives "[]" and
 * hashCode gives 0.
 */
package app.iter;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class WeakCollection<K, V extends Object> implements Iterable<Map.Entry<K, V>> {

    public Map.Entry<K, V> firstEntry() {
        return null;
    }

    /**
     * The first next or hasNext call on a fresh cursor invokes firstEntry. hasNext still returns
     * false afterwards, and next returns null.
     */
    private class WeakCursor implements Iterator<Map.Entry<K, V>> {
        private boolean fresh;

        WeakCursor() {fresh = true; }

        @Override
        public Map.Entry<K, V> next() {
            if(fresh) {
                fresh = false;
                firstEntry();
            }
            return null;
        }

        @Override
        public boolean hasNext() {
            if(fresh) {
                firstEntry();
            }
            return false;
        }
    }

    public WeakCursor newCursor() {
        WeakCursor wc = new WeakCursor();
        // The weak key lets the registry entry drop once the caller stops referencing the cursor.
        iterators.put(wc, Boolean.FALSE);
        return wc;
    }

    private abstract static class AbstractCursor implements Iterator<Map.Entry> {
        AbstractCursor(EntryBase front, EntryBase tail) {

        }   private EntryBase placeholder() {return null;}

        public Map.Entry next() { placeholder(); return null; }
        public boolean hasNext() { return false; }
    }

    static class EmptyCursor extends AbstractCursor {       //  Cursor for an empty list
        EmptyCursor(EntryBase front, EntryBase tail) {
            super(front, tail);
        }

    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeakCollection)) {
            return false;
        }
        WeakCollection<K, V> wc = (WeakCollection<K, V>) o;
        // Sizes are compared first, so unequal counts fail without walking either cursor.
        if (this.size() != wc.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> lc = this.iterator();
        Iterator<Map.Entry<K, V>> rc = wc.iterator();

        while (lc.hasNext() && rc.hasNext()) {
            Map.Entry<K, V> lValue = lc.next();
            Object rValue = rc.next();
            // Two null entries match; a non-null left entry decides equality with its own equals.
            if (lValue == null  && rValue != null ||
                    lValue != null && !lValue.equals(rValue)) {
                return false;
            }
        }

        // If one side still has entries after the other ends, the collections differ.
        return !lc.hasNext() && !rc.hasNext();
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (Map.Entry<K ,V> entry : this) {
            // Summing ignores order. That stays consistent with the order-sensitive equals, since
            // equal collections hold the same entries. Overflow wraps.
            result += entry.hashCode();
        }
        return result;
    }

    @Override
    public Iterator iterator() {
        EmptyCursor ec = new EmptyCursor(null, null);
        iterators.put(ec, Boolean.FALSE);
        return ec;
    }

    public int size() {
        return count;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Map.Entry<K, V>> inner = iterator();
        while (inner.hasNext()) {
            sb.append(inner.next().toString());
            if (inner.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    //  Cursors handed out by this collection, held weakly
    private WeakHashMap<Iterator<?>, Boolean> iterators;
    private int count;
    abstract static class EntryBase<K, V> implements Map.Entry<K, V> {

    }

    public WeakCollection() {
        iterators = new WeakHashMap<>();
        count = 0;
    }
}
