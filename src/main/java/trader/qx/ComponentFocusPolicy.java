/*
 * Focus traversal policy for the quote matrix page. Default, first and initial focus go to the
 * selected page's focus component, or to null when no page is selected. Last focus goes to the
 * last page in the list. Next and previous return null, so focus never moves between components by
 * traversal.
 */
package trader.qx;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Window;


@SuppressWarnings("synthetic-access")
final class ComponentFocusPolicy extends FocusTraversalPolicy {

	final QuoteMatrixPage owner;

	ComponentFocusPolicy(final QuoteMatrixPage owner) {
		super();
		this.owner = owner;
	}

	@Override
	public Component getComponentAfter(final Container container, final Component component) {
		return null;
	}

	@Override
	public Component getComponentBefore(final Container container, final Component component) {
		return null;
	}

	@Override
	public Component getDefaultComponent(final Container container) {
		return (this.owner.getSelectedPage() != null) ? this.owner.getSelectedPage().getFocusComponent() : null;
	}

	@Override
	public Component getFirstComponent(final Container container) {
		return (this.owner.getSelectedPage() != null) ? this.owner.getSelectedPage().getFocusComponent() : null;
	}

	@Override
	public Component getInitialComponent(final Window window) {
		return (this.owner.getSelectedPage() != null) ? this.owner.getSelectedPage().getFocusComponent() : null;
	}

	@Override
	public Component getLastComponent(final Container container) {
		// Uses the last page in the list, not the selected one; an empty list yields null.
		final int i = this.owner.getPages().size();
		return (i > 0) ? this.owner.getPages().get(i - 1).getFocusComponent() : null;
	}
}
