package veldaren.table;

import java.util.List;

/**
 * A component that shows a list of items and selects one of them.
 */
public interface ItemSelector<T>
{
    void selectItem(T item);

    void setItems(List<T> items);
}
