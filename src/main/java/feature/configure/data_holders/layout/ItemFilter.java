package feature.configure.data_holders.layout;

/**
 * Narrows a collection of items to those that match a pattern.
 */
interface ItemFilter<Item, C> {

    void setPattern(String pattern);

    /** The items of the collection that match the pattern. */
    C apply(C items);
}
