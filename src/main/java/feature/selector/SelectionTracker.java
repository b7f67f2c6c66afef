package feature.selector;

import java.awt.Component;

import pelbetec.HotkeyAction;
import pelbetec.selection.Selection;
import pelbetec.selection.SelectionContext;
import pelbetec.selection.SelectionItem;

/**
 * Follows the selection of the component that a popup menu was opened on.
 */
public class SelectionTracker {
    private Component m_component;
    private SelectionContext m_context = SelectionContext.DEFAULT;

    /**
     * Takes the selection of the component as it is now.
     */
    public void track(Component component) {
        m_component = component;
        Selection selection = HotkeyAction.getSelection(component);
        m_context = new SelectionContext(selection.getWindowGroup(), selection.getItems());
    }

    public Component getComponent() {
        return m_component;
    }

    public SelectionContext getSelectionContext() {
        return m_context;
    }

    public SelectionItem[] getSelectedItems() {
        return m_context.getItems();
    }

    /**
     * Lets go of the component and its selection.
     */
    public void destroy() {
        m_component = null;
        m_context = SelectionContext.DEFAULT;
    }
}
