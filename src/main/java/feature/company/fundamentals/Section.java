package feature.company.fundamentals;

import ji18n.Language;

/**
 * Titles of the fundamentals sections.
 */
public final class Section {
  private Section() { }

  /**
   * The translated text for the id; the label when no translation is known.
   */
  public static String title(String id, String label) {
    String text=Language.get(id);
    return text == null || text.isEmpty() || text.equals(id) ? label : text;
  }
}
