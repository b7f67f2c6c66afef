/*
 * Declares readable and writable appearance settings: cell colors for regular, bid, ask, volume,
 * title, last and other cells, several with disabled variants, plus display flags, a layout mode,
 * speed settings and an attribute collection.
 */
package jtable.layout;

import feature.roe.SpeedPanelAttributeCollection;
import feature.roe.SpeedSettings;

import java.awt.Color;

/**
 * The appearance settings of a layout-based panel.
 */
public interface LayoutAppearance {

    /**
     * Each color getter returns a java.awt.Color for one kind of cell.
     */
    Color getRegularColor();

    Color getPlainBackground();

    /**
     * Disabled variants are separate values, and nothing here derives them from their enabled
     * counterparts.
     */
    Color getDisabledBackground();

    Color getBidBackground();

    Color getBidForeground();

    Color getAskBackground();

    Color getAskForeground();

    Color getVolumeColor();

    Color getParameterForeground();

    Color getTitleBackground();

    Color getTitleForeground();

    Color getLastBackground();

    Color getLastForeground();

    Color getForcedBackground();

    Color getHaltedBackground();

    Color getPadColor();

    Color getDisabledBidBackground();

    Color getDisabledBidForeground();

    Color getDisabledAskBackground();

    Color getDisabledAskForeground();

    Color getDisabledVolumeColor();

    Color getDisabledParameterForeground();

    Color getDisabledTitleBackground();

    Color getDisabledTitleForeground();

    /**
     * The layout mode is a plain int, and this interface defines no named values for it.
     */
    int getLayoutMode();

    boolean isPrefetchEnabled();

    boolean isTitleRowVisible();

    boolean isAlertRowsEnabled();

    /**
     * Speed settings come back as one object rather than as separate values.
     */
    SpeedSettings getSpeedSettings();

    boolean isGroupCellsVisible();

    boolean isDynamicClassification();

    boolean isChangeIndicatorsVisible();

    boolean isSubTitleShown();

    boolean isAlertCellsEnabled();

    /**
     * Setters take the color to store; the interface states no null handling, so each
     * implementation decides what null means.
     */
    void setRegularColor(Color c);

    void setPlainBackground(Color c);

    void setDisabledBackground(Color c);

    void setBidBackground(Color c);

    void setBidForeground(Color c);

    void setAskBackground(Color c);

    void setAskForeground(Color c);

    void setVolumeColor(Color c);

    void setParameterForeground(Color c);

    void setTitleBackground(Color c);

    void setTitleForeground(Color c);

    void setLastBackground(Color c);

    void setLastForeground(Color c);

    void setForcedBackground(Color c);

    void setHaltedBackground(Color c);

    void setPadColor(Color c);

    void setDisabledBidBackground(Color c);

    void setDisabledBidForeground(Color c);

    void setDisabledAskBackground(Color c);

    void setDisabledAskForeground(Color c);

    void setDisabledVolumeColor(Color c);

    void setDisabledParameterForeground(Color c);

    void setDisabledTitleBackground(Color c);

    void setPrefetchEnabled(boolean z);

    void setElementVisible(boolean a);

    void setRuleApplied(boolean r);

    void setAlertFieldSpecial(boolean s);

    /**
     * Alert cells, like prefetching, can be both read and switched through this interface.
     */
    void setAlertCellsEnabled(boolean e);

    /**
     * Returns the collection of all attributes.
     * <p>
     * 
     * @return the attribute collection.
     */
    SpeedPanelAttributeCollection getAttributes();

}
