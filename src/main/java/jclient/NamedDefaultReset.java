/*
 * A callback that decides whether a row editor keeps its named default key. If the row model still
 * matches the key's default, the key is reset, and the editor keeps the key if the model matches
 * it afterwards. Otherwise the key is cleared and the editor refreshed.
 */
package jclient;

import feature.namedef.NamedDefaults;
import jcolumn.namedef.NamedDefaultModel;
import belvalio.NamedDefaultKey;
import jtable.row.RowModel;
import trader.order.Callback;

class NamedDefaultReset implements Callback {
	final RowEditor f;
	NamedDefaultReset(RowEditor editor) {
		this.f = editor;
	}
	
	@Override
	public void apply() {
		// Nothing is done without a key, or when the row model is not a named default model.
		if (RowEditor.keyOf(f) == null) return;
		
		RowModel m = f.getRowModel();
		if (!(m instanceof NamedDefaultModel)) return;
		
		boolean isNamedDefault = NamedDefaults.isDefault( RowEditor.keyOf(f), (NamedDefaultModel)m);
		if (isNamedDefault) {
			RowEditor.keyOf(f).reset();
		}
		
		// The match is tested again after a possible reset, because reset can change whether the
		// model still matches the key.
		NamedDefaultKey key = RowEditor.keyOf(f);
		if (NamedDefaults.isDefault(key, (NamedDefaultModel)m)) {
			return;
		}
		
		RowEditor.setKey(f, null);
		f.refresh();
	}
}
