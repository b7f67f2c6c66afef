/*
 * Shares one Swing Timer among a set of listeners: the timer starts when the first listener joins,
 * stops whenever the set becomes empty, and each tick is passed to every listener.
 */
package solleza.update;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.Timer;

import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;

class TimerMulticaster implements ActionListener
{
	private final String name;
	private final Timer timer; 
	private final Set<ActionListener> listeners =
		new HashSet<ActionListener>();
	
	public TimerMulticaster(int interval)
	{
		this.name = "timerMulticaster(" + interval + ")@" +
				hashCode();
		
		this.timer = new Timer(interval, this);
		
		DebugLog.log(DebugArea.UPDATE, Level.FINE,
				this,
				"created");
	}
	
	public synchronized void subscribe(ActionListener listener)
	{
		// Emptiness is tested before adding, so only a subscribe onto an empty set starts the
		// timer; a duplicate listener is not added twice.
		boolean started = listeners.isEmpty();
		
		boolean added = listeners.add(listener);
		
		if(started)
		{
			timer.start();
		}
		
		DebugLog.log(DebugArea.UPDATE, Level.FINE,
				this,
				"subscribe",
				added, started,
				listener);
	}
	
	public synchronized void unsubscribe(ActionListener listener)
	{
		boolean removed = listeners.remove(listener);
		
		boolean stopped = listeners.isEmpty();
		
		if(stopped)
		{
			timer.stop();
		}
		
		DebugLog.log(DebugArea.UPDATE, Level.FINE,
				this,
				"desubscribe",
				removed, stopped,
				listener);
	}
	
	@Override
	public void actionPerformed(ActionEvent e)
	{
		ActionListener[] listeners;
		
		synchronized(this)
		{
			// The set is copied under the lock and listeners are called outside it, so a listener
			// may subscribe or unsubscribe during its own callback.
			listeners = this.listeners.toArray(new ActionListener[0]);
		}
		
		for(ActionListener listener : listeners)
		{
			listener.actionPerformed(e);
		}
	}
	
	@Override
	public String toString()
	{
		return name;
	}
}
