/*
 * Holds a display label and a multiplier for a unit code, built by parseWithSuffix, and parses
 * text with that multiplier through ValueParser while tracking whether a parsed value qualified as
 * valid.
 */
package cybezo.financials;

import jutils.ErrorLog;

import trader.common.tag.TimeTagLabels;

public class ScaledValue {

  public static final ScaledValue empty = new ScaledValue("", 1);
  private final String text;
  private final double scale;
  /**
   * Sticky: once parse sets it, it stays true for the life of the instance.
   */
  private boolean valid = false;

  public String getText() {
    return text;
  }

  public double getScale() {
    return scale;
  }

  public boolean isValid() {
    return valid;
  }

  private ScaledValue(String text, double scale) {
    this.text = text;
    this.scale = scale;
  }

  public Double parse(String text) {
    Double num = ValueParser.parse(text, scale);
    if (!valid) {
      if (num != null && isWhole(num)) {
        valid = true;
      }
    }
    return ValueParser.parse(text, scale);
  }

  private boolean isWhole(Double num) {
    boolean flag = num != null && ErrorLog.isValidNumber(num);
    if (flag) {
      double value = num;
      // True when truncating to int changes the scaled value: 2.5 with scale 1,000,000 gives
      // 2,000,000 against 2,500,000, so true; 3 gives false.
      flag = (int) value * scale != value * scale;
    }
    return flag;
  }

  public static ScaledValue parseWithSuffix(String text, String suffix) {
    ScaledValue scaledValue = empty;
    // Only the code "M" is recognised, giving scale 1,000,000; any other text, null included,
    // returns the shared empty instance.
    if (millionCode.equals(text)) {
      scaledValue = new ScaledValue(TimeTagLabels.millionsLabel.format(new String[] { suffix }), 1000000d);
    }
    return scaledValue;
  }

  public static boolean isNotEmpty(ScaledValue value) {
    return !(empty == value || null == value);
  }

  private static final String millionCode = "M";
}
