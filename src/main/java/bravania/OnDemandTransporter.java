package bravania;

import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.LogWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import calvarel.IaHttpConnectionFactory;
import calvarel.IaHttpConnectionIf;

/**
 * Sends requests to the on-demand risk service over HTTP, one at a time and in order. Requests made
 * before the service address is known wait in a queue. Answers and rejections are handed to the
 * observers on a thread of their own.
 */
@DontObfuscate
public class OnDemandTransporter implements OdmTransporter
{
	private static final long RETRY_DELAY_MILLIS = 500L;
	private static final int HTTP_OK = 200;

	private final Properties serviceUrl;
	private final AtomicReference<OdmTransporter.State> state =
			new AtomicReference<OdmTransporter.State>( OdmTransporter.State.Created);
	private final List<OnDemandQuery> pendingQueries = Collections.synchronizedList( new ArrayList<OnDemandQuery>());
	private final Map<Long, IaHttpConnectionIf> connections = new ConcurrentHashMap<Long, IaHttpConnectionIf>();
	private final List<OdmTransporterObserverITF> observers = new CopyOnWriteArrayList<OdmTransporterObserverITF>();
	private final ExecutorService sender = Executors.newSingleThreadExecutor();
	private final ExecutorService notifier = Executors.newSingleThreadExecutor();
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

	/**
	 * @param serviceUrl holds the service address under {@link IaHttpConnectionFactory#URL_PROPERTY_KEY}
	 */
	public OnDemandTransporter( Properties serviceUrl)
	{
		this.serviceUrl = serviceUrl;
	}

	/** Reads the service address on the first request; queued requests go out once it is known. */
	private void start()
	{
		if (!state.compareAndSet( OdmTransporter.State.Created, OdmTransporter.State.Initializing))
			return;
		String url = serviceUrl == null ? null : serviceUrl.getProperty( IaHttpConnectionFactory.URL_PROPERTY_KEY);
		if (url == null)
		{
			LogWriter.Warn( this, "No on-demand risk service address");
			state.set( OdmTransporter.State.Disabled);
		}
		else
		{
			state.set( OdmTransporter.State.OK);
		}
	}

	@Override
	public OdRiskServiceControlIf submit( String request)
	{
		OnDemandQuery query = new OnDemandQuery( request);
		start();
		if (state.get() == OdmTransporter.State.Disabled)
		{
			query.getStateRef().set( OdRiskServiceControlIf.RequestState.Failed);
			return new FailedRequestControl( query.getQueryID());
		}
		submitQuery( this, query);
		return new RequestControl( this, query);
	}

	@Override
	public void setEnabled( boolean enabled)
	{
		sender.execute( new FlagNotifier( this, enabled));
	}

	@Override
	public void addObserver( OdmTransporterObserverITF observer)
	{
		observers.add( observer);
	}

	@Override
	public void removeObserver( OdmTransporterObserverITF observer)
	{
		observers.remove( observer);
	}

	static void applyEnabled( OnDemandTransporter owner, boolean enabled)
	{
		if (enabled)
		{
			if (owner.serviceUrl != null && owner.serviceUrl.getProperty( IaHttpConnectionFactory.URL_PROPERTY_KEY) != null)
				owner.state.compareAndSet( OdmTransporter.State.Disabled, OdmTransporter.State.OK);
		}
		else
			owner.state.set( OdmTransporter.State.Disabled);
	}

	static AtomicReference<OdmTransporter.State> getStateRef( OnDemandTransporter owner)
	{
		return owner.state;
	}

	static List<OnDemandQuery> getPendingQueries( OnDemandTransporter owner)
	{
		return owner.pendingQueries;
	}

	static Map<Long, IaHttpConnectionIf> getConnections( OnDemandTransporter owner)
	{
		return owner.connections;
	}

	static List<OdmTransporterObserverITF> getObservers( OnDemandTransporter owner)
	{
		return owner.observers;
	}

	static void submitQuery( OnDemandTransporter owner, OnDemandQuery query)
	{
		if (query != null)
			owner.sender.execute( new QueryDispatcher( owner, query));
	}

	static void scheduleProcessing( OnDemandTransporter owner)
	{
		owner.timer.schedule( new QueueProcessor( owner), RETRY_DELAY_MILLIS, TimeUnit.MILLISECONDS);
	}

	static void notifyRejected( OnDemandTransporter owner, long queryId, String reason)
	{
		owner.notifier.execute( new RejectNotifier( owner, queryId, reason));
	}

	/**
	 * Posts the request and waits for the answer. A request canceled meanwhile is not reported
	 * again.
	 */
	static void sendQuery( OnDemandTransporter owner, OnDemandQuery query)
	{
		if (!query.getStateRef().compareAndSet( OdRiskServiceControlIf.RequestState.Queued,
				OdRiskServiceControlIf.RequestState.Downloading))
			return;
		long id = query.getQueryID();
		IaHttpConnectionIf connection = IaHttpConnectionFactory.createConnection();
		owner.connections.put( id, connection);
		try
		{
			Properties values = new Properties();
			values.putAll( owner.serviceUrl);
			connection.createRequest( OdmRequestRegisterITF.HttpRequestMethod.POST, values);
			connection.setPayload( query.getRequest());
			int code = connection.getResponseCode();
			String response = connection.getResponseAsString();
			if (code == HTTP_OK)
			{
				if (query.getStateRef().compareAndSet( OdRiskServiceControlIf.RequestState.Downloading,
						OdRiskServiceControlIf.RequestState.Done))
					owner.notifier.execute( new ResponseNotifier( owner, id, response));
			}
			else if (query.getStateRef().compareAndSet( OdRiskServiceControlIf.RequestState.Downloading,
					OdRiskServiceControlIf.RequestState.Failed))
			{
				notifyRejected( owner, id, "HTTP " + code);
			}
		}
		catch (IOException e)
		{
			LogWriter.Warn( owner, "On-demand request failed", id, e);
			if (query.getStateRef().compareAndSet( OdRiskServiceControlIf.RequestState.Downloading,
					OdRiskServiceControlIf.RequestState.Failed))
				notifyRejected( owner, id, e.getMessage());
		}
		finally
		{
			owner.connections.remove( id);
			try
			{
				connection.close();
			}
			catch (IOException e)
			{
				LogWriter.Warn( owner, "Cannot close connection", id, e);
			}
		}
	}
}
