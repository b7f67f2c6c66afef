package feature.company.fundamentals.ui;

import feature.font.FontType;

import java.awt.Font;

/**
 * The fonts of the fundamentals windows.
 */
public final class FundamentalsFonts {
  private FundamentalsFonts() { }

  /**
   * The current font of the FUNDAMENTALS font type.
   */
  public static Font font() {
    return FontType.FUNDAMENTALS.font();
  }
}
