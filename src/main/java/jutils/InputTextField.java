package jutils;

import java.awt.Color;

import javax.swing.JTextField;

/**
 * An entry field that shows another background while it has the focus and can turn its text to
 * upper case when the focus leaves.
 */
public class InputTextField extends JTextField {
	private static final long serialVersionUID = 1L;

	private Color focusBackground;
	private Color normalBackground;
	private boolean upperCase;

	public InputTextField(int columns) {
		super(columns);
		normalBackground = getBackground();
		addFocusListener(new TextFieldFocusHandler(this));
	}

	static Color getFocusBackground(InputTextField field) {
		return field.focusBackground;
	}

	static Color getNormalBackground(InputTextField field) {
		return field.normalBackground;
	}

	static boolean isUpperCase(InputTextField field) {
		return field.upperCase;
	}
}
