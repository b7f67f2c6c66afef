/*
 * An action listener bound to one template: each action asks the ScannerTemplateListPanel to open
 * that template with ZippyType.UNIVERSE.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UniverseTemplateActionListener implements ActionListener
{
    final SidecarScannerTemplate template;
    final ScannerTemplateListPanel handler;

    UniverseTemplateActionListener(ScannerTemplateListPanel listPanel, SidecarScannerTemplate scannerTemplate)
    {
        this.handler = listPanel;
        this.template = scannerTemplate;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        handler.openTemplate(template, ZippyType.UNIVERSE);
    }
}
