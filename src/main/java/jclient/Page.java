package jclient;

/** A page of rows that the user works with, and the row selected on it. */
public interface Page {
    ClientContext getRow(int index);

    /** The index of the selected row, -1 when no row is selected. */
    int getSelectedRowIndex();

    /** The model whose data the page shows. */
    PageContentModel getModel();

    /** The columns whose cell tooltips a page can be showing. */
    enum TooltipColumn {
        POSITION, SHORTABLE, PMCUSIP
    }
}
