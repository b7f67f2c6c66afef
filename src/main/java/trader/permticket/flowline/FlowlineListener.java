package trader.permticket.flowline;

/**
 * Hears the events of the order line of a {@link FlowlineModel}: a value that the user changed.
 */
public interface FlowlineListener extends FlowLineListener {
}
