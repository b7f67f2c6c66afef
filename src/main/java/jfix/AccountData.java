package jfix;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import jalrotor.models.AccountSetListener;
import jutils.ErrorLog;

/**
 * The models of one account, by name, with the value the server keeps for each and the names the
 * user gave them. Listeners that ask before the models arrived are answered when they do.
 */
public class AccountData implements ModelLoadListener, ModelNameStore
{
	private final String m_accountId;
	private final Map<String, String> m_models = new TreeMap<String, String>();
	private final Map<String, String> m_displayNames = new TreeMap<String, String>();
	private final List<AccountSetListener> m_waiting = new ArrayList<AccountSetListener>();
	private boolean m_loaded;

	public AccountData(String accountId)
	{
		m_accountId = accountId;
	}

	public synchronized Set<String> getModels()
	{
		return Collections.unmodifiableSet(new TreeSet<String>(m_models.keySet()));
	}

	public Set<String> getModelNames()
	{
		return getModels();
	}

	public synchronized boolean hasModels()
	{
		return !m_models.isEmpty();
	}

	public synchronized String getModelValue(String model)
	{
		return m_models.get(model);
	}

	public synchronized boolean hasModelValue(String model)
	{
		return m_models.get(model) != null;
	}

	public synchronized void addModel(String model, String value)
	{
		m_models.put(model, value);
	}

	public synchronized void updateModel(String model, String value)
	{
		m_models.put(model, value);
	}

	public synchronized void removeModel(String model)
	{
		m_models.remove(model);
		m_displayNames.remove(model);
	}

	/** Takes the models of a model list answer and answers the listeners that waited for them. */
	public void setModels(ModelResponse response)
	{
		List<AccountSetListener> waiting;
		synchronized (this)
		{
			m_models.clear();
			List<String> values = response.getValues();
			for (int i = 0; i < response.getModels().size(); i++)
				m_models.put(response.getModels().get(i), i < values.size() ? values.get(i) : null);
			m_loaded = true;
			waiting = new ArrayList<AccountSetListener>(m_waiting);
			m_waiting.clear();
		}
		for (AccountSetListener listener : waiting)
			dispatch(listener);
	}

	/** Answers the listener with the models, at once when they are known, else when they arrive. */
	public void loadModels(AccountSetListener listener)
	{
		synchronized (this)
		{
			if (!m_loaded)
			{
				m_waiting.add(listener);
				return;
			}
		}
		dispatch(listener);
	}

	public void dispatch(AccountSetListener listener)
	{
		listener.apply(m_accountId, getModels());
	}

	/** The name the user gave the model, or the model code itself. */
	public synchronized String getDisplayName(String modelCode)
	{
		String name = m_displayNames.get(modelCode);
		return name != null ? name : modelCode;
	}

	public synchronized void setDisplayName(String modelCode, String name)
	{
		m_displayNames.put(modelCode, name);
	}

	@Override
	public void update(String modelCode, String name)
	{
		setDisplayName(modelCode, name);
	}

	@Override
	public synchronized void onLoadFailed(String modelName, String displayName)
	{
		ErrorLog.warning("Cannot load model " + modelName + " (" + displayName + ") of " + m_accountId);
		m_displayNames.remove(modelName);
	}
}
