package pelbetec;

/**
 * What a securities lending and borrowing action needs of the selected item.
 */
public interface SlbFilter {

    /**
     * @return true if the item must be one that can be borrowed
     */
    boolean requiresBorrow();

    /**
     * @return true if the item must be one that can be lent
     */
    boolean requiresLend();
}
