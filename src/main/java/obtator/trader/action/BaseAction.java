package obtator.trader.action;

import java.awt.event.ActionEvent;

import obtator.trader.common.tag.ActionKey;

/**
 * An action whose work is done in perform. Subclasses may instead override actionPerformed.
 */
public abstract class BaseAction extends TraderAction {
    protected BaseAction() {
        super(null);
    }

    protected BaseAction(String name) {
        super(name);
    }

    /** Named by the key's text. */
    protected BaseAction(ActionKey key) {
        super(key.getText());
    }

    @Override
    public void actionPerformed(ActionEvent ev) {
        perform(ev);
    }

    /** Does the action's work; nothing by default. */
    public void perform(ActionEvent ev) {
    }
}
