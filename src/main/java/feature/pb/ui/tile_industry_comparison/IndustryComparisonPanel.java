package feature.pb.ui.tile_industry_comparison;

import feature.desktop.tiles.BasicTilePanel;
import feature.event.Payload;
import feature.event.PayloadListener;
import feature.performance.detailswindow.BreakdownSource;
import feature.ui.breakdownchart.BreakdownItem;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Collections;
import java.util.List;

/**
 * The panel of the industry comparison tile: for each industry of the strategy or partition, a
 * bar of its share beside a bar of the benchmark's share of the same industry.
 */
class IndustryComparisonPanel extends BasicTilePanel implements PayloadListener {
  private static final long serialVersionUID = 1L;
  private static final int MAX_INDUSTRIES = 12;
  private static final int GAP = 4;
  private static final Color FIRST_COLOR = new Color(0x3C78D8);
  private static final Color SECOND_COLOR = new Color(0xA0A0A0);

  static int counter;

  private ComparisonRowAdapter firstAdapter;
  private ComparisonRowAdapter secondAdapter;
  private List<? extends BreakdownItem> firstSeries = Collections.emptyList();
  private List<? extends BreakdownItem> secondSeries = Collections.emptyList();
  private String selectedName;
  private String selectedKey;

  IndustryComparisonPanel(StrategyIndustryComparisonTile tile) {
    super(tile);
    setOpaque(true);
    setBackground(Color.WHITE);
  }

  /**
   * The tile events are applied on the event thread.
   */
  @Override
  public void handlePayloadEvent(Payload payload) {
    invokeLater(new ApplyEventRunnable(this, payload));
  }

  /**
   * Breaks the adapters' rows down again.
   */
  void refresh() {
    firstSeries = breakdown(firstAdapter);
    secondSeries = breakdown(secondAdapter);
  }

  private List<? extends BreakdownItem> breakdown(ComparisonRowAdapter adapter) {
    BreakdownSource source = adapter != null ? adapter.getDetailModel() : new EmptyBreakdownSource(this);
    return source.isAvailable() ? source.getBreakdown(adapter, MAX_INDUSTRIES) : Collections.<BreakdownItem>emptyList();
  }

  private double secondValue(String label) {
    for (BreakdownItem item : secondSeries) {
      if (label != null && label.equals(item.getLabel())) {
        return item.getValue();
      }
    }
    return 0;
  }

  private int rowHeight() {
    return getFontMetrics(getFont()).getHeight() * 2 + GAP;
  }

  @Override
  public Dimension getPreferredSize() {
    int rows = firstSeries.isEmpty() ? 0 : firstSeries.size() + 1;
    return new Dimension(250, Math.max(100, rows * rowHeight() + GAP));
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (firstSeries.isEmpty()) {
      return;
    }
    FontMetrics fm = g.getFontMetrics();
    int line = fm.getHeight();
    int labelWidth = getWidth() / 3;
    int barWidth = Math.max(0, getWidth() - labelWidth - 3 * GAP - fm.stringWidth("(<1%)"));
    int y = GAP;
    paintLegend(g, fm, y);
    y += rowHeight();
    for (BreakdownItem item : firstSeries) {
      g.setColor(getForeground());
      g.drawString(item.getLabel() == null ? "" : item.getLabel(), GAP, y + line);
      paintBar(g, fm, labelWidth, y, line, barWidth, item.getValue(), FIRST_COLOR);
      paintBar(g, fm, labelWidth, y + line, line, barWidth, secondValue(item.getLabel()), SECOND_COLOR);
      y += rowHeight();
    }
  }

  private void paintLegend(Graphics g, FontMetrics fm, int y) {
    int x = GAP;
    int line = fm.getHeight();
    for (int i = 0; i < 2; i++) {
      String text = i == 0 ? selectedName : selectedKey;
      if (text == null || text.isEmpty()) {
        continue;
      }
      g.setColor(i == 0 ? FIRST_COLOR : SECOND_COLOR);
      g.fillRect(x, y + GAP, line - GAP, line - GAP);
      x += line;
      g.setColor(getForeground());
      g.drawString(text, x, y + fm.getAscent());
      x += fm.stringWidth(text) + 2 * GAP;
    }
  }

  private void paintBar(Graphics g, FontMetrics fm, int x, int y, int height, int width, double share, Color color) {
    int length = (int) Math.round(width * Math.max(0, Math.min(1, share)));
    g.setColor(color);
    g.fillRect(x, y + 2, length, height - 4);
    g.setColor(getForeground());
    g.drawString(ComparisonRowAdapter.formatPercent(share), x + length + GAP, y + fm.getAscent());
  }

  static IndustryComparisonPanel getPanel(IndustryComparisonPanel owner) {
    return owner;
  }

  static void setFirstAdapter(IndustryComparisonPanel owner, ComparisonRowAdapter adapter) {
    owner.firstAdapter = adapter;
  }

  static void setSecondAdapter(IndustryComparisonPanel owner, ComparisonRowAdapter adapter) {
    owner.secondAdapter = adapter;
  }

  static void setFirstSeries(IndustryComparisonPanel owner, List<? extends BreakdownItem> series) {
    owner.firstSeries = series != null ? series : Collections.<BreakdownItem>emptyList();
  }

  static void setSecondSeries(IndustryComparisonPanel owner, List<? extends BreakdownItem> series) {
    owner.secondSeries = series != null ? series : Collections.<BreakdownItem>emptyList();
  }

  static void setSelectedName(IndustryComparisonPanel owner, String name) {
    owner.selectedName = name;
  }

  static void setSelectedKey(IndustryComparisonPanel owner, String key) {
    owner.selectedKey = key;
  }
}
