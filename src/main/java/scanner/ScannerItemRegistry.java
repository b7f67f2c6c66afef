package scanner;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import solleza.xml.XmlMessage;

import iserver.ServerConfig;

import jclient.AppContext;

import jcolumn.Layout;
import jcolumn.LayoutCatalog;

import jconnection.service.ServiceType;

import jfix.ContractRef;
import jfix.IMsgXmlElement;

import ji18n.Language;

import jmdclient.MarketDataListener;

import elrelin.SecDef;

import belvalio.IniFile;
import belvalio.UpgradeHistory;

import jutils.ErrorLog;

import jxmlable.XmlParseException;
import jxmlable.XmlParser;

import scanner.filter.AbstractFilter;
import scanner.filter.FilterList;
import scanner.histogram.ScanHistogramXmlParser;
import scanner.permission.ScannerAccessLevel;
import scanner.xml.ScanResponseParser;

/**
 * Registry of scanner items, keyed by item key.
 */
public class ScannerItemRegistry extends Hashtable<String, ScannerItem>
{
    private ScannerState state;

    private int idCounter = 0;

    private Method tweakMethod;
    
    private String rawParameters;
    
    private ParameterStore parameterStore = new ParameterStore();

    /**
     * A set of instances of {@link ScannerListener}s.
     */
    private final Set<ScannerListener> listeners;
    
    /**
     * Contains all security definitions seen thus far.
     */
    private final Map<Integer, SecDef> securityDefinitions;
    
    private final ParameterSubscriptions subscriptions = new ParameterSubscriptions(this, null);

    /**
     * A set of the unique contract IDs that were reported as duplicates
     * in scanner responses.
     */
    private final Set<Integer> seenContractIds = Collections.synchronizedSet(new HashSet<Integer>());

    /**
     * Parser used for large scan responses.
     */
    private final ScanResponseParser manualParser;

    /**
     * Constructor.
     */
    public ScannerItemRegistry()
    {
        this.state = ScannerState.INITIAL;
        this.manualParser = new ScanResponseParser();
        this.listeners = Collections.synchronizedSet(new HashSet<ScannerListener>());
        this.securityDefinitions = new Hashtable<Integer, SecDef>();
        this.loadTweakMethod();
    }

    /**
     * Loads QA change to fix bad XML.
     */
    private void loadTweakMethod()
    {
        // Runs once, in the constructor. QA settings changed later are not picked up. The method
        // name comes from the server config when the scanner is enabled, and otherwise from the
        // ini file.
        if (ErrorLog.isQaEnabled())
        {
            final String methodName;

            if (ServerConfig.getInstance().isScannerEnabled())
            {
                methodName = ServerConfig.getInstance().getScannerXmlTweak();
            }
            else
            {
                methodName = IniFile.getString(
                    "qa",
                    "scanner_xml_tweak",
                    null);
            }
            
            if (ErrorLog.hasText(methodName))
            {
                try
                {
                    final Class<?> cls = Class.forName("scanner.ScannerParseTest");
                    this.tweakMethod = cls.getDeclaredMethod(methodName, String.class);
                }
                catch (Exception exception)
                {
                    // tweakMethod stays null, and loadParameters falls back to the file path.
                    ErrorLog.error("Could not tweak xml: " + exception.getMessage(), exception);
                }
            }
        }
    }

    /**
     * Determines whether or not the market scanner is disabled.
     *
     * @return "true" if the market scanner is disabled, "false" if not.
     */
    public boolean isScannerDisabled()
    {
        // Read from the server config on every call, not cached.
        return !ServerConfig.getInstance().isScannerEnabled();
    }

    /**
     * Gets the next available scanner reqId value.
     */
    public int nextId()
    {
        // Pre-increment, so the first id handed out is 1.
        return ++this.idCounter;
    }

    /**
     * Adds an item to this registry under its key.
     *
     * @param item The item.
     */
    public void addItem(final ScannerItem item)
    {
        // The item is stored even without settings. It is then just not registered with the
        // scanner monitor.
        this.put(item.getKey(), item);

        final ScanItemSettings settings = item.getSettings();
        if (settings == null)
        {
            return;
        }

        // The three roles are checked independently, so one item can be registered under several
        // of them.
        if (settings.isPrimary())
        {
            this.getApi().getScannerMonitor().addPrimary(item);
        }
        if (item.getSettings().isSecondary())
        {
            this.getApi().getScannerMonitor().addSecondary(item);
        }
        if (item.getSettings().isTertiary())
        {
            this.getApi().getScannerMonitor().addTertiary(item);
        }
    }

    /**
     * Removes an item from this registry and releases its listener.
     *
     * @param item The item to be removed.
     */
    public void removeItem(final ScannerItem item)
    {
        final ScanItemSettings settings = item.getSettings();
        if (settings != null)
        {
            // These removals mirror the registrations in addItem, so the same settings must still
            // be in place when this is called.
            if (item.getSettings().isPrimary())
            {
                this.getApi().getScannerMonitor().removePrimary(item);
            }
            if (item.getSettings().isSecondary())
            {
                this.getApi().getScannerMonitor().removeSecondary(item);
            }
            if (item.getSettings().isTertiary())
            {
                this.getApi().getScannerMonitor().removeTertiary(item);
            }
        }

        this.remove(item.getKey());

        // The listener is released after the item leaves the table.
        this.subscriptions.release(item.getListener());
    }

    /**
     * Shuts down all items.
     */
    public void onSessionExit()
    {
        final Iterator<ScannerItem> iterator = this.values().iterator();
        while (iterator.hasNext())
        {
            final ScannerItem item = iterator.next();
            // Items stay in the table after their session exit.
            item.onSessionExit();
        }
    }

    private AppContext getApi()
    {
        return AppContext.getInstance();
    }
    
    /**
     * Finds the item associated with the given item name (e.g. MKTDEPTH6).
     *
     * @param itemName The item name.
     * @return The item if found, or null if not found.
     */
    public ScannerItem findItem(final String itemName)
    {
        // The part after the last colon, if any, is the request id.
        String key = itemName;
        // For a name with at least two colons, the text after the last colon is the request id.
        // The text before it is the table key. Example: "MKTSCAN_TOP_TRADE_RATE:SMART:0" gives key
        // "MKTSCAN_TOP_TRADE_RATE:SMART" and request id 0. With no colon or only one colon, the
        // whole name is the key.
        final int index1 = itemName.indexOf(":");
        final int index2 = itemName.lastIndexOf(":");
        if (index2 > 0 && index2 != index1)
        {
            key = itemName.substring(0, index2);
        }

        final ScannerItem item = this.get(key);
        if (item != null)
        {
            if (index2 == index1)
            {
                // No request id suffix.
                return item;
            }

            // A suffix that is not a number makes Integer.parseInt throw NumberFormatException to
            // the caller.
            final int requestId = Integer.parseInt(itemName.substring(index2 + 1));
            
            // A matching key with a different request id yields null, so a response to an older
            // request never reaches the current item.
            if (requestId == item.getRequestId())
            {
                return item;
            }
        }

        return null;
    }

    /**
     * Cancels the given request.
     *
     * @param key The request key (e.g., MKTSCAN_TOP_TRADE_RATE:SMART:0)
     */
    public void cancelRequest(final String key)
    {
        final ScannerItem item = this.findItem(key);

        if (item == null)
        {
            return;
        }

        final MarketDataListener window = item.getListener();

        // The item stays in the table. Only its listener is unsubscribed and released.
        this.getApi().getServiceRegistry().unsubscribe(window);
        this.subscriptions.release(window);
    }

    /**
     * Invoked by the broker thread when a message needs to be handled.
     *
     * @param contractRef The message.
     */
    public void handleMessage(final ContractRef contractRef)
    {
        // Field 6040 selects the handler. 10005 is routed to scan response handling and 10002 is
        // parsed as parameter XML. All other values are ignored.
        final int messageId = contractRef.getInt(6040);
        switch (messageId)
        {
        case 10005:
            this.processScanResponse(contractRef, messageId);
            break;
        case 10002:
            final XmlMessage paramResponse = new XmlMessage(
                contractRef.getPayload(),
                IMsgXmlElement.CONTENT,
                messageId);
            if (this.getApi().isVerbose())
            {
                ErrorLog.trace("Scanner Result:" + paramResponse.getXml());
            }
            // Parameters are applied while holding the ErrorLog lock.
            synchronized (ErrorLog.getLock())
            {
                this.applyParameters(paramResponse.getXml());
            }
            break;
        default:
            // Do nothing.
            break;
        }
    }

    /**
     * Reports a routing failure to the item with the given key.
     *
     * @param routingFailed True if routing failed, false if multiple routes were found.
     * @param key The request identifier.
     */
    public void notifyRoutingFailure(final boolean routingFailed, final String key)
    {
        // The reason text is looked up before the item, even when no item is found.
        final String reason = routingFailed ? Language.get("Routing_failed") : Language.get("Multiple_routing");
        final ScannerItem item = this.findItem(key);
        if (item == null)
        {
            return;
        }

        item.showError(reason);
    }

    /**
     * Applies an XML string to the parameters.
     *
     * @param paramXml The raw parameter XML. In QA mode it may be replaced by tweaked or file-loaded XML.
     */
    public void applyParameters(final String paramXml)
    {
        final String loadedXml = this.loadParameters(paramXml);
        // Loaded XML replaces the server XML only when it has text.
        final String paramXmlToUse = ErrorLog.hasText(loadedXml) ? loadedXml : paramXml;

        ErrorLog.log("Scanner parameters received");
        // This must be stored before notifyParametersReady, which parses rawParameters through
        // requestParameters.
        this.rawParameters = paramXmlToUse;
        if (this.getApi().isVerbose())
        {
            ErrorLog.trace(paramXmlToUse);
        }
        this.notifyParametersReady();

        // Works on an array copy, so changes to the table during refresh cannot disturb the loop.
        final ScannerItem[] items = this.values().toArray(
            new ScannerItem[this.values().size()]);
        for (ScannerItem item : items)
        {
            item.refresh(this.findItem(item.getItemName()));
            this.subscriptions.release(item.getListener());
        }
    }

    /**
     * Returns null outside QA mode, so the server XML is used unchanged. The tweak method result
     * takes priority. If invoking it throws, the file named by qa/scanner_xml_path is tried
     * instead.
     */
    private String loadParameters(String xml)
    {
        if (!ErrorLog.isQaEnabled())
        {
            return null;
        }

        if (null != this.tweakMethod)
        {
            try
            {
                // The tweak method is invoked with a null receiver, so it has to be a static
                // method taking one String.
                return (String) this.tweakMethod.invoke(null, xml);
            }
            catch (Exception exception)
            {
                ErrorLog.error("Could not tweak xml: " + exception.getMessage(), exception);
            }
        }

        final String path = IniFile.getString(
            "qa",
            "scanner_xml_path",
            null);

        if (!ErrorLog.hasText(path))
        {
            return null;
        }

        try
        {
            final String loaded = ErrorLog.readFile(path);
            ErrorLog.info("scanner parameters loaded from " + path);
            return loaded;
        }
        catch (Exception ex)
        {
            ErrorLog.error("Could not tweak xml: " + ex.getMessage(), ex);
        }

        return null;
    }
   
    private ScanParameterResponse requestParameters(final ScanParametersContext context)
    {
        // Returns EMPTY until parameter XML has arrived. Otherwise the stored XML is parsed again
        // on every call, so each caller gets its own response object.
        ScanParameterResponse response = ScanParameterResponse.EMPTY;

        if (this.rawParameters != null)
        {
            response = new ScanParameterResponse();
            try
            {
                XmlParser.parse(response, this.rawParameters);

                // Access-level filtering is applied only while the scanner is enabled in the
                // server config.
                if (!this.isScannerDisabled())
                {
                    this.applyResponse(response);
                }

                if (!response.isScannerAvailable())
                {
                    if (this.getApi().isHeadless())
                    {
                        ErrorLog.trace("Market scanner not available");
                    }
                    else
                    {
                        this.getApi().getMessages().show("Mkt_scanner_not_available");
                    }
                }

                response.setContext(context);
            }
            catch (XmlParseException exception)
            {
                // After a parse error, the new, partly filled response is returned rather than
                // EMPTY.
                ErrorLog.logException(exception);
            }
        }

        return response;
    }

    private boolean isLargeMessage(final ContractRef contractRef)
    {
        return contractRef.getText().length() > 100000;
    }

    private void processScanResponse(
        final ContractRef contractRef,
        final int messageId)
    {
        try
        {
            ScanResponse scanResponse;
            if (this.isLargeMessage(contractRef))
            {
                scanResponse = this.manualParser.parse(contractRef);
                if (this.getApi().isVerbose())
                {
                    ErrorLog.trace(scanResponse.getScanKey() + " Scanner response received, manual parser used");
                }
            }
            else
            {
                final XmlMessage scanResultMsg = new XmlMessage(
                    contractRef.getPayload(),
                    IMsgXmlElement.CONTENT,
                    messageId);
                scanResponse = new ScanResponse();
                XmlParser.parse(scanResponse, scanResultMsg.getXml());
                if (this.getApi().isVerbose())
                {
                    ErrorLog.trace(scanResponse.getScanKey() + " Scanner response received");
                    ErrorLog.trace(scanResponse.getScanKey() + " Scanner Result:" + scanResultMsg.getXml());
                }

                // Histogram responses go to the histogram handler and never reach an item, so the
                // duplicate filter and onScanResponse are skipped for them.
                if (ScanHistogramXmlParser.isHistogram(scanResponse))
                {
                    this.getApi().getScannerServices().getHistogramHandler().handle(
                        scanResultMsg.getXml(),
                        contractRef.getHeader());
                    return;
                }
            }

            final ScannerItem item = this.findItem(scanResponse.getScanKey());
            // The scan key no longer resolves to a live item, or its request id suffix no longer
            // matches that item.
            if (item == null)
            {
                ErrorLog.trace(scanResponse.getScanKey() + " Received scan msg after window closed.");
                return;
            }

            ErrorLog.log(scanResponse.getScanKey() + " Scanner Result Entries:"
                + (scanResponse.getContracts() != null
                ? scanResponse.getContracts().size() + ""
                : "UNKNOWN"));

            if (item.isDuplicateFilterEnabled())
            {
                this.removeDuplicateContracts(scanResponse);
            }
            item.onScanResponse(scanResponse);
        }
        catch (XmlParseException exception)
        {
            if (this.getApi().isVerbose())
            {
                ErrorLog.trace("Scanner response received, was not parsed");
            }
            ErrorLog.logException(exception);
        }
    }

    /**
     * Gets the scan parameter response.
     *
     * @param context A value indicating the context in which the
     * parameters are required.
     *
     * @param window Listener registered to receive the parameters when
     * they are not immediately available.
     *
     * @return A ScanParameterResponse if one is immediately
     * available, otherwise {@link ScanParameterResponse#EMPTY}.
     */
    public ScanParameterResponse getScanParameters(
        final ScanParametersContext context,
        final MarketDataListener window)
    {
        final ScanParameterResponse response = this.requestParameters(context);

        // A query is sent only when no parameters are cached and register returns false, or when
        // the window passed in is the subscriptions object itself.
        if (response == ScanParameterResponse.EMPTY
            && (!this.subscriptions.register(window) || window == this.subscriptions))
        {
            this.queryParameters();
        }

        return response;
    }

    /**
     * Ensures that the parameters are loaded, querying them if needed.
     */
    public void ensureParameters()
    {
        if (this.rawParameters == null)
        {
            // Registers without a listener, and queries only under the same register result as
            // getScanParameters.
            if (!this.subscriptions.register((MarketDataListener) null))
            {
                this.queryParameters();
            }
        }
    }

    /**
     * Tries to send a request to the server for the scanner parameter response.
     */
    public void queryParameters()
    {
        ErrorLog.log("Querying Market Scanner parameters");
        this.getApi().getRequestQueue().submit(new ScannerParametersRequest(this));
    }

    /**
     * Resets the parameter information so that it forces the registry to ask
     * for new parameter XML next time if a window requests it.
     */
    public void resetParameters()
    {
        // Until the next parameter message arrives, requestParameters returns EMPTY.
        this.rawParameters = null;
        
        final Iterator<ScannerItem> iterator = this.values().iterator();
        while (iterator.hasNext())
        {
            final ScannerItem item = iterator.next();
            item.onScanParameterResponseReset();
        }
    }

    /**
     * Registers a SnapshotStore as the handler for
     * historical data service items.
     *
     * @param api The application context.
     */
    public static void registerHistoricalData(final AppContext api)
    {
        api.getServiceRegistry().register(
            new SnapshotStore(api),
            ServiceType.HISTORICAL_DATA);
    }

    /**
     * Removes duplicate contracts within the given scanner response.
     *
     * @param scanResponse The scan response.
     */
    private void removeDuplicateContracts(final ScanResponse scanResponse)
    {
        final Contracts contracts = scanResponse.getContracts();
        if (contracts == null)
        {
            return;
        }

        // Walks backwards so that removing index i leaves every index below i unchanged for the
        // rest of the loop. The later copy is removed and the first occurrence is kept. Example:
        // conids [5, 7, 5] become [5, 7].
        for (int i = contracts.size() - 1; i >= 0; --i)
        {
            final Contract contract = contracts.get(i);
            final int conid = contract.getConid();

            // Stop at the first contract without an id or a synthetic one.
            if (conid == 0 || contract.isSynthetic())
            {
                // Only the entries after the last zero-id or synthetic contract are checked.
                // Duplicates before that point stay in the list.
                break;
            }

            // spin backwards until we match conid.
            for (int j = i - 1; j >= 0; --j)
            {
                if (conid == contracts.get(j).getConid())
                {
                    // Match, remove.
                    contracts.remove(i);
                    // Each duplicate conid is warned about at most once for the lifetime of this
                    // registry. It is still removed from every later response.
                    if (this.seenContractIds.contains(conid))
                    {
                        // already logged, no need to log again
                        break;
                    }

                    this.seenContractIds.add(conid);

                    ErrorLog.warn("Duplicate contract ID " +
                        "returned in contracts for Market" +
                        " Scanner: conid = " + conid);
                    break;
                }
            }
        }
    }

    /**
     * Gets a cached security definition.
     *
     * @param conid The contract ID to look up.
     *
     * @return The security definition if found, or null if not found
     */
    public SecDef getSecurityDefinition(final int conid)
    {
        return this.securityDefinitions.get(conid);
    }

    /**
     * Adds a security definition.
     *
     * @param secdef The security definition.
     */
    public void addSecurityDefinition(final SecDef secdef)
    {
        // A definition with the same conid replaces the earlier one.
        this.securityDefinitions.put(secdef.getConid(), secdef);
    }

    /**
     * Adds an instance of {@link ScannerListener}.
     *
     * @param listener An object that implements the
     * {@link ScannerListener} interface.
     */
    public void addListener(final ScannerListener listener)
    {
        this.listeners.add(listener);
    }

    /**
     * Removes an instance of {@link ScannerListener}. Clears the cached
     * security definitions when no listener is left.
     *
     * @param listener An object that implements the
     * {@link ScannerListener} interface.
     */
    public void removeListener(final ScannerListener listener)
    {
        this.listeners.remove(listener);
        // The security definition cache is cleared only when the last listener is removed.
        if (this.listeners.isEmpty())
        {
            this.securityDefinitions.clear();
        }
    }

    /**
     * Applies the scan parameters to the registry.
     *
     * @param response The response to apply.
     */
    private void applyResponse(final ScanParameterResponse response)
    {
        // Order matters here. Instruments are filtered against the already filtered scan types and
        // pruned locations. Groups are then filtered against the remaining instruments. Reordering
        // these calls would keep entries whose dependencies were removed.
        this.filterScanTypes(response);
        this.filterFilterList(response);

        final LocationTree locations = response.getLocations();
        if (locations != null)
        {
            this.pruneLocations(locations);
        }

        this.filterInstruments(response);
        this.filterInstrumentGroups(response);
    }

    /**
     * Removes {@link ScanType}s whose access level is not
     * ALLOWED, DEFAULT or UNRESTRICTED.
     *
     * @param response The parameter response.
     */
    private void filterScanTypes(final ScanParameterResponse response)
    {
        final ScanTypeList scanTypes = response.getScanTypes();
        if (scanTypes == null)
        {
            return;
        }

        for (final Iterator<ScanType> iterator = scanTypes.iterator(); iterator.hasNext(); )
        {
            final ScanType scanType = iterator.next();
            final ScannerAccessLevel level = scanType.getPermission().getLevel();

            if (level != ScannerAccessLevel.ALLOWED
                && level != ScannerAccessLevel.DEFAULT
                && level != ScannerAccessLevel.UNRESTRICTED)
            {
                iterator.remove();
            }
        }
    }

    /**
     * Removes {@link AbstractFilter}s whose access level is not
     * ALLOWED, DEFAULT or UNRESTRICTED.
     *
     * @param response The parameter response.
     */
    private void filterFilterList(final ScanParameterResponse response)
    {
        final FilterList filters = response.getFilters();
        if (filters == null)
        {
            return;
        }

        for (final Iterator<AbstractFilter> it = filters.iterator(); it.hasNext(); )
        {
            final AbstractFilter filter = it.next();
            final ScannerAccessLevel level = filter.getPermission().getLevel();

            if (level != ScannerAccessLevel.ALLOWED
                && level != ScannerAccessLevel.DEFAULT
                && level != ScannerAccessLevel.UNRESTRICTED)
            {
                it.remove();
            }
        }
    }

    /**
     * Removes locations whose children were all pruned, and leaf locations
     * that are restricted and not permitted.
     *
     * @param locations The locations to consider.
     */
    private void pruneLocations(final LocationTree locations)
    {
        if (locations == null)
        {
            return;
        }

        // Iterates backwards so removals do not shift entries that have not been visited yet.
        for (int ii = locations.size() - 1; ii >= 0; --ii)
        {
            final Location location = locations.get(ii);

            // A node with children is never removed for its own restriction. It is removed only
            // when pruning leaves its child list empty. A leaf, meaning null or empty children, is
            // removed when it is restricted and not permitted.
            if (location.getChildren() != null && !location.getChildren().isEmpty())
            {
                this.pruneLocations(location.getChildren());
                if (location.getChildren() != null && location.getChildren().isEmpty())
                {
                    locations.remove(ii);
                }
            }
            else if (location.isRestricted() && !location.isPermitted())
            {
                locations.remove(ii);
            }
        }
    }

    /**
     * Removes instruments that no scan type supports or that match
     * none of the locations.
     *
     * @param response The response to consider.
     */
    private void filterInstruments(final ScanParameterResponse response)
    {
        final ScanTypeList scanTypes = response.getScanTypes();
        final InstrumentList instruments = response.getInstruments();
        final LocationTree locations = response.getLocations();
        // When any of the three lists is null, nothing is filtered. An empty scan type or location
        // list removes every instrument.
        if (instruments == null || scanTypes == null || locations == null)
        {
            return;
        }

        for (final Iterator<Instrument> instrumentIt = instruments.iterator();
             instrumentIt.hasNext(); )
        {
            final Instrument instrument = instrumentIt.next();

            boolean onScanType = false;
            boolean onLocation = false;

            // First find out if the instrument exists on any of the scanType
            // filters
            for (final Iterator<ScanType> stIt = scanTypes.iterator(); stIt.hasNext(); )
            {
                final ScanType scanType = stIt.next();
                if (scanType.getInstrumentCodes().contains(
                    instrument.getCode()))
                {
                    onScanType = true;
                    break;
                }
            }

            if (onScanType)
            {
                // If it was on the instruments list, then
                // we consider allowed locations.

                final Set<String> allowed = instrument.getLocationCodes();
                // An instrument is kept only when some scan type lists its code and at least one
                // top-level location matches one of its location codes.
                for (final Iterator<Location> locIt = locations.iterator();
                     locIt.hasNext(); )
                {
                    final Location location = locIt.next();
                    onLocation = this.matchesLocation(
                        location, allowed);

                    if (onLocation)
                    {
                        break;
                    }
                }
            }

            if (!onScanType || !onLocation)
            {
                instrumentIt.remove();
            }
        }
    }

    /**
     * Determines if the given location matches the allowed location
     * list for the instrument.
     *
     * @param location The location to consider.
     * @param allowed The allowed locations.
     */
    private boolean matchesLocation(
        final Location location, final Set<String> allowed)
    {
        boolean onLocation = false;
        // An empty allowed set never matches.
        for (final String allowedLocation : allowed)
        {
            onLocation = location.matches(allowedLocation);
            if (onLocation)
            {
                break;
            }
        }

        return onLocation;
    }

    /**
     * Filters the instrument groups by removing any group
     * that no instrument in the instruments list belongs to.
     *
     * @param response The response to consider.
     */
    private void filterInstrumentGroups(final ScanParameterResponse response)
    {
        final InstrumentList instruments = response.getInstruments();
        final InstrumentGroupList groups = response.getInstrumentGroups();
        if (groups == null || instruments == null)
        {
            return;
        }

        // A group survives only if at least one instrument still left after filterInstruments
        // names it.
        for (final Iterator<InstrumentGroup> groupIt = groups.iterator();
             groupIt.hasNext(); )
        {
            final InstrumentGroup group = groupIt.next();

            boolean matches = false;
            for (final Iterator<Instrument> instrumentIt = instruments.iterator();
                instrumentIt.hasNext(); )
            {
                final Instrument instrument = instrumentIt.next();
                matches = ErrorLog.areEqual(instrument.getGroup(), group.getName());
                if (matches)
                {
                    break;
                }
            }

            if (!matches)
            {
                groupIt.remove();
            }
        }
    }

    /**
     * Notifies that the parameter response is ready for any subsequent
     * dialogs that should be displayed only after parameters have been
     * provided.
     */
    private void notifyParametersReady()
    {
        final ScanParameterResponse response = this.requestParameters(
            ScanParametersContext.Default);
        // Nothing starts while the parameters are empty or a profile is still pending.
        if (ScanParameterResponse.isEmpty(response)
            || this.getApi().isProfilePending())
        {
            return;
        }

        // Start the snapshot manager only when the scanner is enabled.
        if (response.isScannerEnabled())
        {
            // Runs the ScanParametersReadyTask later through ErrorLog.runLater rather than on this call.
            ErrorLog.runLater(new ScanParametersReadyTask(this));
        }
    }

    private void setupLayouts()
    {
        final UpgradeHistory upgrade = this.getApi().getSettings().getUpgradeHistory();
        if (upgrade.isScannerLayoutUpgraded())
        {
            return;
        }

        // The flag is set before the load starts, so later calls return early even if the load has
        // not finished.
        this.getApi().getSettings().getUpgradeHistory().setScannerLayoutUpgraded(true);

        final Layout clLayout = LayoutCatalog.MAIN.getLayout();
        final Layout rlLayout = LayoutCatalog.SCANNER.getLayout();
        final Layout rtLayout = LayoutCatalog.SCANNER.newLayout();

        rtLayout.bind(this.getApi());
        this.getApi().getWorkspace().getLayoutLoader().load(
            clLayout,
            new LayoutCallback(this, rlLayout, rtLayout, clLayout));
    }

    public ScannerState getState()
    {
        return state;
    }

    public ParameterStore getParameterStore()
    {
        return parameterStore;
    }

    public void setState(ScannerState state)
    {
        this.state = state;
    }

    static ParameterSubscriptions getSubscriptions(final ScannerItemRegistry registry)
    {
        return registry.subscriptions;
    }

    static AppContext apiOf(final ScannerItemRegistry registry)
    {
        return registry.getApi();
    }

    static void runLayoutSetup(final ScannerItemRegistry registry)
    {
        registry.setupLayouts();
    }
}
