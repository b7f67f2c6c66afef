package feature.pb.ui.sidecar;

import feature.font.FontType;

import javax.swing.JPanel;

import trader.common.FontUtil;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.order.OrderAmount;
import trader.order.OrderManager;
import trader.order.OrderSummary;

/**
 * Base for sidecar content panels. Subclasses supply the order manager and refreshContent. The
 * label tag defaults to DEFAULT_LABEL.
 */
public abstract class SidecarContentPanel
  extends JPanel
{
  private final BacktestingOrderSidecar host;

  public BacktestingOrderSidecar getHost()
  {
    return host;
  }

  public ActionTag getLabelTag()
  {
    return (ActionTag) TimeTagLabels.DEFAULT_LABEL.getTag();
  }

  abstract OrderManager getOrderManager();

  abstract void refreshContent();

  /**
   * The order that the panel's entries make, or null when the panel makes none.
   */
  abstract OrderAmount getOrder();

  public SidecarContentPanel(BacktestingOrderSidecar host)
  {
    this.host = host;
  }

  /**
   * The panel's order as a summary: its amount, valued at 1 a unit, so the total is the amount to
   * invest; an amount of 0 when the panel makes no order.
   */
  OrderSummary getOrderSummary()
  {
    OrderAmount order = getOrder();
    double amount = order == null ? 0 : order.getValue();
    return new OrderSummary(getLabelTag().text(), null, false, amount < 0 ? '2' : '1', amount, String.valueOf(amount), 1);
  }

  /**
   * The font goes through FontUtil, with this panel as the target.
   */
  void applyFont(FontType font)
  {
    FontUtil.applyFont(font.font(), this);
  }
}
