package portfolio.model;

import java.util.Map;

/**
 * Receives the deliverable values of the contracts of a model, by contract id.
 */
interface DlvListener {
    void onDlvsReceived(Map<Integer, Double> dlvs);
}
