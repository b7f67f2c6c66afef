package portfolio;

import jclient.Contract2;

/**
 * A position held as its contract and quantity.
 */
public abstract class HeldPosition implements AbstractPosition {
    private final Contract2 contract;
    private double quantity;

    protected HeldPosition(Contract2 contract, double quantity) {
        this.contract = contract;
        this.quantity = quantity;
    }

    @Override
    public Contract2 getContract() {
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
    public Contract2 getUnderlying() {
        Contract2 underlying = contract.getUnderlying();
        return underlying != null ? underlying : contract;
    }

    @Override
    public boolean isCombo() {
        return Contract2.isCombo(contract);
    }

    @Override
    public String toString() {
        return quantity + " " + contract;
    }
}
