/*
 * Builds the font-size controls: decrease and increase buttons with arrow icons, above an
 * auto-adjust check box. The buttons run actions that ask the session's adjuster for a one-step
 * change. The check box starts from the session's font settings and writes its state back through
 * its listener. updateFont resizes the check box font, the button fonts and the icon size, and the
 * icons read that size whenever they are measured.
 */
package feature.font.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import feature.font.FontSizeAdjuster;

import jclient.AppContext;

import veldaren.plaf.ActionButton;
import veldaren.plaf.ArrowIcon;
import veldaren.plaf.FontTypeAwareCheckBoxUI;
import veldaren.plaf.PlainCheckBoxIcon;

import scanner.sidecar.ColumnLayout;

import trader.action.ActionHandler;
import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;

public class FontSizeAdjustmentPanel extends JPanel {

    private static final int DEFAULT_ICON_SIZE = 12;
    private static final float BASE_FONT_SIZE = 13.0f;
    private static final int FONT_SIZE_OFFSET = 3;
    private ActionHandler decreaseAction = new DecreaseFontAction(this, TimeTagLabels.DECREASE_FONT.getText());
    private ActionHandler increaseAction = new IncreaseFontAction(this, TimeTagLabels.INCREASE_FONT.getText());
    private final AbstractButton increaseButton;
    private final AbstractButton decreaseButton;
    private final JCheckBox autoCheckBox;
    /**
     * Starts at 12 px to match a 13 pt base font; FontSizeIcon reports it as both width and
     * height.
     */
    private int iconSize = 12;

    private static AppContext getSession() {
        return AppContext.getInstance();
    }

    private static Font scaleFont(final Font baseFont) {
        // Takes three points off before scaling, so the check box text is smaller than the
        // buttons' text; a 13 pt base is scaled from 10.
        return baseFont.deriveFont((float)FontSizeAdjuster.scaleSize(baseFont.getSize() - 3));
    }

    public FontSizeAdjustmentPanel() {
        this.setOpaque(false);
        this.setLayout(new BorderLayout());
        // Two pixels of padding on the right only.
        this.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 2));
        final JPanel container = new JPanel();
        container.setOpaque(false);
        container.setLayout(new ColumnLayout());
        final JPanel buttonsPanel = new JPanel();
        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));
        buttonsPanel.add(FontUtil.createGap());
        buttonsPanel.add(Box.createHorizontalGlue());
        this.increaseButton = new ActionButton(this.increaseAction, TimeTagLabels.INCREASE_FONT_TOOLTIP.getText());
        // Only the increase button puts its text left of its icon; the decrease button keeps the
        // default position.
        this.increaseButton.setHorizontalTextPosition(SwingConstants.LEFT);
        this.decreaseButton = new ActionButton(this.decreaseAction, TimeTagLabels.DECREASE_FONT_TOOLTIP.getText());
        this.increaseButton.setIcon(new FontSizeIcon(this, ArrowIcon.UP));
        // Decrease is added before increase, so it sits on the left, and glue on both sides
        // centers the pair.
        buttonsPanel.add(this.decreaseButton);
        buttonsPanel.add(FontUtil.createGap());
        this.decreaseButton.setIcon(new FontSizeIcon(this, ArrowIcon.DOWN));
        buttonsPanel.add(this.increaseButton);
        buttonsPanel.add(Box.createHorizontalGlue());
        buttonsPanel.add(FontUtil.createGap());
        buttonsPanel.setOpaque(false);
        container.add(FontUtil.createGap());
        container.add(buttonsPanel);
        container.add(FontUtil.createGap());
        (this.autoCheckBox = new FontSizeCheckBox(this, TimeTagLabels.AUTO_ADJUST_FONT, new String[0])).addActionListener(new CheckBoxActionListener(this));
        this.autoCheckBox.setSelected(getSession().getSettings().getFontSettings().isAutoAdjust());
        this.autoCheckBox.setOpaque(false);
        container.add(FontUtil.createRow(0, new Component[]{FontUtil.createGap(), this.autoCheckBox, FontUtil.createGap()}));
        this.add(container);
    }

    public void updateFont(final Font font) {
        // Icon size scales linearly with the font: 13 pt gives 12 px, 26 pt gives 24 px, and 20 pt
        // rounds 18.46 down to 18.
        this.iconSize = Math.round(font.getSize2D() / 13.0f * 12.0f);
        this.autoCheckBox.setFont(scaleFont(font));
        this.increaseButton.setFont(font);
        this.decreaseButton.setFont(font);
    }

    static AppContext getCurrentSession() {
        return getSession();
    }

    static JCheckBox getCheckBox(final FontSizeAdjustmentPanel panel) {
        return panel.autoCheckBox;
    }

    static int getIconSize(final FontSizeAdjustmentPanel panel) {
        return panel.iconSize;
    }

    /**
     * Check box delegate whose gap and icon space grow with the check box font: a 12 pt font gives
     * a 3 px gap and 15 px of icon space, and integer division turns a 10 pt font's gap into 2.
     */
    static class CheckBoxUI
            extends FontTypeAwareCheckBoxUI {

        final FontSizeAdjustmentPanel panel;

        private int getCheckBoxFontSize() {
            return FontSizeAdjustmentPanel.getCheckBox(panel).getFont().getSize();
        }

        CheckBoxUI(final FontSizeAdjustmentPanel panel) {
            super(null);
            this.panel = panel;
        }

        @Override
        public Icon getDefaultIcon() {
            // Makes a new icon bound to this delegate on each call.
            return new PlainCheckBoxIcon(this);
        }

        @Override
        protected int getIconGap() {
            return this.getCheckBoxFontSize() / 4;
        }

        @Override
        protected int getIconSpace() {
            return this.getCheckBoxFontSize() * 1 + this.getIconGap();
        }
    }
}
