package scanner.sidecar.vehicle.fields.selector;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import scanner.sidecar.vehicle.HighlightLabel;

/**
 * Base row for one selector item, holding the item, its model and a highlightable title.
 */
public class ItemPanel extends FadePanel {

  private final ListSelectorModelItem item;
  private final SelectorModel model;
  private HighlightLabel textPanel;

  public ListSelectorModelItem getItem() {
    return item;
  }

  public HighlightLabel getTextPanel() {
    return textPanel;
  }

  public SelectorModel getModel() {
    return model;
  }

  public ItemPanel(SelectorModel model, ListSelectorModelItem item) {
    super();
    this.setOpaque(false);
    this.item = item;
    this.model = model;
    // This runs inside the superclass constructor, so subclass overrides execute before the
    // subclass's own constructor body.
    initTextPanel();
  }

  public void refresh() {}

  /** The model that draws the row, as {@link #getModel}. */
  public SelectorModel getSelectorModel() {
    return model;
  }

  /** Shows the current state of the item again; a row of title only has nothing to update. */
  public void updateView() {
  }

  /** The rows that were added to the item, one below the other. */
  protected JComponent createExtraComponent() {
    JPanel rows = new JPanel();
    rows.setOpaque(false);
    rows.setLayout(new BoxLayout(rows, BoxLayout.PAGE_AXIS));
    for (SelectorItem extra : item.getItems()) {
      rows.add(extra.getComponent());
    }
    return rows;
  }

  protected void initTextPanel() {
    this.textPanel  = new HighlightLabel(getItem().getTitle());
    this.textPanel.setOpaque(false);
  }


}
