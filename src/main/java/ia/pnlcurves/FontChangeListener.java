/*
 * Overrides the editor-font hook to pass the new font to the tab's chart model, so chart text
 * follows the editor font.
 */
package ia.pnlcurves;

import java.awt.Font;

import veldaren.wintab.NoOpComponentLayout;

class FontChangeListener extends NoOpComponentLayout {

  final PnlCurvesTab panel;

  FontChangeListener(PnlCurvesTab panel) {
    this.panel = panel;
  }

  @Override
  public void setEditorFont(Font font) {
    PnlCurvesTab.chartModelOf(panel).setChartFont(font);
  }

}
