/*
 * On each action, opens the chosen template in the selector panel and then refreshes fonts across
 * the panel's view.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trader.common.FontUtil;

class TemplateSelectListener implements ActionListener {
    final SidecarScannerTemplate template;
    final TemplateSelectorPanel panel;

    TemplateSelectListener(TemplateSelectorPanel panel, SidecarScannerTemplate template) {
        this.panel = panel;
        this.template = template;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.openTemplate(template);
        // Fonts are updated after openTemplate, so components it adds are included; the view must
        // be a Component or the cast fails.
        FontUtil.updateFonts((Component) panel.getView());
    }
}
