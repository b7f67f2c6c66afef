/*
 * Action listener bound to one template at construction; every action event, whatever its source,
 * selects that template in the owning template list panel.
 */
package scanner.sidecar.vehicle;

import feature.common.db.AbstractTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects a template in its owner panel.
 */
class TemplateActionListener implements ActionListener {
    final AbstractTemplate template;
    final TemplateListPanel owner;

    TemplateActionListener(TemplateListPanel owner, AbstractTemplate template) {
        this.owner = owner;
        this.template = template;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        owner.select(template);
    }
}
