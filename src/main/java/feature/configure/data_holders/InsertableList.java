package feature.configure.data_holders;

import java.util.List;

/**
 * A list of settings items where the user can insert a new item after a given one.
 */
public interface InsertableList<T> {

    /** Inserts a new item after the index; -1 inserts it first. */
    void insertItemAfter(int idx);

    boolean addAllItems(List<T> newItems);
}
