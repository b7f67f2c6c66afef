/*
 * Keeps the stored backtesting templates and the template the tool shows, and fires a database
 * event for each insert, update, delete and selection. Stored templates live in the app storage
 * list; default templates come from the current scan configuration's sidecar defaults. save gives
 * new templates one more than the highest stored id, or merges changes into the stored template
 * with the same id, then fires the matching event. Names are checked with findByName and built by
 * NameGenerator filters. requestApply starts a ModelUpdateTask that pushes a template into its
 * partition.
 */
package feature.backtesting.data;

import trader.alert.data.DataUnavailableException;

import feature.common.db.AbstractDatabase;
import feature.common.db.DatabaseChangeEvent;
import feature.common.db.ObservableDatabase;
import feature.messages.MessageDialogs;
import feature.partitions.Partition;
import feature.portfoliobuilder.ui.RuleContentHolder;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jclient.AppContext;

import jutils.NameGenerator;
import jutils.async.AsyncCall;
import jutils.async.AsyncCallback;
import jutils.async.AsyncTask;

import scanner.ScanParameterResponse;
import scanner.SidecarScannerDefaults;

import trader.alert.data.DataException;
import trader.common.tag.Tag;
import trader.common.tag.Tags;
import trader.tab.TabManager;

public class TemplateRepository extends
		ObservableDatabase<BacktestingToolTemplate> implements TemplateService {
	private static BacktestingToolDataManager getDataManager() {
		return BacktestingToolDataManager.getInstance();
	}

	private static BacktestingScanConfig getCurrentConfig() {
		return getDataManager().getConfig();
	}

	private static TabManager getTabs() {
		return getClient().getTabs();
	}

	private static AppContext getClient() {
		return AppContext.getInstance();
	}

	/**
	 * Registered on this database in the constructor, so it receives every event fired here.
	 */
	private final TemplateDatabaseListener cache;

	/** The templates made by createTemplate that no partition holds yet. */
	private final List<BacktestingToolTemplate> newTemplates = new ArrayList<BacktestingToolTemplate>();

	/**
	 * Null until getActiveTemplate or select sets it; clearActive resets it to null.
	 */
	private BacktestingToolTemplate activeTemplate;

	private final WatchdogManager watchdogs = new WatchdogManager();

	private final ScanDataStore store = new ScanDataStore();

	/**
	 * Limit passed to both name generators.
	 */
	public static final int DEFAULT_LIMIT = 18;

	TemplateRepository() {
		super();
		cache = new TemplateDatabaseListener();
		addListener(cache);
	}

	/**
	 * Every lookup, insert, delete and id count here goes through this storage list.
	 */
	public BacktestingToolTemplateList getAllTemplates() {
		return AppContext.getInstance().getStorage().getBacktestingTemplates();
	}

	/**
	 * With FLAG at 0, returns EMPTY when the config is empty, when the scan parameters carry no
	 * sidecar defaults, or when those defaults hold no template list, so callers get a list rather
	 * than null.
	 */
	public BacktestingToolTemplateList getDefaultTemplates() {
		int i = BacktestingToolTemplate.FLAG;
		BacktestingScanConfig connectionconfig = getCurrentConfig();
		if (i == 0 && connectionconfig.isEmpty())
			return BacktestingToolTemplateList.EMPTY;
		ScanParameterResponse scanparameterresponse = connectionconfig.getScanParameters();
		SidecarScannerDefaults sidecarscannerdefaults = scanparameterresponse.getSidecarDefaults();
		if (i == 0) {
			if (sidecarscannerdefaults == null)
				return BacktestingToolTemplateList.EMPTY;
			sidecarscannerdefaults = scanparameterresponse.getSidecarDefaults();
		}
		BacktestingToolTemplateList investmentmodellist = sidecarscannerdefaults.getTemplates();
		if (i != 0)
			return investmentmodellist;
		return investmentmodellist != null ? scanparameterresponse.getSidecarDefaults().getTemplates()
				: BacktestingToolTemplateList.EMPTY;
	}

	@Override
	public BacktestingToolTemplate findById(Integer integer) {
		return getAllTemplates().findById(integer);
	}

	/**
	 * flag picks the source: true searches the configuration's defaults, false the stored
	 * templates.
	 */
	public BacktestingToolTemplate findByIdIn(Integer integer, boolean flag) {
		BacktestingToolTemplateList investmentmodellist = flag ? getDefaultTemplates()
				: getAllTemplates();
		return investmentmodellist.findById(integer);
	}

	public String resolveName(BacktestingToolTemplate investmentmodel) {
		return resolveNameWithConfig(investmentmodel, getCurrentConfig());
	}

	/**
	 * Starts from the default template name, or from the config namer's name when the config is
	 * enabled. If a stored template other than this one holds that name, a unique suffixed name is
	 * built instead. A name held by an equal template is kept as it is.
	 */
	public String resolveNameWithConfig(
			BacktestingToolTemplate investmentmodel,
			BacktestingScanConfig connectionconfig) {
		int i = BacktestingToolTemplate.FLAG;
		String s = Tag.DEFAULT_TEMPLATE_NAME.getText();
		if (i == 0) {
			if (connectionconfig.isEnabled())
				s = connectionconfig.getNamer().nameFor(investmentmodel);
		} else {
			s = connectionconfig.getNamer().nameFor(investmentmodel);
		}
		BacktestingToolTemplate investmentmodel1 = findByName(s);
		if (i == 0 && investmentmodel1 == null)
			return s;
		if (!investmentmodel1.equals(investmentmodel))
			s = buildUniqueName(s, investmentmodel);
		return s;
	}

	private String buildUniqueName(String original,
			BacktestingToolTemplate variations) {
		// The suffix is forced because the plain name is already held by another template.
		NameGenerator filter = new TemplateNameFilter(this,
				original, DEFAULT_LIMIT, variations);
		filter.setForceSuffix(true);
		return filter.generate();
	}

	/**
	 * Linear scan of the stored templates: the first exact, case-sensitive name match wins, and
	 * null is returned when none matches.
	 */
	public BacktestingToolTemplate findByName(String s) {
		int i = BacktestingToolTemplate.FLAG;
		for (BacktestingToolTemplate investmentmodel : getAllTemplates()) {
			BacktestingToolTemplate investmentmodel1 = investmentmodel;
			if (i == 0) {
				if (!investmentmodel1.getName().equals(s)) {
					if (i != 0)
						return null;
					continue;
				}
				investmentmodel1 = investmentmodel;
			}
			return investmentmodel1;
		}
		return null;
	}

	public boolean exists(String s) {
		return findByName(s) != null;
	}

	/**
	 * Builds a template from the config's parameters with a name checked against stored templates,
	 * and remembers it in newTemplates; it is not stored until save. With FLAG at 0, an empty
	 * config throws DataException.
	 */
	public BacktestingToolTemplate createTemplate() throws DataException {
		BacktestingToolTemplate investmentmodel = new BacktestingToolTemplate();
		BacktestingScanConfig connectionconfig = getDataManager().getConfig();
		if (BacktestingToolTemplate.FLAG != 0)
			return investmentmodel;
		if (connectionconfig.isEmpty())
			throw new DataException(
					"Unable to create new template since no valid configuration exists");
		investmentmodel.setParameters(connectionconfig.createParameters());
		investmentmodel.setName(resolveNameWithConfig(investmentmodel,
				connectionconfig));
		newTemplates.add(investmentmodel);
		return investmentmodel;
	}

	/**
	 * Inserts or updates; read-only templates are ignored. When the id matches a stored template,
	 * the changes are applied onto that stored template, and UPDATE fires only if TemplateDiff
	 * finds a difference. With no id or an unknown id, the template, or its copy when needsCopy
	 * holds, gets the next id, is added and fires INSERT. On insert the passed template also
	 * receives the new id, so its next save updates rather than inserting again.
	 */
	public void save(BacktestingToolTemplate investmentmodel, Object obj) {
		int i = BacktestingToolTemplate.FLAG;
		boolean flag = investmentmodel.isReadOnly();
		if (i == 0) {
			if (flag)
				return;
			flag = false;
		}
		boolean skipInsert = flag;
		DatabaseChangeEvent databasechangeevent = null;
		Integer integer = investmentmodel.getId();
		// a template whose id is unknown is inserted as a new one
		existing: {
			if (integer != null) {
				BacktestingToolTemplate investmentmodel1 = findById(integer);
				if (i == 0) {
					if (investmentmodel1 == null)
						break existing;
					// Once a match is found the insert is skipped, even when nothing differs, so
					// an unchanged save fires no event.
					skipInsert = true;
				}
				TemplateDiff investmentdiff = new TemplateDiff(
						investmentmodel1, investmentmodel);
				if (i == 0) {
					if (!investmentdiff.hasAnyDiff())
						break existing;
					investmentmodel.applyTo(investmentmodel1);
				}
				databasechangeevent = new DatabaseChangeEvent(AbstractDatabase.ChangeStateType.UPDATE,
						investmentmodel1, obj);
			}
		}
		if (!skipInsert) {
			BacktestingToolTemplate investmentmodel2 = investmentmodel;
			boolean copy = investmentmodel.needsCopy();
			if (i == 0) {
				if (copy)
					investmentmodel2 = investmentmodel.copy();
				// nextId is one more than the highest stored id; for example, stored ids 3 and 7
				// give 8.
				investmentmodel2.setId(Integer.valueOf(nextId()));
				investmentmodel.setId(investmentmodel2.getId());
				getAllTemplates().add(investmentmodel2);
			}
			databasechangeevent = new DatabaseChangeEvent(AbstractDatabase.ChangeStateType.INSERT,
					investmentmodel2, obj);
		}
		if (databasechangeevent != null)
			fireChange(databasechangeevent);
	}

	/**
	 * Removes a template that is neither read-only nor unassignable; both of those cases return
	 * false. When panels still use it and a component is given, the user confirms through
	 * TEMPLATE_IN_USE with the usage count, and declining returns false. Without a component it is
	 * removed without asking. A removal fires DELETE and returns true.
	 */
	public boolean delete(BacktestingToolTemplate investmentmodel,
			Component component) {
		int i = BacktestingToolTemplate.FLAG;
		boolean flag = investmentmodel.isReadOnly();
		if (i == 0) {
			deletable: {
				if (!flag) {
					BacktestingToolTemplate investmentmodel1 = investmentmodel;
					if (i == 0) {
						if (!investmentmodel1.isAssignable())
							break deletable;
						investmentmodel1 = investmentmodel;
					}
					List list = getValidationMessages(investmentmodel1);
					boolean empty = list.isEmpty();
					if (i == 0) {
						if (!empty) {
							empty = investmentmodel.isReadOnly();
							if (i != 0)
								return empty;
							if (!empty && component != null) {
								empty = MessageDialogs.TEMPLATE_IN_USE.confirm(
										SwingUtilities.getWindowAncestor(component),
										investmentmodel.getName(), list.size());
								if (i != 0)
									return empty;
								if (!empty)
									return false;
							}
						}
						getAllTemplates().remove(investmentmodel);
						DatabaseChangeEvent databasechangeevent = new DatabaseChangeEvent(AbstractDatabase.ChangeStateType.DELETE, investmentmodel,
								component);
						fireChange(databasechangeevent);
						empty = true;
					}
					return empty;
				}
			}
			flag = false;
		}
		return flag;
	}

	/**
	 * Collects the rule holders that use the template by visiting the tab manager's panels with a
	 * StrategyRuleCollector; the list is empty for a template that isn't assignable.
	 */
	public static List<RuleContentHolder> getValidationMessages(
			BacktestingToolTemplate investmentmodel) {
		if (!investmentmodel.isAssignable())
			return Collections.emptyList();

		ArrayList arraylist = new ArrayList();
		TabManager tabs = getTabs();
		tabs.getPanels().visit(new StrategyRuleCollector(investmentmodel,
				arraylist));
		return arraylist;
	}

	/**
	 * The copy has no id, so save inserts it. It is writable even if the source was read-only, and
	 * it is renamed with a "mod" suffix by the exists filter.
	 */
	public BacktestingToolTemplate copyTemplate(
			BacktestingToolTemplate investmentmodel) {
		BacktestingToolTemplate investmentmodel1 = investmentmodel.copy();
		boolean flag = false;
		investmentmodel1.setId((Integer) null);
		investmentmodel1.setReadOnly(flag);
		investmentmodel1.setName(buildCopyName(investmentmodel1
				.getName()));
		return investmentmodel1;
	}

	private String buildCopyName(String original) {
		NameGenerator filter = new TemplateExistsFilter(this, original,
				DEFAULT_LIMIT);
		filter.setSuffix("mod");
		return filter.generate();
	}

	/**
	 * The templates that the library offers: the default templates of the configuration, then the
	 * stored ones.
	 */
	public BacktestingToolTemplateList getTemplates() {
		// A new list is built on each call, with the defaults ahead of the stored templates.
		BacktestingToolTemplateList templates = new BacktestingToolTemplateList();
		templates.addAll(getDefaultTemplates());
		templates.addAll(getAllTemplates());
		return templates;
	}

	/** The templates made by createTemplate that no partition holds yet. */
	public List<BacktestingToolTemplate> getNewTemplates() {
		return newTemplates;
	}

	public BacktestingToolTemplate findTemplate(String name) {
		return findByName(name);
	}

	/**
	 * Returns 1 when no stored template has an id. A deleted id is given out again only if it was
	 * the highest.
	 */
	private int nextId() {
		int max = 0;
		for (BacktestingToolTemplate template : getAllTemplates()) {
			if (template.getId() != null) {
				max = Math.max(max, template.getId().intValue());
			}
		}
		return max + 1;
	}

	/**
	 * Loads the account's partitions; the callback gets them.
	 */
	public void requestPartitions(AsyncCallback<AccountPartitionRegistry> callback) {
		getDataManager().getPartitionTemplates().load(callback);
	}

	/**
	 * The watchdogs of the invested partitions.
	 */
	public WatchdogManager getWatchdogs() {
		return watchdogs;
	}

	/**
	 * Returns the same object as getWatchdogs.
	 */
	public WatchdogManager getNotifier() {
		return watchdogs;
	}

	/**
	 * The composition of the last scan.
	 */
	public ScanDataStore getStore() {
		return store;
	}

	/**
	 * Returns the shared DEFAULT registry, not one loaded by requestPartitions.
	 */
	public AccountPartitionRegistry getPartitionRegistry() {
		return AccountPartitionRegistry.DEFAULT;
	}

	/**
	 * The template that the tool shows; until one is selected, a new template made from the first
	 * default template of the configuration, or a blank one when it has none.
	 *
	 * @throws DataUnavailableException while the scanner parameters have not arrived
	 */
	public BacktestingToolTemplate getActiveTemplate() throws DataUnavailableException {
		// This guard runs first because the defaults come from the scanner parameters.
		if (!BacktestingToolDataManager.hasParameters()) {
			throw new DataUnavailableException("BTT: scanner parameters not received yet");
		}
		if (activeTemplate == null) {
			BacktestingToolTemplateList defaults = getDefaultTemplates();
			// The first default is copied rather than held directly.
			activeTemplate = defaults.isEmpty() ? new BacktestingToolTemplate() : defaults.get(0).copy();
		}
		return activeTemplate;
	}

	/**
	 * Makes the template the one the tool shows and tells the listeners, with the source as the
	 * origin of the change.
	 */
	public void select(BacktestingToolTemplate template, Object source) {
		activeTemplate = template;
		fireChange(new DatabaseChangeEvent(AbstractDatabase.ChangeStateType.UPDATE, template, source));
	}

	/**
	 * This is an identity check: only the exact active object is cleared, and the next
	 * getActiveTemplate then builds a new one.
	 */
	void clearActive(BacktestingToolTemplate template) {
		if (activeTemplate == template) {
			activeTemplate = null;
		}
	}

	public void open(BacktestingToolTemplate template, Object source) {
		select(template, source);
	}

	/**
	 * Stores the template for the source and makes it the one the tool shows.
	 */
	public void putTemplate(BacktestingToolTemplate template, Object source) {
		// save runs first, so an inserted template already has its id when select fires the
		// UPDATE.
		save(template, source);
		select(template, source);
	}

	/**
	 * Stores the template; the call ends with false for a read-only template.
	 */
	public AsyncCall<Boolean> saveTemplate(BacktestingToolTemplate template) {
		return saveTemplate(template, null);
	}

	public AsyncCall<Boolean> saveTemplate(BacktestingToolTemplate template, Component owner) {
		AsyncCall<Boolean> call = new AsyncCall<Boolean>();
		// A read-only template ends the call with false without calling save.
		if (template.isReadOnly()) {
			call.complete(Boolean.FALSE);
			return call;
		}
		try {
			save(template, owner);
			call.complete(Boolean.TRUE);
		} catch (RuntimeException e) {
			call.fail(e);
		}
		return call;
	}

	@Override
	public AsyncCall<Boolean> overwriteTemplate(BacktestingToolTemplate template) {
		// Without an id, the template takes the id of the stored template with the same name, so
		// save updates that template instead of adding a second one with the same name.
		BacktestingToolTemplate stored = template.getId() == null ? findByName(template.getName()) : findById(template.getId());
		if (stored != null) {
			template.setId(stored.getId());
		}
		return saveTemplate(template);
	}

	/**
	 * Rebuilds the model of the template's partition from the template and saves it.
	 */
	public AsyncTask<Partition, String> requestApply(BacktestingToolTemplate template, Component owner) {
		// The task starts at once, and the caller follows it through the returned task; the owner
		// component is not used.
		ModelUpdateTask task = new ModelUpdateTask(getDataManager().getPartitionTemplates(), template);
		task.start();
		return task;
	}

	/**
	 * Settles a template whose name is held by another stored template: the user overwrites the
	 * stored one, saves it under a new name or cancels, which ends the call with false.
	 */
	public ConflictResolution resolveConflict(BacktestingToolTemplate template, Component owner) {
		ConflictResolution resolution = new ConflictResolution();
		BacktestingToolTemplate stored = findByName(template.getName());
		// There is no clash when no stored template has the name or it is this same template, so
		// it is saved at once.
		if (stored == null || stored.equals(template)) {
			save(template, owner);
			resolution.complete(Boolean.TRUE);
			return resolution;
		}
		int answer = JOptionPane.showConfirmDialog(owner == null ? null : SwingUtilities.getWindowAncestor(owner),
				Tags.TEMPLATE_MESSAGE.format(new String[] { template.getName() }), template.getName(),
				JOptionPane.YES_NO_CANCEL_OPTION);
		// YES takes the stored id, so save overwrites that template. NO saves a renamed copy.
		// Cancel, or closing the dialog, completes with FALSE.
		if (answer == JOptionPane.YES_OPTION) {
			template.setId(stored.getId());
			save(template, owner);
			resolution.complete(Boolean.TRUE);
		} else if (answer == JOptionPane.NO_OPTION) {
			BacktestingToolTemplate copy = copyTemplate(template);
			save(copy, owner);
			resolution.complete(Boolean.TRUE);
		} else {
			resolution.complete(Boolean.FALSE);
		}
		return resolution;
	}

	public ConflictResolution resolve(BacktestingToolTemplate template, Component owner) {
		return resolveConflict(template, owner);
	}

	static AppContext getClientInstance() {
		return getClient();
	}
}
