/*
 * Holds a chart window setting and a transient auto-subscribe delay flag. It creates and attaches
 * no windows itself and counts as empty until a setting is assigned. Its copy settings have no
 * factory and request a duplicate scan across all collections.
 */
package belvalio;

import belvalio.chart.ChartWindowSetting;

import trader.tab.TabContainer;
import trader.tab.TabWindow;

public class ChartWindowContent extends AbstractContent
{
  private ChartWindowSetting m_chartWindowSetting;

  /**
   * Transient, so it is not kept with the chart setting and starts as false.
   */
  private transient boolean m_autoSubscribeDelayed;

  public ChartWindowSetting getChartWindowSetting()
  {
    return m_chartWindowSetting;
  }

  public boolean isAutoSubscribeDelayed()
  {
    return m_autoSubscribeDelayed;
  }

  public void setChartWindowSetting(ChartWindowSetting chartWindowSetting)
  {
    m_chartWindowSetting = chartWindowSetting;
  }

  public void setAutoSubscribeDelayed(boolean autoSubscribeDelayed)
  {
    m_autoSubscribeDelayed = autoSubscribeDelayed;
  }

  @Override
  public void createWindows(int position, TabContainer tab)
  {
  }

  @Override
  public boolean isEmpty()
  {
    return m_chartWindowSetting == null;
  }
  @Override
  public String toString()
  {
    return "ChartWindowContent: "
        + "m_chartWindowSetting [" + m_chartWindowSetting + "] "
        + super.toString();
  }

  /**
   * Leaves the chart setting in place, so clearing does not change isEmpty.
   */
  @Override
  public void clear()
  {
  }

  @Override
  public void attachWindow(TabWindow window)
  {
  }

  @Override
  public ContentCopySettings getCopySettings()
  {
    ContentCopySettings settings = ContentCopySettings.ofFactory(null);
    settings.setScanAllCollectionsForDuplicate(true);
    return settings;
  }
}
