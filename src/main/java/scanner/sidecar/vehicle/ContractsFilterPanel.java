/*
 * Sidecar filter panel for a contracts filter whose stored value is a '|'-separated list of
 * weights per key, the keys being contract ids plus an "any" entry. Enabled, it shows the filter
 * label as a link and adds a filter icon once the stored value holds any weights; disabled, a grey
 * plain label. showDialog builds a selector dialog prefilled from the stored value and requests
 * names for contracts whose details are incomplete. applyFilter writes the dialog's selection into
 * a filter and drops a value that means only "any". Static accessors give the package's listener
 * and task classes access to private state and methods.
 */
package scanner.sidecar.vehicle;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JTextPane;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import veldaren.IconLoader;
import veldaren.InputField;
import veldaren.html.HtmlPaneFactory;

import jutils.ErrorLog;

import feature.pb.ui.sidecar.ListSelectorModel;
import feature.pb.ui.sidecar.SelectorSidecarWindow;
import feature.pb.ui.sidecar.TripleFilterSidecarUtil;
import feature.pb.ui.sidecar.WeightedSelectionModel;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;
import scanner.filter.ContractsFilter;

import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;

import trader.common.ActionKeys;
import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;

public class ContractsFilterPanel extends SidecarFilterPanel {

	/**
	 * Key of the entry that stands for any contract, both in the parsed weight map and as the
	 * dialog's first item.
	 */
	private static final String ANY_VALUE = "any";
	/**
	 * Last selector dialog built by showDialog; null before that, and applyFilter does nothing
	 * while it is null.
	 */
	private SelectorSidecarWindow filterDialog;
	/**
	 * Read and written only through the static accessors below.
	 */
	private boolean updating;

	@Override
	public ContractsFilter getFilter() {
		return (ContractsFilter) super.getFilter();
	}

	public ContractsFilterPanel(SidecarFilterOptions cell) {
		super(cell);
		buildContent(true);
	}

	private void buildContent(boolean enabled) {
		// Clearing first makes each call replace the panel's contents instead of appending to
		// them.
		removeAll();
		JLabel companyLabel;
		if (enabled) {
			JTextPane message = HtmlPaneFactory.getInstance().createLinkPane("<html><a href=\"#action\">"+getFilter().getLabel()+"</a>", new FlagToggleListener(this));
			message.setFont(getFontType().font());
			message.setOpaque(false);
			message.addMouseListener(new ToggleOnPressListener(this));
			add(message);
			String companyPayload = (getAdvancedFilter().getValue(getFilter().getField().getKey()));
			if (companyPayload != null) {
				// The stored value is split on '|' and parsed into weights per key; a null value
				// or an empty map adds no icon.
				Map<String, List<Integer>> fieldValues = WeightedSelectionModel.parseWeights(ErrorLog.split(companyPayload, "|"));
				if (!fieldValues.isEmpty()) {
					companyLabel = new JLabel();
					companyLabel.setOpaque(false);
					companyLabel.putClientProperty("noDistinctFg", Boolean.TRUE);
					companyLabel.setIcon(new IconLoader(ActionKeys.FILTER_ICON).forFont(getFontType().font()));
					add(FontUtil.createSpacer());
					add(companyLabel);
				}
			}
		} else {
			companyLabel = new JLabel(getFilter().getLabel());
			companyLabel.setForeground(Color.GRAY);
			add(companyLabel);
		}
	}


	private ListSelectorModelItem newSelectorField(String label, String description) {
		ListSelectorModelItem field = new ListSelectorModelItem(label, description);
		WeightedSelectionModel model = new WeightedSelectionModel();
		// New items start at weight zero; showDialog raises the any item to 100 and selects it.
		model.setWeight(0);
		field.setValue(model);
		return field;
	}


	private void showDialog() {
		List<ListSelectorModelItem> fields = new ArrayList<>();

		// The any item is listed first and selected at full weight unless the stored value gives
		// it another weight.
		ListSelectorModelItem anyField = newSelectorField(ANY_VALUE, TimeTagLabels.ANY_CONTRACT.getText());
		anyField.getValue().setSelected(true);
		((WeightedSelectionModel)anyField.getValue()).setWeight(100);
		fields.add(anyField);
		AbstractField companyField = getFilter().getField();
		ListSelectorModel model = new ListSelectorModel(companyField.getName(), ErrorLog.toHtml(ErrorLog.wrap(companyField.getDescription(), "<br>", 50)), fields);
		SelectorModelHolder fieldHolder = new SelectorModelHolder(this);

		ArConidExchangePair companySymbols = new ArConidExchangePair();
		String companyPayload = (getAdvancedFilter().getValue(getFilter().getField().getKey()));
		if (companyPayload != null) {
			Map<String, List<Integer>> companiesMap = WeightedSelectionModel.parseWeights(ErrorLog.split(companyPayload, "|"));
			// Removing the any entry leaves only contract ids for the loop below; its first
			// weight, when present, replaces the default 100.
			List<Integer> anyWeights = companiesMap.remove(ANY_VALUE);
			if (anyWeights!=null && anyWeights.size() > 0) {
				((WeightedSelectionModel)anyField.getValue()).setWeight(anyWeights.get(0));
			}
			for(Map.Entry<String,List<Integer>> entry : companiesMap.entrySet()) {
				// contracts still missing details are listed by conid and their details requested
				int conId = Integer.parseInt(entry.getKey());
				MarketDataContract c = AppContext.getInstance().getContracts().findContract(conId);
				String companyDescription = entry.getKey();
				if (MarketDataContract.isIncomplete(c)) {
					companySymbols.add(ConidExchangePair.ofConid(conId));
				} else {
					companyDescription = c.getDisplayName();
				}
				ListSelectorModelItem field = new ListSelectorModelItem(entry.getKey(), companyDescription);
				WeightedSelectionModel selectedModel = new WeightedSelectionModel();
				selectedModel.setSelected(true);
				// Only the first weight in each entry's list is used.
				selectedModel.setWeight(entry.getValue().get(0));
				field.setValue(selectedModel);
				fields.add(field);
			}

			// Missing names are requested in one batch and only when some contract lacked details;
			// the loader is given the dialog's model.
			if (!companySymbols.isEmpty()) {
				AppContext.getInstance().getRequestManager().getContractLoader().load(companySymbols, new ContractNameLoader(this, model));
			}
		}

		// The same closer is handed to the frame and registered as its window listener.
		final ContractsDialogCloser companyLabel = new ContractsDialogCloser(this, null);
		filterDialog = new SettingsFrame(this, this, fieldHolder, model, getFontType(), companyLabel);
		filterDialog.addWindowListener(companyLabel);
		filterDialog.setVisible(true);
		// The cast expects the selector panel to be a CompanyFilterPanel; its company input takes
		// focus once the dialog is visible.
		CompanyFilterPanel filterPanel = (CompanyFilterPanel)filterDialog.getSelectorPanel();
		if (filterPanel != null) {
			InputField companyInput = CompanyFilterPanel.companySelectorOf(filterPanel);
			if (companyInput != null) {
				companyInput.requestFocus();
			}
		}
	}

	@Override
	public void applyFilter(AdvancedFilter filter) {
		if(filterDialog != null) {
			// Summaries are updated and the selection written into the given filter before its
			// stored value is read back.
			WeightSliderSummaries.update(filterDialog.getOwner(), getFilter(), filterDialog.getSelectorPanel().getSelection(), true);
			TripleFilterSidecarUtil.writeSelection(filterDialog.getSelectorPanel().getSelection(), getFilter(), filter, true);
			String docSummary = (filter.getValue(getFilter().getField().getKey()));
			if (docSummary != null) {
				Map<String, List<Integer>> docsMap = WeightedSelectionModel.parseWeights(ErrorLog.split(docSummary, "|"));
				// A value holding only the any entry at weight 0 or 100 is set to null, so for
				// example "any" at 100 leaves the filter with no value for this field.
				if (docsMap.size()==1 && docsMap.containsKey(ANY_VALUE)) {
					List<Integer> value = docsMap.get(ANY_VALUE);
					if (value.get(0) == 0 || value.get(0) == 100) {
						filter.setValue(getFilter().getField().getKey(), null);
					}
				}
			}
		}
	}

	@Override
	public void refreshFromFilter(AdvancedFilter filter) {
	}

	@Override
	public void setFiltersEnabled(boolean enabled) {
		buildContent(enabled);
	}

	static boolean isUpdating(ContractsFilterPanel panel) {
		return panel.updating;
	}

	static boolean setUpdating(ContractsFilterPanel panel, boolean updating) {
		// Returns the value just stored.
		panel.updating = updating;
		return updating;
	}

	static void openDialog(ContractsFilterPanel panel) {
		panel.showDialog();
	}

	static SelectorSidecarWindow getFilterDialog(ContractsFilterPanel panel) {
		return panel.filterDialog;
	}

	/** The open selector dialog, as {@link #getFilterDialog}. */
	static SelectorSidecarWindow getDialog(ContractsFilterPanel panel) {
		return panel.filterDialog;
	}

	static SelectorSidecarWindow setFilterDialog(ContractsFilterPanel panel, SelectorSidecarWindow filterDialog) {
		panel.filterDialog = filterDialog;
		return filterDialog;
	}

	static void rebuildContent(ContractsFilterPanel panel, boolean enabled) {
		panel.buildContent(enabled);
	}

	static ListSelectorModelItem createSelectorField(ContractsFilterPanel panel, String label, String description) {
		return panel.newSelectorField(label, description);
	}
}
