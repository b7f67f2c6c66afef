package trader.option.combo;

import jclient.MarketDataContract;

import jfix.OrderSide;

/**
 * One leg of a combo being built: the contract, whether it is bought or sold, and how many of it
 * go into one combo.
 */
public class ComboLeg {
	private final MarketDataContract m_contract;
	private final OrderSide m_side;
	private final int m_ratio;

	public ComboLeg(MarketDataContract contract, OrderSide side, int ratio) {
		m_contract = contract;
		m_side = side;
		m_ratio = ratio;
	}

	public MarketDataContract getContract() {
		return m_contract;
	}

	public OrderSide getSide() {
		return m_side;
	}

	public int getRatio() {
		return m_ratio;
	}

	@Override
	public String toString() {
		return m_side + " " + m_ratio + " " + m_contract.getDescription();
	}
}
