package scanner.sidecar.vehicle.fields.selector;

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

  protected void initTextPanel() {
    this.textPanel  = new HighlightLabel(getItem().getTitle());
    this.textPanel.setOpaque(false);
  }


}
