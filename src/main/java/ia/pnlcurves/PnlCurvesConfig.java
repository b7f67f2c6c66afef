/*
 * Holds the settings for the curves view: which price scan scenarios are shown and which quantity
 * the scan displays, VALUE by default. Loading upgrades older saved versions. Below version 3, the
 * three legacy show flags are replaced by the application's price scan defaults. Below version 4,
 * those flags are copied into the scenario selection with the base scenario switched on, and only
 * then does the superclass load the rest. copyScenarios hands the selection to a content object.
 */
package ia.pnlcurves;

import com.ib.chart.pricescan.ClosePriceScenario;
import com.ib.chart.pricescan.Scenario;

import jclient.AppContext;

import pelbetec.HotkeyMgr;

import belvalio.Settings;

import jxmlable.ParseOnly;

import trader.configuration.data.ConfigDefaults;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

public class PnlCurvesConfig
  extends TraderConfig
{
  @Deprecated
  @ParseOnly
  private boolean m_showVolup;
  @Deprecated
  @ParseOnly
  private boolean m_showVoldown;
  @Deprecated
  @ParseOnly
  private boolean m_showTdown;
  /**
   * Created in loadFrom when absent, so isScenarioShown, setScenarioShown and copyScenarios need
   * loadFrom to have run first.
   */
  private ScenarioSelection m_scenarios;
  private PriceScanDisplayType m_priceScanType = PriceScanDisplayType.VALUE;
  
  @Override
  protected ButtonsMgr createButtonsMgr()
  {
    return null;
  }
  
  @Override
  protected HotkeyMgr createHotkeyMgr()
  {
    return null;
  }
  
  @Override
  public boolean isEnabled()
  {
    return true;
  }
  
  @Override
  public String getTypeName()
  {
    return null;
  }
  
  public boolean isScenarioShown(Scenario scenario)
  {
    return this.m_scenarios.isShown(scenario);
  }
  
  public PriceScanDisplayType getPriceScanType() {
    return this.m_priceScanType;
  }
  
  public boolean setScenarioShown(Scenario scenario, boolean shown) {
    return this.m_scenarios.setShown(scenario, shown);
  }
  
  public void setPriceScanType(PriceScanDisplayType priceScanType) {
    this.m_priceScanType = priceScanType;
  }
  
  public PnlCurvesConfig() {
    super(ConfigDefaults.PNL_CURVES);
  }
  
  @Override
  public void loadFrom(AppContext appContext, Settings settings)
  {
    boolean flag = ScenarioSelection.flag;
    if (!flag)
    {
      if (this.m_scenarios == null) {
        this.m_scenarios = new ScenarioSelection();
      }
      if (getVersion() < 3)
      {
        this.m_showVolup = appContext.getConfiguration().getPriceScanDefaults().isShowVolUp();
        this.m_showVoldown = appContext.getConfiguration().getPriceScanDefaults().isShowVolDown();
        this.m_showTdown = appContext.getConfiguration().getPriceScanDefaults().isShowTDown();
      }
    }
    // before version 4 the scenarios were kept as separate flags
    if (getVersion() < (flag ? 3 : 4))
    {
      // Example: a version-2 config first takes the three defaults above and then, being below 4,
      // copies them here, so the legacy choices survive in the new selection.
      this.m_scenarios.setShown(ClosePriceScenario.BASE, true);
      this.m_scenarios.setShown(ClosePriceScenario.VOL_UP, this.m_showVolup);
      this.m_scenarios.setShown(ClosePriceScenario.VOL_DOWN, this.m_showVoldown);
      this.m_scenarios.setShown(ClosePriceScenario.T_DOWN, this.m_showTdown);
    }
    // The version checks above run before this call.
    super.loadFrom(appContext, settings);
  }
  
  public void copyScenarios(ScenarioSelection selection) {
    selection.copyFrom(this.m_scenarios);
  }
}
