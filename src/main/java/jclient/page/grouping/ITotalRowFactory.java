package jclient.page.grouping;

import java.util.EnumSet;

/**
 * Creates the rows that group and total the rows of a page; the options tell how groups form.
 */
public interface ITotalRowFactory {
    /** How rows are put into groups. */
    enum RowGroupOption {
        /** A row alone in its group gets no group row; the group forms with the second row. */
        NO_GROUP_FOR_SINGLE_ROW
    }

    /** Every row gets a group row, even when it is alone in its group. */
    EnumSet<RowGroupOption> DEFAULT_GROUP_OPTIONS = EnumSet.noneOf(RowGroupOption.class);

    EnumSet<RowGroupOption> getGroupOptions();
}
