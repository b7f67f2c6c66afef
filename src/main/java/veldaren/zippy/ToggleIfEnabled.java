/*
 * Expands a collapsed panel on click, while clicks on an expanded one are ignored.
 */
package veldaren.zippy;

final class ToggleIfEnabled implements ToggleStrategy {
	@Override
	public void apply(ZippyPanel<?> widget) {
		if (ZippyGroup.guard == 0 && widget.isExpanded()) return;
		ZippyPanel.requestToggle(widget);
	}
}
