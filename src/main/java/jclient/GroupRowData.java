package jclient;

/**
 * The row that heads a group of rows; the rows of the group are the children of its node.
 */
public class GroupRowData extends AbstractRowData {

    public GroupRowData(PageModel model) {
        super(model);
    }

    /** Group rows are of type 15. */
    @Override
    public int getRowType() {
        return 15;
    }
}
