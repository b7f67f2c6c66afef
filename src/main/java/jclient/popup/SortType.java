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

    /** True for the orders by the size of the value, whatever its sign. */
    public boolean absolute() {
        return this == ABS_ASCENDING || this == ABS_DESCENDING || this == ABS_ASCENDING_CONTINUOUS || this == ABS_DESCENDING_CONTINUOUS;
    }

    /** The menu text of the choice or scope: its name in words. */
    public String label() {
        if (this == THIS_GROUP) {
            return "This row group";
        }
        if (this == ALL_GROUP) {
            return "All row groups";
        }
        String words = name().replace('_', ' ').toLowerCase();
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }

    /** True for the ascending orders. */
    public boolean ascending() {
        return this == ASCENDING || this == ABS_ASCENDING || this == ASCENDING_CONTINUOUS || this == ABS_ASCENDING_CONTINUOUS;
    }
}
