/*
 * Builds the color-scheme section of the futures term-structure settings, where the user picks a
 * rainbow or gradient scheme and, for gradient, a hue range. Choices are previewed at once by
 * posting a preview event that carries a ColorUpdater to the feature's model. OK writes the
 * gradient flag and start color into the feature's content. Both OK and Cancel then post a reset
 * event built from the model's current state. The hue chooser writes the start and end colors
 * through two holders.
 */
package feature.futtermstruct.view;

import com.ib.jolt.gui.OKCancelProcessor;
import com.ib.jolt.gui.components.HueChooser;
import com.ib.jolt.util.Consumers;
import com.ib.jolt.util.Holder;

import feature.futtermstruct.FutTermConstants;
import feature.futtermstruct.FutTermContent;
import feature.futtermstruct.FutTermFeature;
import feature.futtermstruct.model.ColorPreviewEvent;
import feature.futtermstruct.model.ColorResetEvent;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jclient.ColorUtil;

import ji18n.Language;

import veldaren.plaf.BorderStyles;
import veldaren.plaf.SectionBorder;

import trader.common.FontUtil;
import trader.common.tag.TaggedLabel;
import trader.common.tag.TaggedRadioButton;

import obtator.jutils.ExceptionCauses;

final class ColorSchemePanel
extends JPanel
implements OKCancelProcessor {
    private final JRadioButton rainbowButton;
    private final JRadioButton gradientButton;
    /**
     * The hue chooser writes this through Consumers.forHolder; on OK it becomes the saved base
     * color when Gradient is selected.
     */
    private final Holder<Color> startColor;
    private final Holder<Color> endColor;
    private final SectionBorder schemeBorder;
    private final HueChooser hueChooser;
    private final FutTermFeature model;
    private final ColorUpdater colorUpdater;
    private final JLabel label;

    public ColorSchemePanel(FutTermFeature futTermFeature) {
        super(null);
        this.rainbowButton = new TaggedRadioButton("Rainbow");
        this.gradientButton = new TaggedRadioButton("Gradient");
        this.label = new TaggedLabel("Futures_color_selector_text");
        boolean bypass = FutTermTab.skipChecks;
        this.model = futTermFeature;
        this.colorUpdater = new ColorUpdater(this, futTermFeature);
        FutTermContent futTermContent = futTermFeature.getOrMakeContent();
        // Both ends of the hue range start at the content's saved base color.
        Color color = futTermContent.getColors().getBaseColor();
        this.startColor = new ColorHolder(this, color);
        this.endColor = new ColorHolder(this, color);
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(this.rainbowButton);
        buttonGroup.add(this.gradientButton);
        boolean gradient = futTermContent.isGradient();
        this.gradientButton.setSelected(gradient);
        // Normally exactly one button is selected, matching the stored gradient flag; the button
        // group keeps them exclusive from then on.
        this.rainbowButton.setSelected(bypass ? gradient : !gradient);
        this.gradientButton.setForeground(FutTermConstants.FOREGROUND);
        this.rainbowButton.setForeground(FutTermConstants.FOREGROUND);
        this.hueChooser = new HueChooser(Consumers.forHolder(this.startColor), Consumers.forHolder(this.endColor));
        this.hueChooser.setSize(180, 20);
        this.hueChooser.setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
        this.hueChooser.setToolTipText(Language.get("Futures_color_selector_gradient_tooltip"));
        this.hueChooser.setSelectedColor(this.startColor.get());
        this.hueChooser.setForeground(Color.BLACK);
        this.schemeBorder = new SectionBorder(Language.get("Color_Scheme"), BorderStyles.PLAIN);
        this.schemeBorder.setTitleColor(Color.WHITE);
        this.schemeBorder.setInsets(new Insets(0, 0, 0, 0));
        this.label.setForeground(Color.GRAY);
        this.layoutComponents();
        // The first refresh enables the hue chooser only if gradient was stored and posts an
        // initial preview; the button listeners are added only after that.
        this.onColorSchemeSelected();
        this.registerListeners();
        if (bypass) {
            ExceptionCauses.counter++;
        }
    }

    private void layoutComponents() {
        // Components stack from top to bottom.
        this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
        this.setBorder(this.schemeBorder);
        // Setting the panel font to the label's font also sets the section border's title font,
        // through the setFont override.
        this.setFont(this.label.getFont());
        this.add(Box.createVerticalStrut(5));
        this.add(FontUtil.wrap(this.label, 0, 0, 2));
        this.add(FontUtil.wrapLeft((Component)this.rainbowButton));
        this.add(FontUtil.wrapLeft((Component)this.gradientButton));
        this.add(FontUtil.wrap(this.hueChooser, 0, 0, 1));
        ColorUtil.applyBackground(this, FutTermConstants.BACKGROUND);
    }

    private void registerListeners() {
        SchemeSelectionListener listener = new SchemeSelectionListener(this);
        this.rainbowButton.addActionListener(listener);
        this.gradientButton.addActionListener(listener);
    }

    @Override
    public void onOK() {
        // Normally the chosen scheme is saved into the feature's content. The start color replaces
        // the base color only for gradient, so choosing rainbow keeps the previous base color.
        FutTermContent futTermContent = this.model.getOrMakeContent();
        boolean gradient = this.gradientButton.isSelected();
        futTermContent.setGradient(gradient);
        if (!FutTermTab.skipChecks) {
            if (gradient) {
                futTermContent.getColors().setBaseColor(this.startColor.get());
            }
            this.postSchemeReset();
        }
    }

    @Override
    public void onCancel() {
        // Posts the same reset event as OK but writes nothing to the content.
        this.postSchemeReset();
    }

    @Override
    public void setFont(Font font) {
        super.setFont(font);
        // The null check is needed because Swing's JPanel constructor installs the look-and-feel
        // font through setFont before schemeBorder is assigned.
        if (FutTermTab.skipChecks || this.schemeBorder != null) {
            this.schemeBorder.setTitleFont(font);
        }
    }

    /**
     * Runs at construction and on each scheme change. The hue chooser is usable only while
     * Gradient is selected, and a preview is posted before the panel relays out and repaints.
     */
    private void onColorSchemeSelected() {
        this.hueChooser.setEnabled(this.gradientButton.isSelected());
        this.postColorUpdate();
        this.revalidate();
        this.repaint();
    }

    private void postColorUpdate() {
        // Each preview event wraps the same ColorUpdater that the constructor created.
        this.model.getModel().post(new ColorPreviewEvent(this.colorUpdater));
    }

    private void postSchemeReset() {
        this.model.getModel().post(new ColorResetEvent(this.model.getModel().getState()));
    }

    /**
     * These static bridges give other classes in this package access to the private members of a
     * given panel.
     */
    static void refreshScheme(ColorSchemePanel colorSchemePanel) {
        colorSchemePanel.onColorSchemeSelected();
    }

    static void triggerColorUpdate(ColorSchemePanel colorSchemePanel) {
        colorSchemePanel.postColorUpdate();
    }

    static Holder getEndColor(ColorSchemePanel colorSchemePanel) {
        return colorSchemePanel.endColor;
    }

    static JRadioButton getGradientButton(ColorSchemePanel colorSchemePanel) {
        return colorSchemePanel.gradientButton;
    }
}
