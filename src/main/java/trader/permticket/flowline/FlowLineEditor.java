package trader.permticket.flowline;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jcolumn.Layout;

/**
 * The editor of an order line: its model, the columns it shows and the message that tells what
 * is wrong with the values entered.
 */
public class FlowLineEditor {
	private final List<FlowLineListener> m_listeners = new CopyOnWriteArrayList<FlowLineListener>();
	private final FlowlineModel m_model;
	private Layout m_layout;
	private String m_message;

	public FlowLineEditor(FlowlineModel model) {
		m_model = model;
	}

	public FlowlineModel getModel() {
		return m_model;
	}

	public Layout getLayout() {
		return m_layout;
	}

	/** Shows the columns of the layout. */
	public void applyLayout(Layout layout) {
		m_layout = layout;
	}

	/** What is wrong with the values entered, or null when they can be sent. */
	public String getMessage() {
		return m_message;
	}

	void setMessage(String message) {
		m_message = message;
	}

	public void addListener(FlowLineListener listener) {
		m_listeners.add(listener);
	}

	public void removeListener(FlowLineListener listener) {
		m_listeners.remove(listener);
	}

	public void fireEvent(FlowLineOrderEditorEvent.Type type) {
		FlowLineOrderEditorEvent event = new FlowLineOrderEditorEvent(this, type);
		for (FlowLineListener listener : m_listeners) {
			listener.onEvent(event);
		}
	}
}
