/*
 * Edits a tab's chart settings in a vertical panel of check boxes, one check box per export
 * option, an extras panel and a titled group of tooltip mode radio buttons. The constructor builds
 * the widgets, fills them from the tab's content and then refreshes the extras. onOK writes every
 * widget back into the content object the tab returns and then posts a fit-changed event on the
 * owner's model. Cancel writes nothing, so the content keeps its earlier values.
 */
package ia.altatec.view;

import com.ib.jolt.gui.OKCancelProcessor;
import com.ib.jolt.util.Consumers;

import ia.altatec.AppTheme;
import ia.altatec.AltaTecContent;
import ia.altatec.AltaTecTab;
import ia.altatec.ToolTipMode;
import app.altatec.chart.ExportOption;
import ia.altatec.menu.EnumRadioGroup;
import ia.altatec.model.AltaTecModel;

import java.awt.Component;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jclient.ColorUtil;

import ji18n.Language;

import veldaren.plaf.BorderStyle;
import veldaren.plaf.TitledLineBorder;

import trader.common.ComponentUtil;
import trader.common.tag.TaggedCheckBox;

/**
 * A panel editing the chart options of a tab.
 */
final class ChartOptionsPanel extends JPanel implements OKCancelProcessor {
    /**
     * Tab whose content is read on construction and written on OK; getOrMakeContent is called at
     * both points.
     */
    private final AltaTecTab owner;

    private final JCheckBox strikeAxisBox = new TaggedCheckBox("Strike_axis_shared");
    private final JCheckBox relativeToForwardBox = new TaggedCheckBox(
            "Strikes_relative_to_forward_price");
    private final JCheckBox showLegendBox = new TaggedCheckBox("Show_Legend");
    private final JCheckBox highlightBox = new TaggedCheckBox("Highlight_strike_points_near_cursor");

    private final ExtraOptionsPanel extraPanel = new ExtraOptionsPanel();

    /**
     * Built with a do-nothing consumer, so choosing a mode only changes the selection; the value
     * is read in saveContent.
     */
    private final EnumRadioGroup<ToolTipMode> tooltipModeGroup = new EnumRadioGroup(
            ToolTipMode.class, Consumers.doNothing());
    /**
     * One toggle model per ExportOption; the check boxes added in buildUi use these models, so
     * getSelected reflects what the user ticked.
     */
    private final EnumToggleGroup<ExportOption> exportGroup = new EnumToggleGroup(ExportOption.class);

    /**
     * Constructs the panel.
     */
    public ChartOptionsPanel(AltaTecTab charTab) {
        // Starts with no layout because the BoxLayout set in buildUi needs a reference to this
        // panel, which cannot be passed to the super constructor.
        super(null);
        this.owner = charTab;

        // Widgets are built first, then filled from the content, then the extras panel is
        // refreshed after its values have been loaded.
        buildUi();
        loadContent( owner.getOrMakeContent() );
        refreshExtras();
    }

    /**
     * Saves the options and notifies the model.
     */
    @Override public void onOK() {
        AltaTecContent content = owner.getOrMakeContent();
        saveContent(content);
        // Posted only after saveContent, so listeners reacting to the event read the new options.
        owner.getModel().postEvent( AltaTecModel.ON_FIT_CHANGED);
    }

    @Override public void onCancel() {}

    private void buildUi() {
        // The extras panel is built before it is added to this panel further down.
        extraPanel.build();

        setLayout( new BoxLayout(this,BoxLayout.PAGE_AXIS ) );
        add( Box.createVerticalStrut(5) );

        add( ComponentUtil.leftAligned((Component) strikeAxisBox) );
        add( ComponentUtil.leftAligned((Component) relativeToForwardBox) );

        add( ComponentUtil.leftAligned((Component) showLegendBox) );
        add( ComponentUtil.leftAligned((Component) highlightBox) );

        // Each check box is bound to one export option's shared model and labeled with that enum
        // value's toString.
        for (JCheckBox exportOption : exportGroup.createCheckBoxes() )
            add( ComponentUtil.leftAligned((Component) exportOption) );

        add( Box.createVerticalStrut(5) );
        add(extraPanel);

        add( Box.createVerticalStrut(5) );
        add(createTooltipPanel() );
        ColorUtil.applyBackground(this, AppTheme.PANEL_BACKGROUND);
    }

    private void refreshExtras() {
        extraPanel.refresh();
    }

    private void loadContent(AltaTecContent content) {
        strikeAxisBox.setSelected( content.isStrikeAxisShared() );
        relativeToForwardBox.setSelected( content.isRelativeToForward() );
        showLegendBox.setSelected( content.isShowLegend() );
        highlightBox.setSelected( content.isHighlightNearCursor() );

        extraPanel.loadFrom(content);

        tooltipModeGroup.setSelected( content.getToolTipMode() );

        // Replaces the whole export selection: options missing from the content's set are
        // unticked.
        exportGroup.setSelected( content.getExportOptions() );
    }

    private void saveContent(AltaTecContent content) {
        content.setStrikeAxisShared( strikeAxisBox.isSelected() );
        content.setRelativeToForward( relativeToForwardBox.isSelected() );
        content.setShowLegend( showLegendBox.isSelected() );
        content.setHighlightNearCursor( highlightBox.isSelected() );


        // Writes mirror loadContent field for field, so a new option needs a line in both methods.
        extraPanel.saveTo(content);

        content.setToolTipMode( tooltipModeGroup.getSelected() );

        content.setExportOptions(exportGroup.getSelected() );
    }

    private JPanel createTooltipPanel() {
        JPanel keypointsPanel = ComponentUtil.createVerticalPanel();

        // Title and radio button text are given the theme text color explicitly.
        TitledLineBorder tb = new TitledLineBorder( Language.get("Tooltip_Mode"), BorderStyle.DEFAULT);
        tb.setTitleColor( AppTheme.TEXT_COLOR);

        keypointsPanel.setBorder(tb);

        // Creates new radio buttons from the group; these are the only components added to this
        // titled panel.
        for (JRadioButton button : tooltipModeGroup.createRadioButtons() ) {
            button.setForeground( AppTheme.TEXT_COLOR);

            keypointsPanel.add( ComponentUtil.leftAligned((Component) button) );
        }
        return keypointsPanel;
    }
}
