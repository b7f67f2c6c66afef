/*
 * Holds a named list of items in insertion order, which can be sorted with a comparator and asked
 * whether it contains an item or one of its direct children.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectorGroup {
  private final String name;
  private final List<ListSelectorModelItem> items = new ArrayList<ListSelectorModelItem>();

  public String getName() {
    return name;
  }

  public List<ListSelectorModelItem> getItems() {
    return items;
  }

  public SelectorGroup(String name) {
    this.name = name;
  }

  public void addItem(ListSelectorModelItem item) {
    this.items.add(item);
  }

  public void sortItems(Comparator<ListSelectorModelItem> comparator) {
    Collections.sort(items, comparator);
  }

  /**
   * Checks the item and then every direct child, with no deeper levels: a group holding only child
   * C of P returns true for P.
   */
  public boolean containsItem(ListSelectorModelItem item) {
    boolean result = items.contains(item);
    for (ListSelectorModelItem child : item.getChildren())
    {
      result = result | items.contains(child);
    }
    return result;
  }

}
