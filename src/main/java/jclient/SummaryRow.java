package jclient;

/**
 * A row that sums up the rows of its section of a page.
 */
public class SummaryRow extends ClientContext {

    public SummaryRow(PageModel model) {
        super(model);
        setModel(model);
    }
}
