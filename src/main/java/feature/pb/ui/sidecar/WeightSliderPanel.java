/*
 * Builds and refreshes one selector row whose state comes from the field's selection model. The
 * constructor reads the model. initComponents makes the check box, buildSliders and setCaption
 * make the optional sliders and caption, and layoutComponents applies fonts and places whatever
 * exists. These setup calls must therefore come before layout. refreshSliders later pushes the
 * model back into the check box and sliders. Static accessors give the listener classes access to
 * the internals.
 */
package feature.pb.ui.sidecar;

import feature.font.FontType;
import feature.selector.SelectorCheckBox;
import feature.selector.TristateCheckBox.State;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

import veldaren.TextCodec;
import veldaren.TextLabel;
import veldaren.WeightSlider;
import veldaren.layout.RowLayout;
import veldaren.plaf.ColorPalette;

import jutils.ErrorLog;

import scanner.filter.WeightSliderConfiguration;
import scanner.filter.WeightSliderConfigurations;

import scanner.sidecar.vehicle.IconButton;
import scanner.sidecar.vehicle.fields.selector.ColumnTreeUtils;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;

import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;

/**
 * Row for one selector field: a tristate check box, a title, optional min and max weight sliders,
 * a caption and extra components. Sliders and caption exist only when the field's value is a
 * WeightedSelectionModel.
 */
public class WeightSliderPanel extends JPanel {
    /**
     * Slider size used by setConfigurations.
     */
    public static final Dimension SLIDER_SIZE = new Dimension(70, 10);
    /**
     * Unscaled caption size; setCaptionText and clearCaption pass it in, and applyFont scales it
     * by the font's scale factor.
     */
    private static final Dimension LABEL_SIZE = new Dimension(70, 14);

    private final TitleBarLabel titleBar;
    private final PlainSelectionModel stateModel;
    private final WeightedSelectionModel sliderModel;
    /**
     * Handed to the check box in initComponents and exposed through getMouseHandler.
     */
    private final MouseAdapter mouseHandler = new TristateClickListener(this);
    private SelectorCheckBox checkBox;
    private WeightSlider minSlider;
    private WeightSlider maxSlider;
    private ChangeListener minListener;
    private ChangeListener maxListener;
    private final ListSelectorModelItem filterField;
    private WeightSliderConfigurations configurations;
    private JLabel captionLabel;
    private TextLabel captionField;
    private Dimension labelSize;
    private IconButton actionButton;
    /**
     * Width of the spacer before the extra component, in steps of 10 pixels; 0 or less adds no
     * spacer.
     */
    private int gap = 0;
    private JComponent extraComponent;
    /**
     * Chooses where layoutComponents places the check box; it starts at 0.
     */
    private float scale;
    private Color sliderColor;
    private boolean scaleFonts;
    /**
     * Null until setTextStyle is called; while null, the title uses the font's own style.
     */
    private Integer textStyle;

    public void setGap(int gap) {
        this.gap = gap;
    }

    public void setExtraComponent(JComponent extraComponent) {
        this.extraComponent = extraComponent;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setScaleFonts(boolean scaleFonts) {
        this.scaleFonts = scaleFonts;
    }

    /**
     * The font style (Font.PLAIN, BOLD or ITALIC) of the item's title; without one the title keeps
     * the style of the panel's font.
     */
    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public void setSliderColor(Color sliderColor) {
        this.sliderColor = sliderColor;
    }

    /**
     * Empty hook; subclasses may override it.
     */
    protected void onStateChange() {
    }

    /**
     * Empty hook; subclasses may override it.
     */
    protected void onTreeStateChange() {
    }

    public WeightSliderPanel(ListSelectorModelItem fi) {
        this.setOpaque(false);
        this.filterField = fi;
        // The field's value must be a PlainSelectionModel or null; any other type makes this cast
        // throw.
        this.stateModel = (PlainSelectionModel) this.filterField.getValue();

        // Null for a model that is not weighted, or for a null value. In that case setCaption and
        // buildSliders do nothing and both sliders stay null.
        this.sliderModel = this.stateModel instanceof WeightedSelectionModel
                ? (WeightedSelectionModel) this.stateModel
                : null;
        this.titleBar = new TitleBarLabel(this.filterField);
    }

    public void initComponents() {
        this.checkBox = new SelectorCheckBox(this.mouseHandler);
        this.checkBox.setFocusable(false);
        this.checkBox.setOpaque(false);
        // The check box starts selected only when a model exists and reports itself selected.
        this.checkBox.setSelected(this.stateModel != null && this.stateModel.isSelected());
        this.titleBar.addMouseListener(new SelectorMouseForwarder(this));
    }

    public void clearCaption() {
        // With a weighted model this still creates the caption label; only the text field is
        // skipped, because the text is empty.
        this.setCaption((String) null, LABEL_SIZE);
    }

    public void setCaptionText(String text) {
        this.setCaption(text, LABEL_SIZE);
    }

    public void setCaption(String text, Dimension labelSize) {
        if (this.sliderModel == null) return;
        this.labelSize = labelSize;
        this.captionLabel = new JLabel(TimeTagLabels.CAPTION_TEXT.getText());
        // The caption label always shows the fixed caption text; the right-aligned text field is
        // created only for non-empty text.
        if (ErrorLog.isNotEmpty(text)) {
            this.captionField = TextLabel.create(text);
            this.captionField.setHorizontalAlignment(SwingConstants.RIGHT);
        }
        this.captionLabel.setOpaque(false);
        this.captionLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    public void setConfigurations(WeightSliderProvider provider) {
        this.setConfigurationsWithSize(provider, SLIDER_SIZE);
    }

    public void setConfigurationsWithSize(WeightSliderProvider provider, Dimension size) {
        this.buildSliders(provider, size, null, null, null);
    }

    public void buildSliders(WeightSliderProvider provider, Dimension size, TextCodec codec,
            String label, String value) {
        if (provider == null) return;
        // Nothing is built without a provider, its configurations and a weighted model.
        if (provider.getConfigurations() == null || this.sliderModel == null) return;
        this.configurations = provider.getConfigurations();
        if (this.configurations == null) return;
        // Each configuration can add a min slider, a max slider or both. A later configuration
        // with the same kind of slider replaces the earlier reference.
        for (WeightSliderConfiguration configuration : this.configurations) {
            if (configuration.hasMinSlider()) {
                this.minSlider = this.createSlider(this.sliderModel.getMinWeight(),
                        this.sliderModel.getTotalWeight(), configuration.getCodec(), size, configuration.isReversed());
                // The property key is the configuration name plus "minValue". For example, a
                // configuration "size" with property "sizeminValue" = 20 gets a lower bound of 20.
                Integer v = this.filterField.getProperties().get(configuration.getName() + "minValue",
                        Integer.class);
                if (v != null) {
                    this.minSlider.setLowerBound(v.intValue());
                }

                this.minSlider.setLabels(label, value);
                // Kept in a field so that refreshSliders can detach and reattach it.
                this.minListener = new RowCountChangeListener(this);
                this.minSlider.addChangeListener(this.minListener);
                this.minSlider.addReleaseListener(new ReleaseClickHandler(this));
            }
            if (configuration.hasMaxSlider()) {
                this.maxSlider = this.createSlider(this.sliderModel.getMaxWeight(), this.sliderModel.getTotalWeight(),
                        configuration.getCodec(), size, configuration.isReversed());
                Integer v = this.filterField.getProperties().get(configuration.getName() + "minValue", Integer.class);
                if (v != null) {
                    this.maxSlider.setLowerBound(v.intValue());
                }

                this.maxSlider.setLabels(label, value);
                this.maxListener = new ColumnCountChangeListener(this);
                this.maxSlider.addChangeListener(this.maxListener);
                this.maxSlider.addReleaseListener(new ReleaseActionHandler(this));
            }
        }
    }

    public void refreshSliders() {
        this.titleBar.refresh();

        if (this.checkBox != null) {
            // A missing or unselected value gives NOT_SELECTED. Otherwise the state is SELECTED
            // when the column tree is fully selected, and PARTIAL when it is not.
            boolean expanded = this.filterField.getValue() != null && this.filterField.getValue().isSelected();
            boolean
                    fullySelected = ColumnTreeUtils.isFullySelected(this.filterField);
            State state = !expanded ? State.NOT_SELECTED : (fullySelected ? State.SELECTED : State.PARTIAL);
            this.checkBox.setSelected(expanded);
            this.checkBox.setState(state);
        }

        // Listeners are detached while the model values are pushed into the sliders
        if (this.minSlider != null) {
            this.minSlider.removeChangeListener(this.minListener);

            // Stays -1 when there is no configuration or property. The bound is applied on every
            // refresh, so a removed property resets it.
            int lowerBound = -1;
            // configurations is never null here, because a slider is only built after
            // configurations has been assigned.
            WeightSliderConfiguration configuration = this.configurations.getMinConfiguration();
            if (configuration != null) {
                Integer minValue = this.filterField.getProperties().get(configuration.getName() + "minValue", Integer.class);
                if (minValue != null) {
                    lowerBound = minValue.intValue();
                }

            }

            // An UNSET weight is shown as 0, as in createSlider.
            this.minSlider.setWeight(this.sliderModel.getMinWeight() == WeightedSelectionModel.UNSET ? 0 : this.sliderModel.getMinWeight());
            this.minSlider.setTotal(this.sliderModel.getTotalWeight());
            this.minSlider.setLowerBound(lowerBound);
            this.minSlider.refresh();
            this.minSlider.repaint();
            this.minSlider.addChangeListener(this.minListener);
        }

        if (this.maxSlider != null) {
            this.maxSlider.removeChangeListener(this.maxListener);

            int lowerBound = -1;
            WeightSliderConfiguration configuration = this.configurations.getMaxConfiguration();
            if (configuration != null) {
                Integer minValue = this.filterField.getProperties().get(configuration.getName() + "minValue", Integer.class);
                if (minValue != null) {
                    lowerBound = minValue.intValue();
                }
            }

            this.maxSlider.setWeight(this.sliderModel.getMaxWeight() == WeightedSelectionModel.UNSET ? 0 : this.sliderModel.getMaxWeight());
            this.maxSlider.setTotal(this.sliderModel.getTotalWeight());
            this.maxSlider.setLowerBound(lowerBound);
            this.maxSlider.refresh();
            this.maxSlider.repaint();
            this.maxSlider.addChangeListener(this.maxListener);
        }

        this.repaint();
    }

    private WeightSlider createSlider(int weight, int total, TextCodec codec,
            Dimension size, boolean reversed) {
        // The palette color is used unless setSliderColor was called before the sliders were
        // built; the range is fixed at 0 to 100.
        WeightSlider slider = new WeightSlider();
        slider
                .setColor(this.sliderColor == null ? ColorPalette.getInstance().getSliderColor() : this.sliderColor);

        slider.setMinimum(0);
        slider.setMaximum(100);
        slider.setCodec(codec, reversed);

        // UNSET maps to 0 so the slider always receives a real weight.
        slider.setWeight(weight == WeightedSelectionModel.UNSET ? 0 : weight);
        slider.setTotal(total);
        slider.setSliderSize(size);
        return slider;
    }

    public void createActionButton(ActionListener listener) {
        this.actionButton = new IconButton();
        this.actionButton.setOpaque(false);
        this.actionButton.addActionListener(listener);
    }

    public void layoutComponents(FontType fontType) {
        // Fonts are applied first, then every child is removed and the row is rebuilt, so calling
        // this again re-lays out the row without duplicates.
        this.applyFont(fontType);
        this.setLayout(new BorderLayout(5, 5));
        this.removeAll();

        JPanel leftPanel = new JPanel();
        leftPanel.setOpaque(false);
        leftPanel.setLayout(new RowLayout(5));
        JPanel rightPanel = new JPanel();
        rightPanel.setOpaque(false);
        rightPanel.setLayout(new RowLayout(5));
        if (this.minSlider != null) {
            leftPanel.add(this.minSlider);
        }

        // Unscaled panels show the check box on the left, fully scaled ones on the right
        if (this.scale == 0.0F) {
            if (this.checkBox != null) {
                leftPanel.add(this.checkBox);
            }
        }

        if (this.gap > 0) {
            Dimension spacer = new Dimension(10, 5);
            // For example, a gap of 3 gives a 30 by 5 pixel rigid area.
            spacer.width *= this.gap;
            leftPanel.add(Box.createRigidArea(spacer));
        }

        if (this.extraComponent != null) {
            leftPanel.add(this.extraComponent);
        }

        if (this.actionButton != null) {
            leftPanel.add(this.actionButton);
        }

        // For any scale other than 0 or 1, the check box is not placed at all; the title always
        // goes in the left panel.
        if (this.scale == 1.0F) {
            if (this.checkBox != null) {
                rightPanel.add(this.checkBox);
            }

            leftPanel.add(this.titleBar);
        } else {
            leftPanel.add(this.titleBar);
        }

        // The right panel holds, in order: the check box (at scale 1), the max slider, the caption
        // label and the caption field.
        if (this.maxSlider != null) {
            rightPanel.add(this.maxSlider);
        }

        if (this.captionLabel != null) {
            rightPanel.add(this.captionLabel);
        }

        if (this.captionField != null) {
            rightPanel.add(this.captionField);
        }

        this.add(leftPanel, "West");
        this.add(rightPanel, "East");
    }

    private void applyFont(FontType fontType) {
        Font font = fontType.font();
        // scaleFonts makes the title, check box and extra component use a plain, larger font. The
        // sliders and the action button still take fontType directly.
        if (this.scaleFonts) {
            font = FontUtil.derivePlain(font);
            font = FontUtil.deriveLarger(font);
        }

        // textStyle changes only the title; the check box and extra component keep the unstyled
        // font.
        FontUtil.applyFont(this.textStyle == null ? font : font.deriveFont(this.textStyle.intValue()), this.titleBar);
        if (this.checkBox != null) {
            this.checkBox.getUi().applyFont(fontType);
            FontUtil.applyFont(font, this.checkBox);
        }

        if (this.extraComponent != null) {
            FontUtil.applyFont(font, this.extraComponent);
        }

        if (this.minSlider != null) {
            this.minSlider.applyFont(fontType);
        }

        if (this.maxSlider != null) {
            this.maxSlider.applyFont(fontType);
        }

        if (this.actionButton != null) {
            this.actionButton.applyFontSize(fontType, 10);
        }

        if (this.captionLabel != null) {
            this.captionLabel.setFont(fontType.font());
            // labelSize is non-null here, because setCaption sets it whenever it creates the
            // caption label.
            Dimension size = fontType.calculateScaleFactor().scale(this.labelSize);

            this.captionLabel.setPreferredSize(size);
            this.captionLabel.setMinimumSize(size);
        }
    }

    /**
     * Static accessors used by this row's listener classes to reach its private parts.
     */
    static SelectorCheckBox getCheckBox(WeightSliderPanel panel) {
        return panel.checkBox;
    }

    static WeightedSelectionModel getSliderModel(WeightSliderPanel panel) {
        return panel.sliderModel;
    }

    static PlainSelectionModel getStateModel(WeightSliderPanel panel) {
        return panel.stateModel;
    }

    static WeightSlider getMinSlider(WeightSliderPanel panel) {
        return panel.minSlider;
    }

    static WeightSlider getMaxSlider(WeightSliderPanel panel) {
        return panel.maxSlider;
    }

    static MouseAdapter getMouseHandler(WeightSliderPanel panel) {
        return panel.mouseHandler;
    }
}
