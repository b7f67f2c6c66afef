package trader.common.data.table;

/**
 * What a data table model works for: the page or window whose data it shows.
 */
public interface TablePeer {
}
