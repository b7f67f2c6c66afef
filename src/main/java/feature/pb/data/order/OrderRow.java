package feature.pb.data.order;

import jclient.Contract2;

/**
 * An order line that was read and resolved: the contract and the quantity to order of it.
 */
public class OrderRow {
    private final Contract2 m_contract;
    private final int m_quantity;

    public OrderRow(Contract2 contract, int quantity) {
        m_contract = contract;
        m_quantity = quantity;
    }

    public Contract2 getContract() {
        return m_contract;
    }

    public int getQuantity() {
        return m_quantity;
    }
}
