/*
 * Puts a wait cursor on the currently active window and schedules a task that later puts that
 * window's previous cursor back.
 */
package obtator.jutils;

import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import obtator.jutils.thread.Scheduler;

final class WaitCursorTask implements Runnable {

   /**
    * Given in seconds; run multiplies it by 1000 before scheduling, so 2 becomes 2000.
    */
   final int delaySeconds;

   WaitCursorTask(int delaySeconds) {
      this.delaySeconds = delaySeconds;
   }

   @Override
   public void run() {
      Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();

      // With no active window, nothing changes and no restore is scheduled.
      if (window != null) {
         // Saved before the change so the restore task can put it back.
         Cursor origCursor = window.getCursor();

         Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
         window.setCursor(waitCursor);
         // Restores the original cursor on this window after the delay.
         CursorRestoreTask cursorRestoreTask = new CursorRestoreTask(this, window, origCursor);
         Scheduler.schedule(delaySeconds * 1000, cursorRestoreTask);
      }
   }
}
