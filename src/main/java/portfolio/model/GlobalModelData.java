package portfolio.model;

import jclient.AccountAmountMap;

/**
 * The value of a global model: its value in each of its accounts, and their sum.
 */
class GlobalModelData {
    private final AccountAmountMap m_snapshot;

    GlobalModelData(AccountAmountMap snapshot) {
        m_snapshot = snapshot;
    }

    /** The value of the model in each account. */
    AccountAmountMap getSnapshot() {
        return m_snapshot;
    }

    /** The net liquidation value of the model over all its accounts. */
    double getNlv() {
        double nlv = 0;
        for (Double value : m_snapshot.values()) {
            if (value != null) {
                nlv += value;
            }
        }
        return nlv;
    }

    @Override
    public String toString() {
        return "GlobalModelData nlv=" + getNlv() + " " + m_snapshot;
    }
}
