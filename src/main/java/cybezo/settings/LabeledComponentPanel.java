/*
 * Horizontal row of a tag label, a 10-pixel gap and the given component, styled through
 * ComponentUtil; both constructors build the same row.
 */
package cybezo.settings;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import trader.common.ComponentUtil;
import trader.common.tag.ActionTag;
import trader.common.tag.TagLabel;

class LabeledComponentPanel extends JPanel {
    private LabeledComponentPanel(ActionTag label, JComponent component) {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(new TagLabel(label));
        add(Box.createHorizontalStrut(10));
        add(component);
        ComponentUtil.applyStyle(this);
    }

    LabeledComponentPanel(ActionTag label, JComponent component, SelectedItemCollector entry) {
        this(label, component);
    }
}
