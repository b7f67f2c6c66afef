/*
 * Item list used as one tab's body. After a selection it asks the model whether the selected item
 * can be added, passing itself as the panel. While the state is 0, this happens only in creation
 * mode.
 */
package feature.sidecar;

class SelectionTabPanel extends ItemListPanel {
	final TabbedSidePanel outer;

	SelectionTabPanel(TabbedSidePanel panel, ListBaseSidecarWindow window, SideCarModel model) {
		super(window, model);
		this.outer = panel;
	}

	@Override
	protected void afterSelect() {
		super.afterSelect();
		if ((ListBaseSidecarWindow.state == 0) && !this.getSidecarWindow().isCreationMode()) return;
		SideCarItem selection = this.getSideCarModel().getSelected();
		this.getSideCarModel().canAdd(selection, this);
	}
}
