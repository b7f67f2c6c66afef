/*
 * A sidecar panel with a title and a font type that tells the hosting SidecarContainer which
 * components to place. The panel itself is the view, a bold title label created on first use is
 * the main component, and no north, south or center part is given unless a subclass overrides
 * these. The lifecycle hooks onAttach, onDetach, activate and deactivate do nothing here and are
 * for subclasses. Helper methods add separators, spacers, headings, clickable labels and links in
 * the panel's font.
 */
package veldaren.sidecar;

import feature.font.FontType;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

import jclient.AppContext;

import jutils.IconKind;

import scanner.sidecar.vehicle.HighlightLabel;
import scanner.sidecar.vehicle.SidecarWidgets;

import trader.common.FontUtil;
import trader.extendedentry.attached.EntryFonts;

public class TitledSidecarPanel extends SidecarPanel {
    
    private final String title;
    private final FontType fontType;
    /**
     * Created by the first getTitleComponent call and reused after that.
     */
    private Component titleComponent;
    
    public Component getSouthComponent() {
        return null;
    }
    
    public Component getNorthComponent() {
        return null;
    }
    
    public Component getCenterComponent() {
        return null;
    }
    
    public Component getViewComponent() {
        // Returning this puts the whole panel into the container's viewport, or into its center
        // when directEmbed is set.
        return this;
    }
    
    public Component getMainComponent() {
        return getTitleComponent();
    }

    /** The sidecar window that shows the panel. */
    protected SidecarWindow getWindow() {
        return getSidecarWindow();
    }
    
    public Color getBackgroundColor() {
        return IconKind.sidecarBackground;
    }
    
    public Color getForegroundColor() {
        return Color.WHITE;
    }
    
    /**
     * Casts the title component to JLabel, as createTitleLabel makes. An override of
     * createTitleComponent that returns another type throws ClassCastException here.
     */
    public void setTitle(String title) {
        ((JLabel) getTitleComponent()).setText(title);
    }

    /**
     * Called when the panel is attached to the sidecar
     */
    public void onAttach() {

    }

    /**
     * Called when the panel is to be removed from the sidecar
     */
    public void onDetach() {

    }
    
    /**
     * Called when the panel becomes the active content of its sidecar.
     */
    public void activate() {

    }

    /**
     * Called when the panel stops being the active content of its sidecar.
     */
    public void deactivate() {

    }

    /**
     * The container that scrolls the panel in its sidecar: the viewport of the sidecar's scroll
     * pane, or null while the panel is in no sidecar.
     */
    public Container getContentContainer() {
        SidecarWindow window = getSidecarWindow();
        // Null while the panel has no sidecar window; otherwise the viewport of that window's
        // container scroll pane.
        return window == null ? null : window.getContainer().getScrollPane().getViewport();
    }

    public FontType getPanelFontType() {
        return fontType;
    }
    
    protected static AppContext getClientInstance() {
        return AppContext.getInstance();
    }

    // Create panel with the default scanner font
    public TitledSidecarPanel(String title) {
        this(title, FontType.MOSAIC_SCANNER);
    }

    // Create panel based on passed FontType   
    public TitledSidecarPanel(String title, FontType fontType) {
        this.title = title;
        this.fontType = fontType;
        
        // Runs during construction, so an overriding getBackgroundColor runs before the subclass's
        // own fields are set.
        setBackground(getBackgroundColor());
    }
   
    protected Component getTitleComponent() {
        if (titleComponent == null) {
            // Always built from the constructor's title. setTitle later changes only the label
            // text.
            titleComponent = createTitleComponent(title);
        }        
        return titleComponent;
    }

    public Component createTitleComponent(String title) {
        return createTitleLabel(title, getPanelFontType());
    }    

    protected Component createTitleLabel(String title, FontType type) {
        JLabel titleLabel = new JLabel(title);
        Font baseFont = EntryFonts.getFont(type);
        // The title uses the font type's base font passed through FontUtil.adjustSize with 3, then
        // made bold. Buttons use 2 and headings no adjustment.
        Font f = FontUtil.adjustSize(baseFont, 3).deriveFont(Font.BOLD);
        titleLabel.setFont(f);
        titleLabel.putClientProperty("noDistinctFg", Boolean.TRUE);
        // UIManager.getColor returns null when the key is not set, and a null foreground makes the
        // label inherit its parent's color.
        titleLabel.setForeground(UIManager.getColor("Sidecar.titleForeground"));
        
        return titleLabel;
    }

    // ============================================================================ //
    // Helper utilities to make it easier to create content components              //
    // ============================================================================ //
    
    protected void addContent(JComponent content) {
        add(content);
    }
    
    public void addSeparator() {
        add(SidecarWidgets.createSeparator());
    }
    
    public void addSpacer(int size) {
        add(SidecarWidgets.createSpacer(size));
    }
    
    public void addText(String text) {
        // Plain text is a button with no listener.
        addButton(text, null);
    }
    
    public HighlightLabel addButton(String text, ActionListener listener) {
        HighlightLabel button = createButton(text, listener);
        add(button);
        return button;
    }
    
    public HighlightLabel addButtonWithFont(String text, ActionListener listener, Font font) {
        HighlightLabel button = createButton(text, listener);
        button.setFont(font);
        add(button);
        return button;
    }
    
    protected HighlightLabel createButton(String text, ActionListener listener) {
        Font labelFont = FontUtil.adjustSize(getPanelFontType().font(), 2);
        return SidecarWidgets.createButton(labelFont, text, listener);
    }

    protected JComponent createSidecarLink(SidecarWindow sidecar, String text) {
        Font labelFont = FontUtil.toLinkFont(getPanelFontType().font().deriveFont(Font.BOLD));
        // The link's action is built with this panel and the target sidecar.
        return SidecarWidgets.createLink(text, labelFont, new SidecarLinkAction(this, sidecar));
    }

    public void addHeading(String text) {
        JLabel label = new JLabel(text);

        Font newFont = getPanelFontType().font().deriveFont(Font.BOLD);
        label.setFont(newFont);
        label.setForeground(IconKind.headingForeground);
        // Leaves a 2-pixel gap below the heading.
        label.setBorder(new EmptyBorder(0, 0, 2, 0));

        add(label);
    }
}
