/*
 * Static helpers for JFreeChart XY renderers: they draw "?" markers along time gaps, build legend
 * items for gap datasets, draw a cached vector icon scaled to a shape, decide whether gaps are
 * shown, and look up series, indicator and colour objects. Most branches depend on
 * RenderFlags.flag, which skips null and type checks and shortens the marker loop. The icon path
 * and its bounds are static state built lazily by getIconPath, so drawScaledIcon must call
 * getIconPath before it reads iconBounds. Each drawing method restores the Graphics2D state it
 * changes before returning.
 */
package com.ib.chart.charting.rendering;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

import belvalio.chart.TwsGraphSettings;

import org.jfree.chart.LegendItem;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.AbstractRenderer;
import org.jfree.chart.renderer.xy.AbstractXYItemRenderer;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.RectangleEdge;
import org.jfree.util.ShapeUtilities;

import com.ib.chart.charting.geom.GeomMath;
import com.ib.chart.charting.plot.LegendStyle;
import com.ib.chart.charting.plot.PlotColorSource;
import com.ib.chart.charting.SeriesStyleHolder;
import com.ib.support.indicator.IndicatorSeries;
import solleza.data.AbstractSeries;
import solleza.misc.SeriesInfo;
import cybezo.data.series.ChartSeries;
import cybezo.data.series.ChartSeriesDataset;
import jutils.pattern.StateKeeper;
import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;

public class ChartRenderHelper {
    /**
     * Lower limit in pixels, used both for a gap marker's width and font size and for the smallest
     * shape size an icon is fitted to.
     */
    private static final int MIN_PIXELS = 10;
    /**
     * Lower limit for the marker step, and the tolerance by which the last data time may fall
     * before rightV and still end the marked range.
     */
    private static final int MIN_GAP_MILLIS = 5000;

    /**
     * Built once by getIconPath and reused on later calls; iconBounds is filled at the same
     * moment.
     */
    private static Path2D cachedIconPath = null;
    private static Rectangle2D iconBounds = null;

    /**
     * The returned keeper records the listed properties on save(g2d) and puts them back on
     * restore(g2d), as drawScaledIcon does around its drawing.
     */
    public static StateKeeper<Graphics2D> createGraphicsPropertySet(final PlotRenderUtils.Graphics2dProperty... graphicsProperties) {
        return new GraphicsPropertySet(graphicsProperties);
    }

    /**
     * Draws the gap markers, and writes '?' at each significant gap.
     */
    public static void drawGapMarkers(final Graphics2D g2d, final TimeGapSeriesDataset plotDataset,
                                      final XYPlot xyPlot, final Rectangle2D dataArea, final int seriesIndex,
                                      final ValueAxis timeAxis, final ValueAxis plotValueAxis, final double rightV,
                                      final double topV, final long gapMillis, final Paint gapColor) {
        // When the flag is clear, the step is at least MIN_GAP_MILLIS (a gapMillis of 2000 becomes
        // 5000), and millis is replaced by the series' own gap, which bounds the range to mark.
        long stepMillis = gapMillis;
        long millis = gapMillis;
        if (!RenderFlags.flag) {
            stepMillis = millis > MIN_GAP_MILLIS ? millis : MIN_GAP_MILLIS;
            millis = plotDataset.getGapMillis(seriesIndex);
        }

        final long axisEnd = millis;
        final long now = System.currentTimeMillis();
        final long latestDataTime = plotDataset.getLastDataTime(seriesIndex, now);
        double testV = rightV + stepMillis;

        // Save the antialiasing hint and turn it off. Also set colour and font size.
        final Object oldAntiAliasingRH = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        g2d.setPaint(gapColor);
        final RectangleEdge timeAxisEdge = xyPlot.getDomainAxisEdge();


        // Convert to screen pixels.
        final int plotOriginPixels = (int) timeAxis.valueToJava2D(rightV, dataArea, timeAxisEdge);
        // Width of one step in pixels, at least MIN_PIXELS: a step that spans 4 pixels still gives
        // a 10-pixel marker and a 10-point font.
        final int sampleWidthPixels = Math.max(MIN_PIXELS,
            Math.abs((int) timeAxis.valueToJava2D(rightV + stepMillis, dataArea, timeAxisEdge) - plotOriginPixels));
        // Starts half a sample left of the origin so the overlap test below lets the first marker
        // through.
        int left = plotOriginPixels - (sampleWidthPixels / 2);
        boolean drawnMarker = false;

        final Font oldFont = g2d.getFont(); // Store the current font.
        Font font = FontUtil.withSize(oldFont, sampleWidthPixels);
        g2d.setFont(font);

        // A single marker past the end is drawn only when the step fits the series gap and no data time is known.
        final boolean markPastEnd = !RenderFlags.flag && stepMillis <= axisEnd && latestDataTime < 0;

        // End of the range to mark.
        final long endTime;
        // With the flag clear, the last data time ends the range only if it is positive, before
        // now and no more than MIN_GAP_MILLIS older than rightV; otherwise the range runs one
        // series gap past rightV, cut off at now.
        if (RenderFlags.flag) {
            endTime = Math.min(latestDataTime, 0L);
        } else if (latestDataTime > 0 && latestDataTime >= rightV - MIN_GAP_MILLIS && latestDataTime < now) {
            endTime = latestDataTime;
        } else {
            endTime = Math.min(now, (long) (rightV + axisEnd));
        }

        // If the first step already overshoots the end, the first test moves to the midpoint:
        // rightV 1000, endTime 3000 and step 5000 give testV 2000.
        if (!RenderFlags.flag && testV >= endTime && stepMillis <= axisEnd) {
            // Set our first test position half way to the end.
            testV = rightV + (endTime - rightV) / 2d;
        }

        // Step along the time axis until the end is reached.
        while (true) {
            int testX;
            // Inside the range the time is mapped to a pixel; past the end the loop stops, except
            // for one marker past the end when markPastEnd is set and nothing has been drawn yet.
            if (testV < endTime) {
                testX = (int) timeAxis.valueToJava2D(testV, dataArea, timeAxisEdge);
            } else if (RenderFlags.flag) {
                testX = 0;
            } else {
                if (!markPastEnd || drawnMarker) {
                    break;
                }
                testX = (int) timeAxis.valueToJava2D(testV, dataArea, timeAxisEdge);
            }
            // Don't draw question marks over each other if there's not room.
            if (sampleWidthPixels > MIN_PIXELS || !RenderFlags.flag && testX > left + sampleWidthPixels) {
                final int top = (int) plotValueAxis.valueToJava2D(topV, dataArea, xyPlot.getRangeAxisEdge())
                    + sampleWidthPixels / 4;
                // Draw left/centered.
                g2d.drawString("?", (float) testX - sampleWidthPixels / 4, top);
                // Remembers the last drawn x so the next marker is skipped unless it lies more
                // than one sample width to the right.
                left = testX;
                drawnMarker = true;
            }
            testV += stepMillis;
            // With the flag set, the loop runs once only.
            if (RenderFlags.flag) {
                break;
            }
        }

        // Reset the graphics state (IMPORTANT!)
        g2d.setFont(oldFont);
        // Puts back the hint saved at the start so later drawing on the same Graphics2D keeps its
        // antialiasing.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntiAliasingRH);
    }

    public static LegendItem createLegendItem(final XYDataset dataset, final int seriesIndex, final AbstractXYItemRenderer renderer) {
        // With the flag clear, a null dataset or one that is not a TimeGapSeriesDataset gives no
        // legend item.
        if (!RenderFlags.flag
            && dataset == null) {
            return null;
        }
        if (!RenderFlags.flag
            && !(dataset instanceof TimeGapSeriesDataset)) {
            return null;
        }
        final TimeGapSeriesDataset gapDataset = (TimeGapSeriesDataset) dataset;

        // Set legend color
        final Paint legendColor = renderer.getSeriesPaint(seriesIndex);

        final String name = gapDataset.getSeriesName(seriesIndex);
        final long gapMillis = gapDataset.getGapMillis(seriesIndex);

        // A positive gap adds a gap label to the name and whole minutes to the description: 150000
        // ms gives 2.
        final String nameWithGap = gapMillis > 0 ? name + " (" + TimeTagLabels.GAP_LABEL.text() + ")"
                : name;
        final String description = gapMillis > 0
                ? name + " (" + TimeTagLabels.GAP_MINUTES_LABEL.format(new String[]{String.valueOf(gapMillis / 60_000)})
                + ")"
                : name;

        LegendItem item = null;
        // Without a name or series paint the method returns null, and the caller gets no legend
        // entry.
        if (nameWithGap != null && legendColor != null) {

            item = new LegendItem(nameWithGap, // label
                description, // description
                null, // tooltip text
                null, // URL text
                AbstractRenderer.DEFAULT_SHAPE, // shape
                legendColor, // fill color
                LegendStyle.OUTLINE_STROKE, // outline stroke
                Color.BLACK); // outline color
        }

        return item;
    }

    public static Rectangle2D translateRect(final Rectangle2D rectangle2D, final double translateX,
                                            final double translateY) {

        // Builds a new rectangle of the same size moved by the offsets; the argument is left
        // unchanged.
        return new Rectangle2D.Double(rectangle2D.getMinX() + translateX,
            rectangle2D.getMinY() + translateY, rectangle2D.getWidth(), rectangle2D.getHeight());
    }

    /**
     * Antialiasing is switched on for this one string and the previous hint is put back
     * afterwards.
     */
    public static void drawTextAntialiased(final Graphics2D g2d, final String text, final int textX, final int textY) {
        final Object oldAntiAliasingRH = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.drawString(text, textX, textY);

        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, oldAntiAliasingRH);
    }

    public static ChartSeries getChartSeries(final XYDataset dataset, final int seriesIndex) {
        // The cast runs when the flag is set or the type matches; any other dataset gives null.
        if (RenderFlags.flag 
            || dataset instanceof ChartSeriesDataset) {
            return ((ChartSeriesDataset) dataset).getChartSeries(seriesIndex);
        }

        return null;
    }

    public static SeriesInfo getSeriesInfo(final XYDataset dataset, final int seriesIndex) {
        // Returns the info of the series data at that index from a TimeGapSeriesDataset, or null
        // for other datasets while the flag is clear.
        if (RenderFlags.flag 
            || dataset instanceof TimeGapSeriesDataset) {
            return ((TimeGapSeriesDataset) dataset).getSeriesData(seriesIndex).getInfo();
        }

        return null;
    }

    private static Path2D getIconPath() {
        // The path is built only when not yet cached and the flag is clear, and uses the even-odd
        // fill rule.
        if (!RenderFlags.flag
            && cachedIconPath == null) {

            cachedIconPath = new Path2D.Double(Path2D.WIND_EVEN_ODD);
            // @formatter:off - Turn off Eclipse auto-formatting
            cachedIconPath.moveTo(169.08788, 525.28955);
            cachedIconPath.curveTo(117.63214d, 565.4685d, 126.71759d, 685.34436, 158.80954, 738.15027);
            cachedIconPath.curveTo(243.24124d, 866.66425d, 337.37628d, 779.295d, 341.6897, 666.0875);
            cachedIconPath.curveTo(342.5548, 610.9946, 342.37238, 586.739, 309.8628, 542.3928);
            cachedIconPath.curveTo(277.79175d, 513.67944d, 250.39319d, 513.95d, 220.96246d, 517.5738d);
            cachedIconPath.curveTo(183.41765d, 526.52496d, 154.90408d, 565.23627d, 158.58527d, 603.7826d);
            cachedIconPath.lineTo(158.67267, 604.2629);
            // @formatter:on

            iconBounds = new Area(cachedIconPath).getBounds2D();
        }
        // Its bounds are kept in iconBounds, taken from an Area of the path.
        return cachedIconPath;
    }

    public static void drawScaledIcon(final Shape shape, final Color iconColor, final Graphics2D g2d) {
        final Rectangle2D shapeBounds = shape.getBounds2D();

        // Set graphics properties then restore.
        final StateKeeper<Graphics2D> restoreFields = createGraphicsPropertySet(
            PlotRenderUtils.Graphics2dProperty.Color, PlotRenderUtils.Graphics2dProperty.Stroke,
            PlotRenderUtils.Graphics2dProperty.Composite);
        // Saves colour, stroke and composite before they are changed below; the restore at the end
        // puts them back.
        restoreFields.save(g2d);

        final Path2D path = getIconPath();
        final Rectangle2D bounds = iconBounds;
        final double scale = 1.1;
        // Width is fitted at 1.3 times and height at 1.1 times the shape's size, each at least
        // MIN_PIXELS: a 24-pixel-wide shape gives an icon about 31 pixels wide.
        final double widthScale = Math.max(shapeBounds.getWidth(), MIN_PIXELS) / bounds.getWidth() * 1.3;
        final double heightScale = Math.max(shapeBounds.getHeight(), MIN_PIXELS) / bounds.getHeight() * scale;
        final AffineTransform at = AffineTransform.getScaleInstance(widthScale, heightScale);
        final Shape fitIconPath = at.createTransformedShape(path);
        final Rectangle2D flipBounds = at.createTransformedShape(bounds).getBounds2D();
        // The scaled icon is moved so the centre of its scaled bounds sits on the shape's centre.
        final double deltaX = shapeBounds.getCenterX() - flipBounds.getCenterX();
        final double deltaY = shapeBounds.getCenterY() - flipBounds.getCenterY();
        final Shape flipUpAndZoom = ShapeUtilities.createTranslatedShape(fitIconPath, deltaX, deltaY);
        ShapeUtilities.createTranslatedShape(flipBounds, deltaX, deltaY).getBounds2D();

        final float alpha = 0.7f;
        // Draws at 70 percent opacity over what is already painted.
        g2d.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        g2d.setPaint(iconColor);

        // Stroke width is a whole number of pixels, clamped to 2..8.
        final int wholeStrokeWidth = (int) GeomMath.clamp(shapeBounds.getWidth() / 12, 2, 8);
        g2d.setStroke(new BasicStroke(wholeStrokeWidth));
        // Draw the shape using selected paint fill, stroke and composite.
        g2d.draw(flipUpAndZoom);

        restoreFields.restore(g2d);
    }

    public static boolean isGapVisible(final AbstractSeries cmgr, final boolean isLiveDataSeries) {
        // With the flag clear, a missing series or missing graph settings means the gap is not
        // shown.
        if (!RenderFlags.flag
            && cmgr == null) {
            return false;
        }
        final TwsGraphSettings gSettings = cmgr.getController().getGraphSettings();
        if (!RenderFlags.flag
            && gSettings == null) {
            return false;
        }

        // When the display is overridden, the enabled setting decides alone; otherwise gaps show
        // unless this is a live series and settings hide gaps for live data. With the flag set,
        // the override value itself is returned.
        boolean isGapVisible = gSettings.isGapDisplayOverridden();
        if (!RenderFlags.flag) {
            if (isGapVisible) {
                return gSettings.isGapDisplayEnabled();
            }
            isGapVisible = !isLiveDataSeries || !gSettings.isGapHiddenForLiveData();
        }
        return isGapVisible;
    }

    public static Color getPlotColor(final PlotColorSource colorSource) {
        final SeriesStyleHolder holder = colorSource.getStyleHolder();
        return getSeriesColor(holder);
    }

    public static Color getSeriesColor(final SeriesStyleHolder holder) {
        // Looks up the style's colour key in the holder's palette.
        return holder.getColorPalette().colorFor(holder.getStyle().getColorKey());
    }

    public static IndicatorSeries getIndicatorSeries(final ChartSeries chartSeries) {
        // With the flag clear, a null series or an indicator that is not an IndicatorSeries gives
        // null.
        if (!RenderFlags.flag
            && chartSeries == null) {
            return null;
        }
        if (!RenderFlags.flag
            && !(chartSeries.getIndicator() instanceof IndicatorSeries)) {
            return null;
        }
        return chartSeries.getIndicator();
    }
}
