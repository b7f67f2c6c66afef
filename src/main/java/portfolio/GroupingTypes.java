package portfolio;

import jcolumn.sort.GroupingType;

/**
 * The groupings of the benchmark tool, each saved under its key.
 */
public enum GroupingTypes implements GroupingType {
    /** No grouping was saved. */
    UNSET(""),
    /** The positions one by one. */
    DEFAULT("none"),
    SECTOR("sector"),
    CURRENCY("currency");

    private final String key;

    GroupingTypes(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    /** The grouping saved under the key, or UNSET for a missing or unknown key. */
    public static GroupingTypes fromKey(String key) {
        for (GroupingTypes type : values()) {
            if (type != UNSET && type.key.equals(key))
                return type;
        }
        return UNSET;
    }
}
