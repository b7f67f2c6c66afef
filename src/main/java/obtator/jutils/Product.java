package obtator.jutils;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

/**
 * The running client: its id and version, the client object and account of the session, and the
 * listeners told on the Swing thread when the local date changes.
 */
public class Product
{
	private static final Product instance = new Product();
	private static volatile Object primaryClient;
	private static volatile String currentAccount;

	private final List<OvernightListener> listeners = new CopyOnWriteArrayList<OvernightListener>();
	private Timer overnightTimer;

	private Product()
	{
	}

	public static Product getInstance()
	{
		return instance;
	}

	/** The id in the names of the client's files, -Dproduct.id or "client". */
	public static String getId()
	{
		return System.getProperty("product.id", "client");
	}

	/** The version of the running build, from its manifest, or "0" when run from classes. */
	public static String getVersion()
	{
		String v = Product.class.getPackage() == null ? null : Product.class.getPackage().getImplementationVersion();

		return v == null ? System.getProperty("product.version", "0") : v;
	}

	public static String version()
	{
		return getVersion();
	}

	/** The client object of the main session, as the session start registers it. */
	public static Object getPrimaryClient()
	{
		return primaryClient;
	}

	/** The id of the account that the session works with. */
	public static String currentAccount()
	{
		return currentAccount;
	}

	public static void setCurrentAccount(String account)
	{
		currentAccount = account;
	}

	public synchronized void addListener(OvernightListener listener)
	{
		listeners.add(listener);

		if (overnightTimer == null)
		{
			overnightTimer = new Timer("Overnight", true);
			scheduleNextMidnight();
		}
	}

	public void removeListener(OvernightListener listener)
	{
		listeners.remove(listener);
	}

	private void scheduleNextMidnight()
	{
		Calendar next = Calendar.getInstance();

		next.add(Calendar.DATE, 1);
		next.set(Calendar.HOUR_OF_DAY, 0);
		next.set(Calendar.MINUTE, 0);
		next.set(Calendar.SECOND, 0);
		next.set(Calendar.MILLISECOND, 0);
		overnightTimer.schedule(new TimerTask()
		{
			@Override
			public void run()
			{
				SwingUtilities.invokeLater(Product.this::fireOvernight);

				synchronized (Product.this)
				{
					scheduleNextMidnight();
				}
			}
		}, next.getTime());
	}

	private void fireOvernight()
	{
		for (OvernightListener l : listeners)
		{
			l.onOvernight(new TimeFormat());
		}
	}
}
