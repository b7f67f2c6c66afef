package feature.description;

/**
 * A date of a description, formatted for reading.
 */
public class FormattedValue extends DateValue {

    public FormattedValue(Object date, boolean longFormat) {
        super(date, longFormat);
    }
}
