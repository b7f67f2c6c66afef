/*
 * A non-parsing number format that sends each double through NumberScaler.scale and then formats
 * it with the subclass's delegate. delegate() is called on every format, so a subclass may return
 * a different format each time.
 */
package jclient;

import com.ib.jolt.text.NoParseNumberFormat;

import java.text.FieldPosition;
import java.text.NumberFormat;

/** A number format that delegates to another number format. */
abstract class DelegatingNumberFormat extends NoParseNumberFormat {
	protected DelegatingNumberFormat() {
	}

	@Override
	public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
		return delegate().format(NumberScaler.scale(number), toAppendTo, pos);
	}

	protected abstract NumberFormat delegate();

}
