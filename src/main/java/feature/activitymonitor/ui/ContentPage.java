package feature.activitymonitor.ui;

import java.util.List;

import jclient.RowData;

/**
 * The rows that a portfolio page shows, and the ones that the user selected among them.
 */
public interface ContentPage {

	List<? extends RowData> getRows();

	RowData[] getSelectedRows();
}
