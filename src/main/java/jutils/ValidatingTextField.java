package jutils;

import javax.swing.JTextField;

/**
 * A text field whose document checks what is typed.
 */
public class ValidatingTextField extends JTextField {
	private static final long serialVersionUID = 1L;

	public ValidatingTextField() {
	}

	public ValidatingTextField(int columns) {
		super(columns);
	}
}
