/*
 * Runnable that, when run, opens the allocation dialog for the sender's owner frame and parent row
 * with the prepared message.
 */
package feature.awaypta;

import jclient.Quote;

class AwayPtaSendTask implements Runnable {
  final Quote message;
  final AwayPtaOrderSender sender;

  AwayPtaSendTask(final AwayPtaOrderSender sender, final Quote message) {
    this.sender = sender;
    this.message = message;
  }

  @Override
  public void run() {
    AwayPtaFrame.openAllocationDialogOf(this.sender.owner, this.sender.row, this.message);
  }
}
