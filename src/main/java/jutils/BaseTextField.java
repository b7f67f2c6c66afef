package jutils;

import javax.swing.JTextField;

/**
 * The text field that the client's entry fields are built on.
 */
public class BaseTextField extends JTextField {
	private static final long serialVersionUID = 1L;

	public BaseTextField() {
	}

	public BaseTextField(String text, int columns) {
		super(text, columns);
	}
}
