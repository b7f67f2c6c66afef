package feature.filestorage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jalrotor.trades.ComboTransferManager;
import jalrotor.trades.SyncState;
import jalrotor.trades.TradeReport;

import jutils.ErrorLog;

import obtator.jutils.Product;

/**
 *
 * A client side data storage.
 * A storage can be instantiated with concrete data using methods {@link #getData()} and {@link #setData(Object)}
 * To get notifications about storage data changes use {@link #addObserver(StorageObserver, boolean)} and
 * {@link #removeObserver(StorageObserver)} methods.
 *
 */
public abstract class DataStorage implements StorageSource
{
    public static final String SEPARATOR = "#";

    /**
     * HashSet lets the same observer be registered only once; it is read and changed only inside
     * synchronized methods.
     */
    private final Set<StorageObserver> observers = new HashSet<StorageObserver>();
    /**
     * Fallback registry, created lazily and used only while ServerContext supplies no map of its
     * own.
     */
    private static Map<String, StorageGroup> storageMap;

    private boolean loaded = false;

    public boolean isLoaded()
    {
        return loaded;
    }

    public void setLoaded(boolean loaded)
    {
        this.loaded = loaded;
    }

    /**
     * @return {@link PrimaryDataAccess} instance that gives access to the storage's main data
     */
    public abstract PrimaryDataAccess getPrimaryDataAccess();

    /**
     * @return {@link SecondaryDataAccess} instance that gives access to the additional storage data
     */
    public abstract SecondaryDataAccess getSecondaryDataAccess();

    /**
     * @return {@link StorageDispatcher} instance of the storage
     */
    public abstract StorageDispatcher getDispatcher();

    /**
     * @return default data for the storage
     */
    protected abstract Object getDefaultData();

    /**
     * Factory method for the storage instantiation. For the given ID a corresponding 'client-storage' group will be
     * fetched or created. In this group a storage for the specific client will be searched for, a new one is created
     * if it doesn't exist
     *
     * @param client entity to which the storage belongs
     * @param id unique storage identifier for the given client
     * @return storage for the given ID and client
     */
    public static DataStorage getStorage(Object client, String id)
    {
        StorageGroup group = null;
        DataStorage storage = null;
        Map<String, StorageGroup> map = getStorageMap();
        // The first request for an id creates its group and registers it under that id. The result
        // is null when createStorage does not support the id.
        if ((group = map.get(id)) == null)
        {
            group = new StorageGroup();
            storage = createStorage(client, id);
            group.put(client, storage);
            getStorageMap().put(id, group);
            return storage;
        }
        // The group exists already, so only a storage for this client is created and added when
        // none is found.
        if ((storage = group.get(client)) == null)
        {
            storage = createStorage(client, id);
            group.put(client, storage);
        }
        return storage;
    }

    /**
     * Returns the map used for client side storages registration
     * @return stored storages instances map
     */
    private static Map<String, StorageGroup> getStorageMap()
    {
        Map<String, StorageGroup> map = null;
        // The ServerContext map, when present, always wins over the static fallback map.
        if ((map = iserver.ServerContext.getInstance().getStorageMap()) != null)
        {
            return map;
        }
        if (storageMap == null)
        {
            storageMap = new HashMap<String, StorageGroup>();
        }
        return storageMap;
    }
    
    public static DataStorage findStorage(Object client, String id)
    {
        DataStorage storage = null;
        StorageGroup group = getStorageMap().get(id);
        if (group != null)
        {
            storage = group.get(client);
        }
        return storage;
    }

    /**
     * Drops the whole group for the id, with the storages of every client in it. Observers are not
     * notified.
     */
    public static void removeStorage(String id)
    {
        StorageGroup group = getStorageMap().get(id);
        if (group != null)
        {
            getStorageMap().remove(id);
        }
    }


    /**
     * Factory method for the storage instantiation
     *
     * @param client entity to which the storage belongs
     * @param id unique storage identifier for the given client
     * @return created storage for the given ID and client, null if the type is not supported
     */
    private static DataStorage createStorage(Object client, String id)
    {
        // Only "EX_REPORT" and "COMBO_TRANSFER" are built here. The primary client gets the first
        // variant and every other client the second. A null client throws NullPointerException for
        // these two ids.
        if ("EX_REPORT".equals(id))
        {
        	if (client.equals(Product.getPrimaryClient()))
        	{
        	    return new TradeReport(client);
        	}
        	else 
        	{
        		return new SyncState(client);
        	}
        }
        else
        {
        	if ("COMBO_TRANSFER".equals(id))
        	{
        		if (client.equals(Product.getPrimaryClient()))
        		{
					return new ComboTransferManager(client, true);
        		}
        		else
        		{
					return new ComboTransferManager(client, false);
        		}
        	}
        }
        // Any other id is logged and yields null.
        ErrorLog.warn("A storage of unsupported type cannot be created.");
        return null;
    }

    /**
     * Adds an observer on the storage. All listeners wanted to receive notifications upon the storage changes
     * must be added by calling this method
     *
     * @param observer instance of {@link StorageObserver} which will be notified about storage changes
     * @param firstUpdateNeeded defines if pushing an observer should be followed by an initial notification of the storage data
     */
    public final synchronized void addObserver(StorageObserver observer, boolean firstUpdateNeeded)
    {
        // Null and duplicate observers are rejected with the same warning, and no initial
        // notification is sent.
        if (observer == null)
        {
            ErrorLog.warn("Duplicated or null storage observer cannot be added into the storage.");
            return;
        }
        if (observers.contains(observer))
        {
            ErrorLog.warn("Duplicated or null storage observer cannot be added into the storage.");
            return;
        }
        observers.add(observer);
        // The initial notification runs while this storage's lock is held.
        if (firstUpdateNeeded)
        {
            notifyObserver(observer);
        }
    }

    /**
     * Removes an observer from observers list
     *
     * @param observer instance of {@link StorageObserver} which will be removed
     */
    public final synchronized void removeObserver(StorageObserver observer)
    {
        if (observer != null)
        {
            observers.remove(observer);
            // Runs even when the observer was not registered, because the result of remove is
            // ignored.
            onObserverRemoved(observer);
        }
        else
        {
            ErrorLog.warn("null observer cannot be removed from the storage.");
        }
    }

    /**
     * Method called on the removal of the given observer. For implementation in descendant classes
     * @param observer removed instance of {@link StorageObserver}
     */
    protected void onObserverRemoved(StorageObserver observer) { }

    /**
     * Notifies all client's observers about storage data change
     *
     * @param data new data
     */
    public synchronized void notifyObservers(Object data)
    {
        // Runs under the lock. A callback that adds or removes observers on this thread would
        // change the set during iteration and throw ConcurrentModificationException.
        for (StorageObserver observer : observers)
        {
            observer.onDataChanged(this, data);
        }
    }
    
    /**
     * Check if this storage has observers of passed class
     * @return true if has object of the given class 
     */
	public synchronized boolean hasObserverOfType(Class<?> cls)
	{
		for (StorageObserver observer : observers)
		{
			if (cls.isInstance(observer))
			{
				return true;
			}
		}
		return false;
	}
    
	/**
	 * Whether to write data into the primary data access (default value: true)
	 */
	protected boolean shouldPersist()
	{
		// Subclasses return false to keep setData and notifyObserver from writing into the primary
		// data access.
		return true;
	}

    /**
     * Returns client-storage data from the available sources
     *
     * @return stored data
     */
    public final Object getData()
    {
        // Primary data first, secondary as fallback. Returns null when both are empty; it neither
        // uses the default data nor sets loaded.
        Object data = getPrimaryDataAccess().get();
        if (data == null)
        {
            data = getSecondaryDataAccess().read();
        }
        return data;
    }

    /**
     * Notifies concrete client using {@link StorageObserver#onDataChanged(DataStorage, Object)}
     * about storage state. In case no data is available the observer gets the default data,
     * which is also written into the primary data access when persistence is enabled.
     *
     * @param observer instance of {@link StorageObserver} which will be notified about the storage state
     */
    protected void notifyObserver(StorageObserver observer)
    {
        // Order matters: data found only in the secondary access is copied into the primary one,
        // so the next read hits the primary access, and the dispatcher is skipped.
        Object data = getPrimaryDataAccess().get();
        if (null == data)
        {
        	data = getSecondaryDataAccess().read();
            if (null != data)
            {
            	loaded = true;
                if (shouldPersist())
                {
                    getPrimaryDataAccess().set(data);
                }
                observer.onDataChanged(this, data);
                return;
            }
            else
            {
            	// No data in either access: the observer gets the default data.
            	observer.onDataChanged(this, getDefaultData());
            }
            if (shouldPersist())
            {
                // getDefaultData is called again here, so the stored object may differ from the
                // one the observer received.
                getPrimaryDataAccess().set(getDefaultData());
            }
            // The dispatcher runs at most once per storage, on the first empty read before
            // anything marked it loaded.
            if (!loaded)
            {
            	getDispatcher().dispatch(this);
            	loaded = true;
            }
        }
        else
        {
        	loaded = true;
			observer.onDataChanged(this, data);
        }
    }

    /**
     * Used for the storage data update. The new data is passed to the data accesses,
     * after that all registered observers are notified about the storage update.
     *
     * @param data new storage data
     */
    @Override
    public synchronized void setData(Object data)
    {
        // Null data changes nothing and notifies nobody.
        if (data == null) 
        {
            ErrorLog.warn("Empty data received from an external source by storage " + this);
            return;
        }
        // The secondary access is always updated and the primary one only when persisting.
        // Observers then receive the same object.
        getSecondaryDataAccess().update(data);
        if (this.shouldPersist())
        {
            getPrimaryDataAccess().add(data);
        }
        notifyObservers(data);
    }
}
