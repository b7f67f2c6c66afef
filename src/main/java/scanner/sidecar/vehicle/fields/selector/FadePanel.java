/*
 * Holds a fade value for a panel: alpha starts at 1, and getValue returns it as stored or, when
 * inverted, as 1 - alpha (alpha 0.25 inverted gives 0.75).
 */
package scanner.sidecar.vehicle.fields.selector;

import javax.swing.JPanel;

public class FadePanel extends JPanel implements DoubleValue {
  private double alpha;
  private boolean inverted;


  public FadePanel() {
    super();
    this.alpha = 1;
    this.inverted = false;
  }

  @Override
  public double getValue() {
    double result = alpha;
    if (inverted)
      result = 1 - alpha;

    return result;
  }

  @Override
  public void setValue(double alpha) {
    this.alpha = alpha;
  }


  public void setInverted(boolean inverted) {
    this.inverted = inverted;
  }

}
