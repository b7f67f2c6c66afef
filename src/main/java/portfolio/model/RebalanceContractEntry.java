/*
 * Holds one contract's position in a rebalance and derives its value and share. setPrice stores a
 * price, computeValue multiplies position by price, and computePercentage turns that value into a
 * percent of a given sum. Double.MAX_VALUE means unknown at each step and carries forward, so
 * computeValue must run before computePercentage for a fresh result. Instances are made through
 * the package constructor taking an AccessMarker, and package classes reach private members
 * through static access methods.
 */
package portfolio.model;

import jclient.MarketDataContract;

public final class RebalanceContractEntry {
    private final int contractId;
    private final MarketDataContract contract;
    private final double position;     
    /**
     * Stays Double.MAX_VALUE until computeValue sees a known price.
     */
    private double valueInBase = Double.MAX_VALUE;  
    private double price = Double.MAX_VALUE;    
    private double percentage = Double.MAX_VALUE; 


    public final int getContractId()    {  return contractId; }
    /**
     * True only for security types that require a cash transfer.
     */
    private final boolean isActive()    {  return contract.getSecType().requiresCashTransfer(); }
    public final double getPercentage() {  return percentage; }
    public final double getPosition()   {  return position;  }


    private RebalanceContractEntry(final int contractId, final MarketDataContract contract, final double position) {
        this.contractId = contractId;
        this.contract = contract;
        this.position = position;
    }

    public void setPrice(final double value) {
        // The sentinel is ignored, so an unavailable quote keeps the last known price instead of
        // clearing it.
        if (value != Double.MAX_VALUE) {
            price = value;
        }
    }

    private final double computeValue() {
        // Reset first, so a missing price yields the sentinel rather than a stale value.
        valueInBase = Double.MAX_VALUE;
        if (price != Double.MAX_VALUE) {
            // Example: a position of 200 at price 12.5 gives 2500.
            valueInBase = position*price;
        }
        return valueInBase;
    }

    private void computePercentage(double sum) {
        percentage = Double.MAX_VALUE;
        // Example: a value of 2500 out of a sum of 10000 gives 25.0; an unknown value or sum
        // leaves the sentinel.
        if (valueInBase != Double.MAX_VALUE && sum != Double.MAX_VALUE) {
            percentage = 100.0d*valueInBase/sum;
        }
    }

    @Override
    public String toString() {
        return String.format("RebalanceContractEntry: conid=%s ec=%s position=%s valueInBase=%.2f perc=%.2f",
                             contractId, contract.getDescriptor(), position, valueInBase, percentage);
    }

    RebalanceContractEntry(int contractId, MarketDataContract contract, double position, AccessMarker marker) {
        this(contractId, contract, position);
    }

    // Accessors for other classes of this package
    static void accessComputePercentage(RebalanceContractEntry entry, double sum) {
        entry.computePercentage(sum);
    }

    static boolean accessIsActive(RebalanceContractEntry entry) {
        return entry.isActive();
    }

    static double accessComputeValue(RebalanceContractEntry entry) {
        return entry.computeValue();
    }

    static double accessPosition(RebalanceContractEntry entry) {
        return entry.position;
    }

    static double accessValueInBase(RebalanceContractEntry entry) {
        return entry.valueInBase;
    }

    static MarketDataContract accessContract(RebalanceContractEntry entry) {
        return entry.contract;
    }
}
