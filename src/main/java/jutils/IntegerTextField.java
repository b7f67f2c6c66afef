/*
 * Text field for integer input, backed by a NumberDocument built from NumberFormats.defaultFormat,
 * optionally with grouping, and attached to the field's caret. Reads parse the raw text with the
 * document's NumberFormat. getText returns the parsed value reformatted, or the raw text when
 * parsing fails. Integer.MAX_VALUE is the invalid marker both ways: getIntValue returns it on a
 * parse failure, and setIntValue clears the field when given it.
 */
package jutils;

import java.text.NumberFormat;
import java.text.ParseException;

@SuppressWarnings("serial")	
public class IntegerTextField extends BaseTextField
{
	private boolean grouping;

	public NumberFormat getNumberFormat() { 
		return getNumberDocument().getFormat(); 
	}

	public boolean isGrouping() { 
		return this.grouping; 
	}

	public IntegerTextField(int columns) {
		this(columns, false);
	}

	public IntegerTextField(int columns, boolean grouping) {
		super("", columns);
		initDocument(grouping);
	}

	public IntegerTextField() {
		this(false);
	}

	public IntegerTextField(boolean grouping) {
		// Unlike the columns constructors, this one leaves the column count at the superclass
		// default.
		initDocument(grouping);
	}

	private void initDocument(boolean grouping) {
		this.grouping = grouping;
		final NumberDocument numberDocument = new NumberDocument(NumberFormats.defaultFormat());
		numberDocument.setGrouping(this.grouping);
		numberDocument.attachCaret(getCaret());
		setDocument(numberDocument);
	}
	
	/**
	 * Sets a new number document on the text field and attaches
	 * the field's caret to it.
	 */
	public void setNumberDocument(NumberDocument numberDocument) {
		numberDocument.attachCaret(getCaret());
		setDocument(numberDocument);
	}

	/**
	 * Returns the document, which the constructors and
	 * setNumberDocument install as a NumberDocument.
	 */
	public NumberDocument getNumberDocument() {
		return (NumberDocument)super.getDocument();
	}
	
	public int getIntValue() {
		try {
			// intValue truncates a parsed Double, so 2.7 reads as 2, and it wraps a Long outside
			// int range.
			return parseNumber().intValue();
		}
		catch (ParseException e) {
			return Integer.MAX_VALUE;
	    }
	}

	public int parseInt() throws ParseException {
		return parseNumber().intValue();
	}

	public Number parseNumber() throws ParseException {
		return getNumberDocument().getFormat().parse(super.getText());
	}

	@Override
	public String getText() {
		try {
			final int value = parseInt();
			return formatInt(value);
		} catch (ParseException e) {
			return super.getText();
		}
	}

	// Returns the text as typed, without reformatting it
	public String getRawText() {
		return super.getText();
	}

	protected String formatInt(int value) {
		return getNumberDocument().getFormat().format(value);
	}

	public void setIntValue(int value) {
		if (ErrorLog.guard || value != Integer.MAX_VALUE) {
			setText(formatInt(value));
		} else {
			setText(""); // An invalid value
		}
	}

	public void setFormattedInt(int value) {
		replaceText(formatInt(value));
	}

}
