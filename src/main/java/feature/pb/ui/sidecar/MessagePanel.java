package feature.pb.ui.sidecar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import feature.font.FontType;

import veldaren.html.HtmlPaneFactory;

/**
 * A message of an order sidecar in html. A link whose href the actions name runs that action;
 * any other link runs the default action, when there is one.
 */
class MessagePanel extends JPanel {
   private static final long serialVersionUID = 1L;

   private final JTextPane pane;
   private final ActionListener defaultAction;
   private final Map<String, ActionListener> actions;
   private boolean wrapping;

   MessagePanel(String message, FontType fontType) {
      this(message, fontType, null);
   }

   MessagePanel(String message, FontType fontType, ActionListener defaultAction) {
      this(message, fontType, defaultAction, Collections.<String, ActionListener>emptyMap());
   }

   MessagePanel(String message, FontType fontType, ActionListener defaultAction, Map<String, ActionListener> actions) {
      super(new BorderLayout());
      this.defaultAction = defaultAction;
      this.actions = actions;
      pane = HtmlPaneFactory.getInstance().createPane(HtmlPaneFactory.toHtml(message), fontType.font(), new LinkHandler());
      pane.setForeground(Color.WHITE);
      pane.setOpaque(false);
      setOpaque(false);
      add(pane, BorderLayout.CENTER);
   }

   /**
    * Wrapped, the message breaks its lines at the width of the panel that holds it; otherwise it
    * takes the width of its longest line.
    */
   void setWrapping(boolean wrapping) {
      this.wrapping = wrapping;
      revalidate();
   }

   @Override
   public Dimension getPreferredSize() {
      if (wrapping && getParent() != null && getParent().getWidth() > 0) {
         // The html view takes the given width and grows in height to fit its lines.
         pane.setSize(getParent().getWidth(), Short.MAX_VALUE);
      }
      return super.getPreferredSize();
   }

   private final class LinkHandler implements HyperlinkListener {
      @Override
      public void hyperlinkUpdate(HyperlinkEvent e) {
         if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
            return;
         }
         ActionListener action = actions.get(e.getDescription());
         if (action == null) {
            action = defaultAction;
         }
         if (action != null) {
            action.actionPerformed(new ActionEvent(MessagePanel.this, ActionEvent.ACTION_PERFORMED, e.getDescription()));
         }
      }
   }
}
