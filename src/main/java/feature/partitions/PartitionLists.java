package feature.partitions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The list of partitions as it was last handed over.
 */
final class PartitionLists {

    private static final List<Object> s_items = new CopyOnWriteArrayList<>();

    private PartitionLists() {
    }

    /** Replaces the kept list by the given one; null empties it. */
    static synchronized void update(List<?> items) {
        s_items.clear();
        if (items != null) {
            s_items.addAll(items);
        }
    }
}
