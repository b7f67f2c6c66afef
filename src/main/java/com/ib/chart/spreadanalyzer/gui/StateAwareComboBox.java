/*
 * Combo box that keeps two color pairs, custom and default, and routes each setBackground or
 * setForeground into whichever pair the customColors flag selects. applyColors pushes the active
 * pair onto the component. setCustomColors only flips the flag, so a mode change shows after the
 * next applyColors. The box also installs its own UI delegate, a lazily built mouse handler and a
 * color action listener. It reports showing state and screen location from a host location when
 * ComponentUtil finds one.
 */
package com.ib.chart.spreadanalyzer.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseListener;

import javax.swing.JComboBox;

import trader.common.ComponentUtil;

import obtator.veldaren.effect.FocusEffect;

public class StateAwareComboBox extends JComboBox {

    /** Whether to treat this box as having custom colors, or default colors. */
    private boolean customColors;

    private Color customBackground;
    private Color customForeground;

    /**
     * Recorded by every color setter call made while the flag is false, which includes all calls
     * before the first setCustomColors because the flag starts false.
     */
    private Color defaultBackground;
    private Color defaultForeground;

    /**
     * Created on first request in getMouseListener, so it exists when the UI asks for it during
     * superclass construction.
     */
    private MouseAdapter mouseAdapter;

    //----------------------------------------------------------------------------------------------------
    public boolean isCustomColors() {
        return customColors;
    }

    //----------------------------------------------------------------------------------------------------
    public Color getCustomBackground() {
        return customBackground;
    }

    //----------------------------------------------------------------------------------------------------
    public void setCustomBackground( Color customBackground) {
        this.customBackground = customBackground;
    }

    //----------------------------------------------------------------------------------------------------
    public Color getCustomForeground() {
        return customForeground;
    }

    //----------------------------------------------------------------------------------------------------
    public void setCustomForeground( Color customForeground) {
        this.customForeground = customForeground;
    }

    //----------------------------------------------------------------------------------------------------
    public MouseListener getMouseListener() {
        // The same handler is returned on every call, so asking again never adds a second
        // instance.
        if (mouseAdapter == null) {
            mouseAdapter = new ComboBoxMouseHandler( this);
        }
        return mouseAdapter;
    }



    //----------------------------------------------------------------------------------------------------
    public StateAwareComboBox() {

        // Registers the lazily built handler; if the UI already requested it, this is the same
        // instance.
        addMouseListener( getMouseListener());

        setFont( feature.font.FontAdapter.getBaseFont());
        addActionListener( new ComboColorsListener( this));
        // removeFocusListener does nothing when the listener is not registered, so this is
        // harmless either way.
        removeFocusListener( FocusEffect.getFocusListener());
    }

    //----------------------------------------------------------------------------------------------------
    @Override
    public void updateUI() {
        // Swing calls updateUI from the JComboBox constructor and on look-and-feel changes, so
        // every delegate installed is a StateAwareComboBoxUI.
        setUI( new StateAwareComboBoxUI());
    }

    //----------------------------------------------------------------------------------------------------
    /** @see javax.swing.JComboBox#setBackground(java.awt.Color) */
    @Override
    public void setBackground( Color bg) {
        // The color is shown at once by the super call, then remembered in the active pair; e.g.
        // in custom mode setBackground(red) sets customBackground to red and leaves
        // defaultBackground unchanged.
        super.setBackground( bg);

        if (isCustomColors()) {
            customBackground = bg;
        }
        else {
            defaultBackground = bg;
        }
    }

    //----------------------------------------------------------------------------------------------------
    /** @see java.awt.Component#isShowing() */
    @Override
    public boolean isShowing() {
        // Counts as showing when a host location exists, even if the AWT hierarchy itself is not
        // showing.
        boolean showing = ComponentUtil.hasHostLocation( (Component)this);
        return showing || super.isShowing();
    }

    //----------------------------------------------------------------------------------------------------
    /** @see java.awt.Component#getLocationOnScreen() */
    @Override
    public Point getLocationOnScreen() {
        // The superclass throws IllegalComponentStateException when the component is not showing,
        // so a host location is preferred when present.
        if( ComponentUtil.hasHostLocation( (Component)this)) {
            return ComponentUtil.getHostLocationOnScreen(this);
        }
        return super.getLocationOnScreen();
    }

    //----------------------------------------------------------------------------------------------------
    /** @see javax.swing.JComponent#setForeground(java.awt.Color) */
    @Override
    public void setForeground( Color fg) {
        super.setForeground( fg);

        if (isCustomColors()) {
            customForeground = fg;
        }
        else {
            defaultForeground = fg;
        }
    }

    //----------------------------------------------------------------------------------------------------
    protected void applyColors() {
        // Custom colors apply only when in custom mode and customBackground is non-null; then
        // customForeground is applied even if null. Any other case, such as custom mode with a
        // null customBackground, falls back to both default colors.
        if (isCustomColors()) {
            if (customBackground != null) {
                if (customBackground != null) {
                    super.setBackground( customBackground);
                    super.setForeground( customForeground);
                    return;
                }

                super.setBackground( defaultBackground);
            }
            else {
                super.setBackground( defaultBackground);
            }
        }
        else {
            super.setBackground( defaultBackground);
        }
        
        super.setForeground( defaultForeground);
    }

    //----------------------------------------------------------------------------------------------------
    /** Sets the color mode of the given box and returns the new value. */
    static boolean setCustomColors( StateAwareComboBox box, boolean customColors) {
        // Only the flag changes; nothing is repainted, and later setter calls fill the newly
        // selected pair.
        box.customColors = customColors;
        return customColors;
    }

}
