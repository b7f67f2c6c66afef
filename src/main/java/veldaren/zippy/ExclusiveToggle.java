/*
 * Header-click policy that only expands; clicking an already expanded panel does nothing.
 */
package veldaren.zippy;

class ExclusiveToggle implements ToggleStrategy {
	final ZippyGroup group;

	ExclusiveToggle(ZippyGroup group) { this.group = group; }

	@Override
	public void apply(ZippyPanel<?> widget) {
		if (ZippyGroup.guard == 0) {
			if (widget.isExpanded()) return;
			immediate.apply(widget);
		}
	}
}
