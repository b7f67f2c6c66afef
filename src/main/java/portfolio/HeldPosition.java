package portfolio;

import jclient.MarketDataContract;

/**
 * A position held as its contract and quantity.
 */
public abstract class HeldPosition implements AbstractPosition {
    private final MarketDataContract contract;
    private double quantity;

    protected HeldPosition(MarketDataContract contract, double quantity) {
        this.contract = contract;
        this.quantity = quantity;
    }

    @Override
    public MarketDataContract getContract() {
        return contract;
    }

    @Override
    public int getConid() {
        return contract.getConid();
    }

    @Override
    public int getQuantity() {
        return (int) quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    @Override
    public MarketDataContract getUnderlying() {
        MarketDataContract underlying = contract.getUnderlying();
        return underlying != null ? underlying : contract;
    }

    @Override
    public boolean isCombo() {
        return MarketDataContract.isCombo(contract);
    }

    @Override
    public String toString() {
        return quantity + " " + contract;
    }
}
