/*
 * Callback type declaring one void, no-argument method, onResponse.
 */
package scanner.sidecar;

public interface ResponseListener {

    void onResponse();

}
