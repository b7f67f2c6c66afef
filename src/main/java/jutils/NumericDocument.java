package jutils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.PlainDocument;

/**
 * The text of a decimal field: digits, the format's grouping and decimal separators (one decimal
 * separator), and a leading minus when negatives are allowed.
 */
public class NumericDocument extends PlainDocument {
	private static final long serialVersionUID = 1L;

	private final char decimal;
	private final char group;
	private boolean negativeAllowed;
	private Caret caret;

	public NumericDocument(NumberFormat format) {
		if (format instanceof DecimalFormat) {
			decimal = ((DecimalFormat) format).getDecimalFormatSymbols().getDecimalSeparator();
			group = ((DecimalFormat) format).getDecimalFormatSymbols().getGroupingSeparator();
		} else {
			decimal = '.';
			group = ',';
		}
	}

	public void setNegativeAllowed(boolean negativeAllowed) {
		this.negativeAllowed = negativeAllowed;
	}

	public void setCaret(Caret caret) {
		this.caret = caret;
	}

	@Override
	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
		if (text == null) {
			return;
		}
		boolean hasDecimal = getText(0, getLength()).indexOf(decimal) >= 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == decimal) {
				if (hasDecimal) {
					return;
				}
				hasDecimal = true;
			} else if (!(Character.isDigit(c) || c == group || c == '-' && negativeAllowed && offset == 0 && i == 0)) {
				return;
			}
		}
		super.insertString(offset, text, attributes);
		if (caret != null && offset + text.length() <= getLength()) {
			caret.setDot(offset + text.length());
		}
	}
}
