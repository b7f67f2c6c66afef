package zentalix;

import calvarel.ia.PriceScan;
import calvarel.ia.PriceScanIf;
import calvarel.ia.TheoreticalPriceSet;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.LogWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Client of the price scan servers. Each request is posted over HTTP to the server of its type as
 * one message of the price scan protocol (see {@link DynPsConstants}); the answer comes back in the
 * same protocol and is handed to the observers on a thread of their own. Requests made before the
 * servers are reached are tried again after a delay.
 * <p>
 * The server is given as {@code host:port}; the system properties named in
 * {@link PscanTransporterITF} replace the server, the encoding and the answer format.
 */
@DontObfuscate
public class PscanTransporter implements PscanTransporterITF
{
  private static final long   RETRY_DELAY_MILLIS = 5000L;
  private static final int    DEFAULT_PORT       = 80;
  private static final String URL_KEY            = "URL";

  private final String                           clientId;
  private final String                           host;
  private final int                              port;
  private final DynPsConstants.PscanEncode       encode;
  private final DynPsConstants.PscanEncodeFormat format;
  private final List<PscanTransporterObserverITF> observers = new CopyOnWriteArrayList<PscanTransporterObserverITF>();
  private final Map<PscanTransporterITF.PscanServerType, URL> servers =
      Collections.synchronizedMap(new EnumMap<PscanTransporterITF.PscanServerType, URL>(PscanTransporterITF.PscanServerType.class));
  private final AtomicLong                       sequence  = new AtomicLong();
  private final Timer                            timer     = new Timer("PscanTransporter-retry", true);
  private final ExecutorService                  worker;
  private final ExecutorService                  notifier;
  private volatile State                         state     = State.Created;

  public PscanTransporter(String server_spec, String client_id, ThreadGroup threadg)
  {
    String spec = System.getProperty(SYSTEM_PROPERT_CUSTOM_PSCANSRV, server_spec).trim();
    int colon = spec.lastIndexOf(':');
    this.host     = colon < 0 ? spec : spec.substring(0, colon);
    this.port     = colon < 0 ? DEFAULT_PORT : Integer.parseInt(spec.substring(colon + 1).trim());
    this.clientId = client_id;
    this.encode   = DynPsConstants.PscanEncode.valueOf(System.getProperty(SYSTEM_PROPERT_PSCANSRV_ENCODE, "ASCII"));
    this.format   = DynPsConstants.PscanEncodeFormat.valueOf(System.getProperty(SYSTEM_PROPERT_PSCAN_ENCODE_FORMAT, "XML"));
    this.worker   = Executors.newSingleThreadExecutor(new GroupThreads(threadg, "PscanTransporter-worker"));
    this.notifier = Executors.newSingleThreadExecutor(new GroupThreads(threadg, "PscanTransporter-notifier"));
    observers.add(new PscanLogObserver(this));
    worker.execute(new StartTask(this));
  }

  //---------------------------------------------------------------------------
  @Override
  public void requestTps(PscanTransporterITF.PscanServerType serverType,
                         String                              reqId,
                         Expiry                              asOf,
                         Double                              requestedBeta,
                         Map<ContractID, DynPscanParams>     paramsByConid,
                         PscanTransporterITF.DomainRangeSpec domainRangeSpec)
  {
    if (state == State.Destroyed)
      return;
    if (!servers.containsKey(serverType))
    {
      timer.schedule(new TpsRequestTimerTask(this, serverType, reqId, asOf, requestedBeta, paramsByConid, domainRangeSpec),
                     RETRY_DELAY_MILLIS);
      return;
    }
    final List<DynPsSubscriptionITF> subscriptions = new ArrayList<DynPsSubscriptionITF>();
    for (Map.Entry<ContractID, DynPscanParams> e : paramsByConid.entrySet())
      subscriptions.add(new TpsSubscription(e.getKey(), e.getValue(), asOf, requestedBeta, domainRangeSpec));
    final PscanTransporterITF.PscanServerType type = serverType;
    final String id = reqId;
    worker.execute(new Runnable() {
      @Override public void run() { send(type, id, subscriptions); }
    });
  }

  @Override
  public void requestTps(PscanTransporterITF.PscanServerType serverType,
                         String                              reqId,
                         Expiry                              asOf,
                         Double                              requestedBeta,
                         Set<ContractID>                     conids,
                         PscanTransporterITF.DomainRangeSpec domainRangeSpec)
  {
    Map<ContractID, DynPscanParams> params = new LinkedHashMap<ContractID, DynPscanParams>();
    for (ContractID conid : conids)
      params.put(conid, null);
    requestTps(serverType, reqId, asOf, requestedBeta, params, domainRangeSpec);
  }

  @Override
  public void requestTps(PscanTransporterITF.PscanServerType serverType, String reqId, Set<ContractID> conids)
  {
    requestTps(serverType, reqId, null, null, conids, PscanTransporterITF.DomainRangeSpec.DEFAULT);
  }

  @Override
  public void requestClosingVols(PscanTransporterITF.PscanServerType serverType, Set<ContractID> conids)
  {
    if (state == State.Destroyed)
      return;
    if (!servers.containsKey(serverType))
    {
      timer.schedule(new ClosingVolTimerTask(this, serverType, conids), RETRY_DELAY_MILLIS);
      return;
    }
    final List<DynPsSubscriptionITF> subscriptions = new ArrayList<DynPsSubscriptionITF>();
    for (ContractID conid : conids)
      subscriptions.add(new ClosingVolSubscription(conid));
    final PscanTransporterITF.PscanServerType type = serverType;
    final String id = "clvol" + sequence.incrementAndGet();
    worker.execute(new Runnable() {
      @Override public void run() { send(type, id, subscriptions); }
    });
  }

  @Override
  public void addPscanTransporterObserver(PscanTransporterObserverITF o)
  {
    if (o != null && !observers.contains(o))
      observers.add(o);
  }

  @Override
  public void removePscanTransporterObserver(PscanTransporterObserverITF o)
  {
    observers.remove(o);
  }

  @Override
  public int usedPort()
  {
    return port;
  }

  /** The server address under the key URL. */
  @Override
  public Properties usedURL()
  {
    Properties p = new Properties();
    p.setProperty(URL_KEY, "http://" + host + ":" + port + "/");
    return p;
  }

  @Override
  public void destroy()
  {
    state = State.Destroyed;
    timer.cancel();
    worker.shutdownNow();
    notifier.shutdown();
    servers.clear();
  }

  //---------------------------------------------------------------------------
  static State state(PscanTransporter t)
  {
    return t.state;
  }

  static List<PscanTransporterObserverITF> observers(PscanTransporter t)
  {
    return t.observers;
  }

  /** Connects to every type of server, each on the worker thread. */
  static void connect(PscanTransporter t)
  {
    if (t.state == State.Destroyed)
      return;
    t.state = State.Connecting;
    for (PscanTransporterITF.PscanServerType type : PscanTransporterITF.PscanServerType.values())
      t.worker.execute(new ServerTypeRunTask(t, type));
  }

  /**
   * Looks the server up; a server that cannot be found is tried again after a delay.
   */
  static void connect(PscanTransporter t, PscanTransporterITF.PscanServerType type) throws IOException
  {
    if (t.state == State.Destroyed)
      return;
    try
    {
      InetAddress.getByName(t.host);
    }
    catch (IOException e)
    {
      t.scheduleReconnect();
      throw e;
    }
    String path = type.command();
    t.servers.put(type, new URL("http", t.host, t.port, path.substring(0, path.length() - 1)));
    t.state = State.Connected;
  }

  private void scheduleReconnect()
  {
    if (state == State.Destroyed)
      return;
    final PscanTransporter self = this;
    timer.schedule(new java.util.TimerTask() {
      @Override public void run()
      {
        if (state != State.Destroyed)
          worker.execute(new ReconnectTask(self));
      }
    }, RETRY_DELAY_MILLIS);
  }

  //---------------------------------------------------------------------------
  private void send(PscanTransporterITF.PscanServerType type, String reqId, List<DynPsSubscriptionITF> subscriptions)
  {
    URL url = servers.get(type);
    String message = new PsRequestMessage(clientId, "", subscriptions).getRawRequestMessage(encode, format, reqId);
    if (url == null)
      for (DynPsSubscriptionITF s : subscriptions)
        notifier.execute(new TpsRejectedNotifier(this, type, reqId, ((ContractSubscription) s).conid, "PScan server not connected"));
    if (url == null || message.length() == 0)
      return;
    String answer;
    try
    {
      answer = post(url, message);
    }
    catch (IOException e)
    {
      LogWriter.Warn(this, type, "PScan request failed", reqId, e);
      servers.remove(type);
      scheduleReconnect();
      for (DynPsSubscriptionITF s : subscriptions)
        notifier.execute(new TpsRejectedNotifier(this, type, reqId, ((ContractSubscription) s).conid, String.valueOf(e.getMessage())));
      return;
    }
    readAnswer(type, reqId, answer);
  }

  private String post(URL url, String message) throws IOException
  {
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    try
    {
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      switch (EncodeOrdinalMap.encodeOrdinalMap[encode.ordinal()])
      {
        case 2:
          connection.setRequestProperty("Content-Type", "application/octet-stream");
          break;
        default:
          connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
      }
      OutputStream out = connection.getOutputStream();
      try
      {
        out.write(message.getBytes(StandardCharsets.UTF_8));
      }
      finally
      {
        out.close();
      }
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
        throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
      InputStream in = connection.getInputStream();
      try
      {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n = in.read(chunk); n >= 0; n = in.read(chunk))
          buffer.write(chunk, 0, n);
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
      }
      finally
      {
        in.close();
      }
    }
    finally
    {
      connection.disconnect();
    }
  }

  /**
   * Collects the published scans by contract and the closing volatilities, passes each rejection
   * on at once, and passes the collected results on at the end of the answer.
   */
  private void readAnswer(PscanTransporterITF.PscanServerType type, String reqId, String answer)
  {
    Map<ContractID, Map<PriceScanIf.PriceScanType, PriceScan>> scans =
        new LinkedHashMap<ContractID, Map<PriceScanIf.PriceScanType, PriceScan>>();
    Map<ContractID, TheoreticalPriceSet.UnderDomainType> domains = new HashMap<ContractID, TheoreticalPriceSet.UnderDomainType>();
    Map<ContractID, Double> volumes = new LinkedHashMap<ContractID, Double>();
    try
    {
      for (PsResponseCommand cmd : PsResponseCommand.parseAll(answer))
      {
        try
        {
        switch (EnumOrdinalMap.responseTypeMap[cmd.getType().ordinal()])
        {
          case 1:
            volumes.put(ContractID.valueOf(cmd.get("conid")), Double.valueOf(cmd.get("vol")));
            break;
          case 2:
            ContractID conid = ContractID.valueOf(cmd.get("conid"));
            Map<PriceScanIf.PriceScanType, PriceScan> byType = scans.get(conid);
            if (byType == null)
            {
              byType = new EnumMap<PriceScanIf.PriceScanType, PriceScan>(PriceScanIf.PriceScanType.class);
              scans.put(conid, byType);
            }
            PriceScanIf.PriceScanType scanType = format == DynPsConstants.PscanEncodeFormat.BINARY
                ? PriceScanIf.PriceScanType.getPriceScanType(Integer.parseInt(cmd.get("type").trim()))
                : PriceScanIf.PriceScanType.getPriceScanType(cmd.get("type"));
            byType.put(scanType, new PriceScan(scanType, numbers(cmd.get("x")), numbers(cmd.get("y"))));
            domains.put(conid, "PCT".equals(cmd.get("dom"))
                ? TheoreticalPriceSet.UnderDomainType.PercentageChange
                : TheoreticalPriceSet.UnderDomainType.AbsolutePrice);
            break;
          case 3:
            notifier.execute(new TpsRejectedNotifier(this, type, reqId, ContractID.valueOf(cmd.get("conid")), cmd.get("reason")));
            break;
          default:
            break;
        }
        }
        catch (RuntimeException e)
        {
          LogWriter.Error(this, type, "Malformed PScan answer line", reqId, e);
        }
      }
    }
    catch (RuntimeException e)
    {
      LogWriter.Error(this, type, "Malformed PScan answer", reqId, e);
    }
    if (!scans.isEmpty())
    {
      List<TheoreticalPriceSet> sets = new ArrayList<TheoreticalPriceSet>();
      for (Map.Entry<ContractID, Map<PriceScanIf.PriceScanType, PriceScan>> e : scans.entrySet())
        sets.add(new TheoreticalPriceSet(e.getKey(), domains.get(e.getKey()), e.getValue()));
      notifier.execute(new TpsReadyNotifier(this, type, reqId, sets));
    }
    if (!volumes.isEmpty())
      notifier.execute(new ClosingVolNotifier(this, type, volumes));
  }

  private static double[] numbers(String list)
  {
    if (list == null || list.trim().length() == 0)
      return new double[0];
    String[] parts = list.split(",");
    double[] values = new double[parts.length];
    for (int i = 0; i < parts.length; i++)
      values[i] = Double.parseDouble(parts[i].trim());
    return values;
  }

  private static String join(double[] values)
  {
    StringBuilder sb = new StringBuilder();
    for (double v : values)
      sb.append(sb.length() == 0 ? "" : ",").append(v);
    return sb.toString();
  }

  //---------------------------------------------------------------------------
  /** A subscription that concerns one contract. */
  private abstract static class ContractSubscription implements DynPsSubscriptionITF
  {
    final ContractID conid;

    ContractSubscription(ContractID conid) { this.conid = conid; }

    StringBuilder start(String cmd, String seq, String user)
    {
      StringBuilder sb = new StringBuilder();
      sb.append("cmd").append("=").append(cmd).append("^");
      PsRequestMessage.appendField(sb, "usr", user);
      PsRequestMessage.appendField(sb, "seq", seq);
      PsRequestMessage.appendField(sb, "conid", String.valueOf(conid.getConid()));
      return sb;
    }
  }

  /** Asks for the theoretical price set of one contract. */
  private static final class TpsSubscription extends ContractSubscription
  {
    private final DynPscanParams                      params;
    private final Expiry                              asOf;
    private final Double                              beta;
    private final PscanTransporterITF.DomainRangeSpec range;

    TpsSubscription(ContractID conid, DynPscanParams params, Expiry asOf, Double beta,
                    PscanTransporterITF.DomainRangeSpec range)
    {
      super(conid);
      this.params = params;
      this.asOf   = asOf;
      this.beta   = beta;
      this.range  = range == null ? PscanTransporterITF.DomainRangeSpec.DEFAULT : range;
    }

    @Override
    public String getCommand(String seq, String user)
    {
      StringBuilder sb = start("TPS", seq, user);
      if (asOf != null)                       PsRequestMessage.appendField(sb, "asof", asOf.toYYYYMMDD());
      if (beta != null)                       PsRequestMessage.appendField(sb, "beta", beta.toString());
      if (params != null && params.getUnderlyingPrice() != null)
        PsRequestMessage.appendField(sb, "und", params.getUnderlyingPrice().toString());
      if (params != null && params.getVolatility() != null)
        PsRequestMessage.appendField(sb, "vol", params.getVolatility().toString());
      if (range.getPriceGrid() != null)       PsRequestMessage.appendField(sb, "grid", join(range.getPriceGrid()));
      if (range.getExpectedRangeChange() != null)
        PsRequestMessage.appendField(sb, "range", range.getExpectedRangeChange().toString());
      if (range.getHalfGridCount() != null)   PsRequestMessage.appendField(sb, "half", range.getHalfGridCount().toString());
      if (range.getVolatilityScenario() != null)
        PsRequestMessage.appendField(sb, "volscen", range.getVolatilityScenario().name());
      if (range.getBetaForVolVariation() != null)
        PsRequestMessage.appendField(sb, "volbeta", range.getBetaForVolVariation().toString());
      return sb.append(";").toString();
    }
  }

  /** Asks for the closing volatility of one contract. */
  private static final class ClosingVolSubscription extends ContractSubscription
  {
    ClosingVolSubscription(ContractID conid) { super(conid); }

    @Override
    public String getCommand(String seq, String user)
    {
      return start("CLVOL", seq, user).append(";").toString();
    }
  }

  /** Makes the daemon threads of the transporter in its thread group. */
  private static final class GroupThreads implements ThreadFactory
  {
    private final ThreadGroup group;
    private final String      name;

    GroupThreads(ThreadGroup group, String name)
    {
      this.group = group;
      this.name  = name;
    }

    @Override
    public Thread newThread(Runnable r)
    {
      Thread t = new Thread(group, r, name);
      t.setDaemon(true);
      return t;
    }
  }

  /**
   * The life of a price scan transporter: created, connecting to its servers, connected, and
   * finally destroyed.
   */
  enum State
  {
    Created,
    Connecting,
    Connected,
    Destroyed
  }
}
