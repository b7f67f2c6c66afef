/*
 * Read-only, unfocusable text pane that renders an HTML message and handles hyperlink events.
 * Selection is painted in the background colour, so selected text shows no highlight.
 */
package feature.fyi;

import java.io.StringReader;

import javax.swing.JTextPane;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

import trader.common.ComponentUtil;

import obtator.jutils.Logging;

public class HtmlMessagePane extends JTextPane {
    public HtmlMessagePane(String initialMessage) {
        this.setEditorKit(new HTMLEditorKit());
        this.setEditable(false);
        this.setBackground(ComponentUtil.getDefaultBackground());
        this.setSelectionColor(this.getBackground());
        this.setBorder(null);
        this.putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);
        this.addHyperlinkListener(new HyperlinkHandler(this));
        this.setHtml(initialMessage);
        this.setFocusable(false);
    }

    public void setHtml(String html) {
        // The charset is moved out of the content attribute into its own attribute before parsing;
        // html must not be null.
        String corrected = html.replaceAll("content=\"text/html; charset=UTF-8\"", "content=\"text/html\" charset=\"UTF-8\"");
        StringReader reader = new StringReader(corrected);

        try {
            this.read(reader, new HTMLDocument());
        } catch (Exception e) {
            Logging.logErrorWithDetails("Unable to load message document", e);
        }
    }
}
