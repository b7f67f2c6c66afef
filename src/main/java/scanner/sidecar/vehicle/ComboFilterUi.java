package scanner.sidecar.vehicle;

import java.awt.Component;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

import veldaren.GenericComboBox;

import jutils.ErrorLog;

import scanner.AdvancedFilter;
import scanner.filter.AbstractField;
import scanner.filter.ComboValue;
import scanner.filter.ui.FilterEditor;

import trader.common.PopupException;

/**
 * A combo-based filter UI. This contains a selection of values and it applies the filter based on 
 * the selected items.
 */
public class ComboFilterUi implements FilterEditor {
	/** The border to surround this component */
	private static Border emptyBorder = new EmptyBorder(6, 10, 6, 10);

	/** The instance holding the value */
	private final GenericComboBox<ComboValue> selector;

	/** The owner */
	private final FilterUiHost host;

	/** An indicator if we are updating the value */
	private AtomicBoolean updating = new AtomicBoolean();

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public Component getComponent() {
		return this.selector;
	}
	
	/** 
	 * {@inheritDoc}
	 */
	@Override
	public AbstractField getField() {
		return this.host.getDefinition().getField();
	}
	
	/** 
	 * Obtain the filter being edited 
	 * @return	the filter associated with the current host
	 */
	private AdvancedFilter getFilter() {
		return this.host.getFilter();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void cleanup() {
	}

	/**
	 * Initialize a new instance of this class
	 * @param owner	the data owner to use
	 */
	public ComboFilterUi(FilterUiHost owner) {
		this.selector = new ComboBoxStyle(this);

		// The host is assigned after the selector is built but before loadFrom, which reads it
		// through getFilter and getField.
		this.host = owner;
		
		for (final ComboValue s : owner.getFieldConfig().getComboValues()) {
			this.selector.addItem(s);
		}
		
		// The listener is added only after the items, so filling the list never applies anything
		// to the filter.
		this.selector.addActionListener(new ApplyFilterListener(this));

		this.selector.setBackground(veldaren.plaf.UIColors.getColor("MosaicUIColors.investment.selectorBg"));
		this.selector.setForeground(veldaren.plaf.UIColors.getColor("MosaicUIColors.investment.selectorFg"));
		
		// Set the current value
		loadFrom(this.getFilter());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean applyTo(AdvancedFilter filter) throws PopupException {
		String strValue = this.getSelectedValue();

		// The value is stored under the field's id, and the method always reports success.
		filter.setValue(this.getField().getId(), strValue);
		return true;
	}
	
	/**
	 * Obtain the selected value for this UI
	 * @return		the currently selected value
	 */
	public String getSelectedValue() {
		ComboValue cv = (ComboValue) this.selector.getSelectedItem();
		return cv.getValue();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void loadFrom(AdvancedFilter filter) {
		// Read the value from the filter if possible
		String fieldid = this.getField().getId();
		
		String strValue = filter.getValue(fieldid);
		
		// When this field has no value, a non-empty "researchProviderIs" value selects the
		// "BT_RANKING_CRITERIA" entry instead.
		if (ErrorLog.isEmpty(strValue)) {
			// Fall back to the ranking criteria when a research provider is set
			String altField = "researchProviderIs";
			
			String altValue = filter.getValue(altField);
			
			if (ErrorLog.isNotEmpty(altValue)) {
				strValue = "BT_RANKING_CRITERIA";
			}
		}
		
		ComboValue toSelect = null;
		
		// Process the intended value if available
		if (strValue != null) {
			// The first entry whose value matches wins, so a duplicate later in the list is never
			// selected.
			List<ComboValue> vals = this.host.getFieldConfig().getComboValues();
			
			for (ComboValue ar : vals) {
				if (ErrorLog.areEqual(ar.getValue(), strValue)) {
					toSelect = ar;
					break;
				}
			}
			
		}
		
		// Fallback when nothing matched: the first entry marked as default, or else the first
		// entry. An empty list leaves the selection unchanged.
		if (toSelect == null) {
			// No value was specified or found
			// Load all options and pick the default value
			List<ComboValue> res = this.host.getFieldConfig().getComboValues();
			
			for (ComboValue ar : res) {
				if (toSelect == null) toSelect = ar;
				
				if (ar.isDefault()) {
					toSelect = ar;
					break;
				}
			}
		}
		
		// Only set the value if found
		if (toSelect != null) {
			// The flag makes ApplyFilterListener ignore the action fired by this selection, so
			// loading a value does not write it back into the filter.
			this.updating.set(true);
			this.selector.setSelectedItem(toSelect);
			this.updating.set(false);
		}
	}

	/**
	 * Package-level accessors used by ApplyFilterListener.
	 */
	static AtomicBoolean getUpdating(ComboFilterUi owner) {
		return owner.updating;
	}

	static AdvancedFilter getFilterOf(ComboFilterUi owner) {
		return owner.getFilter();
	}

	static FilterUiHost getHost(ComboFilterUi owner) {
		return owner.host;
	}

	static Border getEmptyBorder() {
		return emptyBorder;
	}
}
