/*
 * Paints the metal combo box arrow in a color that can be recomputed on every paint. When a
 * transformer is given, it is applied to the held state object and its result replaces the stored
 * color before drawing. The Graphics color and origin are put back afterwards.
 */
package com.ib.chart.spreadanalyzer.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.plaf.metal.MetalComboBoxIcon;

import veldaren.IconPainter;

import jutils.pattern.functor.Transformer;

/**
 * Combo box icon in which the color is determined every time by a functor using a state holder.
 */
public class ColorComboIcon<TStateHolder> extends MetalComboBoxIcon {
    
    private Color                                                    color;
    private final TStateHolder                                       stateHolder;

    private final Transformer<TStateHolder, Color> colorFunction;

    /**
     * @param colorFunction What should transform the state to color
     */
    public ColorComboIcon(final TStateHolder stateHolder, final Transformer<TStateHolder, Color> colorFunction) {
        this.stateHolder = stateHolder;
        this.colorFunction = colorFunction;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
        // Without a function, the color last given to setColor is the one painted.
        if(colorFunction != null) {
            this.setColor(colorFunction.transform(stateHolder));
        }      
        
        Color oldColor = g.getColor();
        g.setColor(getColor());
        // The arrow is drawn at the origin, so the origin is moved to (x, y) for drawing and moved
        // back afterwards, leaving the Graphics as the caller passed it.
        g.translate(x,y);
        IconPainter.paintArrow(g, getIconWidth(), getIconHeight());
        g.translate(-x,-y);
        g.setColor(oldColor);
    }
}
