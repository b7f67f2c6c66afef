package portfolio;

import belvalio.OrderSettings;

/**
 * Told whether the user accepted the close position dialog, with the settings chosen.
 */
public interface CloseOrderListener {

    /** A listener that does nothing. */
    CloseOrderListener NONE = new CloseOrderListener() {
        @Override
        public void onAccepted(OrderSettings settings) {
        }

        @Override
        public void onAborted() {
        }
    };

    void onAccepted(OrderSettings settings);

    void onAborted();
}
