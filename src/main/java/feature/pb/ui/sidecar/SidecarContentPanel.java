package feature.pb.ui.sidecar;

import feature.font.FontType;

import javax.swing.JPanel;

import trader.common.FontUtil;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;
import trader.order.OrderAmount;
import trader.order.OrderManager;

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
    return TimeTagLabels.DEFAULT_LABEL;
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
   * The font goes through FontUtil, with this panel as the target.
   */
  void applyFont(FontType font)
  {
    FontUtil.applyFont(font.font(), this);
  }
}
