/*
 * Handles activated hyperlinks in the auth dialog and opens a web page chosen by a fragment in the
 * link's description. Outside debug mode, "#change_pass" opens the password-change page and
 * "#contact_cs" opens the support page. Both pages open against the dialog's owner window.
 */
package obtator.teltelio;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import obtator.trader.common.url.UrlLinks;

class HyperlinkHandler
  implements HyperlinkListener
{
  final AuthDialog owner;

  HyperlinkHandler(AuthDialog aOwner)
  {
    owner = aOwner;
  }

  @Override
  public void hyperlinkUpdate(HyperlinkEvent e)
  {
    // Hover enter and exit events are ignored; only a click (ACTIVATED) opens a page.
    if (HyperlinkEvent.EventType.ACTIVATED.equals(e.getEventType()))
    {
      String link = e.getDescription();

      boolean found = link.contains("#change_pass");

      if (!AbstractAuthMessage.DEBUG_MODE)
      {
        if (found)
        {
          UrlLinks.CHANGE_PASSWORD.open(AuthDialog.getOwnerWindow(owner));
          return;
        }
        found = link.contains("#contact_cs");
      }

      if (found)
      {
        UrlLinks.CONTACT_SUPPORT.open(AuthDialog.getOwnerWindow(owner));
      }
    }
  }
}
