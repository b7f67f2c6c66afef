package ia.pnlcurves;

import com.ib.chart.pricescan.Scenario;

import java.util.Iterator;
import java.util.NavigableSet;

/**
 * A selection that also hides scenarios the owning model does not currently allow. The stored
 * flags themselves stay unchanged.
 */
class PnlCurvesModel$ConstraintAwareScenarioSelection extends ScenarioSelection
{
  final PnlCurvesModel owner;
  
  private PnlCurvesModel$ConstraintAwareScenarioSelection(PnlCurvesModel paramPnlCurvesModel)
  {
    this.owner = paramPnlCurvesModel;
  }
  
  @Override
  public boolean isShown(Scenario paramScenario) {
    boolean disabled = ScenarioSelection.flag;
    boolean shown = super.isShown(paramScenario);
    if (!disabled)
    {
      if (!shown) {
        return false;
      }
      shown = this.owner.isScenarioAvailable(paramScenario);
    }
    if (disabled) return shown;
    if (shown) return true;
    return false;
  }
  
  @Override
  public NavigableSet<Scenario> getShownScenarios()
  {
    // The parent builds a new TreeSet on every call, so removing entries here never touches the
    // stored flags.
    return filterAllowed(super.getShownScenarios());
  }
  
  // drops the scenarios the model cannot currently show
  private <T extends Scenario> NavigableSet<T> filterAllowed(NavigableSet<T> paramNavigableSet)
  {
    boolean bool = ScenarioSelection.flag;
    Iterator localIterator = paramNavigableSet.iterator();
    while (localIterator.hasNext())
    {
      Scenario localScenario = (Scenario)localIterator.next();
      
      if (!this.owner.isScenarioAvailable(localScenario))
      {
        localIterator.remove();
        if (bool) break;
      }
    }
    return paramNavigableSet;
  }
  
  /**
   * The factory argument is ignored.
   */
  PnlCurvesModel$ConstraintAwareScenarioSelection(PnlCurvesModel paramPnlCurvesModel, PnlCurvesListenerFactory paramPnlCurvesListenerFactory)
  {
    this(paramPnlCurvesModel);
  }
}
