/*
 * Hides the owner's popup window if one is set, and otherwise does nothing.
 */
package jcolumn.sort;

class HideWindowTask implements Runnable
{
	final SortController owner;

	HideWindowTask( SortController owner ) { this.owner = owner; }

	@Override
	public void run()
	{
		if( SortController.popupWindow(owner) != null )
		{
			SortController.popupWindow(owner).setVisible( false );
		}
	}
}
