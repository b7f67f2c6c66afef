/*
 * Shows the orders variant of a backtesting order sidecar: a positions panel, a summary panel, a
 * trade action that transmits orders, and a text describing how far the balance has drifted. The
 * constructor reads positionsPanel and actionPanel right after super returns. Only the overrides
 * createExtraPanel and createPreviewPanel assign those two fields. When the model has no rules
 * yet, loading is handed to a DeferredLoadTask and setup stops early.
 */
package feature.pb.ui.sidecar;

import javax.swing.JPanel;

import feature.backtesting.data.PortfolioModel;
import feature.backtesting.data.ValueRange;
import feature.backtesting.data.RebalanceData;
import feature.backtesting.data.PreviewState;
import feature.pb.data.order.LocalOrderBase;
import veldaren.sidecar.SidecarType;
import jutils.ErrorLog;
import jutils.thread.ThreadUtils;
import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class BacktestingOrdersSidecar
  extends BacktestingOrderSidecar
{
  private SidecarPanel    positionsPanel;
  private SummaryPanel    actionPanel;

  public BacktestingOrdersSidecar(BacktestingSidecar owner, PortfolioModel model, String symbol, SidecarType type)
  {
    super(owner, model, symbol, type);
    RebalanceData rules = model.getRules();
    if (!BacktestingOrderSidecar.layoutSuppressed)
    {
      if (rules == null)
      {
        // With no rules yet, a DeferredLoadTask is queued with no delay and the rest of the setup
        // is skipped, so neither panel is filled here.
        ThreadUtils.runLater(0, new DeferredLoadTask(this, model));
        return;
      }
    }
    // The model counts as ready only if it is a LocalOrderBase. Its ready mark is checked unless
    // layout is suppressed.
    boolean isReady = (model instanceof LocalOrderBase) && (BacktestingOrderSidecar.layoutSuppressed || ((LocalOrderBase) model).isMarkedReady());
    positionsPanel.updateContent(getSidecarData(), isReady);
    if (!BacktestingOrderSidecar.layoutSuppressed)
    {
      // Without a valid balance the constructor stops after filling the positions panel, so
      // postLayoutTask, the summary refresh and refreshLater do not run.
      if (!rules.hasValidBalance())
      {
        return;
      }
      postLayoutTask.run();
      actionPanel.refreshContent();
    }
    refreshLater();
  }

  @Override
  public void onDetach()
  {
    super.onDetach();
  }

  @Override
  protected JPanel createExtraPanel(PortfolioModel model)
  {
    positionsPanel = new SidecarPanel(model);
    return positionsPanel;
  }

  @Override
  protected SidecarContentPanel createPreviewPanel(BacktestingOrderSidecar sidecar)
  {
    actionPanel = new SummaryPanel(getSidecarData(), sidecar);
    return actionPanel;
  }

  @Override
  protected TaggedActionHandler getTradeAction()
  {
    return new ToolbarAction(this, TimeTagLabels.TRADE_ACTION);
  }

  @Override
  protected boolean shouldShowPreview()
  {
    return false;
  }

  @Override
  protected String buildMessage(PreviewState rebalanceState)
  {
    return buildDifferenceText(rebalanceState, TimeTagLabels.CHANGE_TAG);
  }

  @Override
  protected String buildMessageForState(PreviewState rebalanceState, boolean forward)
  {
    // forward picks the increase tag, and backward picks the decrease tag.
    return buildDifferenceText(rebalanceState, forward ? TimeTagLabels.INCREASE_TAG : TimeTagLabels.DECREASE_TAG);
  }

  /**
   * Returns null in three cases: the threshold is invalid, the balance value and diff are both
   * invalid, or the largest change is 5 or less. Returns the NO_BALANCE text when the balance
   * range is invalid. Otherwise it fills the tag with a direction label and two percentages.
   */
  private String buildDifferenceText(PreviewState rebalanceState, ActionTag tag)
  {
    RebalanceData rules = rebalanceState.getData();
    double balanceValue = rules.getBalanceValue();
    double balanceDiff = rules.getBalanceDiff();
    if (ErrorLog.isInvalid(rules.getRebalanceSettings().getThreshold()))
    {
      return null;
    }
    // Null comes only when both numbers are invalid; one valid number is enough to go on. With
    // layout suppressed this check is skipped.
    if (BacktestingOrderSidecar.layoutSuppressed ? false : ErrorLog.isInvalid(balanceValue))
    {
      if (ErrorLog.isInvalid(balanceDiff))
      {
        return null;
      }
    }
    ValueRange balanceData = rebalanceState.getBalanceData();
    if (BacktestingOrderSidecar.layoutSuppressed ? false : !ValueRange.isValid(balanceData))
    {
      return TimeTagLabels.NO_BALANCE.getText();
    }
    // Changes are in percentage points: the low end is compared with the balance value and the
    // high end with the balance diff. Example: low 0.30, value 0.20, high 0.50, diff 0.48 give
    // about 10 and 2. The maximum of 10 passes the test against 5.
    double lowChange = Math.abs(balanceData.getLow() - balanceValue) * 100.0;
    double highChange = Math.abs(balanceData.getHigh() - balanceDiff) * 100.0;
    double maxChange = Math.max(lowChange, highChange);
    if (BacktestingOrderSidecar.layoutSuppressed || Math.abs(maxChange) > 5.0)
    {
      ActionTag direction;
      double value;
      double alt;
      // The low side wins only when its change is strictly larger, and a tie goes to BELOW with
      // diff and high. In the example above the text uses ABOVE with about 20% and 30%.
      if (!BacktestingOrderSidecar.layoutSuppressed && lowChange > highChange)
      {
        direction = TimeTagLabels.ABOVE_LABEL;
        value = Math.abs(balanceValue);
        alt = Math.abs(balanceData.getLow());
      }
      else
      {
        direction = TimeTagLabels.BELOW_LABEL;
        value = Math.abs(balanceDiff);
        alt = Math.abs(balanceData.getHigh());
      }
      // The direction text is passed twice, once before each percentage.
      return tag.format(direction.getText(), String.valueOf(ErrorLog.round(value * 100.0)) + "%", direction.getText(), String.valueOf(ErrorLog.round(alt * 100.0)) + "%");
    }
    return null;
  }

  /**
   * The trade button of the rebalance: it places the orders that bring the account back to its
   * strategy.
   */
  void handleToolbarAction()
  {
    transmit();
  }

  @Override
  protected String getSidecarName()
  {
    return TimeTagLabels.ORDERS_TITLE.getText();
  }

  /**
   * Package-level accessors for the two panels.
   */
  static SidecarPanel getPositionsPanel(BacktestingOrdersSidecar sidecar)
  {
    return sidecar.positionsPanel;
  }

  /** The panel that shows the positions of the sidecar's model. */
  static SidecarPanel createPreviewPanel(BacktestingOrdersSidecar sidecar)
  {
    // Returns positionsPanel, unlike the instance createPreviewPanel, which builds and returns the
    // SummaryPanel held in actionPanel.
    return sidecar.positionsPanel;
  }

  static SummaryPanel getActionPanel(BacktestingOrdersSidecar sidecar)
  {
    return sidecar.actionPanel;
  }
}
