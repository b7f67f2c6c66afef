/*
 * Lists the quantities a price scan can plot. Each constant pairs a display label tag with the
 * matching price scan type from PriceScanIf.
 */
package ia.pnlcurves;

import calvarel.ia.PriceScanIf;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public enum PriceScanDisplayType
{
  VALUE(TimeTagLabels.VALUE, PriceScanIf.PriceScanType.PS_TYPE_PS), DELTA(TimeTagLabels.DELTA, PriceScanIf.PriceScanType.PS_TYPE_DELTA), GAMMA(TimeTagLabels.GAMMA, PriceScanIf.PriceScanType.PS_TYPE_GAMMA), VEGA(TimeTagLabels.VEGA, PriceScanIf.PriceScanType.PS_TYPE_VEGA), THETA(TimeTagLabels.THETA, PriceScanIf.PriceScanType.PS_TYPE_THETA), RHO(TimeTagLabels.RHO, PriceScanIf.PriceScanType.PS_TYPE_RHO);
  
  private final ActionTag m_tag;
  private final PriceScanIf.PriceScanType m_type;
  
  private PriceScanDisplayType(ActionTag tag, PriceScanIf.PriceScanType type)
  {
    this.m_tag = tag;
    this.m_type = type;
  }
  
  /**
   * Returns the tag's label text rather than the constant name, so anything that renders the
   * constant through toString shows the label.
   */
  @Override
  public String toString() {
    return this.m_tag.getText();
  }
  
  public PriceScanIf.PriceScanType type() {
    return this.m_type;
  }
}
