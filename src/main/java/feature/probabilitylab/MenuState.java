package feature.probabilitylab;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import veldaren.wintab.ModelEventSource;
import veldaren.wintab.WintabCallback;

/**
 * The event source of the lab's selector tab: the listeners that want to hear of changes of its
 * state.
 */
class MenuState implements ModelEventSource
{
   private final List<WintabCallback> m_listeners = new CopyOnWriteArrayList<WintabCallback>();

   @Override
   public void addListener(WintabCallback callback)
   {
      m_listeners.add(callback);
   }

   @Override
   public void removeListener(WintabCallback callback)
   {
      m_listeners.remove(callback);
   }
}
