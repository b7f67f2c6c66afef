package trader.order;

import jclient.Instrument;

/**
 * An order amount: a value in a unit, for an instrument.
 */
public class OrderAmount {
	private final double m_value;
	private final Unit m_unit;
	private final Instrument m_instrument;

	public OrderAmount(double value, Unit unit, Instrument instrument) {
		m_value = value;
		m_unit = unit;
		m_instrument = instrument;
	}

	public double getValue() {
		return m_value;
	}

	public Unit getUnit() {
		return m_unit;
	}

	public Instrument getInstrument() {
		return m_instrument;
	}

	/** The same amount in the other direction. */
	public OrderAmount negate() {
		return new OrderAmount(-m_value, m_unit, m_instrument);
	}
}
