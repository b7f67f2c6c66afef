/*
 * Popup menu UI that, before each popup is made, reconfigures the shared Swing popup factory by
 * reflection and then asks that factory directly for the popup; if the reflective call fails in
 * any way, it logs the failure and leaves popup creation to the parent UI.
 */
package trader.common.cheatsheet;

import java.lang.reflect.Method;

import javax.swing.JPopupMenu;
import javax.swing.Popup;
import javax.swing.PopupFactory;

import veldaren.plaf.ThemedPopupMenuUI;

import jutils.ErrorLog;

class HeavyweightPopupUI extends ThemedPopupMenuUI
{
  
  final CheatSheetSidecarView owner;


  HeavyweightPopupUI(CheatSheetSidecarView sidecarView)
  {
    
    owner = sidecarView;
  }

  @Override
  public Popup getPopup(JPopupMenu popup, int x, int y) {
    
    PopupFactory factory = PopupFactory.getSharedInstance();
    
    // Set only after invoke succeeds, so a failed attempt never takes the direct factory path.
    boolean changed = false;
    
    // Switch the shared factory to heavyweight popups (type 2) through its private setter
    try
    {
      Method m = factory.getClass().getDeclaredMethod("setPopupType",
        new Class[]{int.class});
      // Required because the setter is not public.
      m.setAccessible(true);
      m.invoke(factory, new Object[]{new Integer(2)});
      changed = true;
    }
    catch (NoSuchMethodException e)
    {
      ErrorLog.logInfo(
        "setPopupType does not exist in this UI, so it should be a heavyweight window anyway");
    }
    catch (Exception e)
    {
      ErrorLog.logException(e);
    }
    
    if (changed) {
      return factory.getPopup(popup.getInvoker(), popup, x, y);
    }
    
    return super.getPopup(popup, x, y);
  }
}
