package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the fixed template in the universe view when the action fires; the template and the panel
 * are set at construction.
 */
class UniverseActionListener2 implements ActionListener
{
    final SidecarScannerTemplate template;
    final TemplateListPanel3 handler;

    UniverseActionListener2(TemplateListPanel3 listPanel, SidecarScannerTemplate scannerTemplate)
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
