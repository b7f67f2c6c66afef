/*
 * Policy applied on a header click; ENABLED aliases immediate and DISABLED aliases noOp.
 */
package veldaren.zippy;

public interface ToggleStrategy {
	void apply(ZippyPanel<?> widget);

	ToggleStrategy noOp = new NoOpToggle();
	ToggleStrategy immediate = new ImmediateToggle();
	ToggleStrategy ifEnabled = new ToggleIfEnabled();
	ToggleStrategy ENABLED = immediate;
	ToggleStrategy DISABLED = noOp;
}
