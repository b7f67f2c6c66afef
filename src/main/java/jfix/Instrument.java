package jfix;

/**
 * A contract as the descriptions of security types read it.
 */
public interface Instrument {
	String getSymbol();

	InstrumentDetails getSecType();

	String getDescription();
}
