/*
 * Callback for a keyed byte payload; NO_OP is a shared do-nothing instance.
 */
package feature.adjustments;

public interface ResponseListener {
   ResponseListener NO_OP = new NoOpListener();

   void onResponse( String key, byte[] data );
}
