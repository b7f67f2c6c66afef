package cybezo.settings;

import jtable.basic.IColumn;

/**
 * A column that a chart's bar table can show, with its header text.
 */
public enum ColumnDescription {
    TIME("Time"),
    OPEN("Open"),
    HIGH("High"),
    LOW("Low"),
    CLOSE("Close"),
    VOLUME("Volume"),
    WAP("WAP"),
    COUNT("Count");

    private final String m_headerText;

    ColumnDescription(String headerText) {
        m_headerText = headerText;
    }

    /**
     * The column of the table that this description stands for; the table's configurable columns
     * stand in the order of the descriptions.
     */
    public IColumn createColumn(IConfigurableColumn[] columns) {
        return columns[ordinal()];
    }

    @Override
    public String toString() {
        return m_headerText;
    }
}
