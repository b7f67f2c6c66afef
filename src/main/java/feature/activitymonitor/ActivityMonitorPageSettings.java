/*
 * Stores a monitor page's grouping, sort column, packed sort bits and column layouts, with a
 * regular and a PERFORMANCE copy of each chosen by the PerformanceMode argument. Getters always
 * read the copy for the given mode. Setters do the same unless the static
 * ActivityMonitorContentType.altMode is set. In that case they write the regular copy, and
 * setSortFlag with PERFORMANCE writes both copies. Group keys are stored as strings and parsed
 * back with ActivityGroupBy.fromString on every read.
 */
package feature.activitymonitor;

import feature.performance.portfolio.PerformanceMode;

import jcolumn.BaseColumnSpec;
import jcolumn.Layout;
import jcolumn.sort.SortStateBit;
import jcolumn.sort.GroupBy;

import jxmlable.DontObfuscate;

import portfolio.ActivityGroupBy;

/**
 * Keeps two parallel sets of group and sort settings: one for PERFORMANCE mode and one for every
 * other mode. Sort state is a packed int read and written through SortStateBit fields.
 */
public class ActivityMonitorPageSettings implements DontObfuscate {
    private String m_groupBy;
    private String m_performanceGroupBy;
    /**
     * The starting sort column ids differ between the sets: -1 for the regular one and 99 for
     * PERFORMANCE.
     */
    private int m_positionSortColId = -1;
    private int m_sortedState;
    private int m_performancePositionSortColId = 99;
    private int m_performanceSortedState;

    private boolean m_autoResize;
    /**
     * Left out of Java serialization, so a restored object builds fresh layouts lazily in the
     * accessors below.
     */
    private transient Layout m_defaultLayout;
    private transient Layout m_performanceLayout;

    public ActivityMonitorPageSettings() {
    }

    /** Whether the last column of the page's table takes the spare width. */
    public boolean isAutoResize() {
        return this.m_autoResize;
    }

    /** The column layout of the page outside PERFORMANCE mode, made on first use. */
    public synchronized Layout defaultLayout() {
        // Synchronized so that two threads asking at once share one Layout instead of each
        // creating its own.
        if ( this.m_defaultLayout == null ) {
            this.m_defaultLayout = BaseColumnSpec.PORTFOLIO.newLayout();
        }
        return this.m_defaultLayout;
    }

    /** The column layout of the page in PERFORMANCE mode, kept apart from the default one. */
    public synchronized Layout performanceLayout() {
        if ( this.m_performanceLayout == null ) {
            this.m_performanceLayout = BaseColumnSpec.PORTFOLIO.newLayout();
        }
        return this.m_performanceLayout;
    }

    public GroupBy getGroupBy( PerformanceMode mode ) {
        // Keys are stored through GroupBy.getKey in the setter and parsed again here on every
        // call, so no GroupBy object is cached.
        return PerformanceMode.PERFORMANCE == mode ? ActivityGroupBy.fromString( this.m_performanceGroupBy ) : ActivityGroupBy.fromString( this.m_groupBy );
    }

    public int getPositionSortColId( PerformanceMode mode ) {
        return PerformanceMode.PERFORMANCE == mode ? this.m_performancePositionSortColId : this.m_positionSortColId;
    }

    public boolean isAscending( PerformanceMode mode ) {
        return SortStateBit.ASCENDING.read( PerformanceMode.PERFORMANCE == mode ? this.m_performanceSortedState : this.m_sortedState );
    }

    public boolean isDescending( PerformanceMode mode ) {
        return SortStateBit.DESCENDING.read( PerformanceMode.PERFORMANCE == mode ? this.m_performanceSortedState : this.m_sortedState );
    }

    public boolean isSortActive( PerformanceMode mode ) {
        return SortStateBit.ACTIVE.read( PerformanceMode.PERFORMANCE == mode ? this.m_performanceSortedState : this.m_sortedState );
    }

    public Boolean getSortFlag( PerformanceMode mode ) {
        return SortStateBit.FLAG.read( PerformanceMode.PERFORMANCE == mode ? this.m_performanceSortedState : this.m_sortedState );
    }

    public void setGroupBy( PerformanceMode mode, GroupBy groupBy ) {
        // Outside altMode, the key goes to the field for the given mode. In altMode it always goes
        // to m_groupBy, so a PERFORMANCE call changes the regular grouping. groupBy must be
        // non-null because getKey is called on it.
        boolean altMode = ActivityMonitorContentType.altMode;
        if ( !altMode ) {
            if ( PerformanceMode.PERFORMANCE != mode ) {
                this.m_groupBy = groupBy.getKey();
                return;
            }

            this.m_performanceGroupBy = groupBy.getKey();
        }

        if ( !altMode ) {
            return;
        }

        this.m_groupBy = groupBy.getKey();
    }

    public void setSortFlag( PerformanceMode mode, Boolean flag ) {
        // Outside altMode, a null flag is stored as false; in altMode the flag is unboxed
        // directly, so it must be non-null. With PERFORMANCE and altMode, the bit is written into
        // both packed states; with PERFORMANCE and no altMode, the method returns after the
        // performance write.
        boolean altMode = ActivityMonitorContentType.altMode;
        if ( PerformanceMode.PERFORMANCE == mode ) {
            boolean value;
            if ( !altMode ) {
                if ( flag == null ) {
                    value = false;
                } else {
                    value = flag;
                }
            } else {
                value = flag;
            }

            this.m_performanceSortedState = SortStateBit.FLAG.write( this.m_performanceSortedState, value );
            if ( !altMode ) {
                return;
            }
        }

        boolean value;
        if ( !altMode ) {
            if ( flag == null ) {
                value = false;
            } else {
                value = flag;
            }
        } else {
            value = flag;
        }

        this.m_sortedState = SortStateBit.FLAG.write( this.m_sortedState, value );
    }

    public void setSortActive( PerformanceMode mode, boolean enabled ) {
        // The same routing as setGroupBy is used here and by the descending, ascending and column
        // setters below. Outside altMode the given mode's state changes; in altMode only
        // m_sortedState does.
        boolean altMode = ActivityMonitorContentType.altMode;
        if ( !altMode ) {
            if ( PerformanceMode.PERFORMANCE != mode ) {
                this.m_sortedState = SortStateBit.ACTIVE.write( this.m_sortedState, enabled );
                return;
            }

            this.m_performanceSortedState = SortStateBit.ACTIVE.write( this.m_performanceSortedState, enabled );
        }

        if ( !altMode ) {
            return;
        }

        this.m_sortedState = SortStateBit.ACTIVE.write( this.m_sortedState, enabled );
    }

    public void setSortDescending( PerformanceMode mode, boolean enabled ) {
        boolean altMode = ActivityMonitorContentType.altMode;
        if ( !altMode ) {
            if ( PerformanceMode.PERFORMANCE != mode ) {
                this.m_sortedState = SortStateBit.DESCENDING.write( this.m_sortedState, enabled );
                return;
            }

            this.m_performanceSortedState = SortStateBit.DESCENDING.write( this.m_performanceSortedState, enabled );
        }

        if ( !altMode ) {
            return;
        }

        this.m_sortedState = SortStateBit.DESCENDING.write( this.m_sortedState, enabled );
    }

    public void setSortAscending( PerformanceMode mode, boolean enabled ) {
        boolean altMode = ActivityMonitorContentType.altMode;
        if ( !altMode ) {
            if ( PerformanceMode.PERFORMANCE != mode ) {
                this.m_sortedState = SortStateBit.ASCENDING.write( this.m_sortedState, enabled );
                return;
            }

            this.m_performanceSortedState = SortStateBit.ASCENDING.write( this.m_performanceSortedState, enabled );
        }

        if ( !altMode ) {
            return;
        }

        this.m_sortedState = SortStateBit.ASCENDING.write( this.m_sortedState, enabled );
    }

    /**
     * The column id is stored as given, with no range check.
     */
    public void setPositionSortColId( PerformanceMode mode, int colId ) {
        boolean altMode = ActivityMonitorContentType.altMode;
        if ( !altMode ) {
            if ( PerformanceMode.PERFORMANCE != mode ) {
                this.m_positionSortColId = colId;
                return;
            }

            this.m_performancePositionSortColId = colId;
        }

        if ( !altMode ) {
            return;
        }

        this.m_positionSortColId = colId;
    }

    public boolean hasNoGroupBy() {
        // Outside altMode, the result is true only when both keys are null. In altMode only the
        // regular key is checked. For example, a null regular key with a set performance key gives
        // true in altMode but false otherwise.
        String groupBy = this.m_groupBy;
        if ( !ActivityMonitorContentType.altMode ) {
            if ( groupBy != null ) {
                return false;
            }

            groupBy = this.m_performanceGroupBy;
        }

        if ( groupBy == null ) {
            return true;
        } else {
            return false;
        }
    }
}
