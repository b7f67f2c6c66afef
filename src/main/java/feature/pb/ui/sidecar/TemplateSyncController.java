/*
 * Keeps a BacktestingToolSidecar in step with the template behind a proxy. The constructor
 * registers the controller as the proxy's listener, and start applies the template once. Filter or
 * name changes schedule a refresh through the debouncer, whose ThrottledRefreshTask later calls
 * processTemplate. destroy unregisters the listener and cancels any pending run.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolDataManager;
import feature.backtesting.data.BacktestingToolTemplate;
import feature.backtesting.data.BacktestingToolTemplateProxy;
import feature.portfoliobuilder.ui.StrategyRuleContent;

import scanner.sidecar.vehicle.TemplateChangeObserver;
import scanner.sidecar.vehicle.TemplateChangeEvent;
import scanner.sidecar.vehicle.TemplateChange;

import trader.common.PopupException;
import obtator.jutils.thread.Scheduler;
import obtator.trader.common.DerivativeManagerHolder;

public class TemplateSyncController
implements TemplateChangeObserver, DerivativeManagerHolder
{
  /**
   * Shared by scheduleRefresh, cancelRefresh, destroy and the ThrottledRefreshTask, which may
   * schedule it again.
   */
  private final Scheduler        debouncer = Scheduler.create(1000, new ThrottledRefreshTask(this));
  private final BacktestingToolSidecar host;
  private final BacktestingToolTemplateProxy templateProxy;
  private final HeaderPanel      listener;

  /**
   * Without suppression, the header panel gets the template before validation, and a template with
   * a partition stops there. A predefined template is neither set as rule content nor cached. Any
   * other template becomes rule content and is stored only when modified. A PopupException from
   * the proxy or validation ends the method silently.
   */
  private void processTemplate()
  {
    BacktestingToolTemplate template;
    try
    {
      template = templateProxy.getTemplate();
      if (!BacktestingOrderSidecar.layoutSuppressed)
      {
        if (listener != null)
        {
          listener.applyTemplate(template);
        }
        new TemplateValidator(template).validate();
        if (template.getPartition() != null)
        {
          return;
        }
      }
      // With layout suppressed, store keeps the isPredefined value, so only predefined templates
      // are stored.
      boolean store = template.isPredefined();
      if (!BacktestingOrderSidecar.layoutSuppressed)
      {
        if (store)
        {
          return;
        }
        host.setRuleContent(new StrategyRuleContent(template));
        store = template.isModified();
      }
      if (store)
      {
        BacktestingToolDataManager.getInstance().getContextCache().putTemplate(template, host);
      }
    }
    catch (PopupException ex)
    {
      return;
    }
  }

  public TemplateSyncController(BacktestingToolSidecar host, BacktestingToolTemplateProxy templateProxy, HeaderPanel listener)
  {
    this.host = host;
    this.templateProxy = templateProxy;
    this.listener = listener;
    // Registered here; destroy is the only place that removes it.
    templateProxy.addListener(this);
  }

  /**
   * Applies the proxy's current template once; later changes arrive through notifyItem.
   */
  public void start()
  {
    processTemplate();
  }

  @Override
  public void destroy()
  {
    templateProxy.removeListener(this);
    debouncer.cancel();
  }

  @Override
  public void notifyItem(TemplateChange filter)
  {
    // Only FILTER and NAME changes trigger a refresh; other change types are ignored.
    if (filter.matchesAny(TemplateChangeEvent.Type.FILTER, TemplateChangeEvent.Type.NAME))
    {
      scheduleRefresh();
    }
  }

  public static BacktestingToolDataManager getTemplateStore()
  {
    return BacktestingToolDataManager.getInstance();
  }

  public void scheduleRefresh()
  {
    debouncer.schedule();
  }

  public void cancelRefresh()
  {
    debouncer.cancel();
  }

  static Scheduler getDebouncer(TemplateSyncController controller)
  {
    return controller.debouncer;
  }

  static void runProcessTemplate(TemplateSyncController controller)
  {
    controller.processTemplate();
  }
}
