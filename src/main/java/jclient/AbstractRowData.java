package jclient;

/**
 * A row that a page makes for itself, such as a group or filler row, rather than one of the
 * user's instruments.
 */
public abstract class AbstractRowData extends ClientContext {

    protected AbstractRowData(PageModel model) {
        super(model);
        setModel(model);
    }
}
