/*
 * Applies a channel mode to the view on the event dispatch thread; the first defined mode starts
 * chart creation, later changes refresh the host, and both replace the forward curve with one
 * built for the mode.
 */
package ia.altatec.model;

import com.ib.nia.refstore.Channel;

import ia.altatec.Log;

class ModeChangeTask implements Runnable {
   final UnderlyingModelView owner;
   final Channel.Mode mode;

   ModeChangeTask(UnderlyingModelView owner, Channel.Mode mode) {
      this.owner = owner;
      this.mode = mode;
   }

   @Override public void run() {
      // Undefined, null or unchanged modes are no-ops, so repeated updates with the same mode
      // cause no events and no new curve.
      if (mode == Channel.Mode.Undefined || mode == null || mode == owner.getChannelMode()) {
         return;
      }

      final boolean firstTime = owner.getChannelMode() == Channel.Mode.Undefined;
      owner.setChannelMode(mode);

      if (firstTime) {
         Log.d(owner, "mode received", mode);

         owner.createChartIfReady();
         owner.getHost().postEvent(AltaTecModel.ON_FORWARD_CHANGED);
         owner.setState(ForwardCurve.create(mode));
         return;
      }

      Log.d(owner, "mode change", mode);
      owner.getHost().postEvent(AltaTecModel.ON_DIVIDEND_CHANGED);

      if (owner.getHost().isEnabled()) {
         owner.getHost().setEnabled(false);
         owner.getHost().setEnabled(true);
      }

      owner.setState(ForwardCurve.create(mode));
   }
}
