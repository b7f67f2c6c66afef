package jclient.popup;

/** The sort choices of a column's popup menu, and the scope they apply to. */
public enum SortType {
    NO_SORT,
    ASCENDING,
    DESCENDING,
    ABS_ASCENDING,
    ABS_DESCENDING,
    ASCENDING_CONTINUOUS,
    DESCENDING_CONTINUOUS,
    ABS_ASCENDING_CONTINUOUS,
    ABS_DESCENDING_CONTINUOUS,
    DEACTIVATE_SORT,
    THIS_GROUP,
    ALL_GROUP,
    BOTH
}
