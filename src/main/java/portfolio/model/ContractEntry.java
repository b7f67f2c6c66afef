package portfolio.model;

import jclient.Contract;

import jmarketrules.Quantity;

/**
 * A contract position of a snapshot: the contract, its quantity and its price.
 */
class ContractEntry {
    private final Contract contract;
    private final Quantity quantity;
    private final double price;

    ContractEntry(Contract contract, Quantity quantity, double price) {
        this.contract = contract;
        this.quantity = quantity;
        this.price = price;
    }

    Integer getConid() {
        return contract.getConid();
    }

    Contract getContract() {
        return contract;
    }

    Quantity getQuantity() {
        return quantity;
    }

    double getPrice() {
        return price;
    }
}
