package jibtypes;

/**
 * Makes the account specs of a window; a window of a secondary slot has that slot.
 */
public class AccountSpecFactory {
    /** The attribute category of account group attributes. */
    public static final AttributeCategory GROUP = AttributeCategory.GROUP;

    private final String m_slot;

    /** @param slot the window slot, or null for the main window */
    public AccountSpecFactory(String slot) {
        m_slot = slot;
    }

    /** The window slot; null for the main window. */
    public String getSlot() {
        return m_slot;
    }
}
