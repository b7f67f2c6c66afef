/*
 * Scanner-based bond search content that only opens its window when the client's permissions allow
 * bond search. The same permission check also sets whether a copied content may be restored.
 */
package belvalio;

import scanner.ScannerWindow;

import trader.tab.TabContainer;
import trader.tab.TabPlacement;
import trader.tab.TabWindow;

public class BondSearchContent extends ScannerContent
{
  @Override
  public void createWindows(int position, TabContainer tab)
  {
    if(isSearchAvailable())
      tab.addWindow(new ScannerWindow(this, true), TabPlacement.DEFAULT);
  }

  private boolean isSearchAvailable()
  {
    return getClient().getPermissions().isBondSearchAllowed();
  }

  @Override
  public void attachWindow(TabWindow window)
  {
    // Other window types are silently ignored.
    if(window instanceof ScannerWindow)
      super.attachWindow(window);
  }

  @Override
  public ContentCopySettings getCopySettings()
  {
    return ContentCopySettings.ofFactoryRestorable(getFactory(), isSearchAvailable());
  }
}
