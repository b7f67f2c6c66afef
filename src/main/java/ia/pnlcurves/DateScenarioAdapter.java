/*
 * Bridges a date chooser to the date scenario held by a chart title owner. Reading turns the
 * scenario into a zoned date. Writing swaps which date scenario the chart shows, enables and ticks
 * the title checkbox, clears its tooltip, updates the title and repaints the chart panel. Only
 * dates inside the model's date range can be picked.
 */
package ia.pnlcurves;

import com.ib.chart.pricescan.DateScenario;

import feature.volatilitylab.ui.DateChooserModel;

import jutils.ZonedDate;

class DateScenarioAdapter
  extends DateChooserModel
{
  final PnlCurvesTitleOwner owner;

  DateScenarioAdapter(PnlCurvesTitleOwner owner)
  {
    this.owner = owner;
  }
  
  @Override
  public ZonedDate getValue()
  {
    boolean disabled = ScenarioSelection.flag;
    if (!disabled)
    {
      // The no-date scenario maps to null, so the chooser shows no date.
      if (PnlCurvesTitleOwner.getDateScenario(this.owner) == DateScenarios.noDate()) {
        return null;
      }
    }
    return ZonedDate.of(PnlCurvesTitleOwner.getDateScenario(this.owner).getDate().toYYYYMMDD(), PnlCurvesTitleOwner.getDateScenario(this.owner).getDate().getTimeZone());
  }
  
  @Override
  public void setValue(ZonedDate date)
  {
    boolean disabled = ScenarioSelection.flag;
    DateScenario scenario = DateScenarios.toDateScenario(date);
    if (!disabled)
    {
      if (scenario == DateScenarios.noDate()) {
        return;
      }
      // The old date scenario is hidden before the new one is stored, so it does not stay drawn; a
      // value that maps to no date returns early and changes nothing.
      PnlCurvesChartArea.getContent(this.owner.drawer).setScenarioShown(PnlCurvesTitleOwner.getDateScenario(this.owner), false);
      PnlCurvesTitleOwner.setDateScenario(this.owner, scenario);
    }
    PnlCurvesChartArea.getContent(this.owner.drawer).setScenarioShown(PnlCurvesTitleOwner.getDateScenario(this.owner), true);
    this.owner.getCheckBox().setEnabled(true);
    this.owner.getCheckBox().setSelected(true);
    this.owner.getCheckBox().setToolTipText(null);
    this.owner.updateTitle();
    PnlCurvesChartArea.getChartPanel(this.owner.drawer).revalidate();
    PnlCurvesChartArea.getChartPanel(this.owner.drawer).repaint();
  }
  
  @Override
  protected boolean isSelectable(ZonedDate date)
  {
    boolean disabled = ScenarioSelection.flag;
    DateScenario scenario = DateScenarios.toDateScenario(date);
    if (scenario != DateScenarios.noDate()) {
      boolean selectable = this.owner.drawer.model.getDateRange().contains(scenario);
      if (disabled) return selectable;
      if (selectable) return true;
    }
    return false;
  }
}
