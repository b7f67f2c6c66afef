package veldaren.enumfilter;

import trader.common.tag.ActionTag;
import trader.common.tag.TaggedCheckBox;

/**
 * A {@link TaggedCheckBox} which can be assigned to an enum value.
 */
@SuppressWarnings("serial")
public class EnumValueCheckBox<E extends Enum<E>> extends TaggedCheckBox {

  public E getValue() {
    return value;
  }

  /**
   * Binds the check box to one enum value, which is fixed for the lifetime of the check box.
   */
  public EnumValueCheckBox(E value, ActionTag tag) {
    super(tag);
    this.value = value;
  }

  private final E value;

}
