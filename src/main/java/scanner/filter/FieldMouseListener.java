package scanner.filter;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A click on the amount field of a field panel that cannot be edited runs the panel's action,
 * which lets the user take the amount over.
 */
class FieldMouseListener extends MouseAdapter {
    final FieldPanel owner;

    FieldMouseListener(FieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (!FieldPanel.textFieldOf(owner).isEditable() && FieldPanel.listenerOf(owner) != null) {
            FieldPanel.listenerOf(owner).actionPerformed(null);
        }
    }
}
