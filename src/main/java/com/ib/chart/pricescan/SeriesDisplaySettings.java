package com.ib.chart.pricescan;

import com.ib.jolt.util.DontObfuscate;

import java.awt.Color;
import java.awt.Stroke;

/** The stroke and color of a drawn series. */
@DontObfuscate
public class SeriesDisplaySettings
{
    private final Stroke stroke;
    private final Color color;
    
    public SeriesDisplaySettings( Stroke stroke, Color color) {
        this.stroke = stroke;
        this.color = color;
    }
    
    public Stroke getStroke() { return stroke; }
    
    public Color getColor() { return color; }
}
