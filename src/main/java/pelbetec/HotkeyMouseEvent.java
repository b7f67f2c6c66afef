package pelbetec;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * A mouse click in a table cell that may start a mouse hotkey: the button with the keyboard
 * modifiers held, the column clicked and the hotkey type of the row.
 */
public class HotkeyMouseEvent extends HotkeyEvent {
    private static final int KEY_MODIFIERS =
        InputEvent.SHIFT_DOWN_MASK | InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK | InputEvent.META_DOWN_MASK;

    private final MouseEvent m_event;
    private final int m_columnId;
    private final int m_rowType;

    public HotkeyMouseEvent(MouseEvent event, int columnId, int rowType) {
        super(event.getButton(), event.getModifiersEx() & KEY_MODIFIERS);
        m_event = event;
        m_columnId = columnId;
        m_rowType = rowType;
    }

    public MouseEvent getMouseEvent() {
        return m_event;
    }

    public int getColumnId() {
        return m_columnId;
    }

    /**
     * @return the hotkey type of the row clicked, as 3 for a bid row
     */
    public int getRowType() {
        return m_rowType;
    }
}
