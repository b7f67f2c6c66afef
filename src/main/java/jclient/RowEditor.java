package jclient;

import belvalio.NamedDefaultKey;

import jtable.row.RowModel;

/**
 * Edits the rows of a model under the key that they sort by; a null key sorts them as the model
 * does by itself.
 */
public class RowEditor {
	private final RowModel m_model;
	private NamedDefaultKey m_key;

	public RowEditor(RowModel model, NamedDefaultKey key) {
		m_model = model;
		m_key = key;
	}

	public RowModel getRowModel() {
		return m_model;
	}

	/** Shows the rows again, as the key now sorts them. */
	public void refresh() {
		m_model.refreshAllRows();
	}

	static NamedDefaultKey keyOf(RowEditor editor) {
		return editor.m_key;
	}

	static void setKey(RowEditor editor, NamedDefaultKey key) {
		editor.m_key = key;
	}
}
