package feature.selector.menu;

/**
 * Says which items of a menu or toolbar the user chose to hide.
 */
public interface ItemSelector {

    /**
     * @param key the key or the description of the item
     */
    boolean isHidden(Object key);
}
