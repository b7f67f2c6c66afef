package elradex;

/**
 * The open frame of one kind of edit window, or null while none is open.
 */
class EditWindowEntry {
    private EditWindowFrame m_frame;

    EditWindowFrame getFrame() {
        return m_frame;
    }

    static void setFrame(EditWindowEntry entry, EditWindowFrame frame) {
        if (entry != null) {
            entry.m_frame = frame;
        }
    }
}
