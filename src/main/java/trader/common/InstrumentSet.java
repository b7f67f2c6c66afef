package trader.common;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The instruments that a view shows, in order.
 */
public class InstrumentSet<T> extends ArrayList<T> {
	public InstrumentSet(Collection<? extends T> instruments) {
		super(instruments);
	}
}
