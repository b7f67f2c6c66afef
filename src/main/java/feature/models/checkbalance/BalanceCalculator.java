package feature.models.checkbalance;

import jalrotor.def.AccountSpec;
import jalrotor.position.PositionEntry;

import java.util.HashMap;
import java.util.Map;

import jclient.MarketDataContract;

import jfix.AccountPositions;

import portfolio.Position;
import portfolio.model.GlobalPosition;

/**
 * Per-instrument check. For each account it keeps the lot-rounded instrument quantity as the
 * weight and the held model-contract quantity as the amount, then compares the qty/weight ratios.
 */
class BalanceCalculator
{
    /// The position of the allocation model contract.
    final Position portfolio;
    /// The information for the desired instrument.
    final MarketDataContract instrumentInfo;
    /// The lot-rounded instrument quantity per account.
    final Map<AccountSpec, Integer> weights = new HashMap<AccountSpec, Integer>();
    /// The position quantity per account.
    final Map<AccountSpec, Integer> amounts = new HashMap<AccountSpec, Integer>();
    
    /// The first recorded weight.
    int firstValue;
    /// The first quantity value.
    int firstQty;
    /// If the recorded values have different signs.
    boolean mixedSign;
    
    /// The account if no balance is okay.
    AccountSpec getBestSpec()
    {
        return bestSpec;
    }
    /// The quantity if no balance is okay.
    int getBestAmount()
    {
        return bestAmount;
    }
    /// The account if no balance is okay.
    AccountSpec bestSpec;
    /// The quantity if no balance is okay.
    int bestAmount;
    

    /**
     * Constructors.
     * 
     * @param portfolio a contract that contains positions
     * @param instrumentInfo the instrument information
     */
    BalanceCalculator(Position portfolio,
        MarketDataContract instrumentInfo)
    {
        this.portfolio = portfolio;
        this.instrumentInfo = instrumentInfo;
    }

    /**
     * Only a null other counts as worse, so findBest keeps the first calculator that needs a
     * rebalance.
     */
    boolean isBetterThan(BalanceCalculator other)
    {
        if (other == null) return true;
        
        return false;
    }

    /**
     * If this instrument needs be rebalanced.
     * 
     * @param balance the balance passed on to the account selection
     * @param portfolio the global position
     * @return if this instrument needs be rebalanced
     */
    boolean needsRebalance(double balance, GlobalPosition portfolio)
    {
        // special case: active rebalance needed
        if (mixedSign) {
            selectBestAccount(balance, portfolio);
            return true;
        }
        // too few accounts no balance needed
        if (weights.size() < 2) return false;
        
        // some accounts need balance
        double test = Math.abs(computeBalance());
        
        // Each account allows a band from qty/weight up to the next unit step scaled by 0.99.
        // Example: weight 10, qty 25, positive firstQty gives [2.5, 2.574]. A balance outside any
        // account's band triggers selection.
        for (AccountSpec spec : weights.keySet())
        {
            double weight = weights.get(spec);
            int qty = amounts.get(spec);
            double pos = Math.abs(qty / weight);
            // Steps one unit away from zero in the direction of the first quantity. A zero or
            // negative firstQty steps downward.
            int end = firstQty > 0 ? qty + 1 : qty - 1;
            double last = Math.abs(end / weight * 0.99);
            double low = Math.min(pos, last);
            double high = Math.max(pos, last);
            if (test < low || test > high) {
                selectBestAccount(balance, portfolio);
                return true;
            }
        }
        return false;
    }
    
    
    /**
     * Select the implied best account.
     * 
     * @param balance_ the balance
     * @param portfolio the global position
     */
    void selectBestAccount(double balance_, GlobalPosition portfolio)
    {
        Position match = null;
        for (Position position : portfolio.getPositions())
        {
            if (position.getConid() == instrumentInfo.getConid()) {
                match = position;
                break;
            }
        }
        // Uses the first global position whose conid matches the instrument.
        int adjusted = roundToLot(match.getQuantity());
        // compute implied distribution
        double target = (double) this.portfolio.getQuantity() / adjusted;
        // check all distributions
        double diff = 0;
        // Deviation is |qty/weight - target|. Example: qty 25, weight 10, model quantity 300 over
        // adjusted 100 gives target 3.0 and deviation 0.5. Only a strictly larger deviation wins,
        // so ties keep the earlier key in HashMap order. All-zero deviations leave bestSpec
        // unchanged.
        for (AccountSpec spec : weights.keySet())
        {
            double weight = weights.get(spec);
            int qty = amounts.get(spec);
            double test = Math.abs(qty / weight - target);
            // keep the account with the largest deviation
            if (test > diff) {
                diff = test;
                bestSpec = spec;
                bestAmount = qty;
            }
        }
    }

    /**
     * Record this instrument position.
     * 
     * @param spec the account
     * @param portfolio the account positions
     */
    void recordPosition(AccountSpec spec, AccountPositions portfolio)
    {
        // compute the position info
        PositionEntry held = portfolio.getPosition(this.portfolio.getConid());
        PositionEntry target = portfolio.getPosition(instrumentInfo.getConid());
        // Accounts whose rounded instrument quantity is 0 are skipped and are not added to either
        // map.
        int weight = target != null ? roundToLot((int) target.getQuantity()) : 0;
        // no value - ignore it
        if (0 == weight) return;
        
        // A missing held position counts as 0. firstValue and firstQty stay 0 until a nonzero
        // value arrives, and a zero qty can never set mixedSign because the product is 0.
        int qty = held == null ? 0 : (int) held.getQuantity();
        // the first values set the expected signs
        if (firstValue == 0) firstValue = weight;
        else if (firstValue * weight < 0) mixedSign = true;
        // now check the quantity for long/short mixed positions
        if (firstQty == 0) firstQty = qty;
        else if (firstQty * qty < 0) mixedSign = true;
        // Both maps get the same key together, so every weights key has an amounts entry; the
        // loops rely on this when unboxing. Recording the same account again overwrites its
        // values, but sign flags already set stay set.
        amounts.put(spec, qty);
        weights.put(spec, weight);
    }
    
    /**
     * Compute the balance ratio over all recorded accounts.
     * 
     * @return the balance 
     */
    double computeBalance()
    {
        // prepare
        double max = 0;
        // Accumulates qty/weight through CheckBalance.max starting from 0, and the 0.99-scaled
        // next-step ratio through CheckBalance.min starting from Double.MAX_VALUE.
        double min = Double.MAX_VALUE;
        
        for (AccountSpec spec : weights.keySet())
        {
            double weight = weights.get(spec);
            int qty = amounts.get(spec);
            max = CheckBalance.max(qty / weight, max);
            int end = firstQty > 0 ? qty + 1 : qty - 1;
            min = CheckBalance.min(end / weight * 0.99, min);
        }
        return CheckBalance.min(max, min);
    }

    /**
     * Adjust given quantity by the instrument lot setting
     * @param quantity the raw quantity
     */
    int roundToLot(int quantity)
    {
        // The size increment and multiplier are divisors, so they must be nonzero after the int
        // cast. Integer division truncates toward zero: 257 with step 5 and multiplier 10 gives
        // 255 / 10 = 25.
        int step = instrumentInfo.getSizeIncrement();
        int lotsize = portfolio.getContract().getMultiplier();
        return quantity / step * step / lotsize;
    }
}
