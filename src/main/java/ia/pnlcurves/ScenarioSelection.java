/*
 * Tracks which price scan scenarios are shown: six fixed scenarios, each with its own boolean
 * field, plus one optional custom date scenario. A sorted, unmodifiable map links each fixed
 * scenario to an accessor built on this instance. Lookups for any other scenario fall back to a
 * shared default accessor. The custom date is stored as a yyyymmdd string and cached as a
 * DateScenario parsed on demand. Equality, hashing, copying and the shown set all combine the
 * fixed flags with the custom date and its shown flag.
 */
package ia.pnlcurves;

import com.ib.chart.pricescan.ClosePriceScenario;
import com.ib.chart.pricescan.DateScenario;
import com.ib.chart.pricescan.ExpiryScenario;
import com.ib.chart.pricescan.MostRecentScenario;
import com.ib.chart.pricescan.Scenario;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.util.Objects;

import java.text.ParseException;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.NavigableSet;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import jutils.Accessor;

import jxmlable.DontObfuscate;

public class ScenarioSelection implements DontObfuscate {
    /**
     * A scenario equal to the custom date counts as shown when the custom-date flag is on. Any
     * other scenario is answered by its accessor, or by the default accessor when it has none.
     * Example: with custom date D shown, isShown(D) returns true without consulting the map.
     */
    public boolean isShown(Scenario scenario) {
        boolean disabled = flag;
        boolean shown = this.m_showCustomDate;
        if (!disabled) {
            if (shown && Objects.equals(scenario, getCustomDate())) {
                return true;
            }
            shown = getFlag(scenario).get();
        }
        if (disabled) return shown;
        if (!shown) return false;
        return true;
    }


    /**
     * Returns whether the visible state changed; null is rejected as unchanged. A date scenario
     * replaces the single custom date, so setting E while D is shown reports a change even though
     * shown stays true. A fixed scenario compares its old flag with the new value before writing
     * it.
     */
    public boolean setShown(Scenario scenario, boolean shown) {
        boolean changed;
        boolean disabled = flag;
        if (!disabled) {
            if (scenario == null) {
                return false;
            }
        }
        DateScenario customDate = asCustomDate(scenario);
        if (customDate != null) {
            changed = shown;
            if (!disabled) {
                changed = shown != this.m_showCustomDate || !Objects.equals(customDate, getCustomDate());
            }
            setCustomDate(customDate);
            this.m_showCustomDate = shown;
            return changed;
        }

        changed = isShown(scenario);
        if (!disabled) {
            changed = changed != shown;
        }

        this.getFlag(scenario).set(Boolean.valueOf(shown));
        return changed;
    }

    /**
     * Any DateScenario is treated as the custom date; other types give null.
     */
    private static DateScenario asCustomDate(Scenario scenario) {
        return !flag && !(scenario instanceof DateScenario) ? null : (DateScenario)scenario;
    }

    /**
     * Returns false when the selections are already equal. Otherwise it copies each fixed flag
     * through setShown, then the custom date and its flag, and returns true. Walking only this
     * instance's keys is enough because createFlagMap builds the same six keys for every instance.
     */
    public boolean copyFrom(ScenarioSelection scenarioSelection) {
        boolean disabled = flag;
        if (!disabled) {
            if (this.equals(scenarioSelection)) {
                return false;
            }
        }

        Iterator iterator = this.scenarioFlags.keySet().iterator();

        Scenario scenario;
        do {
            if (!iterator.hasNext()) {
                this.setCustomDate(scenarioSelection.getCustomDate());
                this.m_showCustomDate = scenarioSelection.m_showCustomDate;
                return true;
            }

            scenario = (Scenario)iterator.next();
            this.setShown(scenario, scenarioSelection.isShown(scenario));
        } while(!disabled);

        return true;
    }

    /**
     * Shown fixed scenarios are collected in the map's sorted order. The custom date is added only
     * when its flag is on and it parses to a non-null value, and the TreeSet places it by natural
     * ordering.
     */
    public NavigableSet<Scenario> getShownScenarios() {
        boolean disabled = flag;
        NavigableSet<Scenario> shownScenarios = new TreeSet<>();
        Iterator iterator = this.scenarioFlags.keySet().iterator();
        boolean includeCustomDate = true;
        while (iterator.hasNext()) {
            Scenario scenario = (Scenario) iterator.next();
            boolean shown = this.isShown(scenario);
            if (disabled) {
                includeCustomDate = shown;
                break;
            }
            if (shown) {
                shownScenarios.add(scenario);
            }
        }
        if (!disabled) {
            includeCustomDate = this.m_showCustomDate;
        }
        if (!includeCustomDate) {
            return shownScenarios;
        }

        if (this.getCustomDate() != null) {
            shownScenarios.add(this.getCustomDate());
        }

        return shownScenarios;
    }

    // parses the stored date lazily; an unparsable date is discarded
    public DateScenario getCustomDate() {
        boolean disabled = flag;

        if (this.customDate == null) {
            if (disabled) {
                return this.customDate;
            }
            if (this.m_customDateYYYYMMDD == null) {
                return this.customDate;
            }

            try {
                // On ParseException the text is cleared, so later calls skip the parse and keep
                // returning null.
                this.customDate = new DateScenario(Expiry.valueOf(m_customDateYYYYMMDD));
            } catch (ParseException ex) {
                this.m_customDateYYYYMMDD = null;
            }
        }

        return this.customDate;
    }

    /**
     * Keeps the cached DateScenario and its yyyymmdd string in step; null clears both.
     */
    private void setCustomDate(DateScenario customDate) {
        this.customDate = customDate;
        if (!flag) {
            if (customDate == null) {
                this.m_customDateYYYYMMDD = null;
            } else {
                this.m_customDateYYYYMMDD = customDate.getDate().toYYYYMMDD();
            }
        } else {
            this.m_customDateYYYYMMDD = customDate.getDate().toYYYYMMDD();
        }
    }

    /**
     * Stops at the first shown scenario; an empty collection yields false.
     */
    public boolean isAnyShown(Collection<? extends Scenario> scenarios)
    {
        boolean disabled = flag;
        Iterator iterator = scenarios.iterator();
        while (iterator.hasNext())
        {
            Scenario scenario = (Scenario)iterator.next();
            if (isShown(scenario)) return true;
            if (disabled) break;
        }
        return false;
    }

    /**
     * EMPTY's boolean fields keep their default false and its custom date is null, so this clears
     * every flag and the custom date.
     */
    public void reset()
    {
        copyFrom(EMPTY);
    }

    /**
     * Requires the exact same class, equal flag maps, equal parsed custom dates and the same
     * custom-date shown flag.
     */
    @Override
    public boolean equals(Object that)
    {
        boolean disabled = flag;
        Object object = that;
        if (!disabled)
        {
            if (object == this) return true;
        }
        if (object == null) return false;
        object = getClass();
        if (!disabled)
        {
            if (object != that.getClass()) return false;
            object = that;
        }
        ScenarioSelection other = (ScenarioSelection)object;

        boolean same = this.scenarioFlags.equals(other.scenarioFlags);
        if (!disabled)
        {
            if (!same) return false;
            same = Objects.equals(getCustomDate(), other.getCustomDate());
        }
        if (!disabled)
        {
            if (!same) return false;
            same = this.m_showCustomDate;
        }
        if (disabled)
        {
            return same;
        }
        if (same == other.m_showCustomDate) return true;
        return false;
    }

    /**
     * Hashes the same three parts that equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode()
    {
        return Objects.hash(new Object[] { this.scenarioFlags, Boolean.valueOf(this.m_showCustomDate), getCustomDate() });
    }

    // scenarios without an own flag fall back to the shared default flag
    private Accessor<Boolean> getFlag(Scenario scenario)
    {
        boolean disabled = flag;
        Accessor<Boolean> accessor = this.scenarioFlags.get(scenario);
        return !disabled ? (accessor != null ? accessor : defaultFlag) : accessor;
    }

    /**
     * Called once per instance from the scenarioFlags initializer. The TreeMap fixes the iteration
     * order that copyFrom and getShownScenarios rely on.
     */
    private SortedMap<Scenario, Accessor<Boolean>> createFlagMap() {
        SortedMap flags = new TreeMap();
        flags.put(ClosePriceScenario.BASE, new ShowBaseAccessor(this));
        flags.put(ClosePriceScenario.VOL_UP, new ShowVolUpFlag(this));
        flags.put(ClosePriceScenario.VOL_DOWN, new ShowVolDownFlag(this));
        flags.put(ClosePriceScenario.T_DOWN, new ShowTDownFlag(this));
        flags.put(MostRecentScenario.INSTANCE, new ShowMostRecentFlag(this));
        flags.put(ExpiryScenario.INSTANCE, new ShowExpiryFlag(this));
        return (SortedMap<Scenario, Accessor<Boolean>>)flags;
    }

    /**
     * Shared by every instance as the answer for scenarios with no entry in the map.
     */
    private static final Accessor<Boolean> defaultFlag = new ValueKeyAccessor();
    private static final ScenarioSelection EMPTY = new ScenarioSelection();
    private boolean m_showBase;
    private boolean m_showVolup;
    private boolean m_showVoldown;
    private boolean m_showTdown;
    private boolean m_showMostRecent;
    private boolean m_showExpiry;
    /**
     * Kept separately from the date, so it can be on while no custom date is set.
     */
    private boolean m_showCustomDate;
    /**
     * Stored form of the custom date; the transient customDate is rebuilt from it on demand.
     */
    private String m_customDateYYYYMMDD;
    /**
     * Transient and rebuilt per instance, so only the boolean fields and date string carry the
     * state.
     */
    private final transient SortedMap<Scenario, Accessor<Boolean>> scenarioFlags = Collections.unmodifiableSortedMap(createFlagMap());
    private transient DateScenario customDate;

    /**
     * Static helpers for the six fixed flags; each setter returns the value it stored.
     */
    static boolean setShowBase(ScenarioSelection selection, boolean value)
    {
        return selection.m_showBase = value;
    }

    static boolean isShowBase(ScenarioSelection selection)
    {
        return selection.m_showBase;
    }

    static boolean setShowVolUp(ScenarioSelection selection, boolean value)
    {
        return selection.m_showVolup = value;
    }

    static boolean isShowVolUp(ScenarioSelection selection)
    {
        return selection.m_showVolup;
    }

    static boolean setShowVolDown(ScenarioSelection selection, boolean value)
    {
        return selection.m_showVoldown = value;
    }

    static boolean isShowVolDown(ScenarioSelection selection)
    {
        return selection.m_showVoldown;
    }

    static boolean setShowTDown(ScenarioSelection selection, boolean value)
    {
        return selection.m_showTdown = value;
    }

    static boolean isShowTDown(ScenarioSelection selection)
    {
        return selection.m_showTdown;
    }

    static boolean setShowMostRecent(ScenarioSelection selection, boolean value)
    {
        return selection.m_showMostRecent = value;
    }

    static boolean isShowMostRecent(ScenarioSelection selection)
    {
        return selection.m_showMostRecent;
    }

    static boolean setShowExpiry(ScenarioSelection selection, boolean value)
    {
        return selection.m_showExpiry = value;
    }

    static boolean isShowExpiry(ScenarioSelection selection)
    {
        return selection.m_showExpiry;
    }
    /**
     * The behaviour described in these comments holds while this is false; other classes in the
     * package read it too.
     */
    public static boolean flag;
}
