/*
 * Content for a complex window that keeps the underlying contract, the location taken from the
 * attached window's model, and the flavor's window name. The flavor object is transient and is
 * rebuilt from that name in getFlavor. The content never reports empty and copies through the
 * client's complex window factory.
 */
package belvalio;

import feature.complex.ComplexWindow;

import jfix.ConidExchangePair;

import veldaren.wintab.WintabECContextContent;

import scanner.Location;

import trader.tab.TabContainer;
import trader.tab.TabWindow;

public class ComplexContent extends WintabECContextContent
{
  private ConidExchangePair m_underlying;
  private Location m_location;
  private String m_flavorType;

  private transient ComplexFlavor m_flavor;

  public Location getLocation()
  {
    return m_location;
  }

  public ConidExchangePair getUnderlying()
  {
    return m_underlying;
  }

  public void setUnderlying(ConidExchangePair underlying)
  {
    m_underlying = underlying;
  }

  /**
   * Leaves the flavor and its name null, so a later getFlavor passes null to fromWindowName.
   */
  ComplexContent()
  {
  }

  public ComplexContent(ComplexFlavor flavor)
  {
    m_flavor = flavor;
    m_flavorType = flavor.windowName();
  }

  @Override
  public boolean isEmpty()
  {
    return false;
  }

  @Override
  public void createWindows(int position, TabContainer tab)
  {
  }

  @Override
  public void attachWindow(TabWindow window)
  {
    super.attachWindow(window);
    // The cast requires the attached window to be a ComplexWindow; any other type throws
    // ClassCastException after the superclass has already attached it.
    m_location = ((ComplexWindow) window).getModel().getLocation();
  }

  public ComplexFlavor getFlavor()
  {
    // the flavor is transient, so it is restored from its window name on demand
    if(m_flavor == null)
      m_flavor = ComplexFlavor.fromWindowName(m_flavorType);

    return m_flavor;
  }

  @Override
  public ContentCopySettings getCopySettings()
  {
    return ContentCopySettings.ofFactory(getClient().getWindowFactories().getComplexFactory());
  }
}
