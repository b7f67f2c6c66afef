package jcolumn;

import feature.ctt.BondTypeManager;

/**
 * A predefined layout for one type of bond.
 */
abstract class BondLayoutSpec extends BaseColumnSpec {
	private final BondTypeManager.BondType m_bondType;

	BondLayoutSpec(String name, BondTypeManager.BondType bondType) {
		super(name, false);
		m_bondType = bondType;
	}

	public BondTypeManager.BondType getBondType() {
		return m_bondType;
	}

	/** Hook that fits a created layout to the bond type. */
	public void adjustLayout(Layout layout) {
	}
}
