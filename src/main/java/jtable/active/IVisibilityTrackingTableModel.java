package jtable.active;

/**
 * Holds the row visibility tracking modes of a table model.
 */
public interface IVisibilityTrackingTableModel {

	/**
	 * Row visibility tracking modes of a table model.
	 */
	public enum VisibilityTrackingMode {
		/**
		 * Any mode other than DISABLED turns tracking on; these classes treat the other two modes
		 * alike.
		 */
		DISABLED, OVERLINE_ONLY, ROW_SUBSCRIPTION;
	}
}
