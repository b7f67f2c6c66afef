package jcolumn.portfolio;

/**
 * A position of a model portfolio: a contract and its target weight in percent.
 */
public class ModelPosition {
	private final int m_conid;
	private final double m_weight;

	public ModelPosition(int conid, double weight) {
		m_conid = conid;
		m_weight = weight;
	}

	public int getConid() {
		return m_conid;
	}

	public double getWeight() {
		return m_weight;
	}
}
