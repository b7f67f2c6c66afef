package feature.subscription;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

import jbook.BookFrame;

import jclient.MarketDataContract;

import jutils.ErrorLog;

import trader.common.tag.ActionTag;

/**
 * The deep book subscriptions of one kind of book. Up to a limit of books get a dedicated deep
 * slot, keyed by their contract; books beyond it share the default deep key, and the user is
 * told that the limit was reached.
 */
public class SubscriptionContext {
   /** Guard of this package; false keeps the usual path. */
   public static boolean guard;

   /** The key of a slot that has none. */
   public static final Object NONE = new Object() {
      @Override
      public String toString() {
         return "NONE";
      }
   };

   /** The key that books without a dedicated slot share. */
   static final Object deepKey = "DEEP";

   private static final ActionTag LIMIT_MESSAGE = new ActionTag("DEEP_BOOK_LIMIT", "You can open no more deep books.");

   private final String bookName;
   private final int limit;
   private final Map<Object, BookFrame> boundBooks = new LinkedHashMap<Object, BookFrame>();
   private final Set<BookFrame> sharedBooks = new CopyOnWriteArraySet<BookFrame>();
   private final AtomicInteger restoreCounter = new AtomicInteger();

   public SubscriptionContext(String bookName, int limit) {
      this.bookName = bookName;
      this.limit = limit;
   }

   public String getBookName() {
      return this.bookName;
   }

   /**
    * Opens the deep data of the book; onComplete runs once the book has its slot. Beyond the
    * limit the book gets the shared key and the limit notice shows.
    */
   public boolean open(BookFrame book, Runnable onComplete) {
      boolean allowed;
      synchronized (this.boundBooks) {
         allowed = this.boundBooks.size() < this.limit || this.boundBooks.containsValue(book);
      }
      if (!allowed) {
         ErrorLog.invokeLater(new DeepBookLimitTask(this, LIMIT_MESSAGE));
      }
      return new SubscriptionOpener(this, book, allowed, onComplete, null).tryOpen();
   }

   /** Frees the book's slot when it closes. */
   public void close(BookFrame book) {
      synchronized (this.boundBooks) {
         this.boundBooks.values().remove(book);
      }
      this.sharedBooks.remove(book);
   }

   /** A new key for a book restored from the settings, whose contract is not known yet. */
   Object getRestoreKey() {
      return "restore#" + this.restoreCounter.incrementAndGet();
   }

   /** The dedicated key of the contract's deep data, e.g. "DEEP@265598". */
   Object resolveKey(MarketDataContract contract, Object base) {
      return base + "@" + contract.getConid();
   }

   void bindKey(Object key, BookFrame book) {
      synchronized (this.boundBooks) {
         this.boundBooks.put(key, book);
      }
   }

   void trackBook(BookFrame book) {
      this.sharedBooks.add(book);
   }
}
