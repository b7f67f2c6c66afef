package jcolumn;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import jclient.AggregatedPageRow;
import jclient.ClientContext;
import jclient.ContractFieldTag;
import jclient.RowData;

import jfix.SecurityInfo;

/**
 * A column that describes the row's contract in one cell.
 */
public class ContractSingleDescColumn extends Column {
	/** Whether aggregated rows are marked as such. */
	protected boolean showAggregation = true;

	public ContractSingleDescColumn(int id, int tagId) {
		super(id, tagId, null);
	}

	/** The fields of the description: the full name, and the details unless the layout is compact. */
	public static List<ContractFieldTag> descriptionTags(SecurityInfo security, Layout layout, ClientContext row) {
		List<ContractFieldTag> tags = new ArrayList<ContractFieldTag>();
		tags.add(ContractFieldTag.FULL_NAME);
		if (layout == null || !layout.isCompact()) {
			tags.add(ContractFieldTag.DETAILS);
		}
		return tags;
	}

	/** The value shown for a row: its contract description. */
	public static Object getContractValue(RowData row) {
		Object context = row;
		return context instanceof ClientContext ? DescriptionColumn.getDescription((ClientContext) context, true) : null;
	}

	/** Marks the text of an aggregated row. */
	public static String decorateAggregated(AggregatedPageRow row, String text) {
		return text == null ? null : text + " *";
	}

	@Override
	public Object getDisplayValue(ClientContext row) {
		return DescriptionColumn.getDescription(row, true);
	}

	/** Shows the value in the renderer. */
	protected void renderCell(Component renderer, boolean columnIsNumeric, RowData row, Object value) {
		applyStyle(row, columnIsNumeric, renderer);
		if (renderer instanceof JLabel) {
			((JLabel) renderer).setText(value == null ? "" : value.toString());
		}
	}
}
