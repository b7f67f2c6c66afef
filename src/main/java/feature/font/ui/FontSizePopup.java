/*
 * Popup window holding a bold title, a font-size panel and a centered close button on a light grey
 * bevelled panel. The content is built once in the constructor. applyFontAndScale must run before
 * the window is shown, because it sets fonts and scaled padding and then sizes the window to the
 * content's preferred size. A close action and a key listener are attached at construction.
 */
package feature.font.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import feature.font.FontSizeAdjuster;

import belvalio.ScaleFactor;

import veldaren.plaf.ActionButton;
import veldaren.window.PopupWindow;

import scanner.sidecar.ColumnLayout;

import trader.action.ActionHandler;
import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;

import obtator.jutils.ExceptionCauses;

class FontSizePopup extends PopupWindow {
    private static final int PADDING = 5;
    private final ActionHandler closeAction;
    private JLabel label;
    private AbstractButton closeButton;
    private FontSizeAdjustmentPanel fontSizePanel;
    private final JPanel contentPanel;
    private JPanel buttonRow;

    private static Font deriveTitleFont(final Font baseFont) {
        // The title is one point smaller before scaling and then bold.
        return baseFont.deriveFont((float)FontSizeAdjuster.scaleSize(baseFont.getSize() - 1)).deriveFont(Font.BOLD);
    }

    private void fitToContent() {
        // The window gets exactly the content's preferred size, so this has to run after fonts and
        // borders change.
        this.setSize(this.contentPanel.getPreferredSize().getSize());
    }

    FontSizePopup(final JFrame parent) {
        super(parent);
        // The close action must exist before buildContent runs, because the close button is built
        // from it.
        this.closeAction = new ClosePopupAction(this, TimeTagLabels.CLOSE.getText());
        // Both the window and the component are made focusable so the popup can take focus and
        // receive key events.
        this.setFocusableWindowState(true);
        this.setFocusable(true);
        this.add(this.contentPanel = this.buildContent());
        this.addKeyListener(new PopupKeyListener(this));
    }

    private JPanel buildContent() {
        final JPanel panel = new JPanel();
        // A fixed light grey, whatever the look and feel.
        panel.setBackground(new Color(242, 242, 242));
        panel.setLayout(new ColumnLayout());
        this.label = new JLabel(TimeTagLabels.FONT_SIZE_TITLE.getText());
        panel.add(this.label);
        panel.setBorder(BorderFactory.createRaisedBevelBorder());
        this.fontSizePanel = new FontSizeAdjustmentPanel();
        panel.add(FontUtil.createGap());
        panel.add(this.fontSizePanel);
        panel.add(Box.createVerticalStrut(5));
        this.closeButton = new ActionButton(this.closeAction, TimeTagLabels.CLOSE.getText());
        panel.add(this.buttonRow = FontUtil.createRow(0, new Component[]{Box.createHorizontalGlue(), this.closeButton, Box.createHorizontalGlue()}));
        return panel;
    }

    void applyFontAndScale(final Font font, final ScaleFactor scaleFactor) {
        boolean b = FontSizeAdjustmentButton.flipped;
        this.label.setFont(deriveTitleFont(font));
        // One scaled 5 px value pads the label's top and sides and the button row's bottom.
        final int padding = scaleFactor.scaleHorizontal(5);
        this.label.setBorder(new EmptyBorder(padding, padding, 0, padding));
        this.fontSizePanel.updateFont(font);
        this.closeButton.setFont(font);
        this.buttonRow.setBorder(new EmptyBorder(0, 0, padding, 0));
        this.fitToContent();
        this.invalidate();
        if (ExceptionCauses.counter != 0) {
            FontSizeAdjustmentButton.flipped = !b;
        }
    }
}
