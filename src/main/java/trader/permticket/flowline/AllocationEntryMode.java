package trader.permticket.flowline;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Whether an order line takes the allocation of an advisor's order besides its quantity and
 * price.
 */
public enum AllocationEntryMode {
	/** The line of an ordinary account: quantity and price. */
	NONE(FlowLine.QUANTITY_TAG, FlowLine.PRICE_TAG),
	/** The line of a financial advisor, whose orders are allocated to the accounts it manages. */
	FA(FlowLine.QUANTITY_TAG, FlowLine.PRICE_TAG);

	private final Set<Integer> m_tags;

	AllocationEntryMode(Integer... tags) {
		m_tags = Collections.unmodifiableSet(new LinkedHashSet<Integer>(Arrays.asList(tags)));
	}

	/** The tags of the values that the line shows, in their order. */
	public Set<Integer> layout() {
		return m_tags;
	}
}
