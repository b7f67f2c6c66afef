package trader.permticket.flowline;

/**
 * An event of an order line's editor.
 */
public class FlowLineOrderEditorEvent {

	/** What happened in the editor. */
	public enum Type {
		/** A value of the line was changed by the user. */
		VALUE_CHANGED,
		/** The line's settings outside the regular hours are asked for. */
		EXTENDED_POPUP_REQUEST
	}

	private final FlowLineEditor m_editor;
	private final Type m_type;

	public FlowLineOrderEditorEvent(FlowLineEditor editor, Type type) {
		m_editor = editor;
		m_type = type;
	}

	public FlowLineEditor getEditor() {
		return m_editor;
	}

	public Type getType() {
		return m_type;
	}
}
