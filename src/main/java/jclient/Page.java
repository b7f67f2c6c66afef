package jclient;

/** A page of rows that the user works with, and the row selected on it. */
public interface Page {
    ClientContext getRow(int index);

    /** The index of the selected row, -1 when no row is selected. */
    int getSelectedRowIndex();

    /** The model whose data the page shows. */
    PageContentModel getModel();

    /** The type of the page, as its key names it; -1 for a page of no type. */
    default int getType() {
        return -1;
    }

    /** The filter that tells which rows the page takes; null when the page takes none. */
    default PageRowFilter getRowFilter() {
        return null;
    }

    /** The columns whose cell tooltips a page can be showing. */
    enum TooltipColumn {
        POSITION, SHORTABLE, PMCUSIP
    }
}
