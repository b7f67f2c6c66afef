package jtable.basic;

/**
 * An item of a configuration list that can be shown or hidden.
 */
public interface id extends ChooserItem {
}
