package pelbetec;

import trader.action.ConfigAction;
import trader.common.ActionKey;
import trader.common.tag.ActionTag;

/**
 * The entry of a feature that is off: it keeps the label and the icon of the feature, and stays
 * disabled.
 */
public class FallbackConfigAction extends ConfigAction {
    private static final long serialVersionUID = 1L;

    public FallbackConfigAction(HotkeyMgr mgr, HotkeyAction action, ActionTag tag, ActionKey key) {
        super(mgr, action, tag.getText());
        putValue(SMALL_ICON, key.getIcon());
        setEnabled(false);
    }
}
