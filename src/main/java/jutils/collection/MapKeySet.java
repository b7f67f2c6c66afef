package jutils.collection;

import java.util.AbstractSet;
import java.util.Iterator;

class MapKeySet extends AbstractSet {
    final BuildFlags2 map;

    MapKeySet(BuildFlags2 map) {
        this.map = map;
    }

    @Override
    public int size() {
        return BuildFlags2.mapOf(this.map).size();
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this);
    }
}
