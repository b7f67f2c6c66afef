/*
 * Renders a Feature list cell in two layers: getListCellRendererComponent hands the value to a
 * SelectableItemRenderer built on this object, which calls back buildCell to get the base label.
 * buildCell reuses the DefaultListCellRenderer label, prefixes a middle dot, indents it 20 pixels
 * and makes it transparent.
 */
package feature.selector;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;

import feature.ui.FeatureUiModel;

/**
 * Renders features through SelectableItemRenderer. The selection callbacks return fixed values: no state,
 * no UI model, priority 0, never marked.
 */
final class FeatureListCellRenderer extends DefaultListCellRenderer implements SelectableItemModel<Feature>{ 

    @Override
	public Icon getBaseIcon() {
		// super.getIcon reads the label's own icon and avoids the getIcon override below, which
		// asks the helper.
		return super.getIcon();
	}

	@Override
	public Icon getFallbackIcon() {
		
		return super.getIcon();
	}

	@Override
	public TristateCheckBox.State getState(Feature element) {
		return null;
	}

	@Override
	public FeatureUiModel getUiModel(Feature element) {
		return null;
	}

	@Override
	public Selectable asDataModel(Feature feature) {
		return feature;
	}

	@Override
	public int getPriority(Feature feature) {
		return 0;
	}

	@Override
	public boolean isMarked() {
		return false;
	}

    private SelectableItemRenderer<Feature> rendererHelper = new SelectableItemRenderer<Feature>(this);
    
    final SelectorState owner;

    public FeatureListCellRenderer(SelectorState owner) {
        super();
        this.owner = owner;
        // The helper's component paints no background of its own.
        rendererHelper.getComponent().setOpaque(false);
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    	// Every cell is rendered with marked false and enabled true.
    	return rendererHelper.render(list, (Feature) value, isSelected, false, true, index, cellHasFocus);
    }

	@Override
	public Component buildCell(Object list, Feature value, boolean selected, boolean marked, boolean enabled,
			int index, boolean focused) {
        // The list argument must be a JList, otherwise the cast throws.
        JComponent cell = (JComponent)super.getListCellRendererComponent((JList)list, value, index, selected, focused);
        		
        // Only a JLabel gets the middle-dot prefix; its current text follows the dot.
        if (cell instanceof JLabel) {
        	((JLabel) cell).setText("\u00B7 " + ((JLabel) cell).getText());
        }
        
        cell.setBorder(BorderFactory.createEmptyBorder(0,20,0,0));
        cell.setOpaque(false);
        
        return cell;
	}
    
    @Override
	public Icon getIcon() {
    	return rendererHelper.getIcon();
    }
    
}
