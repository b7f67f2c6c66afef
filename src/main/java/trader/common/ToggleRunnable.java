package trader.common;

import veldaren.plaf.EnabledCondition;
import jutils.ErrorLog;

/**
 * Pair of Runnables, one that should run when enabledAction returns true and one that should run otherwise.
 */
 class ToggleRunnable {
   /**
    * Checked each time runSelected is called, not when the pair is built.
    */
   private final EnabledCondition enabledAction;
   private final Runnable primaryAction;
   private final Runnable fallbackAction;
   
   public ToggleRunnable(
     EnabledCondition enabledAction,
     Runnable primaryAction,
     Runnable fallbackAction)
   {
     this.enabledAction = enabledAction;
     this.primaryAction = primaryAction;
     this.fallbackAction = fallbackAction;
   }
   
   public void runSelected() {
     Runnable selected = (this.enabledAction.isEnabled() ?
                          this.primaryAction :
                          this.fallbackAction);
     
     // The selected action runs only if ErrorLog.isNull does not report it as null.
     if (!ErrorLog.isNull((Object) selected)) {
       selected.run();
     }
   }
 }
