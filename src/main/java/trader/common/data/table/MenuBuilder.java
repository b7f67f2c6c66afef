package trader.common.data.table;

/**
 * Builds the context menu of the rows that a table renderer draws.
 */
public interface MenuBuilder
{
}
