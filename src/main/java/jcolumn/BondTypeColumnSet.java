package jcolumn;

import feature.ctt.BondTypeManager;

/**
 * The columns shown for one type of bond.
 */
abstract class BondTypeColumnSet extends BaseColumnStyle {
	private final BondTypeManager.BondType m_bondType;

	BondTypeColumnSet(String name, BondTypeManager.BondType bondType) {
		super(name, null, null);
		m_bondType = bondType;
	}

	public BondTypeManager.BondType getBondType() {
		return m_bondType;
	}
}
