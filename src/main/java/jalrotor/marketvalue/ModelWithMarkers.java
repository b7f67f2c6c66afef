package jalrotor.marketvalue;

import javax.swing.table.TableModel;

/**
 * A table model whose rows can carry a marker.
 */
public interface ModelWithMarkers extends TableModel
{
	/** The row object shown at the index. */
	Object getRow(int row);

	boolean isMarked(Object row);
}
