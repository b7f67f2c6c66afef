/*
 * Lists sidecar items in a fixed order: a header panel for the main model, then the main model's
 * list, then, when the toggle is off and the item source is non-empty, a second list for that
 * source between separators. The content is rebuilt on attach and on every database change, after
 * which the window is re-packed. It listens to the main model only from onAttach until onDetach,
 * so the two calls have to come in pairs.
 */
package feature.tabs.sidecar;

import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;
import feature.sidecar.HeaderedListPanel;
import feature.sidecar.ItemListSidecarWindow;
import feature.sidecar.ListBasePanel;
import feature.sidecar.SideCarModel;
import feature.sidecar.SidecarItem;

import java.util.List;

import javax.swing.border.EmptyBorder;

import obtator.jutils.ExceptionCauses;

public class TabSidecarPane<W extends ItemListSidecarWindow<D, I>,
							D extends SidecarItem<I>,
							I>
	extends ListBasePanel<W, D, I>
	implements DatabaseListener<D>
{	
	private final SideCarModel<W, D, I> itemSource;
	
	public TabSidecarPane(
		W window,
		SideCarModel<W, D, I> model,
		SideCarModel<W, D, I> itemSource)
	{
		super(
			model.getTitleTag().getText(),
			window,
			model);
		this.itemSource = itemSource;
	}

	/**
	 * The same model is passed as both the binding's model and its source, so selection checks in
	 * the binding go back to this list's own model.
	 */
	protected void bindModel(
		SideCarModel<W, D, I> model)
	{
		addContent(
			new TabSidecarBinding(
				this,
				getWindow(), 
				model,
				model));
	}
	
	@Override
	public void onAttach() {
		rebuild();
		getSideCarModel().addListener(this);
	}

	@Override
	public void onDetach() {
		getSideCarModel().removeListener(this);
	}

	protected void rebuild()
	{
		final boolean toggle = TabSidecarWindow.toggle;
		
		// Clears everything first because rebuild runs repeatedly and would otherwise stack
		// duplicate panels.
		removeAll();

		// Add the header and the list
		addContent(new HeaderedListPanel(getWindow(), getSideCarModel()));
		addSeparator();
		bindModel(getSideCarModel());
		
		// The item list is only used to decide whether the second list is shown.
		List<? extends D> items = itemSource.getItems();
		
		if (!toggle)
		{
			if ((items != null) && (items.size() > 0))
			{
				addSeparator();
				bindModel(itemSource);
				addSeparator();
			}
				
			// 1 pixel of empty border on top and 5 on each other side.
			setBorder(new EmptyBorder(1, 5, 5, 5));
		}
		
		if (toggle)
		{
			ExceptionCauses.state++;
		}
	}

	@Override
	public void onChanged(
		DatabaseChangeEvent<D> changedItem)
	{		
		rebuild();
		// Re-packed so the window resizes to fit the rebuilt content.
		getWindow().pack();
	}
}
