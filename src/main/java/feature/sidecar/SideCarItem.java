package feature.sidecar;

/**
 * An item that a sidecar lists: it is known by its key and shown by its title.
 */
public interface SideCarItem<I> {
    I getKey();

    String getTitle();

    /**
     * The name that the list shows and filters by.
     */
    default String getName() {
        return getTitle();
    }

    /**
     * Renames the item; an item whose name is fixed keeps it.
     */
    default void setName(String name) {
    }
}
