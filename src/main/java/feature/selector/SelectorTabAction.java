package feature.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The link of the selector tab: the tab shows its panel again.
 */
class SelectorTabAction implements ActionListener {
    final SelectorTab owner;

    SelectorTabAction(SelectorTab owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SelectorPanelBase.handleAction(e);
        owner.refreshAncestor();
    }
}
