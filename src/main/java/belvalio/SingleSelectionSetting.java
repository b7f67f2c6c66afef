/*
 * Holds a list of string items and the one item chosen among them. fromOptions builds an instance
 * from a sorted set. updateFrom copies only the selection from another instance.
 * isSelectedItemValid checks that the selection is one of the items.
 */
package belvalio;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedSet;

import jutils.ArString;
import jutils.ErrorLog;

import jxmlable.DontObfuscate;

public class SingleSelectionSetting
  implements DontObfuscate
{
  public SingleSelectionSetting() {}
  
  public String getSelected()
  {
    return this.m_selected;
  }
  
  public void setSelected(String selected) { this.m_selected = selected; }
  
  public void setItems(List<String> items) {
    this.m_items = new ArString(items);
  }
  
  /**
   * Example: options {"a"} with selected "b" gives "a", the only option. Options {"a","b"} with
   * selected "b" gives "b", even though selected is not checked against the options. An empty set,
   * or a null selected with several options, leaves nothing selected.
   */
  public static SingleSelectionSetting fromOptions(SortedSet<String> options, String selected)
  {
    int flag = AbstractContent.controlFlag;
    SingleSelectionSetting setting = new SingleSelectionSetting();
    List<String> items = new ArrayList<>(options);
    setting.setItems(items);
    int size = options.size();
    int limit = 1;
    if (flag == 0) {
      // a single option is always the selected one
      if (size == limit) {
        setting.setSelected(items.get(0));
        if (flag == 0) {
          return setting;
        }
      }
      size = options.size();
      limit = 1;
    }
    if ((size > limit) && (selected != null)) {
      setting.setSelected(selected);
    }
    return setting;
  }
  
  public ArString getItems() {
    ArString items = this.m_items;
    if (AbstractContent.controlFlag == 0) {
      if (items == null) { this.m_items = new ArString();
      }
      items = this.m_items;
    }
    return items;
  }
  
  /**
   * Returns true only when the selection changed. For example, "x" updated from "y" becomes "y"
   * and returns true, while an equal selection or a null other returns false. Items are never
   * copied.
   */
  public boolean updateFrom(SingleSelectionSetting other)
  {
    int flag = AbstractContent.controlFlag;
    SingleSelectionSetting source = other;
    if (flag == 0) {
      if (source == null) {
        return false;
      }
      source = this;
    }
    boolean same = ErrorLog.areEqual(source.getSelected(), other.getSelected());
    if (flag != 0) {
      return same;
    }
    if (!same) {
      setSelected(other.getSelected());
      return true;
    }
    same = false;
    return same;
  }
  
  public boolean isSelectedItemValid()
  {
    String selected = getSelected();
    boolean ret;
    // A null selection is never valid, even if the items contain null.
    if (selected != null) {
      ret = getItems().contains(selected);
      if (AbstractContent.controlFlag != 0) {
        return ret;
      }
      if (ret) {
        return true;
      }
    }
    ret = false;
    return ret;
  }
  
  @Override
  public String toString() { return this.m_selected + "/" + getItems(); }
  
  private String m_selected;
  /**
   * The field is transient, so default Java serialization skips it; getItems creates an empty list
   * if it finds null.
   */
  private transient ArString m_items = new ArString();
}
