package feature.futtermstruct.chart;

import org.jfree.data.category.DefaultCategoryDataset;

/**
 * The dataset of a plot that has no data to show.
 */
final class EmptyDataset extends DefaultCategoryDataset {
	private static final long serialVersionUID = 1L;
}
