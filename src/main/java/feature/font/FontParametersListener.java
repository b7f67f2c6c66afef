package feature.font;

/**
 * Listener receiving notifications about font adjustment.
 */
public interface FontParametersListener
{
    /**
     * Notification about font adjustment.
     *
     * @param fontParameters    font adjustment parameters
     */
    void onAdjust(FontAdjustmentParameters fontParameters);
}
