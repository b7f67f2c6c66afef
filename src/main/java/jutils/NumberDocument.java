package jutils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.PlainDocument;

/**
 * The text of a whole-number field: digits, a leading minus and, with grouping, the grouping
 * separator. Other characters are refused.
 */
public class NumberDocument extends PlainDocument {
	private static final long serialVersionUID = 1L;

	private final NumberFormat format;
	private boolean grouping;
	private Caret caret;

	public NumberDocument(NumberFormat format) {
		this.format = format;
	}

	public NumberFormat getFormat() {
		return format;
	}

	public void setGrouping(boolean grouping) {
		this.grouping = grouping;
		format.setGroupingUsed(grouping);
	}

	/** The caret of the field, which is kept after the inserted text. */
	public void attachCaret(Caret caret) {
		this.caret = caret;
	}

	@Override
	public void insertString(int offset, String text, AttributeSet attributes) throws BadLocationException {
		if (text == null) {
			return;
		}
		char groupChar = (format instanceof DecimalFormat ? ((DecimalFormat) format).getDecimalFormatSymbols()
				: DecimalFormatSymbols.getInstance(Locale.getDefault(Locale.Category.FORMAT))).getGroupingSeparator();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			boolean ok = Character.isDigit(c) || c == '-' && offset == 0 && i == 0 || grouping && c == groupChar;
			if (!ok) {
				return;
			}
		}
		super.insertString(offset, text, attributes);
		if (caret != null && caret.getDot() < offset + text.length() && offset + text.length() <= getLength()) {
			caret.setDot(offset + text.length());
		}
	}
}
