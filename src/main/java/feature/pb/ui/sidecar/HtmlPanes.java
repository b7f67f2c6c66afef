package feature.pb.ui.sidecar;

import javax.swing.JTextPane;
import javax.swing.event.HyperlinkListener;

/**
 * Makes the html panes of the sidecars.
 */
final class HtmlPanes {
   private HtmlPanes() {
   }

   /** A pane that shows the html and hands clicks on its links to the listener. */
   static JTextPane createLinkPane(HyperlinkListener listener, String html) {
      return obtator.veldaren.html.HtmlPanes.get().createPane(html, listener);
   }
}
