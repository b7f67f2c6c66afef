/*
 * Opens the deep subscription of one book frame for its subscription context. tryOpen picks the
 * path. An active deep state ends at once, an allowed opener restores or resolves a slot key
 * through openAndRefresh, and any other opener goes through openDirectly with the default key.
 * Both opening paths run the onComplete callback. Two openers are equal when they share the same
 * book instance and allowed flag, and every instance hashes to zero.
 */
package feature.subscription;

import jbook.BookFrame;
import jbook.BookView;

import jclient.MarketDataContract;

import trader.common.DeepWindowSlot;

class SubscriptionOpener {
   final SubscriptionContext owner;
   private final BookFrame book;
   private final boolean allowed;
   private final Runnable onComplete;

   private boolean isAllowed() {
      return this.allowed;
   }

   // Returns at once when the deep state is already active; otherwise opens with a resolved key
   // when allowed, or with the default deep key when not.
   public boolean tryOpen() {
      boolean guard = SubscriptionContext.guard;
      boolean result = this.book.getDeepState().isActive();
      if (!guard) {
         if (result) {
            return true;
         }

         result = this.allowed;
      }

      if (!guard) {
         if (result) {
            return this.openAndRefresh();
         }

         result = this.openDirectly();
      }

      return result;
   }

   private SubscriptionOpener(SubscriptionContext owner, BookFrame book, boolean allowed, Runnable onComplete) {
      this.owner = owner;
      this.allowed = allowed;
      this.onComplete = onComplete;
      this.book = book;
   }

   public boolean openAndRefresh() {
      boolean guard = SubscriptionContext.guard;
      MarketDataContract contract = this.book.getContract();
      BookView bookView = this.book.getView();
      DeepWindowSlot slot = bookView.getDeepSlot();
      // A slot that already holds a key counts as opened, so nothing changes and the callback does
      // not run.
      boolean hasKey = slot.hasDeepSlotKey();
      if (!guard) {
         if (hasKey) {
            return true;
         }

         // From here on hasKey means the contract can be restored. True takes the owner's restore
         // key; false resolves a key from the contract and the default deep key.
         hasKey = MarketDataContract.canRestore(contract);
      }

      slot.setDeepSlotKey(hasKey ? this.owner.getRestoreKey() : this.owner.resolveKey(contract, SubscriptionContext.deepKey));
      // The slot is read again because the restore or resolve step may leave it without a key, and
      // only a present key is bound to this book.
      boolean restored = bookView.getDeepSlot().hasDeepSlotKey();
      if (!guard) {
         if (restored) {
            this.owner.bindKey(bookView.getDeepSlot().getDeepSlotKey(), this.book);
         }

         // The frame's assigned flag mirrors whether the slot got a key, and the callback runs
         // either way. The result is read after the callback, so a key the callback clears yields
         // false.
         this.book.setDeepSlotAssigned(bookView.getDeepSlot().hasDeepSlotKey());
         this.onComplete.run();
         restored = bookView.getDeepSlot().hasDeepSlotKey();
      }

      return restored;
   }

   public boolean openDirectly() {
      // Unlike openAndRefresh, this path registers the book with the owner, always sets the
      // default deep key and always reports success.
      this.owner.trackBook(this.book);
      this.book.getView().getDeepSlot().setDeepSlotKey(SubscriptionContext.deepKey);
      this.onComplete.run();
      return true;
   }

   @Override
   public boolean equals(Object obj) {
      boolean guard = SubscriptionContext.guard;
      Object candidate = obj;
      if (!guard) {
         if (candidate == this) {
            return true;
         }

         candidate = obj;
      }

      if (!guard) {
         if (!(candidate instanceof SubscriptionOpener)) {
            return false;
         }

         candidate = obj;
      }

      SubscriptionOpener other = (SubscriptionOpener)candidate;
      SubscriptionOpener self = this;
      if (!guard) {
         if (self.book != other.book) {
            return false;
         }

         self = this;
      }

      boolean sameAllowed = self.allowed;
      if (guard) {
         return sameAllowed;
      }

      if (sameAllowed == other.allowed) {
         return true;
      }

      sameAllowed = false;
      return sameAllowed;
   }

   @Override
   public int hashCode() {
      return 0;
   }

   /**
    * This is the package-level entry point; the access argument is ignored and only routes to the
    * private constructor.
    */
   SubscriptionOpener(SubscriptionContext owner, BookFrame book, boolean allowed, Runnable onComplete, OpenerAccess access) {
      this(owner, book, allowed, onComplete);
   }

   static BookFrame getBook(SubscriptionOpener opener) {
      return opener.book;
   }

   static boolean isAllowedOf(SubscriptionOpener opener) {
      return opener.isAllowed();
   }
}
