package feature.spreadscanner;

/**
 * The definition of one leg of a scanned spread: the contracts it is made of with their ratios, and
 * the values by which the scanner ranks legs (a cost, where lower is better, then a primary and a
 * secondary score, where higher is better).
 */
public class SpreadLegDefinition {

    private final int[] m_conids;
    private final int[] m_ratios;
    private final double m_numericValue;
    private final double m_primaryValue;
    private final double m_secondaryValue;

    public SpreadLegDefinition(int[] conids, int[] ratios, double numericValue, double primaryValue, double secondaryValue) {
        m_conids = conids.clone();
        m_ratios = ratios.clone();
        m_numericValue = numericValue;
        m_primaryValue = primaryValue;
        m_secondaryValue = secondaryValue;
    }

    /** The contract ids of the leg, one for a single contract. */
    public int[] getConids() {
        return m_conids;
    }

    /** The signed ratio of each contract: positive to buy, negative to sell. */
    public int[] getRatios() {
        return m_ratios;
    }

    public double getNumericValue() {
        return m_numericValue;
    }

    public double getPrimaryValue() {
        return m_primaryValue;
    }

    public double getSecondaryValue() {
        return m_secondaryValue;
    }
}
