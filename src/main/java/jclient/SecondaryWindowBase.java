package jclient;

import java.awt.BorderLayout;

import belvalio.WindowGroup;

import trader.common.GroupMenuButton;
import trader.common.SecondaryWindowSlot;

/**
 * A secondary frame of the session. It takes its slot among the secondary windows until it is
 * disposed, and shows the button that puts it in a window group at its top.
 */
public class SecondaryWindowBase extends ClientFrame {
    private static final long serialVersionUID = 1L;

    private final SecondaryWindowSlot m_slot;

    public SecondaryWindowBase(AppContext context, SecondaryWindowSlot slot, String name) {
        super(name, null);
        m_slot = slot;
        slot.setFrame(this);
        slot.setReserved(true);
        getContentPane().add(createGroupButton(WindowGroup.GROUP_NONE), BorderLayout.NORTH);
    }

    /** The group button of the frame; the ungrouped choice is offered. */
    protected GroupMenuButton createGroupButton(WindowGroup windowGroup) {
        return new GroupMenuButton(this, windowGroup, true);
    }

    /** Frees the slot for another window. */
    @Override
    public void dispose() {
        m_slot.setFrame(null);
        super.dispose();
    }
}
