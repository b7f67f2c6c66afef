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

	/** Puts the text in place of the field's text, keeping the caret at the end of it. */
	public void replaceText(String text) {
		setText(text);
		setCaretPosition(getDocument().getLength());
	}
}
