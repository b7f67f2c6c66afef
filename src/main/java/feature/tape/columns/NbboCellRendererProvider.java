package feature.tape.columns;

import jtable.basic.CellRendererProvider;

/**
 * Provides the renderer of the NBBO cells: the sizes and price panel that it belongs to.
 */
class NbboCellRendererProvider implements CellRendererProvider {

	final NbboSizeCellRenderer renderer;

	NbboCellRendererProvider(NbboSizeCellRenderer renderer) {
		this.renderer = renderer;
	}
}
