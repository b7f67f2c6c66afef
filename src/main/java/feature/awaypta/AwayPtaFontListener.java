package feature.awaypta;

import java.awt.Font;

import javax.swing.JTable;

import jclient.FontListener;

/**
 * Gives the table of the frame the new global font.
 */
class AwayPtaFontListener implements FontListener {
  final AwayPtaFrame frame;

  AwayPtaFontListener(final AwayPtaFrame frame) {
    this.frame = frame;
  }

  @Override
  public void fontChanged(final Font font) {
    final JTable table = AwayPtaFrame.getTableOf(this.frame);
    table.setFont(font);
    table.setRowHeight(table.getFontMetrics(font).getHeight() + 2);
    table.repaint();
  }
}
