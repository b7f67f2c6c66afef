package portfolio;

import java.awt.Component;
import java.awt.Window;

/**
 * Gives the focus back to the component that had it before the page was rebuilt, while its window
 * is still shown.
 */
class FocusRestorer implements Runnable
{
   final PortfolioMainPanel panel;
   final Window window;
   final Component component;

   FocusRestorer(PortfolioMainPanel panel, Window window, Component component)
   {
      this.panel = panel;
      this.window = window;
      this.component = component;
   }

   @Override
   public void run()
   {
      if (window.isShowing() && component.isShowing())
      {
         component.requestFocusInWindow();
      }
   }
}
