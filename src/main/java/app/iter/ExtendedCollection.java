/*
 * WeakCollection subclass that also creates an empty private HashMap on construction.
 */
package app.iter;

import java.util.HashMap;

public class ExtendedCollection<K, V extends Object> extends WeakCollection<K, V> {
    private HashMap<K, V> backingMap;

    public ExtendedCollection() {
        backingMap = new HashMap<>();
    }
}
