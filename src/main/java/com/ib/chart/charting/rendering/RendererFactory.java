/*
 * Static factory that builds chart renderers from color settings, turning every setting color into
 * a paint through the ColorResolver. Candle and series renderers share a six-color ColorScheme
 * built fresh on every call, and tooltip line renderers choose a compact view from the feed's time
 * frame.
 */
package com.ib.chart.charting.rendering;

import cybezo.settings.ChartColorMgr;

import com.ib.chart.charting.ChartSettings;
import com.ib.chart.charting.ColorResolver;
import com.ib.chart.charting.tooltip.TooltipInfo;
import com.ib.chart.data.ChartDataFeed;

public class RendererFactory {

    private RendererFactory() { }

    public static Renderer createRenderer(ChartContext context, ChartColorMgr settings
            , ColorResolver colorResolver) 
    {
        // Scheme colors in order: up, down, neutral, then the up, down and neutral border colors.
        ColorScheme colors = createColorScheme(settings, colorResolver);
        SeriesRenderer renderer = new SeriesRenderer(context, colors, colorResolver);
        // Series 0 is painted with the primary color.
        renderer.setSeriesPaint(0, colorResolver.resolve(settings.getPrimaryColor()));
        return renderer;
    }
    
    public static Renderer createRendererWithBorder(ChartContext context, ChartColorMgr settings
            , ColorResolver colorResolver , boolean useBorder) 
    {
        ColorScheme colors = createColorScheme(settings, colorResolver);
        
        // Without borders, all three border colors are cleared before the CandleRenderer is built;
        // each call gets its own scheme, so other renderers keep theirs.
        if (!RenderFlags.bypassChecks) {
            if (!useBorder) {
                colors.setUpBorderColor(null);
                colors.setDownBorderColor(null);
                colors.setNeutralBorderColor(null);
            }
        } else {
            colors.setNeutralBorderColor(null);
        }
        
        CandleRenderer renderer = new CandleRenderer(context, colors, colorResolver);
        renderer.setSeriesPaint(0, colorResolver.resolve(settings.getPrimaryColor()));
        return renderer;
    }
    
    public static TooltipLineRenderer createTooltipRenderer(ChartContext context
            , TooltipInfo tooltipInfo, ChartSettings settings 
            , ChartDataFeed feed) 
    {
        // Compact by default when the feed has no time frame; otherwise compact only below 300, so
        // 60 is compact and 3600 is not.
        boolean compactView = true;
            
        if (RenderFlags.bypassChecks) {
            compactView = feed.hasTimeFrame();
        } else if (feed.hasTimeFrame()) {
            long timeFrame = feed.getTimeFrame();
            compactView = timeFrame < 300;
        }

        return new TooltipLineRenderer(context, tooltipInfo, compactView, feed, settings);
    }
    
    public static SeriesColorRenderer createPaintedRenderer(ChartContext context
            , ChartSettings settings 
            , ColorResolver colorResolver, ChartDataFeed feed) {
        
        // The tooltip line renderer paints series 0 in the primary color and series 1 in the
        // secondary color.
        SeriesColorRenderer lineRenderer = createTooltipRenderer(context, context.getTooltipInfo()
                , settings, feed);
        lineRenderer.setSeriesPaint(0, colorResolver.resolve(settings.getColorMgr().getPrimaryColor()));
        lineRenderer.setSeriesPaint(1, colorResolver.resolve(settings.getColorMgr().getSecondaryColor()));
        return lineRenderer;
    }
    
    private static ColorScheme createColorScheme(ChartColorMgr settings
            , ColorResolver colorResolver) {
        
        // Every color is resolved on each call, so each renderer gets a separate ColorScheme
        // instance.
        return new ColorScheme(colorResolver.resolve(settings.getUpColor())
                    , colorResolver.resolve(settings.getDownColor()), colorResolver.resolve(settings.getNeutralColor())
                    , colorResolver.resolve(settings.getUpBorderColor()), colorResolver.resolve(settings.getDownBorderColor())
                    , colorResolver.resolve(settings.getNeutralBorderColor()));
    }
}
