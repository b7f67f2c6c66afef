/*
 * Selects client frames whose tabs include the one given tab, for searches that take a
 * FrameFilter.
 */
package feature.probabilitylab;

import jclient.ClientFrame;

import trader.common.FrameFilter;
import trader.tab.MultiTabFrame;
import trader.tab.TraderTab;

class AdapterTabFilter implements FrameFilter
{
   final TraderTab tab;
   final AccessMarker owner;
   
   AdapterTabFilter(AccessMarker owner, TraderTab tab)
   {
      this.owner = owner;
      this.tab = tab;
   }
   
   @Override
   public boolean accept(ClientFrame frame)
   {
      // A frame that is not a MultiTabFrame makes this cast throw ClassCastException.
      return ((MultiTabFrame)frame).containsTab(tab);
   }
}
