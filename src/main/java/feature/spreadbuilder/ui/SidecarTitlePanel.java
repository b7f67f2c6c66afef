/*
 * Titles a sidecar after the spread builder selection. The constructor styles a bold label inside
 * a transparent title row and registers a callback on the container's selection. Each call to
 * getMainComponent recomputes the label text from the current selection before returning that row.
 * Preferred size and view component both come from the wrapped container.
 */
package feature.spreadbuilder.ui;

import feature.font.FontType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import jalrotor.models.Callback;

import jclient.Quote;

import veldaren.sidecar.TitledSidecarPanel;

import jutils.ErrorLog;

import trader.common.tag.Tag;
import trader.extendedentry.attached.AttachedFonts;

public class SidecarTitlePanel extends TitledSidecarPanel {

    private static final String OPEN_PAREN = "(";

    public SidecarTitlePanel(SpreadBuilderContainer panel,
            FontType fontType) {
        super(Tag.SIDECAR_TITLE.getText());
        this.panelFontType = fontType;
        this.panel = panel;
        this.panel.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        final Font font = AttachedFonts.forType(getPanelFontType()).deriveFont(Font.BOLD);
        titleLabel.setFont(font);
        titleLabel.putClientProperty("noDistinctFg", Boolean.TRUE);
        titleLabel.setForeground(UIManager.getColor("Sidecar.titleForeground"));

        titlePanel = new JPanel(new BorderLayout());
        titlePanel.add(titleLabel, BorderLayout.WEST);
        titlePanel.setOpaque(false);

        // accountListener is already set here, because instance field initializers run before the
        // constructor body even though the field is declared further down.
        panel.getSelection().addListener(accountListener);
    }
    private final FontType panelFontType;
    private final SpreadBuilderContainer panel;
    private final JLabel titleLabel = new JLabel();
    private final JPanel titlePanel;
    @Override
    public Dimension getPreferredSize() {
        // panel is null if this runs from the superclass constructor, before the field is
        // assigned, so the superclass size is used then.
        return panel == null ? super.getPreferredSize() : panel.getPreferredSize();
    }
    @Override
    public SpreadBuilderContainer getViewComponent() {
        return panel;
    }

    /** The container that the panel shows. */
    public SpreadBuilderContainer getContainer() {
        return panel;
    }

    @Override
    public Component getMainComponent() {
        // An empty selection shows the empty-selection text whatever spread is held.
        if (panel.getSelection().isEmpty()) {
            titleLabel.setText(Tag.EMPTY_SELECTION.getText());
            return titlePanel;
        }

        Quote q = panel.getSelection().getSelectedSpread();
        // An empty quote falls back to the plain sidecar title; otherwise the spread's own
        // formatter text is placed into the strategy title.
        String title = Quote.isEmpty(q)
                ? Tag.SIDECAR_TITLE.getText()
                : Tag.STRATEGY_TITLE.format(new String[]{q.getFormatter().format(q)});

        // strip off the trailing parenthesized part of the title
        titleLabel.setText(stripParenthetical(title));
        return titlePanel;
    }

    /**
     * Cuts at the first "(" and also drops the character just before it, so "Iron Condor (X)" with
     * "(" at 12 gives substring(0, 11) = "Iron Condor". A "(" at index 0, text with no "(", or
     * text without content is returned unchanged.
     */
    private String stripParenthetical(String title) {
        return ErrorLog.hasText(title) ? (title.indexOf(OPEN_PAREN) > 0 ? title.substring(0, title.indexOf(OPEN_PAREN) - 1) : title) : title;
    }

    private final Callback<Quote> accountListener = new TitleUpdateCallback(this);

    @Override
    public FontType getPanelFontType() {
        return panelFontType;
    }

    /**
     * These static accessors give same-package code access to private members.
     */
    static String stripParentheticalOf(SidecarTitlePanel titlePanel, String title) {
        return titlePanel.stripParenthetical(title);
    }

    static JLabel titleLabelOf(SidecarTitlePanel titlePanel) {
        return titlePanel.titleLabel;
    }

    static JPanel titlePanelOf(SidecarTitlePanel titlePanel) {
        return titlePanel.titlePanel;
    }
}
