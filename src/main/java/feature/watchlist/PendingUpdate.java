package feature.watchlist;

import trader.qx.QuoteMatrixContent;
import trader.qx.QuoteMatrixPage;

/**
 * One queued request to show content on a page. drainPending groups requests by page identity and
 * keeps only the newest of each group.
 */
final class PendingUpdate {
   private final QuoteMatrixPage pane;
   private final QuoteMatrixContent content;

   private QuoteMatrixPage getPane() {
      return this.pane;
   }

   private QuoteMatrixContent getContent() {
      return this.content;
   }

   PendingUpdate(QuoteMatrixPage paramPane, QuoteMatrixContent paramContent) {
      this.pane = paramPane;
      this.content = paramContent;
   }

   /**
    * Static accessors that let the manager reach the private getters.
    */
   static QuoteMatrixPage paneOf(PendingUpdate paramPendingUpdate) {
      return paramPendingUpdate.getPane();
   }

   static QuoteMatrixContent contentOf(PendingUpdate paramPendingUpdate) {
      return paramPendingUpdate.getContent();
   }
}
