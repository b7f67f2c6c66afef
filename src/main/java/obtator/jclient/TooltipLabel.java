/*
 * Label that passes its owner's tooltip source and the mouse event to TooltipSupport.update before
 * returning its tooltip text.
 */
package obtator.jclient;

import java.awt.event.MouseEvent;

import javax.swing.JLabel;

class TooltipLabel extends JLabel {

    TooltipLabel(final LoginForm owner) {
        this.owner = owner;
    }

    @Override
    public String getToolTipText(final MouseEvent event) {
        TooltipSupport.update(LoginForm.getTooltipSource(owner), event);
        return super.getToolTipText(event);
    }

    final LoginForm owner;
}
