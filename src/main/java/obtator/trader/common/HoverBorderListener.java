package obtator.trader.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Shows the hover border while the mouse is over the component and passes a click to the
 * listener.
 */
class HoverBorderListener extends MouseAdapter {
    final ActionListener listener;
    final Border hoverBorder;
    final Border defaultBorder;
    final JComponent component;

    HoverBorderListener(ActionListener listener, Border hoverBorder, Border defaultBorder, JComponent component) {
        this.listener = listener;
        this.hoverBorder = hoverBorder;
        this.defaultBorder = defaultBorder;
        this.component = component;
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        component.setBorder(hoverBorder);
    }

    @Override
    public void mouseExited(MouseEvent e) {
        component.setBorder(defaultBorder);
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (listener != null)
            listener.actionPerformed(new ActionEvent(component, ActionEvent.ACTION_PERFORMED, null, e.getModifiers()));
    }
}
