package jclient;

/**
 * A group row of a page that contains other rows: the rows put under it are the children of its
 * tree node.
 */
public class ContainerRow extends GroupRow {

    public ContainerRow(PageModel model) {
        super(model);
    }
}
