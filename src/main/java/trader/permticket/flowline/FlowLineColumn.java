package trader.permticket.flowline;

/**
 * An order column that the order line of a ticket can show.
 */
public interface FlowLineColumn extends IFlowLineOrderColumn {
}
