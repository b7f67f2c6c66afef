/*
 * Combo box backed by a FilteredComboModel. Its look and event handling come from a ViewSelectorUI
 * built from the given font style, which is installed as the UI and also registered for the box's
 * property and item events.
 */
package portfolio.view;

import java.awt.Color;

import veldaren.BaseComboBox;

@SuppressWarnings("unchecked")
public class ViewSelectorComboBox<T extends AccountFilter> extends BaseComboBox {

    public ViewSelectorComboBox(PanelFontStyle style) {
        super(new FilteredComboModel());
        selector = new ViewSelectorUI(style);
        setBackground(Color.WHITE);
        setUI(selector);
        addPropertyChangeListener(selector);
        addItemListener(selector);
    }
	private final ViewSelectorUI selector;
    
    /**
     * The unchecked casts assume every item is a T; an item of another type fails with
     * ClassCastException at the caller's assignment.
     */
    @Override
    public T getSelectedItem() {
        return (T)super.getSelectedItem();
    }
    
    @Override
    public T getItemAt(int index) {
        return (T)super.getItemAt(index);
    }
    
    /**
     * Lets subclasses ask the installed selector UI to schedule a refresh.
     */
    protected void refreshSelector() {
        selector.scheduleRefresh();
    }
}
