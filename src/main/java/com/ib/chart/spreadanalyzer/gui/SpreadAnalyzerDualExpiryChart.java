/*
 * Draws one spread as a stack of subplots that share a single domain axis, with each subplot
 * plotting the near-expiry and far-expiry curves for its chosen data type. bindSelections links
 * each pricing to the near and/or far graph defs, records it in expiryByGraphDef and
 * nearSelection/farSelection, and subscribes a PriceScanListener for every pricing that has a
 * price scan. The listeners feed series back through the static helpers at the end of the class.
 * Domain bounds come either from the price scans (updateRangeBounds) or from the current chart
 * range (rescaleRanges), and each subplot's range axis is then fitted to the union of its
 * datasets' display areas. The legend is rebuilt from expiryByGraphDef, one entry per distinct
 * expiry. Subplots are looked up by position, so createPlot must have added them in getSubPlots
 * order before any lookup.
 */
package com.ib.chart.spreadanalyzer.gui;

import com.ib.chart.charting.axis.ChartValueAxis;
import com.ib.chart.spreadanalyzer.SpreadUtils;
import com.ib.chart.spreadanalyzer.business.SpreadPricing;
import com.ib.chart.spreadanalyzer.business.SpreadSelection;
import com.ib.jolt.ref.time.Expiry;

import feature.performance.PerformanceDetailsType;
import feature.probabilitylab.model.PositionsViews;
import feature.probabilitylab.positions.PositionsView;
import feature.spreadanalyzer.ExpiryResolver;
import feature.spreadanalyzer.SpreadAnalyzerContent;
import feature.spreadanalyzer.SpreadAnalyzerDualExpiryContent;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SpringLayout;

import jalrotor.models.ModelListener;

import feature.derivatives.InstrumentKey;

import jutils.ChartLogWriter;
import jutils.EnumMatch;
import jutils.ErrorLog;
import jutils.ItemList;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.LegendItemSource;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardXYToolTipGenerator;
import org.jfree.chart.plot.CombinedDomainXYPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.RectangleInsets;

import psagg.AggregatedPricescanResponseIf;

import calvarel.ia.PriceScanIf;
import calvarel.ia.TheoreticalPriceSet;

import trader.common.tag.TimeTagLabels;

/**
 * Base for dual-expiry spread charts; it is also its own legend source, and getLegendItems turns
 * each expiry into a labelled entry.
 */
public abstract class SpreadAnalyzerDualExpiryChart<T extends SpreadAnalyzerDualExpiryContent> extends BaseSpreadChart<CombinedDomainXYPlot, XYSeriesCollection, T> implements LegendItemSource {
  
  
  /**
   * Chart padding returned by getChartPadding, as top 1, left 5, bottom 5, right 0.
   */
  private static final RectangleInsets defaultInsets = new RectangleInsets( 1, 5, 5, 0 );
  /**
   * Preferred size set in createChart through getDefaultSize.
   */
  private static final Dimension defaultSize = new Dimension( 200, 270 );
  
  protected static final String blankText = "                        ";
  /**
   * Entry drawn in white with blank text; getLegendItems adds it when no expiry produced an entry,
   * so the legend is never empty.
   */
  private static final LegendItem placeholderLegendItem = new LegendItem( "      ", blankText, blankText, null, true, new Rectangle2D.Double( -3, -3, 6, 6 ), true, Color.WHITE, true, Color.WHITE, new BasicStroke( 2 ), true, new Rectangle2D.Double( -7, 7, 0, 0), new BasicStroke( 2 ), Color.WHITE );
  
  /**
   * Built on first call to getChartContainer and reused afterwards.
   */
  private JPanel panel;
  

  /**
   * Collects every axis made by createDomainAxis. createPlot clears it first, so it only holds the
   * axes of the current plot.
   */
  private final ItemList<ChartValueAxis> rangeAxes = new ItemList<ChartValueAxis>();

  /** The length of the domain range that the content was last built for. */
  double domainRangeSize;
  
  
  /**
   * Set by bindSelections for the NEAR and FAR graph defs and reset together by clearSelections.
   */
  private SpreadSelection nearSelection;
  private SpreadSelection farSelection;
  /**
   * Pricing bound to each graph def. A later binding for the same def replaces the earlier one. It
   * feeds the legend, rebuildSelections and updateRangeBounds.
   */
  private Map<SubPlotGUIDef.GraphDef, SpreadPricing> expiryByGraphDef = new HashMap<SubPlotGUIDef.GraphDef, SpreadPricing>();
  
  
  @Override protected Expiry getExpiry( T content ) { return content == null ? null : content.expiry(); }
  
  
                  /**
                   * Relies on createPlot adding subplots in getSubPlots order, so that index()
                   * matches the list position.
                   */
                  protected XYPlot                          getSubplot(SubPlotDef subPlot) { return (XYPlot)getPlot().getSubplots().get( subPlot.index() ); }
  @Override protected           XYPlot            findSubplotAt(Point2D point) { return getPlot().findSubplot(getPlotInfo(),point); }
  @Override public              PositionsView           getDefaultPositions() { return PositionsViews.DEFAULT; }
  
  /**
   * Always 0, so colorSeries styles only the first series of each renderer.
   */
  private int seriesIndexOf( SubPlotDef subPlot, SubPlotGUIDef.GraphDef gd ) {
    return 0;
  }
  
  
  
  protected abstract List<SubPlotDef>               getSubPlots           ();
  protected abstract SpreadAnalyzerContent.DataType       getDataType    (SubPlotDef subPlot);
  protected abstract T                                getContent  ();
  
  protected abstract ModelListener<SpreadAnalyzerContent.DataType>       getDataTypeListener (SubPlotDef subPlot);
  
  protected           RectangleInsets                           getChartPadding         () { return defaultInsets; }
  protected           Dimension                                 getDefaultSize          () { return defaultSize; }
  /**
   * When false, getLegendItems shows each expiry only once, even if several graph defs carry it.
   */
  protected           boolean                                   isMultiExpiry           () { return false; }
  
  /**
   * Any graph def other than EXPIRATION_NEAR resolves to the far selection.
   */
  protected SpreadSelection getSelectionFor( SubPlotGUIDef.GraphDef gd ) { return gd == SubPlotGUIDef.GraphDef.EXPIRATION_NEAR ? nearSelection : farSelection; }
  
  
  
  
  
  
  
  public SpreadAnalyzerDualExpiryChart(T content, SpreadAnalyzerWindow spreadWnd) {
    super(content, spreadWnd);
    initChart();
  }
  
  
  protected void clearSelections() { farSelection = nearSelection = null; }
  
  
  
  
  /**
   * Returns early until the combined plot exists. Each subplot's range-axis label takes the style
   * font, not the font passed in.
   */
  @Override public void applyFont(Font f) {
    super.applyFont(f);
    CombinedDomainXYPlot combo = getPlot();
    if (combo == null) return;
    for (Iterator i$ = combo.getSubplots().iterator(); i$.hasNext();) {
      XYPlot p = (XYPlot)i$.next();
      p.getRangeAxis().setLabelFont(getStyle().font());
    }
  }
  
  
  
  protected PerformanceDetailsType getDetailsType() { 
    return currentContent() == null ? PerformanceDetailsType.REGULAR : currentContent().detailsType();
  }
  
  
  /**
   * Only the current content is processed. For any other content, allLoaded is cleared and the
   * selection comes back unchanged.
   */
  @Override
  protected SpreadSelection updateSelection( SpreadSelection selection, T newContent, AtomicBoolean allLoaded ) {
    if (newContent == currentContent()) return updateSelection_(selection, newContent, allLoaded);
    allLoaded.set( false );
    return selection;
  }
  
  
  
  
  

  
  /**
   * Marks allLoaded when the selection differs from the stored selection for its expiry, or
   * matches neither expiry. For example, if allLoaded is false and the selection equals
   * farSelection with the same bid/ask price, no copy is made and allLoaded stays false.
   */
  private SpreadSelection updateSelection_( SpreadSelection selection, T newContent, AtomicBoolean allLoaded ) {
    Expiry nearExpiry = SpreadUtils.nearExpiry( newContent, selection );
    Expiry farExpiry = SpreadUtils.farExpiry(newContent, selection);
    
    if (selection == null) return selection;
    
    if (SpreadUtils.sameExpiry( selection.expiry(), farExpiry )) {
      allLoaded.set( allLoaded.get() || !ErrorLog.equal( farSelection, selection ) );
    } else if (SpreadUtils.sameExpiry( selection.expiry(), nearExpiry )) {
      allLoaded.set( allLoaded.get() || !ErrorLog.equal( nearSelection, selection ) );
    } else {
      allLoaded.set( true );
    }
    
    // A price change alone also forces a fresh copy and sets allLoaded.
    double newBidAskPrice = getBidAskPrice(newContent);
    
    if (allLoaded.get() || selection.bidAskPrice() != newBidAskPrice) {
      // Copied so the caller's instance, which may be the one held in nearSelection or
      // farSelection, keeps its old price.
      selection = new SpreadSelection( selection );
      selection.setBidAskPrice( newBidAskPrice );
      allLoaded.set( true );
    }
    
    // Runs whether or not anything changed, so the selection's data is always pushed to the chart.
    update(selection, newContent.dataFor(selection.key()));
    return selection;
  }
  
  
  
  

  /**
   * Ignores both arguments and rebinds every pricing currently held in expiryByGraphDef against
   * the current content.
   */
  @Override public void rebuildSelections( T newContent, Set<SpreadSelection> oldSelections ) {
    Map<SpreadSelection,SpreadPricing> map = new HashMap<SpreadSelection, SpreadPricing>();
    for (SpreadPricing pricing: expiryByGraphDef.values()) map.put( new SpreadSelection( pricing ), pricing );
    bindSelections( currentContent(), map );
  }
  

  /**
   * Only the near selection is consulted. Any other key gives null.
   */
  @Override protected SpreadSelection findSelectionByKey( InstrumentKey instrument ) {
    if (nearSelection == null) return null;
    return nearSelection.key().equals( instrument ) ? nearSelection : null;
  }
  
  
  
  
  @Override public Container getChartContainer() { return (panel = panel == null ? createControlPanel() : panel); }
  
  
  
  
  /**
   * Creates one collection per distinct dataset index across all subplots, so subplots that list
   * the same index share one collection.
   */
  @Override protected Map<Integer, XYSeriesCollection> buildSeriesMap() {
    Map<Integer, XYSeriesCollection> map = new HashMap<Integer, XYSeriesCollection>();
    for (Iterator i$ = getSubPlots().iterator(); i$.hasNext();) {
      SubPlotDef subPlot = (SubPlotDef)i$.next();
      for (Iterator i$1 = subPlot.datasetIndices().iterator(); i$1.hasNext();) {
        Integer index = (Integer)i$1.next();
        if (!map.containsKey(index)) map.put( index, new XYSeriesCollection() );
      }
    }
    return map;
  }

  
  /**
   * Every graph def gets its own renderer with the same setup; the subplot and graph def arguments
   * do not change it.
   */
  private XYLineAndShapeRenderer createRenderer( SubPlotDef subPlot, SubPlotGUIDef.GraphDef gd ) {
    XYLineAndShapeRenderer renderer = new SpreadLineRenderer(true, false, null);
    renderer.setBaseToolTipGenerator(new StandardXYToolTipGenerator());
    renderer.setDrawSeriesLineAsPath(true);
    return renderer;
  }
  
  
  

  
  
  /**
   * Each subplot gets its own domain axis and range axis. The combined plot gets a further domain
   * axis that is hidden.
   */
  @Override protected CombinedDomainXYPlot createPlot( Map<Integer, XYSeriesCollection> map ) {
    CombinedDomainXYPlot combo = new DualExpiryCombinedPlot(this);
    // Both crosshairs start at negative infinity, so they stay off screen until updateCrosshair
    // moves them.
    combo.setDomainCrosshairValue(Double.NEGATIVE_INFINITY);
    combo.setRangeCrosshairValue(Double.NEGATIVE_INFINITY);
    
    // createDomainAxis appends to this list, so clearing it here drops the axes of any earlier
    // plot.
    rangeAxes.clear();
    
    for (Iterator spIter = getSubPlots().iterator(); spIter.hasNext();) {
      SubPlotDef subPlot = (SubPlotDef)spIter.next();
      
      ChartValueAxis dAxis = createDomainAxis();
      
      DualExpirySubplot xyPlot = createSubplot( subPlot );
      attachDatasets( map, xyPlot, subPlot );
      
      xyPlot.setRangeAxisLocation( AxisLocation.TOP_OR_RIGHT );
      
      for (Iterator i$ = subPlot.graphDatasets().entrySet().iterator(); i$.hasNext();) {
        Map.Entry<SubPlotGUIDef.GraphDef, Integer> ent = (Map.Entry)i$.next();
        XYLineAndShapeRenderer renderer = createRenderer( subPlot, ent.getKey() );
        // The renderer index is the graph def's position in the subplot's sorted graph map, the
        // same index getRendererFor and getLegendItems use.
        xyPlot.setRenderer( getSeriesIndexFor( subPlot, ent.getKey() ), renderer );
      }
      
      combo.add(xyPlot);
      
      ChartValueAxis rangeAxis = createRangeAxis();
      AxisStyles.applyDefaults(rangeAxis);
      rangeAxis.setLabel( subPlot.position().defaultType().label());
      xyPlot.setRangeAxis( rangeAxis );
      xyPlot.setDomainAxis(dAxis);
      // The bottom subplot hides its domain tick labels and puts its domain axis on the top/right
      // side.
      if (subPlot.position() == SpreadAnalyzerDualExpiryContent.SubPlot.BOTTOM) {
        dAxis.setTickLabelsVisible(false);
        xyPlot.setDomainAxisLocation(AxisLocation.TOP_OR_RIGHT);
      }
      configureSubplot(xyPlot);
      applyStyle(xyPlot, getPreferences().plotStyle());
    }
    combo.setOrientation(PlotOrientation.VERTICAL);
    
    // The shared, hidden domain axis; rescaleRanges reads its range for every subplot.
    ChartValueAxis dAxis2 = createDomainAxis();
    dAxis2.setVisible(false);
    combo.setDomainAxis(dAxis2);
    
    return combo;
  }
  
  
  
  
  
  
  protected DualExpiryRangeAxis createRangeAxis() { return new DualExpiryRangeAxis(this, null); }
  
  protected DualExpirySubplot createSubplot(SubPlotDef subPlot) { return new DualExpirySubplot(this, subPlot.settings()); }

  
  
  
  
  /**
   * The other subplots are updated first with a rotate direction of negative infinity; only the
   * subplot under the pointer gets the real direction, and it is updated last.
   */
  @Override protected void updateCrosshair( Point2D po, double oMax, double rotateDirection, Rectangle2D pd, XYPlot currentPlot ) {
    for (Object plot: getPlot().getSubplots()) {
      if (plot != currentPlot) {
        super.updateCrosshair( po, oMax, Double.NEGATIVE_INFINITY, pd, (XYPlot)plot );
      }
    }
    super.updateCrosshair( po, oMax, rotateDirection, pd, currentPlot );
  }
  
  private XYLineAndShapeRenderer getRendererFor( SubPlotDef subPlot, SubPlotGUIDef.GraphDef gd ) { return (XYLineAndShapeRenderer)getSubplot(subPlot).getRenderer(getSeriesIndexFor( subPlot, gd )); }
  /**
   * Counts the graph defs that sort before gd. For example, if gd is the second key of the map,
   * headMap holds one entry and the index is 1.
   */
  private int getSeriesIndexFor( SubPlotDef subPlot, SubPlotGUIDef.GraphDef gd ) {
    SortedMap<SubPlotGUIDef.GraphDef,Integer> headMap = subPlot.graphDatasets().headMap( gd );
    return headMap.size();
  }
  
  /**
   * Datasets take consecutive plot indices 0, 1, … in datasetIndices order. For example, global
   * indices [2, 3] become plot datasets 0 and 1.
   */
  private void attachDatasets( Map<Integer,? extends XYDataset> map, XYPlot xyPlot, SubPlotDef subPlot ) {
    int ii = 0;
    for (Iterator i$ = subPlot.datasetIndices().iterator(); i$.hasNext();) {
      Integer index = (Integer)i$.next();
      xyPlot.setDataset( ii++, (XYDataset)map.get( index ) );
    }
  }
  
  
  
  
  /**
   * Configures the chart built by the base class: padding, an extra DualExpiryLegend, the layout
   * and chart component, and a refresher on plot changes.
   */
  @Override
  protected JFreeChart createChart() {
    JFreeChart chart = super.createChart();
    
    chart.setPadding( getChartPadding() );
    
    DualExpiryLegend legend = new DualExpiryLegend(this, 18);
    chart.addLegend(legend);
    registerLegend(legend);
    
    setLayout( new BorderLayout() );
    setPreferredSize( getDefaultSize() );
    addChartComponent( createChartComponent(chart) );
    
    getPlot().addChangeListener(new PlotChangeRefresher(this));

    // Calling getChartContainer here also builds the control panel, and that needs the plot to
    // exist already.
    getChartContainer().doLayout();
    
    return chart;
  }
  protected void addChartComponent( JComponent nc ) { add( nc, BorderLayout.CENTER ); }
  
  
  /**
   * For each subplot whose data type matches, takes the dataset that the subplot maps to gd; it
   * assumes every such subplot has an entry for gd.
   */
  private Iterable<XYSeriesCollection> getDatasetsFor( SpreadAnalyzerContent.DataType type, SubPlotGUIDef.GraphDef gd ) {
    List<XYSeriesCollection> ndss = new ArrayList<XYSeriesCollection>();
    for (SubPlotDef $plot: getSubPlots() ) {
      final SubPlotDef subPlot = $plot;
      if (EnumMatch.matches( SpreadAnalyzerContent.DataType.class, getDataType( subPlot ), type )) {
        ndss.add( getDataset( subPlot.graphDatasets().get( gd ).intValue() ) );
      }
    }
    return ndss;
  }
  
  
  /**
   * A refresh is scheduled only when allLoaded is set, but the selection set is always replaced.
   */
  @Override public void onSelectionsChanged(T newContent, Map<InstrumentKey, SpreadSelection> lastSelections, AtomicBoolean allLoaded) {
    if (allLoaded.get()) {
      refreshLater();
    }
    setSelections(SpreadUtils.toSelectionSet(lastSelections.values()));
  }
  
  
  
  
  
  /**
   * Works out a domain range for each data type from the bound price scans, then applies it to
   * every subplot showing that type and fits that subplot's range axis.
   */
  protected void updateRangeBounds( double initialPriceValueValue, double percentCoef ) {
    Map<SpreadSelection,SpreadPricing> map = new HashMap<SpreadSelection, SpreadPricing>();
    for (SpreadPricing pricing: expiryByGraphDef.values()) map.put( new SpreadSelection( pricing ), pricing );
    
    Map<SpreadAnalyzerContent.DataType, Range> rangeByType = new HashMap<SpreadAnalyzerContent.DataType, Range>();
    
    for (Map.Entry<SpreadSelection,SpreadPricing> entry: map.entrySet()) {
      SpreadPricing pricing = entry.getValue();
      SpreadSelection selection = entry.getKey();
      
      AggregatedPricescanResponseIf.AggregatedPriceScanIf info = pricing.priceScan();
      if (info == null) continue;
      
      // Reference price used to turn scan x values into domain values.
      double welcomePriceValue = referencePrice( initialPriceValueValue, info );
      
      TheoreticalPriceSet.UnderDomainType xAxis = info.getUnderlyingDomainType();
      for (SpreadAnalyzerContent.DataType dType: SpreadAnalyzerContent.DataType.values()) {
        PriceScanIf ps = dType.scan( info);
        // Empty or missing scans give no range for that type.
        if (ps == null || ps.size() <= 0) continue;
        
        double xmin = 0;
        double xmax = 0;
        // the percentage-change case always yields a range
        double spread = 0;
        if (xAxis == TheoreticalPriceSet.UnderDomainType.PercentageChange) {
          // Picks a window around the scan midpoint whose width grows with the bid/ask share of
          // the initial price. For example, size 100, bid/ask 2 and initial 100 give 100 × 0.02 /
          // 2 = 1.0, so scan indices 49 and 51 are used.
          double scansToSkip = ps.size() * (selection.bidAskPrice() / initialPriceValueValue) / 2.0;
          double tempMin = toDomainValue( initialPriceValueValue, xAxis, ps.get((int)((double)(ps.size() / 2) - scansToSkip)).getX(), welcomePriceValue);
          // The upper index is capped at the last scan point. ps.size() / 2 is integer division,
          // so a size of 101 gives 50.
          double tempMax = toDomainValue( initialPriceValueValue, xAxis, ps.get((int)Math.min( ps.size() - 1, (double)(ps.size() / 2) + scansToSkip )).getX(), welcomePriceValue);
          // Swaps the ends if needed so that xmin is never above xmax.
          double abs = Math.min(tempMin, tempMax);
          if (abs != tempMin) {
            xmax = tempMin;
            xmin = tempMax;
          } else {
            xmax = tempMax;
            xmin = tempMin;
          }
          spread = 1.0;
        } else {
          // Other domain types use the midpoint ± midpoint × percentCoef. For example, mid 50 and
          // coef 0.1 give [45, 55].
          double mid = ps.getMidX();
          spread = mid * percentCoef;
          xmin = mid - spread;
          xmax = mid + spread;
        }
        // A zero or negative spread, from a midpoint or coefficient of zero or below, stores no
        // range. A later pricing for the same type replaces an earlier one.
        if (spread > 0) rangeByType.put( dType, new Range(xmin, xmax) );
      }
    }
    
    CombinedDomainXYPlot combo = getPlot();
    if (combo != null) {
      ChartLogWriter.DebugArea dArea = getDetailsType().debugArea();
      for (SubPlotDef subPlot: getSubPlots()) {
        Range range = rangeByType.get( getDataType( subPlot ) );
        if (range != null) {
          getSubplot(subPlot).getDomainAxis().setRange(range);
          Rectangle2D.Double combinedDisplayArea = null;
          for (Integer index: subPlot.datasetIndices()) {
            XYSeriesCollection dataset = getDataset( index.intValue() );

            // Datasets are clipped to the new range before their display areas are measured.
            DisplayAreas.clipToRange( dataset, range );
            Rectangle2D.Double datasetDisplayArea = DisplayAreas.computeArea( dataset, combo, DisplayAreas.defaultOptions(), new UpdateRangeFilter(this, range));
            combinedDisplayArea = combinedDisplayArea == null ? datasetDisplayArea : ((Rectangle2D.Double)combinedDisplayArea.createUnion(datasetDisplayArea));
          }
          
          XYPlot plot = getSubplot(subPlot);
          // Clears any fixed axis space so that fitRangeAxis can size the axis again.
          plot.setFixedRangeAxisSpace( null );
          fitRangeAxis(dArea, plot.getRangeAxis(), combinedDisplayArea, PlotOrientation.VERTICAL);
        }
      }
    }
  }

  
  
  
  /**
   * Records each pricing's graph defs and near/far selections, then subscribes one listener per
   * pricing that has a price scan.
   */
  @Override protected void bindSelections( final T newContent, final Map<SpreadSelection,SpreadPricing> map ) {
    try {
      final Map<SpreadPricing,ModelListener<SpreadAnalyzerContent.DataType>> listenersByPricing = new LinkedHashMap<SpreadPricing, ModelListener<SpreadAnalyzerContent.DataType>>();
      
      final AtomicInteger returnedSeriesCount = new AtomicInteger();
      for (final SpreadPricing aggregator: map.values()) {
        // A new selection per pricing; for a NEAR or FAR def it becomes nearSelection or
        // farSelection.
        final SpreadSelection selection = new SpreadSelection( aggregator );
        final List<SubPlotGUIDef.GraphDef> graphDefs = getGraphDefsFor(aggregator);
        for (SubPlotGUIDef.GraphDef gd: graphDefs) {
          expiryByGraphDef.put( gd, aggregator );
          
          if (gd == SubPlotGUIDef.GraphDef.EXPIRATION_FAR) farSelection = selection;
          if (gd == SubPlotGUIDef.GraphDef.EXPIRATION_NEAR) nearSelection = selection;
        }
        // Every subplot is prepared again for each pricing in the map.
        for (Object plot: getPlot().getSubplots()) {
          if (plot instanceof DualExpirySubplot) prepareSubplot( (DualExpirySubplot)plot );
        }
        if (aggregator.priceScan() != null) {
          final TheoreticalPriceSet.UnderDomainType xAxis = aggregator.priceScan().getUnderlyingDomainType();
          
          // The reference price here is based on the selection's bid/ask price, while
          // updateRangeBounds uses the initial price.
          final double welcomePriceValue = referencePrice( selection.bidAskPrice(), aggregator.priceScan() );
          
          listenersByPricing.put( aggregator, new PriceScanListener(this, aggregator, xAxis, welcomePriceValue, graphDefs, selection, returnedSeriesCount, newContent) );
        }
        // Counted for every pricing, with or without a scan. The same counter is handed to every
        // listener.
        returnedSeriesCount.incrementAndGet();
      }
      // Subscribing after the loop means that any immediate callback already sees every graph def,
      // selection and listener recorded. The LinkedHashMap keeps the subscriptions in map order.
      for (Map.Entry<SpreadPricing,ModelListener<SpreadAnalyzerContent.DataType>> entry: listenersByPricing.entrySet()) {
        entry.getKey().subscribe( entry.getValue() );
      }
    } finally {
      // The base binding runs even if the loop above throws.
      super.bindSelections( newContent, map );
    }
  }
  
  /**
   * Sets each range-axis label to the subplot's data type, then derives the domain either from the
   * price scans or from the current domain range.
   */
  private void applyRangeLimits( T content, final Double initialPriceValueValue ) {
    for (SubPlotDef subPlot: getSubPlots()) {
      SpreadAnalyzerContent.DataType type = getDataType( subPlot );
      ValueAxis axis = getSubplot(subPlot).getRangeAxis();
      if (type != null) {
        axis.setLabel(type.label());
      }
    }
    
    Double percentCoef = content == null ? null : content.rangePercent();
    // With a range percent, initialPriceValueValue is unboxed, so it must be non-null on that
    // path.
    if (percentCoef != null) updateRangeBounds( initialPriceValueValue.doubleValue(), percentCoef.doubleValue() );
    else onDomainChanged(domainState().range());
  }
  
  /**
   * The same series object goes into every dataset that matches the type for each graph def.
   */
  private void addSeriesTo(List<SubPlotGUIDef.GraphDef> graphDefs, SpreadAnalyzerContent.DataType type, XYSeries newSeries) {
    for (SubPlotGUIDef.GraphDef gd: graphDefs) {
      for (XYSeriesCollection sc: getDatasetsFor(type, gd)) {
        putSeries( true, sc, newSeries );
      }
    }
  }
  
  
  
  
  /**
   * Gives each graph def's renderer that def's stroke and the given colour; a missing renderer is
   * skipped.
   */
  private void colorSeries( List<SubPlotGUIDef.GraphDef> graphDefs, Color color ) {
    for (SubPlotDef subPlot: getSubPlots()) {
      for (SubPlotGUIDef.GraphDef gd: graphDefs) {
        XYLineAndShapeRenderer r = getRendererFor(subPlot, gd);
        if (r != null) {
          r.setSeriesStroke( seriesIndexOf( subPlot, gd ), gd.stroke() );
          r.setSeriesPaint( seriesIndexOf( subPlot, gd ), color );
        }
      }
    }
  }
  
  
  
  
  
  
  
  /**
   * The range update is deferred through ErrorLog.invokeLater rather than run inline.
   */
  @Override protected void onDomainChanged( final Range chartRange ) {
    ErrorLog.invokeLater(new RangeUpdater(this, chartRange));
  }
  
  
  
  
  
  /**
   * Clips every subplot's datasets to the shared domain range and fits each range axis to the
   * union of their display areas.
   */
  @Override protected void rescaleRanges() {
    CombinedDomainXYPlot combo = getPlot();
    if (combo == null) return;
    
    Range range = combo.getDomainAxis().getRange();
    ChartLogWriter.DebugArea dArea = getDetailsType().debugArea();
    for (SubPlotDef subPlot: getSubPlots()) {
      
      Rectangle2D.Double combinedDisplayArea = null;
      for (Iterator i$ = subPlot.datasetIndices().iterator(); i$.hasNext();) {
        Integer index = (Integer)i$.next();
        XYSeriesCollection dataset = getDataset(index.intValue());

        DisplayAreas.clipToRange( dataset, range );
        Rectangle2D.Double datasetDisplayArea = DisplayAreas.computeArea( dataset, combo, DisplayAreas.defaultOptions(), new RescaleRangeFilter(this, range));
        combinedDisplayArea = (combinedDisplayArea == null ? datasetDisplayArea : (Rectangle2D.Double)combinedDisplayArea.createUnion(datasetDisplayArea));
      }
      
      XYPlot plot = getSubplot(subPlot);
      plot.setFixedRangeAxisSpace( null );
      fitRangeAxis(dArea, plot.getRangeAxis(), combinedDisplayArea, PlotOrientation.VERTICAL);
    }
  }
  
  
  
  
  
  
  /**
   * Without a base expiry, the pricing gets exactly one def: NEAR if its expiry matches the
   * content's near expiry, otherwise FAR. With a base expiry it can get none, one, or FAR then
   * NEAR when both expiries match.
   */
  private List<SubPlotGUIDef.GraphDef> getGraphDefsFor( SpreadPricing aggregator ) {
    List<SubPlotGUIDef.GraphDef> graphDefs = new ArrayList<SubPlotGUIDef.GraphDef>();
    Expiry expiry = aggregator.baseExpiry();
    if (expiry == null) {
      if (SpreadUtils.sameExpiry( aggregator.expiry(), SpreadUtils.nearExpiry( currentContent(), aggregator ) )) {
        graphDefs.add( SubPlotGUIDef.GraphDef.EXPIRATION_NEAR );
      } else {
        graphDefs.add( SubPlotGUIDef.GraphDef.EXPIRATION_FAR );
      }
    } else {
      // From here on, the pricing's own expiry is compared rather than the base expiry.
      expiry = aggregator.expiry();
      if (SpreadUtils.sameExpiry( expiry, SpreadUtils.farExpiry( currentContent(), aggregator ) )) {
        graphDefs.add( SubPlotGUIDef.GraphDef.EXPIRATION_FAR );
      }
      if (SpreadUtils.sameExpiry( aggregator.expiry(), SpreadUtils.nearExpiry( currentContent(), aggregator ) )) {
        graphDefs.add( SubPlotGUIDef.GraphDef.EXPIRATION_NEAR );
      }
    }
    return graphDefs;
  }
  
  
  
  
  public void refreshSubplot(SubPlotDef subPlot) {
    for (Iterator i$ = subPlot.datasetIndices().iterator(); i$.hasNext();) {
      Integer index = (Integer)i$.next();
      refreshDataset(getDataset(index.intValue()));
    }
  }
  
  
  /**
   * Queues a RefreshTask through ErrorLog.invokeLater instead of refreshing at once.
   */
  @Override public void refreshLater() { 
    ErrorLog.invokeLater(new RefreshTask(this));
  }
  
  
  public void refreshAllSubplots() {
    for (SubPlotDef subPlot: getSubPlots()) refreshSubplot( subPlot );
  }
  
  
 
  /**
   * Uses a transparent SpringLayout panel with one controls block per subplot, then applies the
   * style font.
   */
  private JPanel createControlPanel() {
    JPanel menuPanel = new JPanel();
    menuPanel.setLayout(new SpringLayout());
    menuPanel.setVisible(true);
    menuPanel.setOpaque(false);
    
    for (SubPlotDef subPlot: getSubPlots()) {
      addControls( menuPanel, subPlot );
    }
    applyFont( getStyle().font() );
    return menuPanel;
  }
  
  /**
   * The controls' x and y come from springs tied to this subplot.
   */
  protected void addControls( JPanel menuPanel, SubPlotDef subPlot ) {
    JComponent controlsComponent = createControlsFor(subPlot);
    SpringLayout.Constraints constraints = new SpringLayout.Constraints();
    constraints.setX(new PlotMinXValue(this, subPlot));
    constraints.setY(new PlotMinYValue(this, subPlot));
    menuPanel.add(controlsComponent, constraints);
  }
  
 
  
  /**
   * With no content yet, the combo box starts on the subplot position's default type. Only the TOP
   * subplot also carries the header component.
   */
  protected JPanel createControlsFor(SubPlotDef subPlot) {
    
    JPanel pnlLegend = new JPanel();

    JComboBox dataTypeComboBox = createDataTypeComboBox( currentContent() == null ? subPlot.position().defaultType() : getDataType( subPlot ), getDataTypeListener( subPlot ) );
    styleComboBox(dataTypeComboBox);
    pnlLegend.add(dataTypeComboBox);
    
    if (subPlot.position() == SpreadAnalyzerDualExpiryContent.SubPlot.TOP) {
      pnlLegend.add(getHeaderComponent());
    }
    pnlLegend.setOpaque(false);
    return pnlLegend;
  }

  
  
  
  /**
   * For each series, the renderer's legend item supplies the shape, paints and strokes, and the
   * label is replaced by the formatted expiry.
   */
  public LegendItemCollection getLegendItems() {
    LegendItemCollection c = new LegendItemCollection();
    // The set's comparator decides which expiries count as already shown. For example, if both
    // subplots draw the same near and far pricings, only the first subplot's two entries are
    // added.
    SortedSet<Expiry> processedSeries = new TreeSet<Expiry>(getExpiryComparator());
    int numLegends = 0;
    for (Iterator s$ = getSubPlots().iterator(); s$.hasNext();) {
      SubPlotDef subPlot = (SubPlotDef)s$.next();
      XYPlot plot = (XYPlot)getPlot().getSubplots().get( subPlot.index() );
      for (Iterator i$ = subPlot.graphDatasets().keySet().iterator(); i$.hasNext();) {
        SubPlotGUIDef.GraphDef gd = (SubPlotGUIDef.GraphDef)i$.next();
        XYItemRenderer renderer = plot.getRenderer( getSeriesIndexFor( subPlot, gd ) );
        XYDataset dataset = (XYDataset)getDataset( subPlot.graphDatasets().get( gd ).intValue() ); 
        for (int i = 0; dataset != null && i < dataset.getSeriesCount(); i++) {
          LegendItem legend = renderer.getLegendItem(plot.indexOf(dataset), i);
          SpreadPricing pricing = expiryByGraphDef.get( gd );
          
          if (pricing != null) {
            Expiry expiry = pricing.expiry();
            // With isMultiExpiry true, an expiry already shown is added again.
            if (processedSeries.add( expiry ) || isMultiExpiry()) {
              String label = formatExpiryLabel( expiry, pricing.baseExpiry(), gd );
              LegendItem legendItem = new LegendItem(label, label, label, null, legend.isShapeVisible(), legend.getShape(), legend.isShapeFilled(), legend.getFillPaint(), legend.isShapeOutlineVisible(), legend.getOutlinePaint(), legend.getOutlineStroke(), legend.isLineVisible(), legend.getLine(), legend.getLineStroke(), legend.getLinePaint());
              c.add(legendItem);
              numLegends++;
            }
          }
        }
      }
    }
    // Falls back to the white placeholder when no pricing produced an entry.
    if(numLegends == 0){
      c.add(placeholderLegendItem);
      numLegends++;
    }
    return c;
  }

  /**
   * A null expiry is resolved from the content's expiry and the base expiry, so content must be
   * set on that path.
   */
  protected String formatExpiryLabel( Expiry expiry, Expiry baseExpiry, SubPlotGUIDef.GraphDef gd ) {
    GregorianCalendar gc = expiry == null ? ExpiryResolver.resolve(currentContent().expiry(), baseExpiry).cal() : expiry.cal();
    long daysLeft = baseExpiry == null ? 0 : Expiry.getDaysTillExpiry(gc, baseExpiry.cal());
    String text = getDateFormat( gc ).format(gc.getTime() );
    // Adds a day count only when it is positive; for example, 1 takes the lowercased DAY label and
    // 30 takes the lowercased DAYS label.
    if (daysLeft > 0) text = text + " (" + daysLeft + " " + (daysLeft == 1 ? TimeTagLabels.DAY.text().toLowerCase() : TimeTagLabels.DAYS.text().toLowerCase()) + ")";
    return text;
  }
  
  /**
   * The axis is recorded in rangeAxes before the null check, so it is tracked even when no domain
   * range is set yet.
   */
  private ChartValueAxis createDomainAxis() {
    ChartValueAxis dAxis = new CrosshairDomainAxis(this);
    AxisStyles.applyDefaults(dAxis);
    rangeAxes.add(dAxis);
    // Without a domain range, the axis gets neither a range nor a trailing-colon setting.
    if (domainState().range() == null) return dAxis;
    dAxis.setRange(domainState().range());
    dAxis.setShowTrailingColon(getDetailsType().showTrailingColon() || InstrumentKey.needsTrailingColon(currentContent().underlyingKey()));
    return dAxis;
  }

  
  

  /**
   * Package-level accessor for the collected domain axes.
   */
  static List<ChartValueAxis> getRangeAxes(SpreadAnalyzerDualExpiryChart<?> chart) {
    return chart.rangeAxes;
  }

  /**
   * Static bridge to the private addSeriesTo for helper classes in this package.
   */
  @SuppressWarnings("unchecked")
  static void addSeriesTo(SpreadAnalyzerDualExpiryChart chart, List graphDefs, SpreadAnalyzerContent.DataType type, XYSeries series) {
    chart.addSeriesTo(graphDefs, type, series);
  }

  /**
   * Once a pricing's series are in, its graph defs take the colour of its expiry: the primary
   * colour for the near expiry, the secondary one for any other.
   */
  @SuppressWarnings("unchecked")
  static void addExpirySeries(SpreadAnalyzerDualExpiryChart chart, List graphDefs, Expiry expiry) {
    // With no current content, near is false and the secondary colour is used.
    SpreadAnalyzerDualExpiryContent content = (SpreadAnalyzerDualExpiryContent)chart.currentContent();
    boolean near = content != null && SpreadUtils.sameExpiry( expiry, content.frontExpiry() );
    cybezo.settings.ChartColorMgr colors = chart.getChartSettings().getChartColorMgr();
    chart.colorSeries( graphDefs, (near ? colors.getPrimaryColor() : colors.getSecondaryColor()).getScreenColor() );
  }

  /**
   * Static bridge to the private applyRangeLimits.
   */
  @SuppressWarnings("unchecked")
  static void updateDualContent(SpreadAnalyzerDualExpiryChart chart, SpreadAnalyzerDualExpiryContent content, Double initialPrice) {
    chart.applyRangeLimits(content, initialPrice);
  }
}
