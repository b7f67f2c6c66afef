/*
 * Header-click policy that ignores clicks; locked groups give it to panels.
 */
package veldaren.zippy;

final class NoOpToggle implements ToggleStrategy {
	@Override
	public void apply(ZippyPanel<?> widget) { }
}
