package jcolumn;

import feature.spreadbuilder.ui.SpreadRow;

import java.awt.Component;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import jclient.AppContext;
import jclient.RowData;

import jcolumn.model.DisplayItem;
import jcolumn.quotedetails.QuoteDetailsColumn;

import jtable.basic.ClientTableModel;

import veldaren.JTSCellEditor;
import veldaren.SuggestionTextField;

import trader.common.document.DocumentFactory;

import obtator.trader.common.document.TextDocument;

/**
 * Editable text column over spread rows. Subclasses convert between the row's value of type T and
 * its text, and may offer suggestions for it.
 */
public abstract class AbstractDNInputColumn<T> extends OrderColumn implements QuoteDetailsColumn {
	protected abstract List<String> getSuggestions(SpreadRow paramSpreadRow, T paramT);

	protected abstract void applyValue(SpreadRow paramSpreadRow, T paramT);

	protected abstract T parse(String paramString) throws ParseException;

	protected abstract String format(T paramT);

	protected abstract T readValue(SpreadRow paramSpreadRow);

	@Override
	protected void createEditor() {
		this.inputField = new SuggestionTextField<>();
		TextDocument localTextDocument = DocumentFactory.createDocument();

		localTextDocument.setFiltered(false);
		this.inputField.setDocument(localTextDocument);
		JTSCellEditor localJTSCellEditor = new JTSCellEditor(this.inputField);
		DNInputCellEditor localDNInputCellEditor = new DNInputCellEditor(this, this.inputField);

		this.inputField.setSelectionHandler(localDNInputCellEditor);
		installEditor(localJTSCellEditor);
	}

	@Override
	public void setValueAt(ClientTableModel paramClientTableModel, Object paramObject1, Object paramObject2) {
		try {
			applyValue((SpreadRow) paramObject1, parse(String.valueOf(paramObject2)));
		} catch (Exception localException) {
		}
	}

	@Override
	public Object getCellValue(RowData paramRowData) {
		// Rows that are not spread rows have no value.
		return paramRowData instanceof SpreadRow ? format(readValue((SpreadRow) paramRowData)) : null;
	}

	@Override
	public boolean isCellEditable(ClientTableModel paramClientTableModel, Object paramObject) {
		return paramObject instanceof SpreadRow;
	}

	@Override
	public void prepareEditor(ClientTableModel paramClientTableModel, Object paramObject, Component paramComponent, boolean paramBoolean) {
		int i = Column.controlFlag;
		// Suggestions are computed from the row's current value. An empty list turns the dropdown
		// off; otherwise the current value's text is passed as the selected item.
		Object localObject1 = readValue((SpreadRow) paramObject);
		List localList = getSuggestions((SpreadRow) paramObject, (T) localObject1);

		if (i == 0) {
			if (localList.isEmpty()) {
				this.inputField.setSuggestionsEnabled(false);
				super.prepareEditor(paramClientTableModel, paramObject, paramComponent, paramBoolean);
				return;
			}
			this.inputField.setSuggestions(toItems(localList), new DisplayItem(null, format((T) localObject1), true));
			this.inputField.setSuggestionsEnabled(true);
		}
		if (i != 0) {
			this.inputField.setSuggestionsEnabled(false);
		}
		super.prepareEditor(paramClientTableModel, paramObject, paramComponent, paramBoolean);
	}

	/**
	 * Wraps each string in a DisplayItem, keeping the list's order.
	 */
	private List<DisplayItem> toItems(List<String> paramList) {
		int i = Column.controlFlag;
		ArrayList localArrayList = new ArrayList<>();

		for (String str : paramList) {
			if (i != 0) {
				return localArrayList;
			}
			localArrayList.add(new DisplayItem(null, str, true));
			if (i != 0) {
				break;
			}
		}

		return localArrayList;
	}

	@Override
	public boolean isSortable() {
		return false;
	}

	@Override
	public boolean accepts(RowData paramRowData) {
		return true;
	}

	@Override
	public String getHeaderText() {
		return getTitleTag().getText();
	}

	public AbstractDNInputColumn(int paramInt) {
		super(paramInt, ColumnKind.INPUT);
	}

	@Override
	public void init(AppContext paramAppContext, Layout paramLayout, int paramInt) {
		super.init(paramAppContext, paramLayout, paramInt);
		setHorizontalAlignment(4);
		setPreferredWidth(120);
	}

	static SuggestionTextField getInputField(AbstractDNInputColumn paramAbstractDNInputColumn) {
		return paramAbstractDNInputColumn.inputField;
	}

	private transient SuggestionTextField inputField;
}
