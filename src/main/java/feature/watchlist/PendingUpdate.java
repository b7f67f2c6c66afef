/*
 * Immutable pair of a quote matrix page and the content queued for it while the sidecar host is
 * not ready; the manager reads both through the static accessors when it drains the queue.
 */
package feature.watchlist;

import trader.qx.QuoteMatrixContent;
import trader.qx.QuoteMatrixPage;

final class PendingUpdate {
   private final QuoteMatrixPage pane;
   private final QuoteMatrixContent content;

   private QuoteMatrixPage getPane() {
      return this.pane;
   }

   private QuoteMatrixContent getContent() {
      return this.content;
   }

   PendingUpdate(QuoteMatrixPage pane, QuoteMatrixContent content) {
      this.pane = pane;
      this.content = content;
   }

   static QuoteMatrixPage paneOf(PendingUpdate update) {
      return update.getPane();
   }

   static QuoteMatrixContent contentOf(PendingUpdate update) {
      return update.getContent();
   }
}
