package veldaren.table;

import java.util.Objects;
import jutils.ErrorLog;

/**
 * Provides a java bean that represents a combo box item, which is
 * a value and a text.
 */
public class ComboItem<T extends RouteNode> {

  /** The inner value of this item. */
  private final T value;

  /** The short label to display. */
  private final String label;

  /**
   * Counts toward equality together with the label and the value.
   */
  private final boolean primary;

  /**
   * Get the inner object.
   *
   * @return The inner object.
   */
  public T getValue() {
    return value;
  }

  public boolean isPrimary() {
    return primary;
  }

  /**
   * Create the new combo item.
   *
   * @param value The inner object.
   * @param label The short label to display.
   * @param primary Whether the item is primary.
   */
  public ComboItem(T value, String label, boolean primary) {
    this.value = value;
    this.label = label;
    this.primary = primary;
  }

  public String toString() {
    return label;
  }

  /**
   * Two items are equal only when primary, label and value all match. The label and value are
   * compared through ErrorLog.areEqual.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof ComboItem)) {
      return false;
    }
    ComboItem item = (ComboItem) o;
    boolean condition = item.primary == primary;
    if (condition) {
      condition = ErrorLog.areEqual(label, item.label);
    }
    if (condition) {
      condition = ErrorLog.areEqual(item.getValue(), value);
    }
    return condition;
  }

  public int hashCode() {
    return Objects.hash(primary, label, value);
  }
}
