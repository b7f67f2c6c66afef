package feature.pb.data.order;

import jclient.MarketDataContract;

/**
 * An order line that was read and resolved: the contract and the quantity to order of it.
 */
public class OrderRow {
    private final MarketDataContract m_contract;
    private final int m_quantity;

    public OrderRow(MarketDataContract contract, int quantity) {
        m_contract = contract;
        m_quantity = quantity;
    }

    public MarketDataContract getContract() {
        return m_contract;
    }

    public int getQuantity() {
        return m_quantity;
    }
}
