package jfix;

/**
 * A key by which a menu item is related to others: items that share one appear together.
 */
public interface MenuGroupKey
{
}
