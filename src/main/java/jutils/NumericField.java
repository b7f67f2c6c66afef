package jutils;

/**
 * A field for numbers.
 */
public class NumericField extends ValidatingTextField {
	private static final long serialVersionUID = 1L;

	public NumericField() {
	}

	public NumericField(int columns) {
		super(columns);
	}
}
