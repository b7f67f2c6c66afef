package scanner.filter;

/**
 * A field that holds a decimal number.
 */
public class DoubleField extends AbstractNumberField {
}
