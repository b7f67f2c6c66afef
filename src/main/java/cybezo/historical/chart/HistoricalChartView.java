/*
 * Declares what a historical fundamentals chart view offers its collaborators: binding to a market
 * data client, load and data state, which entry types exist and are visible, hidden, selected,
 * highlighted or enabled, per-period financial data, the chart period, axes and bounds, history,
 * event firing, button listener registration, locking, and layout and teardown through relayout
 * and destroy. Only the constants carry values here; all behaviour lives in implementations.
 */
package cybezo.historical.chart;

import feature.company.fundamentals.types.FinancialSummaryChartPeriod;
import feature.company.fundamentals.ui.FundamentalsChartPanel;
import feature.mdbuttons.ButtonListener;
import feature.mt.shared.history.HistoryModel;

import java.awt.Font;
import java.awt.geom.Rectangle2D;
import java.util.List;

import jclient.MarketDataContract;

import ixnorel.EntrySeries;

import cybezo.financials.CompanyFinancialsPeriodEntry;
import cybezo.financials.CompanyFinancialsPeriodType;

import veldaren.wintab.WintabCallback;

import jutils.ChartAxis;

public interface HistoricalChartView {

  boolean isLoaded();

  void bindClient(MarketDataContract client);

  FundamentalsChartPanel getChartPanel();

  MarketDataContract getClient();

  void attachWintab(WintabCallback wintabListener);

  void detachWintab(WintabCallback wintabListener);

  void redraw();

  boolean hasData();

  boolean isInteractive();

  boolean isEntryVisible(HistoricalChartEntryType type);

  boolean isEntryEnabled(HistoricalChartEntryType entry);

  List<CompanyFinancialsPeriodEntry> getPeriodData(CompanyFinancialsPeriodType periodType);

  boolean isEntryHighlighted(HistoricalChartEntryType entry);

  List<HistoricalChartEntryType> getEntries();

  void setEntries(List<HistoricalChartEntryType> entries);

  List<HistoricalChartEntryType> getVisibleEntries();

  List<HistoricalChartEntryType> getHiddenEntries();

  List<HistoricalChartEntryType> getSelectedEntries();

  List<HistoricalChartEntryType> getAvailableEntries();

  Object getEntryData(HistoricalChartEntryType type);

  Font getLabelFont();

  EntrySeries getEntrySeries(HistoricalChartEntryType type);

  Rectangle2D getPlotBounds();

  Rectangle2D getDataBounds();

  FinancialSummaryChartPeriod getPeriod();

  void setPeriod(FinancialSummaryChartPeriod period);

  int getSelectedIndex();

  ChartAxis getPrimaryAxis();

  ChartAxis getAxis(boolean primary);

  int getRowCount();

  HistoryModel getHistory();

  void fireEvent(HistoricalChartEvent.Type type);

  void addButtonListener(ButtonListener listener);

  void removeButtonListener(ButtonListener listener);

  boolean isLocked();

  void setLocked(boolean locked);

  void destroy();

  void relayout();

  ChartAxis getOffset();

  /**
   * Interface fields are implicitly public static final; these give shared defaults for spacing
   * and label count.
   */
  public static final int DEFAULT_PADDING = 6;
  public static final int DEFAULT_LABEL_COUNT = 5;

  /**
   * MIN_ZOOM and MAX_ZOOM are both 1, so any range bounded by them admits a single zoom level.
   */
  public final static int MIN_ZOOM = 1;
  public final static int MAX_ZOOM = 1;

}
