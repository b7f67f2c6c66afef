/*
 * Accepts only client frames whose name equals the text of Resources.FRAME_TITLE.
 */
package feature.probabilitylab;

import jclient.ClientFrame;

import trader.common.FrameFilter;
import trader.common.tag.Resources;

final class OrderTagFilter implements FrameFilter
{
   @Override
   public boolean accept(ClientFrame frame)
   {
      return Resources.FRAME_TITLE.getText().equals(frame.getName()); 
   }
}
