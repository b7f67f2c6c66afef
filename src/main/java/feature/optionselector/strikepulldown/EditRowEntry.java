package feature.optionselector.strikepulldown;

/**
 * A row whose value the user types in; until then it shows its label. The value class decides
 * what the editor accepts.
 */
public class EditRowEntry<E extends Enum<E>> extends StrikesRowEntry<E> {
    private final Class<?> valueClass;
    private String editedValue;

    EditRowEntry(RowType type, String label, E key, boolean marked, String editedValue, Class<?> valueClass) {
        super(type, label, key, marked);
        this.editedValue = editedValue;
        this.valueClass = valueClass;
    }

    Class<?> getValueClass() {
        return valueClass;
    }

    String getEditedValue() {
        return editedValue;
    }

    void setEditedValue(String value) {
        editedValue = value;
    }

    @Override
    public String getValue() {
        return editedValue == null || editedValue.isEmpty() ? super.getValue() : editedValue;
    }
}
