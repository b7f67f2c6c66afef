package obtator.jclient;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import obtator.i18n.LanguageBundles;

/**
 * The close action of an html message panel: the panel is hidden.
 */
class ClosePanelAction extends AbstractAction {
    final HtmlMessagePanel panel;

    ClosePanelAction(HtmlMessagePanel panel) {
        super("x");
        this.panel = panel;
        putValue(Action.SHORT_DESCRIPTION, LanguageBundles.getString("Close"));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.setVisible(false);
        if (panel.getParent() != null) {
            panel.getParent().revalidate();
        }
    }
}
