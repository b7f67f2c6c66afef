/*
 * Selector panel listing weighted company items for a contracts filter. buildLayout assembles a
 * header with optional title and sub-title labels, a percent field bound to the
 * WeightedSelectionModel of the special "any" item, a searchable company combo with a clear
 * button, and an info button, all around the selector content. The "any" item never gets its own
 * row; its weight is the default given to each company added through addClientValue. The static
 * helpers let other classes in the package reach the combo, add a company and read the dialog
 * closer.
 */
package scanner.sidecar.vehicle;

import feature.company.fundamentals.logic.FundamentalsLogic;
import feature.font.FontType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

import jclient.MarketDataContract;
import jclient.selectmenu.ContractMenuFlavour;

import veldaren.CompanySelectorBox;
import veldaren.TextLabel;
import veldaren.layout.FormConstraints;
import veldaren.layout.FormLayout;
import veldaren.layout.FormSpecs;

import jutils.CommonUtils;
import jutils.NumericField;

import feature.pb.ui.sidecar.ListSelectorModel;
import feature.pb.ui.sidecar.SelectorSidecarWindow;
import feature.pb.ui.sidecar.WeightedSelectionModel;
import scanner.sidecar.HorizontalLayout;
import scanner.sidecar.vehicle.fields.selector.ItemPanel;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectorChangeEvent;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;
import scanner.sidecar.vehicle.fields.selector.FieldSelectorPanel;

import trader.action.Action;
import trader.common.FontUtil;
import trader.common.document.DocumentFormat;
import trader.common.document.RangeDocument;
import trader.common.tag.TimeTagLabels;

/**
 * Panel for selecting companies for {@link ContractsFilterPanel}.
 */
class CompanyFilterPanel extends FieldSelectorPanel {
    /**
     * Owning contracts panel, used to create new selector items and to reach its dialog during a
     * reset relayout.
     */
    final ContractsFilterPanel owner;

    @Override
    public ListSelectorModel getSelection() {
        return (ListSelectorModel) super.getSelection();
    }

    /**
     * Replaced on every buildLayout call that gets past the placeholder check, and null until the
     * first such call.
     */
    private CompanySelectorBox companySelector;
    /**
     * Created lazily once and reused on later rebuilds.
     */
    private TextLabel inputPanel;
    private ChangeListener changeListener;
	/**
	 * Read back only through selectorStateOf.
	 */
	private final ContractsDialogCloser selectorState;

    public CompanyFilterPanel(ContractsFilterPanel parentUI, ListSelectorModel adapter, SelectorModel style, FontType font, ContractsDialogCloser sputnik) {
		super(adapter, style, font);
        owner = parentUI;
		selectorState = sputnik;
	}

	@Override
    protected void addItem(final JPanel panel, final ListSelectorModelItem item, final int depth) {
		// Skips the "any" item so it gets no row; its weight is edited through the header field
		// instead.
		if ("any".equals(item.getId())) return;
		super.addItem(panel, item, depth);
	}


	@Override
    protected ItemPanel getIndent(final ListSelectorModelItem entry) {
		// Each row is rendered by a FontSelectorPanel bound to this panel, the model and the
		// panel's font type.
		return new FontSelectorPanel(this, getModel(), entry, getFontType());
	}

    /**
     * Builds the header with the optional labels, the weight field and the company
     * selector above the selector content. Shows only the placeholder label when an
     * item other than "any" has its id as its title.
     */
    @Override
    protected void buildLayout() {
        // buildLayout can run repeatedly, so everything is removed first; otherwise each call
        // would stack another header.
        removeAll();
        setLayout(new BorderLayout(7, 7));
        if (inputPanel == null) {
            inputPanel = new TextLabel(TimeTagLabels.NO_SELECTION_LABEL.getDisplayText());
        }
        final ListSelectorModel model = getSelection();
        for (final ListSelectorModelItem item : model.getItems()) {
            // One such item is enough: with an item whose id and title are both "1234", the panel
            // shows only the placeholder label and skips the header, the combo and the selector
            // content.
            if (item.getId().equals(item.getTitle()) && !"any".equals(item.getId())) {
                add(inputPanel);
                return;
            }
        }
        final Font font = getFontType().font();
        JLabel label = null;
        JLabel subLabel = null;
        final String text = model.getLabel();
        if (CommonUtils.hasText(text)) {
            label = new JLabel(text);
            label.setOpaque(false);
            label.setFont(FontUtil.boldFont(font));
        }
        final String subText = model.getSubLabel();
        if (CommonUtils.hasText(subText)) {
            subLabel = new JLabel(subText);
            subLabel.setFont(FontUtil.sizedFont(font, -2));
        }
        // Row count for the form: 1 for the combo row, raised to 2 when the percent row for "any"
        // is added.
        int row = 1;
        final ListSelectorModelItem any = model.findItem("any");
        JLabel percentLabel = null;
        JPanel percentPanel = null;
        if (any != null) {
            // The "any" item's value must be a WeightedSelectionModel, or this cast throws.
            final WeightedSelectionModel weightModel = (WeightedSelectionModel) any.getValue();
            percentLabel = new JLabel(any.getTitle());
            percentLabel.setFont(font);

            // Create a numeric field and give it a range of 0 to 100.
            final NumericField field = new DocumentFormat(4);
            field.setDocument(new RangeDocument(3, false, false, 0, 100));
            field.addMouseWheelListener(DocumentFormat.MOUSE_WHEEL_LISTENER);
            field.putClientProperty("DISABLE_FOCUS_GLOW", Boolean.TRUE);
            field.setFont(font);
            field.setHorizontalAlignment(SwingConstants.RIGHT);
            field.setText(String.valueOf(weightModel.getWeight()));
            // One listener serves both focus and key events, tying edits of this field to the
            // "any" item.
            final PercentFieldListener listener = new PercentFieldListener(this, any, field);
            field.addFocusListener(listener);
            field.addKeyListener(listener);
            final JLabel percentSymbolLabel = new JLabel("%");
            percentSymbolLabel.setFont(font);
            percentPanel = FontUtil.wrapPanel(percentSymbolLabel, 2, 0);
            percentPanel.setOpaque(false);
            percentPanel.add(field);
            row++;
        }

        // Create the company selector.
        companySelector = new CompanySelectorBox(FundamentalsLogic.COMPANY_LOOKUP, ContractMenuFlavour.COMPANY_SELECTOR);
        companySelector.setUI(new ContractsFilterUI$DialogSelector$SelectorUI(this, font));
        companySelector.setSearchable(true);
        companySelector.setSelectedIndex(0);
        companySelector.setFontAdapter(getFontType().bladeFontAdapter());
        changeListener = new CompanyChangeListener(this);
        companySelector.addChangeListener(changeListener);
        companySelector.setFont(font);
        final Action clearAction = new DelegatingAction(this, TimeTagLabels.CLEAR_LABEL.getText());
        final JPanel panel = new JPanel();
        panel.setOpaque(false);
        panel.setLayout(new HorizontalLayout(0));
        final JPanel dataPanel = new JPanel();
        dataPanel.setOpaque(false);
        // The percent row, when present, takes form row 0 and pushes the combo and clear button to
        // row 1.
        final FormLayout layout = new FormLayout(5, 5, row, 2);
        final FormSpecs specs = layout.getSpecs();
        specs.setColumn(0, 0, 0);
        specs.setColumn(1, 3, 0);
        dataPanel.setLayout(layout);
        int dataRow = 0;
        if (label != null) panel.add(label);
        if (subLabel != null) panel.add(subLabel);
        if (percentLabel != null) {
            final JPanel labelPanel = new JPanel();
            labelPanel.setLayout(new BorderLayout());
            labelPanel.add(percentLabel, BorderLayout.BEFORE_LINE_BEGINS);
            labelPanel.add(percentPanel, BorderLayout.AFTER_LINE_ENDS);
            dataPanel.add(labelPanel, new FormConstraints(dataRow, 1, 0, 1));
            ++dataRow;
        }
        final JPanel selectorPanel = new JPanel();
        selectorPanel.setLayout(new BoxLayout(selectorPanel, BoxLayout.X_AXIS));
        selectorPanel.add(companySelector);
        dataPanel.add(selectorPanel, new FormConstraints(dataRow, 1, 0, 1));
        final JButton button = clearAction.createButton();
        button.setFont(font);
        dataPanel.add(button, new FormConstraints(dataRow, 1, 1, 1));
        dataPanel.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 0));
        panel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));
        final Action infoAction = new InfoAction(this, TimeTagLabels.INFO_LABEL.getText());
        final JButton infoButton = infoAction.createButton();
        infoButton.setFont(font);
        // Replaces the 7-pixel-gap BorderLayout set at the start with a gapless one; only the
        // placeholder path keeps the gaps.
        setLayout(new BorderLayout(0, 0));
        panel.add(dataPanel);
        add(panel, BorderLayout.NORTH);
        // getStyle supplies the selector content, placed under the header and between the two
        // spacers.
        add(getStyle(), BorderLayout.CENTER);
        add(FontUtil.spacer(), BorderLayout.EAST);
        add(FontUtil.spacer(), BorderLayout.WEST);
        add(FontUtil.buttonRow(5, 5, 2, new Component[]{infoButton}), BorderLayout.SOUTH);
    }

    private void addClientValue(final MarketDataContract client) {
		// The contract key as text is the item id, so adding a company that is already listed does
		// nothing.
		final String id = String.valueOf(client.getKey());
		ListSelectorModelItem item = getSelection().findItem(id);
		if (item != null) return;
		item = ContractsFilterPanel.createSelectorField(owner, id, client.getDisplayName());
        final WeightedSelectionModel weightModel = new WeightedSelectionModel();
		weightModel.setEnabled(true);
		final ListSelectorModelItem any = getSelection().findItem("any");
		// A new company inherits the current weight of "any": if "any" holds 25 the new item gets
		// 25; with no "any" item it gets 10.
		final int weight = any == null ? 10 : ((WeightedSelectionModel) any.getValue()).getWeight();
		weightModel.setWeight(weight);
		item.setValue(weightModel);
		// The row is added to the visible content and the item inserted into the selection at
		// index 1, so both change without a full rebuild.
		super.addItem(getContent(), item, 0);
		getSelection().insertItem(item, 1);
    }

	@Override public void relayout(final boolean reset) {
		super.relayout(reset);
		// Only a reset relayout resizes the host dialog, packing it and then updating its layout;
		// nothing happens when the owner has no dialog.
		if (reset) {
            SelectorSidecarWindow dlg = ContractsFilterPanel.getDialog(owner);
            if ((dlg != null)) {
                ContractsFilterPanel.getDialog(owner).pack();
                dlg = ContractsFilterPanel.getDialog(owner);
                dlg.updateLayout();
            }
        }
	}

    /** The selection whose items the panel lists, as {@link #getSelection}. */
    ListSelectorModel getSelector() {
        return getSelection();
    }

    /** Tells the listeners of the selection, the panel among them, of a change of its items. */
    void fireChange(SelectorChangeEvent event) {
        getSelection().fire(event);
    }

    static CompanySelectorBox companySelectorOf(CompanyFilterPanel companyFilterPanel) {
        return companyFilterPanel.getCompanySelector();
    }

    private CompanySelectorBox getCompanySelector() {
        return companySelector;
    }

    /**
     * Reads the field directly and returns the same combo as companySelectorOf.
     */
    static CompanySelectorBox companySelectorField(CompanyFilterPanel companyFilterPanel) {
        return companyFilterPanel.companySelector;
    }

    /**
     * Adds a company row with the current default weight; a contract whose key is already an item
     * id is ignored.
     */
    static void addClientValueOf(CompanyFilterPanel companyFilterPanel, MarketDataContract selectedClient) {
        companyFilterPanel.addClientValue(selectedClient);
    }

    static ContractsDialogCloser selectorStateOf(CompanyFilterPanel companyFilterPanel) {
        return companyFilterPanel.selectorState;
    }
}
