package feature.optionselector.strikepulldown;

/**
 * A row of a strike pulldown: a divider, a choice, or a choice whose value is typed in. The key
 * names the format that the pulldown shows the chosen value with.
 */
public class StrikesRowEntry<E extends Enum<E>> {

    public enum RowType {
        DIVIDER,
        LABEL,
        EDIT
    }

    private final RowType type;
    private final String value;
    private final E key;
    private final boolean marked;
    private boolean selected;

    StrikesRowEntry(RowType type, String value, E key) {
        this(type, value, key, false);
    }

    StrikesRowEntry(RowType type, String value, E key, boolean marked) {
        this.type = type;
        this.value = value;
        this.key = key;
        this.marked = marked;
    }

    public RowType getType() {
        return type;
    }

    public E getKey() {
        return key;
    }

    /** The text of the row, which the pulldown shows once the row is chosen. */
    public String getValue() {
        return value;
    }

    /** Marked rows are shown in bold. */
    public boolean isMarked() {
        return marked;
    }

    public boolean isSelected() {
        return selected;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return value;
    }
}
