/*
 * Holds the latest instrument item list and hands it to one listener. publish stores the list and
 * calls the listener at once, while republish and setListener queue tasks on the Swing event
 * thread. The static accessors expose the listener and items to other classes in the package.
 */
package portfolio.model;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import jalrotor.models.Callback;

import jfix.InstrumentItem;

class ResultPublisher
{
  private List<InstrumentItem> items = new ArrayList<InstrumentItem>();
  private Callback<List<InstrumentItem>> listener;
  final PortfolioMarketData owner;
  
  private ResultPublisher(PortfolioMarketData owner)
  {
    this.owner = owner;
  }
  
  void publish(List<InstrumentItem> items)
  {
    this.items = items;
    // With no listener yet, the list is still stored and nothing is called.
    if (this.listener == null) {
      return;
    }
    this.listener.execute(this.items);
  }
  
  void republish()
  {
    SwingUtilities.invokeLater(new PublishTask(this));
  }
  
  void setListener(Callback<List<InstrumentItem>> listener)
  {
    SwingUtilities.invokeLater(new ListenerUpdate(this, listener));
  }
  
  /**
   * Package-visible entry to the private constructor; the marker argument is ignored.
   */
  ResultPublisher(PortfolioMarketData owner, ConstructorMarker marker)
  {
    this(owner);
  }
  
  static Callback getListener(ResultPublisher publisher)
  {
    return publisher.listener;
  }
  
  static Callback assignListener(ResultPublisher publisher, Callback listener)
  {
    publisher.listener = listener;
    return listener;
  }
  
  static List getItems(ResultPublisher publisher)
  {
    return publisher.items;
  }
}
