/*
 * Listener whose onResponse does nothing.
 */
package feature.adjustments;

final class NoOpListener implements ResponseListener {
    @Override
    public void onResponse(String key, byte[] data) {
    }
}
