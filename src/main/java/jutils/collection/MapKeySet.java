/*
 * Set view of a FlagMap's keys: the size comes from the map that FlagMap.mapOf returns, and
 * iteration is handed to KeyIterator.
 */
package jutils.collection;

import java.util.AbstractSet;
import java.util.Iterator;

class MapKeySet extends AbstractSet {
    final FlagMap map;

    MapKeySet(FlagMap map) {
        this.map = map;
    }

    @Override
    public int size() {
        return FlagMap.mapOf(this.map).size();
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this);
    }
}
