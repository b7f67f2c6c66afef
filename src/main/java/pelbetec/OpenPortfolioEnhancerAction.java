/*
 * Hotkey action that opens or reuses a portfolio enhancer scanner tab, doing nothing unless the
 * model reports the enhancer enabled. A tab matched by PortfolioTabMatcher is activated in its
 * frame and brought to front. Otherwise a portfolio scanner is built and, outside hotkey mode,
 * added to the frame holding the invoking component, after which a notice may be shown. isSelected
 * derives from the same enabled flag and inverts it when hotkeyFlag is false.
 */
package pelbetec;

import java.awt.Component;

import jclient.ApplicationMode;
import jclient.AppContext;
import jclient.CloseableFrame;

import belvalio.ScannerContent;

import jutils.AppUtil;

import scanner.Instrument;
import scanner.PortfolioScanner;
import scanner.ScanType;

import trader.common.tag.TimeTagLabels;
import trader.tab.MultiTabFrame;
import trader.tab.TabContent;
import trader.tab.TabPosition;

public class OpenPortfolioEnhancerAction extends HotkeyAction
{
   @Override
   public String getLabel()  {   return TimeTagLabels.PORTFOLIO_ENHANCER.getText();   }

    @Override
    public boolean isSelected() {
        boolean enhancerEnabled = isPortfolioEnhancerEnabled();
        return (hotkeyFlag)? enhancerEnabled : !enhancerEnabled;
    }

   public static boolean isPortfolioEnhancerEnabled()   { return getAppContext().getModel().isEnhancerEnabled();  }

   public OpenPortfolioEnhancerAction()   {
      super( TimeTagLabels.PORTFOLIO_ENHANCER, ApplicationMode.FINANCIAL_DATA);
   }

   @Override
   public void invoke( AppContext app, Component currentComponent)   {
      if( isPortfolioEnhancerEnabled() == false)   {
         return;
      }

      TabContent pTab = app.getWorkspace().getTabSearch().findTab( new PortfolioTabMatcher( this));
      // if we already opened a tab, then just select that one
      if( pTab != null)   {
          MultiTabFrame frame = app.getWorkspace().getFrameFor( pTab);
          // A matched tab whose frame or content is missing falls through, and a new scanner tab
          // is created instead.
          if( frame != null && pTab.getContent() != null)   {
             frame.activate( pTab.getContent());
             frame.toFront();
             return;
          }
      }

      // if we don't have a tab yet, create one
      ScannerContent sc = new ScannerContent();
      sc.setInstrument( Instrument.PORTFOLIO);
      sc.setScanType( ScanType.PORTFOLIO_ENHANCER);
      PortfolioScanner pScanner = new PortfolioScanner( sc, true);

      MultiTabFrame frame = findFrame( currentComponent);
      if (hotkeyFlag == false) {
         if( frame == null)   {
            AppUtil.log( "failed to get frame to add portfolio enhancer tab to");
            return;
         }

         frame.addTab( pScanner, TabPosition.DEFAULT);
      }

      // The count is read after addTab. In the non-hotkey path a zero count resizes the frame to
      // the default size and packs it.
      int tabCount = frame.getTabCount();
      if (hotkeyFlag == false) {
         if( tabCount == 0)   {
             frame.setSize(CloseableFrame.DEFAULT_SIZE);
             frame.pack();
         }

         // Outside hotkey mode the notice is shown only when the app is ready but not connected.
         if( app.isReady() == false)   {
            return;
         }

         if( app.isConnected() == false)   {
            app.showMessage( TimeTagLabels.PORTFOLIO_ENHANCER_NOTICE.getTag());
         }
         return;
      }

      // In hotkey mode the notice depends on the frame having no tabs rather than on connection
      // state.
      if( tabCount == 0)   {
         app.showMessage( TimeTagLabels.PORTFOLIO_ENHANCER_NOTICE.getTag());
      }
   }
}
