/*
 * Runnable that surfaces the primary page through the object returned by
 * AdToolDescriptor._access$100. It reads that page's tab frame, and when none exists it fires the
 * primary page action.
 */
package feature.ad;

import java.awt.event.ActionEvent;

import jclient.page.LayoutPageActions;

import trader.tab.MultiTabFrame;

class AdShowPrimaryPageTask implements Runnable {
   final AdToolDescriptor owner;

   AdShowPrimaryPageTask( AdToolDescriptor owner ) {
      this.owner = owner;
   }

   @Override public void run() {
      // an open frame is brought forward, otherwise the page action opens it
      MultiTabFrame frame = AdToolDescriptor._access$100().pages().primaryPage().tabFrame();
      if( frame != null ) {
         frame.bringToFront();
         return;
      }
      // The event's source is the main window and its command string is the fixed text "action".
      ActionEvent ev = new ActionEvent( AdToolDescriptor._access$100().mainWindow(), ActionEvent.ACTION_PERFORMED, "action" );
      LayoutPageActions.PRIMARY_PAGE_ACTION.actionPerformed( ev );
   }
}
