package jtable.basic;

/**
 * Settings for building the table columns of {@link IColumn}s.
 */
public interface ArIColumn {

	/**
	 * What a built table column is identified by.
	 */
	public enum IdentifierMethod {
		/** The model index of the column, as an Integer. */
		MODEL_INDEX,
		/** The column itself. */
		COLUMN
	}
}
