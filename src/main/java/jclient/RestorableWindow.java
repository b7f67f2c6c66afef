package jclient;

import trader.common.SecondaryWindowSlot;
import trader.tab.TemplateCache;

/**
 * A window that is being restored from a saved configuration: an empty tab window in its slot,
 * one of the frames of the desktop, which the saved contents fill.
 */
public class RestorableWindow extends TemplateCache {
    private static final long serialVersionUID = 1L;

    public RestorableWindow(AppContext context, SecondaryWindowSlot slot, String title) {
        super(title);
        if (slot != null) {
            slot.setFrame(this);
        }
        context.getDesktop().addFrame(this);
    }
}
