/*
 * Handles a refused deep book. It logs an error naming the owner's book, then shows the
 * deep-book-limit notice with that name and the stored message text.
 */
package feature.subscription;

import feature.messages.NoticeMessages;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;

class DeepBookLimitTask implements Runnable {
   final SubscriptionContext owner;
   final ActionTag message;

   DeepBookLimitTask(SubscriptionContext owner, ActionTag m) {
      this.owner = owner;
      this.message = m;
   }

   @Override
   public void run() {
      ErrorLog.log("User has tried to open more deep books then it is allowed to him (" + this.owner.getBookName() + ")");
      // Prefixing an empty string turns the name into text, so a null book name shows as "null".
      NoticeMessages.DEEP_BOOK_LIMIT.show("" + this.owner.getBookName(), this.message.getText());
   }
}
