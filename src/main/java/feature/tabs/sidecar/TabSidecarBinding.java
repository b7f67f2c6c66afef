/*
 * A bordered list panel that keeps a link back to its TabSidecarPane. After each selection it
 * stops if the toggle is off and the window is not in creation mode; otherwise it passes the
 * source's current selection and this panel to the source's canRemove, and the result is not used.
 */
package feature.tabs.sidecar;

import feature.sidecar.BorderedItemListPanel;
import feature.sidecar.ItemListSidecarWindow;
import feature.sidecar.SideCarModel;
import feature.sidecar.SideCarItem;

@SuppressWarnings({"rawtypes", "unchecked"})
class TabSidecarBinding
	extends BorderedItemListPanel
{
	final TabSidecarPane owner;
	final SideCarModel source;
	
	TabSidecarBinding(
		TabSidecarPane owner,
		ItemListSidecarWindow window,
		SideCarModel model,
		SideCarModel source)
	{
		super(
			window,
			model);
		
		this.owner = owner;
		this.source = source;
	}

	@Override
	protected void afterSelect() {
		super.afterSelect();
		final boolean toggle = TabSidecarWindow.toggle;
		if (!toggle)
		{
			if (!getWindow().isCreationMode())
			{
				return;
			}
		}
		final SideCarItem selected =
			source.getSelected();
		source.canRemove(
			selected,
			this);
	}
}
