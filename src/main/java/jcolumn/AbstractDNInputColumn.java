/*
 * Base for editable spread-row columns whose cell text stands for a value of type T; subclasses
 * read, apply, parse and format that value and list suggestions for it. The editor is a
 * SuggestionTextField with an unfiltered document, wrapped in a JTSCellEditor, and a
 * DNInputCellEditor takes selections from the field. Before each edit, prepareEditor loads the
 * row's current value and its suggestions into the field. Committed text comes back through
 * setValueAt, which parses it and applies it to the row.
 */
package jcolumn;

import feature.spreadbuilder.ui.SpreadRow;

import java.awt.Component;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;

import jclient.AppContext;
import jclient.RowData;

import jcolumn.model.DisplayItem;
import jcolumn.quotedetails.QuoteDetailsColumn;

import jtable.basic.ClientTableModel;

import veldaren.JTSCellEditor;
import veldaren.SuggestionTextField;

import trader.common.document.DocumentFactory;

import obtator.trader.common.document.TextDocument;

public abstract class AbstractDNInputColumn<T> extends OrderColumn implements QuoteDetailsColumn {
	protected abstract List<String> getSuggestions(SpreadRow row, T value);

	protected abstract void applyValue(SpreadRow row, T value);

	protected abstract T parse(String text) throws ParseException;

	protected abstract String format(T value);

	protected abstract T readValue(SpreadRow row);

	@Override
	protected void createEditor() {
		this.inputField = new SuggestionTextField<>();
		TextDocument document = DocumentFactory.createDocument();

		document.setFiltered(false);
		this.inputField.setDocument(document);
		JTSCellEditor cellEditor = new JTSCellEditor(this.inputField);
		DNInputCellEditor inputCellEditor = new DNInputCellEditor(this, this.inputField);

		this.inputField.setSelectionHandler(inputCellEditor);
		installEditor(cellEditor);
	}

	@Override
	public void setValueAt(ClientTableModel model, Object row, Object value) {
		try {
			// Every exception, from parse or from the cast of a non-spread row, is swallowed: text
			// that fails to parse never reaches applyValue, and no error is shown.
			applyValue((SpreadRow) row, parse(String.valueOf(value)));
		} catch (Exception e) {
		}
	}

	@Override
	public Object getCellValue(RowData row) {
		// Rows that are not spread rows show null; for spread rows, format gets whatever readValue
		// returns, null included.
		return row instanceof SpreadRow ? format(readValue((SpreadRow) row)) : null;
	}

	@Override
	public boolean isCellEditable(ClientTableModel model, Object row) {
		return row instanceof SpreadRow;
	}

	@Override
	public void prepareEditor(ClientTableModel model, Object row, Component editor, boolean selected) {
		int i = Column.controlFlag;
		Object value = readValue((SpreadRow) row);
		List suggestions = getSuggestions((SpreadRow) row, (T) value);

		if (i == 0) {
			// With no suggestions the dropdown is switched off and the plain editor is prepared.
			if (suggestions.isEmpty()) {
				this.inputField.setSuggestionsEnabled(false);
				super.prepareEditor(model, row, editor, selected);
				return;
			}
			// The current value, formatted, is passed as a separate DisplayItem next to the
			// suggestion items.
			this.inputField.setSuggestions(toItems(suggestions), new DisplayItem(null, format((T) value), true));
			this.inputField.setSuggestionsEnabled(true);
		}
		if (i != 0) {
			this.inputField.setSuggestionsEnabled(false);
		}
		super.prepareEditor(model, row, editor, selected);
	}

	/**
	 * Wraps each suggestion string in a DisplayItem with no key, keeping the list order.
	 */
	private List<DisplayItem> toItems(List<String> suggestions) {
		int i = Column.controlFlag;
		ArrayList items = new ArrayList<>();

		for (String str : suggestions) {
			if (i != 0) {
				return items;
			}
			items.add(new DisplayItem(null, str, true));
			if (i != 0) {
				break;
			}
		}

		return items;
	}

	@Override
	public boolean isSortable() {
		return false;
	}

	@Override
	public boolean accepts(RowData row) {
		return true;
	}

	@Override
	public String getHeaderText() {
		return getTitleTag().getText();
	}

	public AbstractDNInputColumn(int id) {
		super(id, ColumnKind.INPUT);
	}

	@Override
	public void init(AppContext context, Layout layout, int columnType) {
		super.init(context, layout, columnType);
		setHorizontalAlignment(SwingConstants.RIGHT);
		setPreferredWidth(120);
	}

	/**
	 * Static accessor to the private field for other code in this package.
	 */
	static SuggestionTextField getInputField(AbstractDNInputColumn column) {
		return column.inputField;
	}

	/**
	 * Set only by createEditor and null before it runs; marked transient, so it is not serialized.
	 */
	private transient SuggestionTextField inputField;
}
