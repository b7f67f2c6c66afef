/*
 * On any action, opens the template that TemplateRowPanel.getTemplate returns for the owning row,
 * in that row's parent; the event itself is ignored.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the template of its row in the row's parent.
 */
class OpenTemplateActionListener implements ActionListener {
    final TemplateListEntry template;
    final TemplateRowPanel owner;

    OpenTemplateActionListener(TemplateRowPanel owner, TemplateListEntry template) {
        this.owner = owner;
        this.template = template;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.parent.open(TemplateRowPanel.getTemplate(owner));
    }

}
