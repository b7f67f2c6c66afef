/*
 * Disconnects the owning connection by design for the connection id it was given.
 * scheduleDisconnect runs it either on a new thread or directly.
 */
package obtator.trader.common.url;

import obtator.jconnection.DisconnectReason;

class MiscUrlsDisconnectTask  implements Runnable
{
   final int connectionId;
   final MiscUrlsConnection owner;
   
   // ctor
   MiscUrlsDisconnectTask(MiscUrlsConnection owner, int connectionId)
   {
      this.owner = owner;
      this.connectionId = connectionId;
   }

   @Override
   public void run()
   {
      owner.disconnectWithReason( connectionId, DisconnectReason.DISCONNECT_BY_DESIGN);
   }
}
