package jclient;

import jalrotor.def.AccountSpec;

/**
 * A row that a page makes for itself: a view of an account or a row that stands for the rows of
 * a contract, which it shows for the position given.
 */
public class PageRow extends ClientContext {
    public PageRow(TablePage page) {
        super(page);
        if (page instanceof PageModel) {
            setModel((PageModel) page);
        }
    }

    /**
     * @param child the row that the page row stands for
     * @param position the position that the row shows
     */
    public PageRow(PageModel model, ClientContext child, Object position) {
        super(model);
        setModel(model);
        setContract(child.getContract());
    }

    /** The account that the row shows; the page's account unless a subclass has its own. */
    public AccountSpec accountSpec() {
        return getModel() == null ? null : getModel().getAccount();
    }

    /** Lets go of what the row holds. */
    public void release() {
        unsubscribe();
    }
}
