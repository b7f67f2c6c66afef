package feature.sidecar;

/**
 * Supplies one fixed item: getItem always returns the item given at construction.
 */
class ItemProvider implements ItemSupplier {
  
  ItemProvider(ItemListPanel context, ListItem item) {
    super();
    this.context = context;
    this.item = item;
  }

  final ListItem item;
  final ItemListPanel context;

  @Override
  public ListItem getItem() {
    return item;
  }

}
