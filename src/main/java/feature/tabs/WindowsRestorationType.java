/*
 * Lists the ways windows can be reopened into tabs. Each constant sets whether its entry leaves
 * the closed settings, whether tabs may be renamed, whether a slot is fetched and which message
 * reports a partial result. Only RESTORE removes settings and fetches a slot. COPY differs from
 * PREDEFINED only in its message.
 */
package feature.tabs;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public enum WindowsRestorationType {
   RESTORE(true, true, true, TimeTagLabels.PARTIAL_RESTORE_MESSAGE),
   PREDEFINED(false, true, false, TimeTagLabels.PARTIAL_RESTORE_MESSAGE),
   COPY(false, true, false, TimeTagLabels.PARTIAL_COPY_MESSAGE);

   private final boolean m_allowTabRename;
   private final boolean m_removeFromClosedSettings;
   private final boolean m_getSlot;
   private final ActionTag m_partialCopyMessage;

   boolean allowTabRename() {
      return this.m_allowTabRename;
   }

   boolean removeFromClosedSettings() {
      return this.m_removeFromClosedSettings;
   }

   boolean getSlot() {
      return this.m_getSlot;
   }

   ActionTag partialCopyMessage() {
      return this.m_partialCopyMessage;
   }

   /**
    * The arguments come in the order removal, rename, slot, message, which differs from the field
    * order, and the constants above follow the argument order.
    */
   private WindowsRestorationType(boolean removeFromClosedSettings, boolean allowTabRename, boolean getSlot, ActionTag partialCopyMessage) {
      this.m_allowTabRename = allowTabRename;
      this.m_removeFromClosedSettings = removeFromClosedSettings;
      this.m_getSlot = getSlot;
      this.m_partialCopyMessage = partialCopyMessage;
   }
}
