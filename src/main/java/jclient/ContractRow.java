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
    public Contract2 contract() {
        return getContract();
    }
}
