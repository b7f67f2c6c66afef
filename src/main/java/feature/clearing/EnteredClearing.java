package feature.clearing;

import norrivio.attribs.Clearing;

/**
 * The clearing that the user enters for an order: the allocation typed, and where the clearing
 * operations entered before are looked up.
 */
public class EnteredClearing {

	/** Finds the clearing operation entered before for an account, clearing and allocation. */
	public interface OperationLookup {
		ClearingOperation find(String account, Clearing clearing, String allocation);
	}

	private final String m_allocation;
	private final OperationLookup m_lookup;

	public EnteredClearing(String allocation, OperationLookup lookup) {
		m_allocation = allocation;
		m_lookup = lookup;
	}

	public String getAllocation() {
		return m_allocation;
	}

	/** Null when there is nothing entered before to look up. */
	public OperationLookup getOperationLookup() {
		return m_lookup;
	}
}
