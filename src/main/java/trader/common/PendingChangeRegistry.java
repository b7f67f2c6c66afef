/*
 * Keeps items by string key in a map that getItems hands out directly for callers to change.
 * showUnsavedWarning collects the names of items whose isSaved is false and shows them in a single
 * warning, returning without any warning when none are unsaved. The names follow the HashMap's
 * iteration order.
 */
package trader.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jutils.ErrorLog;
import trader.common.tag.TimeTagLabels;
import obtator.trader.common.SaveableItem;

/**
 * Holds items by key and warns about the ones that are not saved.
 */
public class PendingChangeRegistry {
  private Map<String, SaveableItem> items = new HashMap<String, SaveableItem>();
  
  public Map<String, SaveableItem> getItems() {
    return this.items;
  }
  
  public void showUnsavedWarning() {
    // Looping over a copy keeps the loop intact even if calls on the items change the shared map.
    Map<String, SaveableItem> allItems = new HashMap<String, SaveableItem>(getItems());
    List<String> unsavedNames = new ArrayList<String>();
    String combinedUnsavedNames;
    
    for (String currentEntityKey : allItems.keySet()) {
      SaveableItem currentItem = allItems.get(currentEntityKey);
      
      if (!currentItem.isSaved()) {
        unsavedNames.add(currentItem.getName());
      }
    }
    
    if (unsavedNames.isEmpty()) {
      return;
    }
    else {
      // Names are joined with a comma and space, so unsaved items A and B give "A, B" in map
      // order.
      combinedUnsavedNames = ErrorLog.join(new ArrayList(unsavedNames), ", ");
    }
    
    // The second format argument is the singular item text for exactly one name and the plural one
    // otherwise; the formatted message is passed through ErrorLog.wrap with 100.
    ErrorLog.showWarning(ErrorLog.wrap(TimeTagLabels.UNSAVED_ITEMS_MESSAGE.format(new String[] { combinedUnsavedNames, ((unsavedNames.size() == 1) ?
                                                                                                                    TimeTagLabels.ITEM_SINGULAR.getText() :
                                                                                                                    TimeTagLabels.ITEM_PLURAL.getText()) }), 100));
    unsavedNames.clear();
  }
}
