/*
 * Opens the store's universe template in the owner list panel as ZippyType.UNIVERSE. It then
 * repacks the owner's dialog so it is sized to the new content. Finally it brings that content
 * into view through FontUtil.ensureVisible.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trader.common.FontUtil;

class UniverseActionListener implements ActionListener {
    final ScannerTemplateListPanel owner;

    UniverseActionListener(ScannerTemplateListPanel templateListPanel) {
        this.owner = templateListPanel;
    }
    
    @Override
    public void actionPerformed(final ActionEvent e) {
        this.owner.openTemplate(SidecarTemplates.getInstance().getStore().getUniverseTemplate(), ZippyType.UNIVERSE);
        this.owner.getDialog().pack();
        FontUtil.ensureVisible((Component)this.owner.getDialog().getContent());
    }
}
