package jclient;

/**
 * A row of a page that stands for one contract.
 */
public class ContractRow extends ClientContext {

    public ContractRow(PageModel model) {
        super(model);
        setModel(model);
    }

    /** The contract of the row. */
    public MarketDataContract contract() {
        return getContract();
    }

    /** The style bits of the row; 0 for the plain style. */
    public int getRowStyle() {
        return 0;
    }
}
