/*
 * Forwards each mouse press on the owning panel to that panel's action listener, passing a null
 * event.
 */
package scanner.filter;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonPressListener extends MouseAdapter {
    final FieldPanel owner;

    ButtonPressListener(FieldPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        FieldPanel.listenerOf(owner).actionPerformed(null);
    }

}
