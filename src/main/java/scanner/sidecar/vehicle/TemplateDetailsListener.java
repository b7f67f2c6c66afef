package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The button beside a template of the list: shows the template's instrument and filter values.
 */
class TemplateDetailsListener implements ActionListener {
    final ScannerTemplateListPanel owner;

    final SidecarScannerTemplate template;

    TemplateDetailsListener(ScannerTemplateListPanel owner, SidecarScannerTemplate template) {
        this.owner = owner;
        this.template = template;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.getFrame().getDialogManager().showDialog(new TemplateDialog(owner.getFrame(), template));
    }
}
