/*
 * Receives the new number of tracked orders each time a model posts a change.
 */
package feature.activityindicator;

public interface CountListener {
    void onCountChanged(int i);
}
