package trader.permticket.flowline;

/**
 * Hears the events of an order line's editor.
 */
public interface FlowLineListener {

	void onEvent(FlowLineOrderEditorEvent event);
}
