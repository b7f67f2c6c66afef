/*
 * A selector popup whose panel is a PopupFilterPanel over a ListSelectorModel. selectItem and
 * applySelection both push a model into that panel. ignoreFocusWindowEvent lets focus moves
 * between host windows pass without the base handling. When shown, the window scrolls to the first
 * selected item of the panel's selection.
 */
package feature.pb.ui.sidecar;

import feature.font.FontType;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.WindowEvent;
import java.util.Iterator;

import jcolumn.ColumnHost;
import scanner.sidecar.vehicle.SelectorPopup;
import scanner.sidecar.vehicle.fields.selector.FieldSelectorPanel;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;
import scanner.sidecar.vehicle.fields.selector.SelectorTreeModel;

public class SelectorSidecarWindow
  extends SelectorPopup
{
  public SelectorSidecarWindow(Component component, SelectorModel selectorModel, ListSelectorModel model, FontType type)
  {
    super(component, selectorModel, model, type);
  }

  /**
   * The cast in this method requires the selector panel to be a FilterSelectorPanel.
   */
  public void selectItem(ListSelectorModel model)
  {
    ((FilterSelectorPanel) this.getSelectorPanel()).refreshModel(model);
  }

  /**
   * Takes the selection of the model, as selectItem does.
   */
  public void applySelection(ListSelectorModel model)
  {
    selectItem(model);
  }

  /**
   * The panel that the window shows: its selector panel.
   */
  public FieldSelectorPanel getContentPanel()
  {
    return getSelectorPanel();
  }

  /**
   * Shows the window again below its anchor after its size changed.
   */
  public void updateLayout()
  {
    updateView();
  }

  @Override
  protected FieldSelectorPanel createPanel(SelectorModel selectorModel, SelectorTreeModel listSelectorModel)
  {
    // The tree model is cast to ListSelectorModel before the panel is built.
    return new PopupFilterPanel(this, (ListSelectorModel) listSelectorModel, selectorModel, getFontType());
  }

  @Override
  protected void ignoreFocusWindowEvent(AWTEvent event)
  {
    // The base handling runs for any non-window event, and for window events where neither the
    // window nor the opposite window is a ColumnHost host window. With layout suppressed, window
    // events skip it entirely.
    if (!(event instanceof WindowEvent) || (!BacktestingOrderSidecar.layoutSuppressed && !ColumnHost.isHostWindow(((WindowEvent) event).getOppositeWindow()) && !ColumnHost.isHostWindow(((WindowEvent) event).getWindow())))
    {
      super.ignoreFocusWindowEvent(event);
    }
  }

  static boolean isSelectorOpen(SelectorSidecarWindow window)
  {
    return window.isOpen();
  }

  @Override
  public void setVisible(boolean visible)
  {
    // Hiding ends right after the base call, so the scroll below runs only when the window is
    // shown. With layout suppressed the base setVisible is not called.
    if (!BacktestingOrderSidecar.layoutSuppressed)
    {
      super.setVisible(visible);
      if (!visible) return;
    }
    FieldSelectorPanel selectorPanel = getSelectorPanel();
    // Only a FilterSelectorPanel offers the selection and scroll calls used below.
    if (!BacktestingOrderSidecar.layoutSuppressed && !(selectorPanel instanceof FilterSelectorPanel)) return;
    FilterSelectorPanel filterSelectorPanel = (FilterSelectorPanel) selectorPanel;
    ListSelectorModelItem scrollTo = null;
    // Stops at the first selected item, and the break ends the loop after it. With layout
    // suppressed the method returns on the first item without scrolling.
    Iterator iterator = filterSelectorPanel.getSelection().getItems().iterator();
    while (iterator.hasNext())
    {
      ListSelectorModelItem item = (ListSelectorModelItem) iterator.next();
      if (BacktestingOrderSidecar.layoutSuppressed) return;
      if (!item.isSelected()) continue;
      scrollTo = item;
      // For an item with children, the iterator restarts at the head of the same selection list,
      // not at the item's children.
      if (item.hasChildren())
      {
        // only the first item of the selection is looked at here
        Iterator itemIterator = filterSelectorPanel.getSelection().getItems().iterator();
        if (itemIterator.hasNext())
        {
          ListSelectorModelItem subitem = (ListSelectorModelItem) itemIterator.next();
          if (subitem.isSelected())
          {
            scrollTo = subitem;
          }
        }
      }
      break;
    }
    if (scrollTo != null)
    {
      // Nothing scrolls when no item in the selection is selected.
      filterSelectorPanel.scrollToGroup(scrollTo, false);
    }
  }
}
