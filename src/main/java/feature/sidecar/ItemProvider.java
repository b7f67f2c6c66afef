/*
 * Holds a SideCarItem and an ItemListPanel and returns that item from getItem.
 */
package feature.sidecar;

class ItemProvider implements ItemSupplier {
  
  ItemProvider(ItemListPanel context, SideCarItem item) {
    super();
    this.context = context;
    this.item = item;
  }

  final SideCarItem item;
  final ItemListPanel context;

  @Override
  public SideCarItem getItem() {
    return item;
  }

}
