/*
 * Asks the counterparty, with message type '2', to resend every message from seqNum on, and logs
 * the request when it is sent.
 */
package jfix;

public class ResendRequest extends FixMessageBase {
   private int seqNum;

   public ResendRequest(int seqNum) {
      super('2');
      this.seqNum = seqNum;
   }

   @Override
   public void onSend() {
      jutils.ErrorLog.log("Sending resend request for missed msgs  seqNum=" + this.seqNum);
   }

   @Override
   public void appendFields(StringBuffer sbuf) {
      this.appendTag(sbuf, 7, this.seqNum);     // begin seq number
      // The end is fixed at 999999, whatever seqNum is.
      this.appendTag(sbuf, 16, 999999);         // end seq number
   }
}
