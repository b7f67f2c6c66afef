package scanner.sidecar.vehicle;

/**
 * Gives access to a ViewState through a setter and a getter.
 */
public interface ViewStateHolder extends obtator.trader.common.DerivativeManagerHolder {
    /**
     * Set the view state.
     */
    public void setState(ViewState state);

    /**
     * Get view state.
     */
    public ViewState getState();
}
