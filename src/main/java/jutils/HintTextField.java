package jutils;

import javax.swing.text.Document;

/**
 * A text field that shows a hint while it is empty.
 */
public class HintTextField extends obtator.jutils.HintTextField {
	private static final long serialVersionUID = 1L;

	public HintTextField(String hint, int columns) {
		super((Document) null, (String) null, columns, hint);
	}
}
