/*
 * Works out, for each of several display features, whether it should be active, using the model's
 * layout columns, the user settings and the configuration. It caches each answer in a boolean or
 * snapshot field and applies the matching shared RowAction to the RowModel only when an answer
 * changes. The constructor registers a property listener and a settings listener on the AppContext
 * singleton. show and hide set enabled, attach or detach the layout observer and re-run refresh.
 * applyTo copies the cached answers onto a ClientContext, so it reflects the last refresh. dispose
 * unregisters the listeners, clears cached flags and removes the layout observer.
 */
package jtable.row;

import java.beans.PropertyChangeListener;
import java.util.Observer;

import elradex.VolatilityColumn;

import jclient.AppContext;
import jclient.PageModel;
import jclient.ClientContext;
import jclient.record.SnapshotPreference;

import jcolumn.Column;
import jcolumn.ColumnIds;
import jcolumn.Columns;
import jcolumn.Layout;
import jcolumn.SectionPositionColumn;
import jcolumn.VolatilitySensitiveTickerColumn;
import jcolumn.bond.IssuerFundamentalsColumn;
import jcolumn.fundamentals.FundamentalsColumn;
import jcolumn.optionstats.MAModelColumn;

import trader.option.data.OptionModel;

import obtator.jutils.ExceptionCauses;

/**
 * Keeps the row model's column-dependent actions in step with the columns of the current layout.
 */
public class DisplayConfigurator {
	private static final String SETTINGS_KEY = "Configuration#Display#Settings";
	/**
	 * Static action instances, so every configurator passes the same objects to model.apply. Each
	 * feature has an ON/OFF pair, and the snapshot feature has three.
	 */
	private static final jclient.RowAction ALL_ON = new CollapseRowAction(), ALL_OFF = new AllOffAction(),
	MA_MODEL_ON = new MaModelOnAction(), MA_MODEL_OFF = new MaModelOffAction(), FUNDAMENTALS_ON = new FundamentalsOnAction(),
	FUNDAMENTALS_OFF = new FundamentalsOffAction(), ISSUER_FUNDAMENTALS_ON = new IssuerFundamentalsOnAction(),
	ISSUER_FUNDAMENTALS_OFF = new IssuerFundamentalsOffAction(), SNAPSHOT_NONE = new SnapshotNoneAction();
	private static final jclient.RowAction SNAPSHOT_ON = new SnapshotOnAction(), SNAPSHOT_DEFAULT = new SnapshotDefaultAction(),
	MODEL_ON = new ModelOnAction(), MODEL_OFF = new ModelOffAction(), SECTION_POSITION_ON = new SectionPositionOnAction();
	private static final jclient.RowAction SECTION_POSITION_OFF = new SectionPositionOffAction(), FLAG_954_ON = new Flag954OnAction(),
	FLAG_954_OFF = new Flag954OffAction(), PRIMARY_GROUP_ON = new PrimaryGroupOnAction(), PRIMARY_GROUP_OFF = new PrimaryGroupOffAction();
	private static final jclient.RowAction FLAG_GROUP_ON = new FlagGroupOnAction(), FLAG_GROUP_OFF = new FlagGroupOffAction(),
	FLAG_586_ON = new Flag586OnAction(), FLAG_586_OFF = new Flag586OffAction(), SECONDARY_GROUP_ON = new SecondaryGroupOnAction();
	private static final jclient.RowAction SECONDARY_GROUP_OFF = new SecondaryGroupOffAction(), FLAG_42_ON = new Flag42OnAction(),
	FLAG_42_OFF = new Flag42OffAction(), DEFAULT_ACTION = new DefaultAction();

	/**
	 * Model whose layout and columns are inspected and to which refresh applies actions; fixed for
	 * the configurator's lifetime.
	 */
	private final RowModel model;

	/**
	 * Kept in fields so the very instances registered here and in attachListener can be removed
	 * again in detachListener and dispose.
	 */
	private final PropertyChangeListener propertyListener = new SettingChangeListener(this);
	private final Observer layoutObserver = new LayoutObserver(this);
	private final trader.configuration.SettingsListener settingsListener = new ConfigurationListener(this);
	
	/**
	 * Gates most features: when false, refresh computes every feature as inactive except flag 954,
	 * primary group and flag group, which ignore it.
	 */
	private boolean enabled;
	/**
	 * Cached answers from the last refresh; each is compared with the fresh answer to decide
	 * whether an action is applied, and applyTo reads them.
	 */
	private boolean volatilityActive;
	private boolean maActive;
	private boolean fundamentalsActive;
	private boolean issuerActive;
	private boolean modelActive;
	private boolean sectionActive;
	private boolean flag954Active;
	private boolean primaryGroupActive;
	private boolean flagGroupActive;
	/**
	 * Null when disabled or when neither the columns nor the page settings ask for a preference;
	 * refresh compares it with != to detect a change.
	 */
	private SnapshotPreference snapshotPreference;
	private boolean inTheMoneyActive;
	private boolean secondaryGroupActive;
	private boolean flag42Active;
	// inverse of the configuration value seen last; a change re-applies the flag 42 action
	private boolean selectionState;

	/**
	 * Only stores the flag; nothing is applied until the next refresh, unlike
	 * setEnabledAndRefresh.
	 */
	public void setEnabled(boolean b) {
		enabled = b;
	}
	
	/**
	 * Every lookup goes through the AppContext singleton, so settings and configuration are read
	 * afresh on each call.
	 */
	private static AppContext settings() {
		return AppContext.getInstance();
	}

	public DisplayConfigurator(RowModel model) {
		this.model = model;
		settings().getChangeSupport().addPropertyChangeListener(propertyListener);
		settings().addSettingsListener(SETTINGS_KEY, settingsListener);
		// Seeds selectionState as the inverse of the current row-settings value, so the first
		// refresh sees no flag 42 change unless that value or the column answer has moved.
		selectionState = !settings().getConfiguration().getDisplay().getRowSettings().isEnabled();
	}

	/**
	 * With RowModel.disabledFlag clear, an OptionModel that requires volatility answers true at
	 * once. Otherwise the columns are scanned: a VolatilityColumn always counts, and a
	 * VolatilitySensitiveTickerColumn counts only when the layout has volatility enabled. A null
	 * layout or null columns give false.
	 */
	private boolean hasVolatilityColumn() {
		if (!RowModel.disabledFlag) {
			if (model instanceof OptionModel && ((OptionModel) model).isVolatilityRequired()) {
				return true;
			}
		}
		Layout layout = model.getLayout();
		if (layout != null) {
			Columns columns = model.getColumns();
			if (columns != null) {
				boolean volatilityEnabled = layout.isVolatilityEnabled();
				for (int i = 0; i < columns.size(); i++) {
					Column column = columns.getColumn(i);
					boolean volatility = column instanceof VolatilitySensitiveTickerColumn;
					if (RowModel.disabledFlag) {
						return volatility;
					}
					if (volatility && volatilityEnabled) {
						return true;
					}
					if (column instanceof VolatilityColumn) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * With RowModel.disabledFlag clear, this is true only when the user setting enables the MA
	 * model and some column is an MAModelColumn. The setting being off, a null layout or null
	 * columns all give false.
	 */
	private boolean hasMAModelColumn() {
		boolean maModel = settings().getUserSettings().isMaModelEnabled();
		if (!RowModel.disabledFlag) {
			if (maModel && model.getLayout() != null) {
				Columns columns = model.getColumns();
				if (columns != null) {
					for (int i = 0; i < columns.size(); i++) {
						Column column = columns.getColumn(i);
						maModel = column instanceof MAModelColumn;
						if (!RowModel.disabledFlag) {
							if (maModel) {
								return true;
							}
						} else {
							return maModel;
						}
					}
				}
			}
			return false;
		}
		return maModel;
	}

	/**
	 * Same pattern as hasMAModelColumn: the user's fundamentals setting must be enabled and a
	 * FundamentalsColumn must be present among the columns.
	 */
	private boolean hasFundamentalsColumn() {
		boolean fundamentals = settings().getUserSettings().getFundamentals().isEnabled();
		if (!RowModel.disabledFlag) {
			if (fundamentals && model.getLayout() != null) {
				Columns columns = model.getColumns();
				if (columns != null) {
					for (int i = 0; i < columns.size(); i++) {
						fundamentals = columns.getColumn(i) instanceof FundamentalsColumn;
						if (!RowModel.disabledFlag) {
							if (fundamentals) {
								return true;
							}
						} else {
							return fundamentals;
						}
					}
				}
			}
			return false;
		}
		return fundamentals;
	}

	/**
	 * Asks the model for column id 586; a null layout gives false.
	 */
	private boolean hasInTheMoneyColumn() {
		if (model.getLayout() != null) {
			boolean contained = model.containsColumn(new int[] { 586 });
			if (!RowModel.disabledFlag) {
				return contained;
			}
			if (contained) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Scans for an IssuerFundamentalsColumn; unlike the fundamentals check, no user setting is
	 * consulted. A null layout or null columns give false.
	 */
	private boolean hasIssuerFundamentalsColumn() {
		boolean contained = false;
		if (model.getLayout() != null) {
			Columns columns = model.getColumns();
			if (columns != null) {
				for (int i = 0, n = columns.size(); i < n; i++) {
					contained = columns.getColumn(i) instanceof IssuerFundamentalsColumn;
					if (!RowModel.disabledFlag) {
						if (contained) {
							return true;
						}
					} else {
						return contained;
					}
				}
			}
		}
		return contained;
	}

	/**
	 * Picks the preference in priority order. Any of ids 57, 407, 404 gives NONE; failing that,
	 * any of 478, 482, 483 gives SNAPSHOT; failing both, the page settings decide. For example, a
	 * layout holding both 404 and 478 yields NONE because the first test wins.
	 */
	private SnapshotPreference resolveSnapshotPreference() {
		SnapshotPreference preference = null;
		Layout layout = model.getLayout();
		if (!RowModel.disabledFlag) {
			if (layout != null && model.containsColumn(new int[] { 57, 407, 404 })) {
				preference = SnapshotPreference.NONE;
			} else {
				layout = model.getLayout();
			}
		}
		if (preference == null && layout != null && model.containsColumn(new int[] { 478, 482, 483 })) {
			preference = SnapshotPreference.SNAPSHOT;
		}
		if (!RowModel.disabledFlag) {
			if (preference == null) {
				// The early returns give null when snapshots are off in the user settings or the
				// model is not a PageModel. Only a PageModel whose page reports isSnapshot yields
				// SNAPSHOT here.
				boolean snapshotPage = settings().getUserSettings().isSnapshotEnabled();
				if (!RowModel.disabledFlag) {
					if (snapshotPage) {
						snapshotPage = model instanceof PageModel;
						if (!RowModel.disabledFlag) {
							if (snapshotPage) {
								snapshotPage = ((PageModel) model).getPage().isSnapshot();
							} else {
								return preference;
							}
						}
					} else {
						return preference;
					}
				} else {
					return preference;
				}
				if (snapshotPage) {
					preference = SnapshotPreference.SNAPSHOT;
				}
			}
		}
		return preference;
	}

	/**
	 * True on the first jcolumn.model.ModelColumn found; a null layout or null columns give false.
	 */
	private boolean hasModelColumn() {
		if (model.getLayout() != null) {
			Columns columns = model.getColumns();
			if (columns != null) {
				for (int i = 0, n = columns.size(); i < n; i++) {
					boolean contained = columns.getColumn(i) instanceof jcolumn.model.ModelColumn;
					if (!RowModel.disabledFlag) {
						if (contained) {
							return true;
						}
					} else {
						return contained;
					}
				}
			}
		}
		return false;
	}

	/**
	 * True on the first SectionPositionColumn found; a null layout or null columns give false.
	 */
	private boolean hasSectionPositionColumn() {
		if (model.getLayout() != null) {
			Columns columns = model.getColumns();
			if (columns != null) {
				for (int i = 0; i < columns.size(); i++) {
					boolean contained = columns.getColumn(i) instanceof SectionPositionColumn;
					if (!RowModel.disabledFlag) {
						if (contained) {
							return true;
						}
					} else {
						return contained;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Any id in ColumnIds.PRIMARY counts; refresh does not gate this one by enabled.
	 */
	private boolean hasPrimaryGroupColumn() {
		if (model.getLayout() != null) {
			boolean contains = model.containsColumn(ColumnIds.PRIMARY);
			if (!RowModel.disabledFlag) {
				if (contains) {
					return true;
				}
			} else {
				return contains;
			}
		}
		return false;
	}

	/**
	 * Any of ids 954, 2052, 2051, 2050 makes it true. Otherwise, including when there is no
	 * layout, the answer falls back to the configuration's data-settings enabled value, so this
	 * feature can be active with no matching column.
	 */
	private boolean hasFlag954Group() {
		if (model.getLayout() != null) {
			boolean contains = model.containsColumn(new int[] { 954, 2052, 2051, 2050 });
			if (!RowModel.disabledFlag) {
				if (contains) {
					return true;
				}
			} else {
				return contains;
			}
		}
		return settings().getConfiguration().getDataSettings().isEnabled();
	}

	/**
	 * Matches any of ids 19, 380, 43, 128, 129, passed as separate arguments.
	 */
	private boolean hasFlagGroup() {
		if (model.getLayout() != null) {
			boolean conatains = model.containsColumn(19, 380, 43, 128, 129);
			if (!RowModel.disabledFlag) {
				if (conatains) {
					return true;
				}
			} else {
				return conatains;
			}
		}
		return false;
	}

	/**
	 * Any id in ColumnIds.SECONDARY counts; a null layout gives false.
	 */
	private boolean hasSecondaryGroupColumn() {
		if (model.getLayout() != null) {
			boolean contained = model.containsColumn(ColumnIds.SECONDARY);
			if (!RowModel.disabledFlag) {
				if (contained) {
					return true;
				}
			} else {
				return contained;
			}
		}
		return false;
	}

	/**
	 * Matches any of ids 42, 44, 45; a null layout gives false.
	 */
	private boolean hasFlag42Group() {
		if (model.getLayout() != null) {
			boolean contained = model.containsColumn( new int[] { 42, 44, 45 } );
			if (!RowModel.disabledFlag) {
				if (contained) {
					return true;
				}
			} else {
				return contained;
			}
		}
		return false;
	}

	/**
	 * The observer is added before refresh so later layout changes reach layoutObserver. Setting
	 * enabled first lets this refresh switch on every feature whose column is present.
	 */
	public void show() {
		enabled = true;
		attachListener();
		refresh();
	}

	/**
	 * Does nothing if the model has no layout at this moment, so a layout set later is not
	 * observed until this runs again.
	 */
	public void attachListener() {
		Layout layout = model.getLayout();
		if (!RowModel.disabledFlag) {
			if (layout == null) {
				return;
			}
			layout = model.getLayout();
		}
		layout.addLayoutObserver(layoutObserver);
	}

	/**
	 * Clearing enabled before refresh turns off the gated features; flag 954, primary group and
	 * flag group are still evaluated as usual.
	 */
	public void hide() {
		enabled = false;
		detachListener();
		refresh();
	}

	public void detachListener() {
		Layout layout = model.getLayout();
		if (!RowModel.disabledFlag) {
			if (layout == null)
				return;
			layout = model.getLayout();
		}
		layout.removeLayoutObserver(layoutObserver);
	}

	/** Applies a changed configuration at once. */
	void updateDisplay() {
		refresh();
	}

	public void setEnabledAndRefresh(boolean enabled) {
		this.enabled = enabled;
		refresh();
	}

	/**
	 * Each block computes the current answer, compares it with the cached field, stores it and
	 * applies the ON or OFF action only on a change. Repeated calls with nothing changed therefore
	 * apply no actions, and actions reach the model in the fixed block order.
	 */
	public void refresh() {
		boolean current = enabled && hasVolatilityColumn();
		boolean change = current != volatilityActive;
		volatilityActive = current;
		if (change) {
			// The volatility feature is switched with the ALL_ON and ALL_OFF actions.
			model.apply(volatilityActive ? ALL_ON : ALL_OFF);
		}

		current = enabled && hasMAModelColumn();
		change = current != maActive;
		maActive = current;
		if (change) {
			model.apply(maActive ? MA_MODEL_ON : MA_MODEL_OFF);
		}

		current = enabled && hasFundamentalsColumn();
		change = current != fundamentalsActive;
		fundamentalsActive = current;
		if (change) {
			model.apply(fundamentalsActive ? FUNDAMENTALS_ON : FUNDAMENTALS_OFF);
		}

		current = enabled && hasIssuerFundamentalsColumn();
		change = current != issuerActive;
		issuerActive = current;
		if (change) {
			model.apply(issuerActive ? ISSUER_FUNDAMENTALS_ON : ISSUER_FUNDAMENTALS_OFF);
		}

		// Disabled forces null, which maps to SNAPSHOT_DEFAULT; SNAPSHOT maps to SNAPSHOT_ON and
		// any other non-null value to SNAPSHOT_NONE. For example, going from SNAPSHOT to disabled
		// applies SNAPSHOT_DEFAULT once.
		SnapshotPreference snap = enabled ? resolveSnapshotPreference() : null;
		change = snap != snapshotPreference;
		snapshotPreference = snap;
		if (change) {
			model.apply(snapshotPreference == null ? SNAPSHOT_DEFAULT : snapshotPreference == SnapshotPreference.SNAPSHOT ? SNAPSHOT_ON : SNAPSHOT_NONE);
		}

		current = enabled && hasModelColumn();
		change = current != modelActive;
		modelActive = current;
		if (change) {
			model.apply(modelActive ? MODEL_ON : MODEL_OFF);
		}

		current = enabled && hasSectionPositionColumn();
		change = current != sectionActive;
		sectionActive = current;
		if (change) {
			model.apply(sectionActive ? SECTION_POSITION_ON : SECTION_POSITION_OFF);
		}

		// These three blocks ignore enabled, so they keep tracking their columns and settings
		// while hidden.
		current = hasFlag954Group();
		if (current != flag954Active) {
			flag954Active = current;
			model.apply(flag954Active ? FLAG_954_ON : FLAG_954_OFF);
		}

		current = hasPrimaryGroupColumn();
		if (current != primaryGroupActive) {
			primaryGroupActive = current;
			model.apply(primaryGroupActive ? PRIMARY_GROUP_ON : PRIMARY_GROUP_OFF);
		}

		current = hasFlagGroup();
		if (current != flagGroupActive) {
			flagGroupActive = current;
			model.apply(flagGroupActive ? FLAG_GROUP_ON : FLAG_GROUP_OFF);
		}

		current = enabled && hasInTheMoneyColumn();
		change = current != inTheMoneyActive;
		inTheMoneyActive = current;
		if (change) {
			model.apply(inTheMoneyActive ? FLAG_586_ON : FLAG_586_OFF);
		}

		current = enabled && hasSecondaryGroupColumn();
		change = current != secondaryGroupActive;
		secondaryGroupActive = current;
		if (change) {
			model.apply(secondaryGroupActive ? SECONDARY_GROUP_ON : SECONDARY_GROUP_OFF);
		}

		// Flag 42 is also re-applied when the row-settings value changes while the column answer
		// stays the same; selectionState holds that value's inverse, so equality means it moved.
		// Example: selectionState is false, the value is now false, and false == false gives a
		// change, so selectionState becomes true and the action for flag42Active is applied again.
		current = enabled && hasFlag42Group();
		if (current == flag42Active) {
			change = settings().getConfiguration().getDisplay().getRowSettings().isEnabled() == selectionState;
		} else {
			change = true;
		}
		flag42Active = current;
		if (change) {
			selectionState = !settings().getConfiguration().getDisplay().getRowSettings().isEnabled();
			model.apply(flag42Active ? FLAG_42_ON : FLAG_42_OFF);
		}
		int counter = ExceptionCauses.counter;
		if (RowModel.disabledFlag) 
			ExceptionCauses.counter = ++counter;
	}

	/**
	 * Reads only the cached fields, so it shows the result of the last refresh. Every feature gets
	 * an explicit enable or disable call, and a null snapshot preference is cleared on the
	 * element.
	 */
	public void applyTo(ClientContext elem) {
		if (volatilityActive) {
			elem.enableVolatility();
		} else {
			elem.disableVolatility();
		}
		if (maActive) {
			elem.enableMaModel();
		} else {
			elem.disableMaModel();
		}
		if (fundamentalsActive) {
			elem.enableFundamentals();
		} else {
			elem.disableFundamentals();
		}
		if (issuerActive) {
			elem.enableIssuerFundamentals();
		} else {
			elem.disableIssuerFundamentals();
		}
		if (snapshotPreference != null) {
			elem.setSnapshotPreference(snapshotPreference);
		} else {
			elem.clearSnapshotPreference();
		}
		if (modelActive) {
			elem.enableModel();
		} else {
			elem.disableModel();
		}

		if (sectionActive) {
			elem.enableSectionPosition();
		} else {
			elem.disableSectionPosition();
		}
		if (flag954Active) {
			elem.enableFlag954();
		} else {
			elem.disableFlag954();
		}
		if (primaryGroupActive) {
			elem.enablePrimaryGroup();
		} else {
			elem.disablePrimaryGroup();
		}
		if (flagGroupActive) {
			elem.enableFlagGroup();
		} else {
			elem.disableFlagGroup();
		}
		if (secondaryGroupActive) {
			elem.enableSecondaryGroup();
		} else {
			elem.disableSecondaryGroup();
		}
		if (inTheMoneyActive) {
			elem.enableFlag586();
		} else {
			elem.disableFlag586();
		}
		if (flag42Active) {
			elem.enableFlag42();
		} else {
			elem.disableFlag42();
		}
	}

	/**
	 * Unregisters the listeners and resets the cached flags below directly, without applying any
	 * OFF action to the model.
	 */
	public void dispose() {
		settings().removeSettingsListener(SETTINGS_KEY, settingsListener);
		settings().getChangeSupport().removePropertyChangeListener(propertyListener);
		enabled = false;
		volatilityActive = false;
		primaryGroupActive = false;
		issuerActive = false;
		sectionActive = false;
		flag954Active = false;
		fundamentalsActive = false;
		inTheMoneyActive = false;
		secondaryGroupActive = false;
		flag42Active = false;
		// With RowModel.disabledFlag clear, the layout observer is removed only when the model
		// currently has a layout.
		Layout layout = model.getLayout();
		if (!RowModel.disabledFlag) {
			if (layout != null) {
				layout = model.getLayout();
				layout.removeLayoutObserver(layoutObserver);
			}
		} else {
			layout.removeLayoutObserver(layoutObserver);
		}
		if (ExceptionCauses.counter != 0)
			RowModel.disabledFlag = !RowModel.disabledFlag;
	}
	
	/**
	 * Package access to the shared DEFAULT_ACTION, which refresh itself never applies.
	 */
	static jclient.RowAction getDefaultAction() {
		return DEFAULT_ACTION;
	}

	/**
	 * Static accessor for the model field of the given configurator.
	 */
	static RowModel getModel(DisplayConfigurator _this) {
		return _this.model;
	}
}
