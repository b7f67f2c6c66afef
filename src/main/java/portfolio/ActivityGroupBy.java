package portfolio;

import jcolumn.sort.GroupBy;

/**
 * The groupings of an activity monitor page, each saved under its key.
 */
public enum ActivityGroupBy implements GroupBy {
    NONE("none"),
    ACCOUNT("account"),
    CONTRACT("contract");

    private final String key;

    ActivityGroupBy(String key) {
        this.key = key;
    }

    @Override
    public String getKey() {
        return key;
    }

    /** The grouping saved under the text, or NONE for no text or an unknown one. */
    public static ActivityGroupBy fromString(String text) {
        for (ActivityGroupBy entry : values()) {
            if (entry.key.equals(text))
                return entry;
        }
        return NONE;
    }
}
