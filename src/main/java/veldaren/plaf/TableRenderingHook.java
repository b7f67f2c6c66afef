package veldaren.plaf;

/**
 * A renderer pane that can collect the text of the cells it paints, for example to copy a table.
 */
public interface TableRenderingHook
{
    /**
     * Sets where the text goes; null stops the collection.
     */
    void setBuilder(StringBuilder builder);
}
