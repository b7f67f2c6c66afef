/*
 * Per-window content for the curves view: the contract and exchange pair, the shown scenarios and
 * the price scan display type. Every scenario access goes through getScenarioSelection, which
 * creates the selection on first use. Content can be seeded from a PnlCurvesConfig. handleEvent
 * opens this content through the window manager's curves launcher.
 */
package ia.pnlcurves;

import com.ib.chart.pricescan.ClosePriceScenario;
import com.ib.chart.pricescan.Scenario;

import jfix.ConidExchangePair;

import belvalio.DefaultContent;

import jxmlable.ParseOnly;

import trader.tab.TemplateCache;

public class PnlCurvesContent extends DefaultContent
{
  private ConidExchangePair m_conidExchangePair;
  /**
   * These three deprecated flags are used only by applyDefaults, which moves them into the
   * scenario selection.
   */
  @Deprecated
  @ParseOnly
  private boolean m_showVolup;
  @Deprecated
  @ParseOnly
  private boolean m_showVoldown;
  @Deprecated
  @ParseOnly
  private boolean m_showTdown;
  private ScenarioSelection m_scenarios;
  private PriceScanDisplayType m_priceScanType = PriceScanDisplayType.VALUE;
  
  public ConidExchangePair getConidExchangePair() {
    return this.m_conidExchangePair;
  }
  
  public boolean isScenarioShown(Scenario scenario) {
    return getScenarioSelection().isShown(scenario);
  }
  
  public PriceScanDisplayType getPriceScanType() {
    return this.m_priceScanType;
  }
  
  public void setConidExchangePair(ConidExchangePair conidExchangePair) {
    this.m_conidExchangePair = conidExchangePair;
  }
  
  public boolean setScenarioShown(Scenario scenario, boolean shown) {
    return getScenarioSelection().setShown(scenario, shown);
  }
  
  public void setPriceScanType(PriceScanDisplayType priceScanType) {
    this.m_priceScanType = priceScanType;
  }
  
  ScenarioSelection getScenarioSelection()
  {
    boolean flag = ScenarioSelection.flag;
    if (!flag)
    {
      if (this.m_scenarios == null) {
        this.m_scenarios = new ScenarioSelection();
      }
    }
    return this.m_scenarios;
  }
  
  @Override
  public void handleEvent(int eventCode, TemplateCache templateCache)
  {
    getApp().getWindowManager().getPnlCurvesLauncher().show(templateCache, this);
  }
  
  @Override
  public void applyDefaults()
  {
    boolean flag = ScenarioSelection.flag;
    if (!flag)
    {
      // before version 2 the scenarios were kept as separate flags
      if (getVersion() < 2) {
        // The old flags cover only vol up, vol down and T down, so base is switched on explicitly.
        getScenarioSelection().setShown(ClosePriceScenario.BASE, true);
        getScenarioSelection().setShown(ClosePriceScenario.VOL_UP, this.m_showVolup);
        getScenarioSelection().setShown(ClosePriceScenario.VOL_DOWN, this.m_showVoldown);
        getScenarioSelection().setShown(ClosePriceScenario.T_DOWN, this.m_showTdown);
      }
      super.applyDefaults();
    }
    // finishLoading runs after both the migration and the superclass defaults.
    finishLoading();
  }
  
  public PnlCurvesContent loadFromConfig(PnlCurvesConfig config) {
    // The config's flags and custom date are copied into this content's own selection object
    // rather than sharing it; returning this allows chaining.
    config.copyScenarios(getScenarioSelection());
    this.m_priceScanType = config.getPriceScanType();
    return this;
  }
}
