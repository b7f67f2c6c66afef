/*
 * Maps an abbreviation to one shared ActionSubType instance. Three subtypes are built at class
 * load and kept in a static set, and fromAbbreviation searches that set by abbreviation. An
 * abbreviation it does not find is logged and wrapped in a new instance, which is added to the set
 * so later lookups return that same object. Equality depends only on the abbreviation.
 */
package jfix;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import trader.common.tag.TimeTagLabels;

/**
 * Describes the sub type of an action, identified by its abbreviation.
 */
public class ActionSubType {
  private static final ActionSubType OP_ACTION = new ActionSubType("OP", TimeTagLabels.ACTION_SUBTYPE_OP.getText());
  private static final ActionSubType DRIP_ACTION = new ActionSubType("DRIP", TimeTagLabels.ACTION_SUBTYPE_DRIP.getText());
  private static final ActionSubType FRAC_ACTION = new ActionSubType("FRAC", TimeTagLabels.ACTION_SUBTYPE_FRAC.getText());

  /**
   * Not final, and it grows whenever fromAbbreviation meets an abbreviation it does not know.
   */
  private static Set<ActionSubType> KNOWN_SUBTYPES = new HashSet<>(
      Arrays.asList(
          OP_ACTION,
          DRIP_ACTION,
          FRAC_ACTION));

  private final String abbreviation;
  public String getAbbreviation() {
    return abbreviation;
  }

  private final String description;
  public String getDescription() {
    return description;
  }

  private ActionSubType(String abbreviation, String description) {
    this.abbreviation = abbreviation;
    this.description = description;
  }

  public static ActionSubType fromAbbreviation(String abbr) {
    // Null or empty input returns null without logging or adding anything to the set.
    if (jutils.ErrorLog.isNullOrEmpty(abbr)) {
      return null;
    }

    for (ActionSubType type : KNOWN_SUBTYPES) {
      if (jutils.ErrorLog.areEqual(type.abbreviation, abbr)) {
        return type;
      }
    }

    jutils.ErrorLog.logError("ActionSubType: unknown action sub-type with abbreviation=" + abbr);

    // With no label text for an unknown code, the description repeats the abbreviation, so "XYZ"
    // gives abbreviation "XYZ" and description "XYZ".
    ActionSubType unknownSubtype = new ActionSubType(abbr, abbr); // Use the abbreviation as fallback description.
    KNOWN_SUBTYPES.add(unknownSubtype);
    return unknownSubtype;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof ActionSubType)) {
      return false;
    }

    ActionSubType other = (ActionSubType)obj;
    return jutils.ErrorLog.areEqual(abbreviation, other.abbreviation);
  }
}
