package veldaren.contract;

/**
 * Which of the items of a component a copy takes.
 */
public enum SelectionType
{
    /** All the items. */
    ALL
}
