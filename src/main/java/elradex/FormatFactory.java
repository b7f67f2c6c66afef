/*
 * Implements FormatToolsIf by handing out date formats backed by PatternDateFormat and number
 * formats backed by NumberFormats. Each getDateFormat and getNumberFormat overload builds a new
 * object per call, so a caller can change its settings without affecting other callers. The
 * get...InstanceOfNumberFormat methods delegate to the matching NumberFormats static factories for
 * the plain, number, integer, currency and percent styles, with or without a locale. The factory
 * holds no fields.
 */
package elradex;

import com.ib.jolt.util.Destroyable;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import jutils.NumberFormats;
import jutils.PatternDateFormat;

import calvarel.ia.FormatToolsIf;

public class FormatFactory implements FormatToolsIf, Destroyable {

	@Override
	public DateFormat getDateFormat() {
		return new PatternDateFormat();
	}
	
	@Override
	public DateFormat getDateFormat(String dateFormat) {
		return new PatternDateFormat(dateFormat);
	}
	
	@Override
	public DateFormat getDateFormat(String dateFormat, Locale locale) {
		return new PatternDateFormat(dateFormat, locale);
	}
	
	/**
	 * The declared return type shows that NumberFormats is a DecimalFormat subclass, so callers
	 * can set patterns and digit counts on the result.
	 */
	@Override
	public DecimalFormat getNumberFormat() {
		return new NumberFormats();
	}

	@Override
	public DecimalFormat getNumberFormat(String formatStr) {
		return new NumberFormats(formatStr);
	}
	
	@Override
	public DecimalFormat getNumberFormat(Locale locale) {
		return new NumberFormats(locale);
	}

	@Override
	public DecimalFormat getNumberFormat(String format, Locale locale) {
		return new NumberFormats(format, locale);
	}

	@Override
	public DecimalFormat getNumberFormat(String formatStr, DecimalFormatSymbols symbols) {
		return new NumberFormats(formatStr, symbols);
	}

	/**
	 * From here on the calls go through NumberFormats factory methods instead of new, so
	 * NumberFormats decides whether the result is a fresh object.
	 */
	@Override
	public NumberFormat getInstanceOfNumberFormat() {
			return NumberFormats.instance();
	}

	@Override
	public NumberFormat getInstanceOfNumberFormat(Locale inLocale) {
			return NumberFormats.instance(inLocale);
	}

	@Override
	public NumberFormat getNumberInstanceOfNumberFormat() {
		return NumberFormats.numberInstance();
	}

	@Override
	public NumberFormat getNumberInstanceOfNumberFormat(Locale inLocale) {
		return NumberFormats.numberInstance(inLocale);
	}

	@Override
	public NumberFormat getIntegerInstanceOfNumberFormat() {
		return NumberFormats.integerInstance();
	}

	@Override
	public NumberFormat getIntegerInstanceOfNumberFormat(Locale inLocale) {
		return NumberFormats.integerInstance(inLocale);
	}

	@Override
	public NumberFormat getCurrencyInstanceOfNumberFormat() {
		return NumberFormats.currencyInstance();
	}

	@Override
	public NumberFormat getCurrencyInstanceOfNumberFormat(Locale inLocale) {
		return NumberFormats.currencyInstance(inLocale);
	}

	@Override
	public NumberFormat getPercentInstanceOfNumberFormat() {
		return NumberFormats.percentInstance();
	}

	@Override
	public NumberFormat getPercentInstanceOfNumberFormat(Locale inLocale) {
		return NumberFormats.percentInstance(inLocale);
	}

	/**
	 * Nothing to release, since the factory keeps no state and each returned format belongs to its
	 * caller.
	 */
	@Override
	public void destroy() {
	}

}
