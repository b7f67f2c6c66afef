/*
 * Builds a list of ModelOrder objects from two snapshots of one account. computeDiffs scales the
 * previous snapshot by 1000000 divided by its net liquidation and compares it first by currency,
 * then by contract, with the current one. Differences accumulate per currency code and per conid
 * through addAmount, and each contract change also adds its opposite cash amount to the contract's
 * currency.
 */
package portfolio.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import jclient.AppContext;
import jclient.Contract;

import jmarketrules.Quantity;

import jutils.ErrorLog;

import elradex.Decimals;

/**
 * Computes the orders that move the positions of one portfolio snapshot to
 * those of another. Currency and contract differences are collected
 * separately and turned into orders when they do not round to zero.
 */

public class PositionDiffer {


    /**
     * Every order uses the user id of AppContext.getInstance() as its session, so the context
     * needs a user.
     */
    public static List<jfix.ModelOrder> computeDiffs(String account, PortfolioSnapshot previous, PortfolioSnapshot current) {

        Map<String, CoreRounding> currencyDiffs = new HashMap<String, CoreRounding>();
        Map<Integer, CoreRounding> conDiffs = new HashMap<Integer, CoreRounding>();
        // Holds each conid's price, not its quantity; every conid added to conDiffs is first put
        // here and in conIdContract, so the order loop finds both.
        Map<Integer, Double> conIdQuantities = new HashMap<Integer, Double>();
        Map<Integer, Contract> conIdContract = new HashMap<Integer, Contract>();
        
        List<CurrencyEntry> sCurrencies = previous.getCurrencyEntries();
        Set<String> sCurrenciesHandled = new HashSet<String>();

        //loop over source currencies (previous). For each currency, record the amount needed to bring the old position to the new position.
        double ratio = 1000000/previous.getNetLiquidation();
        ErrorLog.debug("PositionDiffer ratio is %s from NLV %s",ratio,previous.getNetLiquidation());
        
        // Each previous currency other than BASE is scaled by ratio and compared with the current
        // amount: a net liquidation of 250000 gives a ratio of 4, so a previous 100 becomes 400,
        // and a current 350 leaves a diff of 50.
        for (CurrencyEntry previousCurrency : sCurrencies) {
            
            if ("BASE".equals(previousCurrency.getCurrency()))
                continue;
            // warn on duplicate currency entries
            boolean add = sCurrenciesHandled.add(previousCurrency.getCurrency());
            // A duplicate currency only logs a warning; its diff is still computed and added to
            // the same key, so duplicates accumulate.
            if (!add) {
                ErrorLog.warn("Duplicate currency" + previousCurrency.getCurrency());
            }
            double srVal = previousCurrency.getAmount();
            double newPosition = ratio*srVal;
            double oldPosition = current.getCurrencyAmount(previousCurrency.getCurrency());
            double diff = newPosition - oldPosition;
            
            diff = ErrorLog.round(diff,2);
            double mDiff = Math.abs(diff);
            // Diffs are rounded to cents, and any below 1 in absolute value, such as 0.75, are
            // dropped; the currency still counts as handled, so the second loop skips it too.
            if (mDiff < 1){
                //not enough of a difference. skip it.
                continue;
            }
            // These two ratios feed only the debug message.
            double compRatio = previous.getCurrencyValue(previousCurrency.getCurrency())/previous.getNetLiquidation();
            double idealRatio = current.getCurrencyValue(previousCurrency.getCurrency())/ 1000000;
            ErrorLog.debug("PositionDiffer Add %s with different amount %s as base ratio %s from ideal ratio %s"
                        ,previousCurrency.getCurrency(),diff,compRatio,idealRatio );
       
            addAmount(currencyDiffs, previousCurrency.getCurrency(), diff);
        }

        // loop over new currencies and create orders to adjust the old to the new.
        sCurrencies = current.getCurrencyEntries();
        for (CurrencyEntry srCurrency : sCurrencies) {
            if ("BASE".equals(srCurrency.getCurrency()))
                continue;
            if (sCurrenciesHandled.contains(srCurrency.getCurrency()))
                continue;

            // A currency found only in the current snapshot has a target of zero, so its diff is
            // the negative current amount: 80 held gives -80, which is kept because its size is at
            // least 1.
            double diff = -srCurrency.getAmount();

            diff = ErrorLog.round(diff,2);
    
            if (Math.abs(diff) >= 1){
                addAmount(currencyDiffs, srCurrency.getCurrency(), diff);
            }
        }

        Set<Integer> sRSecuritiesHandled = new HashSet<Integer>();
        // iterate the source securities.
        for (ContractEntry previousEntry : previous.getContractEntries()) {
            if (Contract.isCash(previousEntry.getContract()))
                continue;
            
            
            // Marked before the zero check, so an unchanged contract is also skipped by the
            // current-only loop below.
            sRSecuritiesHandled.add(previousEntry.getConid());

            double srVal = 1 * previousEntry.getQuantity().doubleValue();
            double newPos = srVal * ratio;
            double oldPos = current.getContractQuantity(previousEntry.getConid()).doubleValue();

            double diff = newPos - oldPos;

            // With quantity 10, ratio 4 and a current 35, the diff is 5; diffs that round to zero
            // at 6 decimals leave no entry in any map.
            diff = Quantity.round(diff,6);
            
            if (Decimals.isZero(diff)){
                continue;
            }

            conIdQuantities.put(previousEntry.getConid(), previousEntry.getPrice());
            conIdContract.put(previousEntry.getConid(), previousEntry.getContract());

            addAmount(conDiffs, previousEntry.getConid(), diff);
            // The cash side is opposite in sign: a diff of +5 at price 20 with multiplier 1 adds
            // -100 to the contract's currency.
            addAmount(currencyDiffs,previousEntry.getContract().getCurrency(),previousEntry.getPrice() * -diff * previousEntry.getContract().getMultiplier() );

        }

        // contracts only held in the current snapshot
        for (ContractEntry currentEntry : current.getContractEntries()) {
            if (Contract.isCash(currentEntry.getContract()))
                continue;
            if (sRSecuritiesHandled.contains(currentEntry.getConid()))
                continue;
            Quantity quantity = currentEntry.getQuantity();
            // A contract with a null quantity is left out entirely.
            if (quantity != null) {
                conIdQuantities.put(currentEntry.getConid(), currentEntry.getPrice());
                conIdContract.put(currentEntry.getConid(), currentEntry.getContract());

                // A contract held only now is offset in full: 3 at price 50 with multiplier 10
                // gives -3 for the conid and +1500 in its currency.
                addAmount(conDiffs, currentEntry.getConid(), quantity.doubleValue() * -1);
                addAmount(currencyDiffs,currentEntry.getContract().getCurrency(),currentEntry.getPrice() * quantity.doubleValue() * currentEntry.getContract().getMultiplier() );
            }
        }

        List<jfix.ModelOrder> converted = new ArrayList<jfix.ModelOrder>();
        String session = AppContext.getInstance().getUser().getUserId();
        for (Iterator<Entry<String, CoreRounding>> iterator = currencyDiffs.entrySet().iterator(); iterator.hasNext();) {
            Entry<String, CoreRounding> type = iterator.next();
            // Currency totals that are zero at 2 decimals are dropped; contract totals below are
            // checked and rounded at 6 decimals instead.
            if (!type.getValue().isNonZero(2)) // if not zero
                continue;
            jfix.ModelOrder abstractOrder = new jfix.ModelOrder(session, type.getValue().getSource(account), type
                    .getValue().getTarget(account), type.getKey(), type.getValue().getRounded(2), 1,true);
            converted.add(abstractOrder);
        }

        for (Iterator<Entry<Integer, CoreRounding>> iterator = conDiffs.entrySet().iterator(); iterator.hasNext();) {
            Entry<Integer, CoreRounding> type = iterator.next();
            if (!type.getValue().isNonZero(6))// if not zero
                continue;
            Contract contract = conIdContract.get(type.getKey());
            double tProcessedQuantity = conIdQuantities.get(type.getKey());
            jfix.ModelOrder abstractOrder = new jfix.ModelOrder(session, type.getValue().getSource(account),
                    type.getValue().getTarget(account), contract, type.getValue().getRounded(6), tProcessedQuantity,
                    jfix.OrderSide.REBALANCE, 1,true);
            converted.add(abstractOrder);
        }
        return converted;
    }
    
    /**
     * Creates the CoreRounding for a key on first use and adds to it afterwards, so repeated keys
     * sum.
     */
    private static <T> void addAmount(Map<T,CoreRounding> map, T key ,double amount){
        CoreRounding get = map.get(key);
        if (get == null) {
            get = new CoreRounding();
            map.put(key, get);
        }
        get.add(amount);
    }

}
