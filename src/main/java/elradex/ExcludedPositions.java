/*
 * Holds the amounts excluded from a portfolio, one Double per contract and one per currency,
 * behind the ExcludedPositionsIf interface. Each get, put, remove and containsKey call goes
 * straight to one map, chosen by whether its key is a ContractID or a Currency. copyFrom replaces
 * the contents of both maps with those of another instance, and isEnabled always returns true.
 */
package elradex;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;

import java.util.HashMap;
import java.util.Map;

import calvarel.ia.ExcludedPositionsIf;

public class ExcludedPositions implements ExcludedPositionsIf {
    /**
     * Plain HashMaps, so there is no ordering and no locking, and null keys and null amounts are
     * accepted.
     */
    private Map<ContractID, Double> excludedPositions = new HashMap<ContractID, Double>();
    private Map<Currency, Double> excludedCash = new HashMap<Currency, Double>();

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("excluded positions: " + (excludedPositions == null ? "null" : excludedPositions.toString()) + "\n");
        sb.append("excluded cash: " + (excludedCash == null ? "null" : excludedCash.toString()) + "\n");

        return sb.toString();
    }

    /**
     * The maps are cleared first, so entries missing from the other instance are dropped rather
     * than kept; the map objects themselves stay the same.
     */
    public void copyFrom(ExcludedPositions other) {
        excludedPositions.clear();
        excludedPositions.putAll(other.excludedPositions);

        excludedCash.clear();
        excludedCash.putAll(other.excludedCash);
    }

    @Override
    public void remove(ContractID cid) {
        excludedPositions.remove(cid);
    }

    @Override
    public void remove(Currency currency) {
        excludedCash.remove(currency);
    }

    @Override
    public Double get(ContractID cid) {
        // Returns null both for an absent contract and for one stored with a null amount;
        // containsKey tells these two cases apart.
        return excludedPositions.get(cid);
    }

    @Override
    public Double get(Currency currency) {
        return excludedCash.get(currency);
    }

    @Override
    public void put(Currency cur, Double excludedAmount) {
        excludedCash.put(cur, excludedAmount);
    }

    @Override
    public void put(ContractID cid, Double excludedAmount) {
        excludedPositions.put(cid, excludedAmount);
    }

    /* (non-Javadoc)
     * @see calvarel.ia.ExcludedPositionsIf#containsKey(com.ib.jolt.ref.contract.ContractID)
     */
    @Override
    public boolean containsKey(ContractID cid) {
        return excludedPositions.containsKey(cid);
    }

    /* (non-Javadoc)
     * @see calvarel.ia.ExcludedPositionsIf#containsKey(com.ib.jolt.ref.interest.Currency)
     */
    @Override
    public boolean containsKey(Currency currency) {
        return excludedCash.containsKey(currency);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
