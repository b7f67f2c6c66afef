/*
 * Menu action descriptor for the benchmarker that marks its menu items with the beta suffix.
 */
package feature.benchmarker;

import feature.selector.SelectorFeature;

import javax.swing.JMenuItem;

import pelbetec.HotkeyMgr;

import trader.common.action.ActionDescriptor;
import trader.common.tag.ActionTag;

final class BenchmarkerHotkeyAction extends ActionDescriptor {
    BenchmarkerHotkeyAction(Class actionClass, ActionTag tag) {
        super(actionClass, tag);
    }
    @Override
    public JMenuItem createMenuItem(HotkeyMgr client, ActionTag groupTag, boolean selectionAware, SelectorFeature selectorFeature) {
        // The superclass may return no item, so the text is changed only for a non-null item.
        JMenuItem item = super.createMenuItem(client, groupTag, selectionAware, selectorFeature);
        if(!BenchmarkerConfig.inverted) {
            if(item !=null)
                item.setText(BenchmarkerWindows.withBetaSuffix(item.getText()));
        }
        return item;
    }
}
