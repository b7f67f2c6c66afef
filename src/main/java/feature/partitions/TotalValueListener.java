/*
 * Callback with no arguments, invoked when partition total values change.
 */
package feature.partitions;

public interface TotalValueListener
{
	public void onTotalValueUpdate();
}
