package trader.common.data.table;

/**
 * Marks the context of a bid cell, whose hotkeys are those of the bid side.
 */
public interface Bid
{
}
