package jalrorio;

import jalrotor.models.Callback;

/**
 * Asks whether a combo may go on, and reports the answer to the callback.
 */
public interface ComboConfirmer {
   void confirm(Callback<Boolean> callback);
}
