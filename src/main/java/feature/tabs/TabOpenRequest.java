/*
 * Carries the settings for opening windows into a tab: a target secondary slot, the content
 * classes, the excluded classes, a close-on-exit flag and optional callbacks. The lists are stored
 * as given. The four-argument constructor leaves callbacks null, so getCallbacks can return null.
 * The derived checks dereference both class lists, so neither may be null.
 */
package feature.tabs;

import java.util.List;

import trader.common.SecondaryWindowSlot;

public class TabOpenRequest {
   private final SecondaryWindowSlot target;
   private final List<Class> classes;
   private final boolean closeOnExit;
   private final List<Class> excludedClasses;
   private final List<Runnable> callbacks;

   public SecondaryWindowSlot getTarget() {
      return this.target;
   }

   public List<Class> getClasses() {
      return this.classes;
   }

   public boolean isCloseOnExit() {
      return this.closeOnExit;
   }

   /**
    * True when no content of the window can be copied, while some content was refused.
    */
   public boolean isUnsupported() {
      return this.excludedClasses.isEmpty() && !this.classes.isEmpty();
   }

   public List<Runnable> getCallbacks() {
      return this.callbacks;
   }

   TabOpenRequest(SecondaryWindowSlot target, List<Class> classes, boolean closeOnExit, List<Class> excludedClasses) {
      this(target, classes, closeOnExit, excludedClasses, null);
   }

   TabOpenRequest(SecondaryWindowSlot target, List<Class> classes, boolean closeOnExit, List<Class> excludedClasses, List<Runnable> callbacks) {
      this.target = target;
      this.classes = classes;
      this.closeOnExit = closeOnExit;
      this.excludedClasses = excludedClasses;
      this.callbacks = callbacks;
   }

   // True when nothing is excluded, or when closing on exit without a target slot.
   public boolean isDetachable() {
      boolean guard = DesktopTabContainer.debugFlag;
      int size = this.excludedClasses.size();
      if (!guard) {
         // Example: one excluded class with closeOnExit true and a null target passes both checks
         // and returns true, while closeOnExit false returns false.
         if (size != 0) {
            TabOpenRequest request = this;
            if (!guard) {
               if (!request.closeOnExit) {
                  return false;
               }

               request = this;
            }

            if (request.target != null) {
               return false;
            }
         }

         // Reaching here means the request is detachable, and size is set to 1 so the low-bit test
         // below yields true.
         size = 1;
      }

      return (size & 1) != 0;
   }

   public boolean hasClasses() {
      int size = this.classes.size();
      if (!DesktopTabContainer.debugFlag) {
         // The count is reduced to 1 or 0 before the low-bit test, so an even count such as 2
         // still reports true.
         size = size > 0 ? 1 : 0;
      }

      return (size & 1) != 0;
   }
}
