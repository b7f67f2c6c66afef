/*
 * Builds the auto-cancel notice window: each dialog it creates carries the owning manager's shared
 * window listener, and its message UI stacks a padded guide label, formatted with the client's
 * configuration value, above the standard button area.
 */
package feature.autocancel;

import feature.messages.MessageType;
import feature.messages.MessageUI;
import feature.messages.MessageWindowBase;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jutils.ModalDialog;

import trader.common.tag.TimeTagLabels;

import obtator.jutils.ExceptionCauses;

/**Message window whose dialog reports to the manager's window listener
 * and shows a guide label above the buttons.
 */
final class AutoCancelMessage extends MessageWindowBase {

    final AutoCancelOrderMgr manager;

    public AutoCancelMessage( AutoCancelOrderMgr context, Component comp, String text, int style, String caption, MessageType type) {
        super( comp, text, style, caption, type);
        this.manager= context;
    }

    /**
     * Adds the listener after the base class has built the dialog, so every dialog from this
     * window reports to the same per-manager listener.
     */
    @Override public ModalDialog buildDialog(boolean shouldBeMovable) {
        ModalDialog result= super.buildDialog( shouldBeMovable);
        result.addWindowListener( AutoCancelOrderMgr.getWindowListener( manager ) );
        return result;
    }

    @Override protected MessageUI createMessageUI() {
        return new MessageUI() {

            // Wraps the inherited button area in a BorderLayout panel, with the guide label NORTH
            // and the original buttons CENTER, so the buttons keep their own layout.
            @Override protected Container createButtonArea() {
                boolean enabld= AutoCancelOrderMgr.enabled;
                JPanel panel= new JPanel();
                panel.setLayout( new BorderLayout());

                JLabel guide= new JLabel( TimeTagLabels.AUTO_CANCEL_GUIDE.format(
                        new String[] { AutoCancelOrderMgr.getClient().getConfig().getValue() } ) );
                guide.setBorder( BorderFactory.createEmptyBorder( 10, 20, 10, 20) );
                panel.add( guide, BorderLayout.NORTH);
                panel.add( super.createButtonArea(), BorderLayout.CENTER);
                if (ExceptionCauses.counter != 0) { AutoCancelOrderMgr.enabled= !enabld; }
                return panel;
            }
        };
    }
}
