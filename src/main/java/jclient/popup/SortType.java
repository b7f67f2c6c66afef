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
    BOTH;

    /** True for the scope that sorts only the group of the selected row. */
    public boolean thisGroup() {
        return this == THIS_GROUP;
    }

    /** True for the choice that turns sorting off. */
    public boolean deactivate() {
        return this == DEACTIVATE_SORT || this == NO_SORT;
    }

    /** True for the ascending orders. */
    public boolean ascending() {
        return this == ASCENDING || this == ABS_ASCENDING || this == ASCENDING_CONTINUOUS || this == ABS_ASCENDING_CONTINUOUS;
    }
}
