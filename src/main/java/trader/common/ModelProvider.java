/*
 * Interface exposing a SecondaryWindowSlot model and whether it is ready.
 */
package trader.common;

public interface ModelProvider {
  public SecondaryWindowSlot getModel();
  
  public boolean isReady();
}
