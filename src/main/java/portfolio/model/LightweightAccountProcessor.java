package portfolio.model;

import jfix.AccountResult;

/**
 * Sums one numeric field over the lightweight answers about a set of accounts. The tag of the
 * field is the key that the total is kept under.
 */
class LightweightAccountProcessor {

    final Integer key;

    private double m_total;

    LightweightAccountProcessor(int tag) {
        key = tag;
    }

    /** Adds the account's value of the field; an account that sent none adds nothing. */
    void process(AccountResult result) {
        double value = result.getDouble(key);
        if (!Double.isNaN(value)) {
            m_total += value;
        }
    }

    Double getResult() {
        return m_total;
    }
}
