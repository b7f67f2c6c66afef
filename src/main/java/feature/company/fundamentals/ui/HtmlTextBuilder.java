package feature.company.fundamentals.ui;

/**
 * Builds an HTML text for labels and tooltips: the appended text is escaped, and the result is
 * wrapped in html tags.
 */
public class HtmlTextBuilder {
  private final StringBuilder body=new StringBuilder();

  public HtmlTextBuilder append(String text) {
    for (char c : String.valueOf(text).toCharArray()) {
      switch (c) {
        case '<': body.append("&lt;"); break;
        case '>': body.append("&gt;"); break;
        case '&': body.append("&amp;"); break;
        default: body.append(c);
      }
    }
    return this;
  }

  public HtmlTextBuilder addLineBreak() {
    body.append("<br>");
    return this;
  }

  @Override
  public String toString() {
    return "<html>" + body + "</html>";
  }
}
