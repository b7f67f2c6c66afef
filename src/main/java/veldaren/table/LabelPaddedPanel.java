/*
 * Panel whose preferred size, unless explicitly set, is the owner's preferred size widened by the
 * owner's label width when that label sits in a container.
 */
package veldaren.table;

import java.awt.Dimension;

import javax.swing.JPanel;

class LabelPaddedPanel extends JPanel {

  final LabeledComponent owner;

  LabelPaddedPanel(LabeledComponent owner) {
    this.owner = owner;
  }

  public Dimension getPreferredSize() {
    if (!isPreferredSizeSet()) {
      Dimension pref = owner.getPreferredSize();
      int w = pref.width;
      // A label with no parent adds 0; e.g. owner 200 wide and a placed label 60 wide gives 260.
      int lw = LabeledComponent.getLabel(owner).getParent() == null ? 0 :
          LabeledComponent.getLabel(owner).getPreferredSize().width;
      return new Dimension(w + lw, pref.height);
    }
    return super.getPreferredSize();
  }

}
