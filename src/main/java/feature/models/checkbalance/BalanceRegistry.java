package feature.models.checkbalance;

import jalrotor.def.AccountSpec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jclient.MarketDataContract;

import jfa.models.Model;

import jfix.AccountPositions;
import jfix.InstrumentDetails;

import portfolio.Position;
import portfolio.model.GlobalPosition;

/**
 * Collection of BalanceCalculator instances. 
 */
class BalanceRegistry
{
    /** The contract ids of the allocation model. */
    private Set<Integer> allowedIds = new HashSet<Integer>();

    /** The calculators. */
    private Map<Integer, BalanceCalculator> calculators = new HashMap<Integer, BalanceCalculator>();
    
    /** The null calculator. */
    private static final BalanceCalculator EMPTY_CALCULATOR = new BalanceCalculator(null, MarketDataContract.EMPTY);

    /**
     * Constructor.
     *
     * @param modelId allocation model ID
     */
    public BalanceRegistry(String modelId)
    {
        // An unknown model id leaves allowedIds empty, so addPosition rejects every position.
        Model model = CheckBalance.getSession()
            .getAllocations().getModels().find(modelId);
        if (model != null) {
            allowedIds.addAll(model.getEntries().keySet());
        }
    }

    /**
     * Find best rebalance option for this position.
     * 
     * @param quantity desired position quantity
     * @param portfolio parameters
     * @return best ratio option
     */
    public BalanceCalculator findBest(double quantity, GlobalPosition portfolio)
    {
        // needsRebalance runs on every calculator, and selectBestAccount runs on each one flagged.
        // Returns null when none needs a rebalance.
        BalanceCalculator best = null;
        for (BalanceCalculator ratio : calculators.values())
        {
            // check if rebalance needed
            if (!ratio.needsRebalance(quantity, portfolio)) continue;
            // compare
            if (best == null) best = ratio; else
            if (ratio.isBetterThan(best)) best = ratio;
        }
        return best;
    }
    
    /**
     * Add one portfolio position.
     * 
     * @param position position for allocation model
     * @param account selected account
     * @param details account positions
     * @return calculator state
     */
    public boolean addPosition(Position position, AccountSpec account, AccountPositions details)
    {
        // ignore non-asset instruments
        if (position.getContract().getSecType() != InstrumentDetails.ASSET) return false;
        // ignore unselected instruments
        if (!allowedIds.contains(position.getContract().getConid())) return false;
        // record it
        Integer key = position.getContract().getConid();
        // One calculator per conid, created on first sight. A failed lookup is cached as the
        // shared EMPTY_CALCULATOR, so later positions for that conid skip the lookup.
        BalanceCalculator calculator = calculators.get(key);
        if (calculator == null) {
            // look up the contract
            MarketDataContract con = CheckBalance.getSession().getContracts()
                .lookup(position.getContract().getLookupKey());
            // ignore unknown contracts
            calculator = MarketDataContract.isEmpty(con) ? EMPTY_CALCULATOR :
                new BalanceCalculator(position, con);
            calculators.put(key, calculator);
        }
        // ignore unknown contracts
        if (calculator == EMPTY_CALCULATOR) return false;
        
        // record the position
        calculator.recordPosition(account, details);
        // True means the position reached recordPosition, which can still ignore it when the
        // weight rounds to 0.
        return true;
    }
}
