package jcolumn;

import jfix.InstrumentDetails;

/**
 * The kinds of instrument that a column has values for.
 */
public class InstrumentTypes {

	/** Every kind of instrument. */
	public static final InstrumentTypes ALL = new InstrumentTypes();

	public boolean supports(InstrumentDetails type) {
		return type != null;
	}
}
