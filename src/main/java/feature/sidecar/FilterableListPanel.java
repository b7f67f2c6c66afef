/*
 * Starts with empty text. Each save hands the text to the model as its filter and then refreshes
 * the sidecar window, so the lists redraw under the new filter.
 */
package feature.sidecar;

/**
 * Name panel whose entered text is applied as the model's filter.
 */
public class FilterableListPanel<W extends ListBaseSidecarWindow<D, I>, D extends SideCarItem<I>, I>
	extends ListBaseNamePanel<W, D, I> {


	public FilterableListPanel(W attachedComponent, SideCarModel<W, D, I> project) {
		super(attachedComponent, project);
	}

	@Override
	protected String getInitialName() {
		return "";
	}

	@Override
	protected void saveName(String filter) {
		this.getSideCarModel().setFilter(filter);
		this.getSidecarWindow().refresh();
	}

	@Override
	protected boolean isDifferent(D orig, D next) {
		// Any pair of items counts as different, whatever they are.
		return true;
	}
}
