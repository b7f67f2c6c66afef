/*
 * Styled header for the option chain table. It always lays out left to right, takes its font from
 * the table, builds a chain-specific header UI, and shows per-column tool tips from the table's
 * twin model when the display settings allow them.
 */
package trader.option.gui;

import feature.font.FontType;

import java.awt.ComponentOrientation;
import java.awt.event.MouseEvent;

import javax.swing.table.TableColumnModel;

import jclient.AppContext;

import veldaren.GroupableTableHeaderUI;
import veldaren.StyledTableHeader;
import veldaren.wintab.WintabColorSchemaStyle;

class OptionChainTableHeader extends StyledTableHeader {

	final OptionChainTable table;
	
	OptionChainTableHeader(OptionChainTable table, TableColumnModel model) {
		super(model);
		this.table = table;
	}
	
	@Override
	public ComponentOrientation getComponentOrientation() {
		return ComponentOrientation.LEFT_TO_RIGHT;
	}
	
	@Override
	public String getToolTipText(MouseEvent event) {
		if (AppContext.getInstance().getSettings().getDisplay().isToolTipsEnabled())
			return table.twinModel().getColumnToolTip(table, columnAtPoint(event.getPoint()), event);
		return null;
	}

	@Override
	protected FontType getHeaderFontType() {
		return table.getFontType();
	}

	@Override
	protected GroupableTableHeaderUI createHeaderUI(WintabColorSchemaStyle colorStyle) {
		// Each call builds a new ChainHeaderUI around this header.
		return new ChainHeaderUI(this);
	}
}
