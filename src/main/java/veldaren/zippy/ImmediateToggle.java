/*
 * Toggles the clicked panel: collapses it if expanded, otherwise expands.
 */
package veldaren.zippy;

final class ImmediateToggle implements ToggleStrategy {
	@Override
	public void apply(ZippyPanel<?> widget) {
		ZippyPanel.requestToggle(widget);
	}
}
