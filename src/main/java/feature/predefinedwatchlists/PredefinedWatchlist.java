/*
 * Read-only watchlist definition holding a translated name and display name, a sort key, a column
 * set, and the contracts last assigned. Its id is derived from the name's hash. Its apply methods
 * push column order, display types and titles onto a TickerColumns. Contracts carry a timestamp so
 * callers can tell when they are more than twelve hours old.
 */
package feature.predefinedwatchlists;

import feature.watchlist.Watchlist;

import java.util.Iterator;

import jcolumn.BaseColumnSpec;
import jcolumn.ColumnIds;
import jcolumn.DisplayTypeSource;
import jcolumn.TickerColumn;
import jcolumn.TickerColumns;

import ji18n.Language;

import jutils.ErrorLog;
import jutils.TimeUtils;

import scanner.Column;
import scanner.Columns;
import scanner.Contracts;

/**
 * Implementation of {@link Watchlist} used by
 * {@link PredefinedWatchlistsController}.
 */
public class PredefinedWatchlist
    implements Watchlist
{

    /**
     * Must be initialised before DEFAULT_INSTANCE, because the constructor falls back to
     * ALL_COLUMNS for null columns; defaultColumns() supplies one Column per default id.
     */
    private static final Columns ALL_COLUMNS;
    /**
     * Shared fallback that store lookups return on a miss; its name, display name and sort key are
     * all ErrorLog.EMPTY.
     */
    public static final PredefinedWatchlist DEFAULT_INSTANCE;

    static {
       ALL_COLUMNS = defaultColumns();
       DEFAULT_INSTANCE = new PredefinedWatchlist(ErrorLog.EMPTY, ErrorLog.EMPTY, ErrorLog.EMPTY, ALL_COLUMNS);
    }

    private final String name;
    private final String displayName;
    private final String sortKey;
    private final Columns columns;
    private final int id;
    /**
     * Starts as Contracts.EMPTY and is replaced only through setContracts.
     */
    private Contracts contracts;
    /**
     * Zero until setContracts is first called.
     */
    private long contractsUpdatedAt;

    /** {@inheritDoc} */
    @Override
    public String getName()
    {
        return name;
    }

    /** {@inheritDoc} */
    @Override
    public void setName(String newName)
    {
        // not implemented - no new names for predefined watchlists
    }

    /** {@inheritDoc} */
    @Override
    public Integer getId()
    {
        return id;
    }

    /** {@inheritDoc} */
    @Override
    public String getSymbols()
    {
        return null;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getSortKey()
    {
        return sortKey;
    }

    public Columns getColumns()
    {
        return columns;
    }

    public Contracts getContracts()
    {
        return contracts;
    }

    public int getColumnCount()
    {
        return columns.getCount();
    }

    public PredefinedWatchlist(String name, String displayName, String sortKey, Columns columns)
    {
        this.name = Language.translate(name);
        // fall back to the name when there is no display name
        this.displayName = Language.translate((ErrorLog.isEmpty(displayName) ? name : displayName));
        this.sortKey = sortKey;
        // Hash of the untranslated name, so distinct names with equal hashes share an id and the
        // store's findById returns the earlier entry; a null name throws NullPointerException here
        // at the latest.
        this.id = name.hashCode();
        // Null columns fall back to the shared default column set.
        this.columns = ErrorLog.isNull((Object) columns) ? ALL_COLUMNS : columns;
        this.contracts = Contracts.EMPTY;
    }


    public void setContracts(Contracts contracts)
    {
        // Stamped with the current time so isContractsStale measures age from this call.
        this.contractsUpdatedAt = TimeUtils.now();
        this.contracts = contracts;
    }

    public String getSortDirection()
    {
        // Normalises the sort order to exactly asc, desc, or empty for any other value.
        return ErrorLog.areEqual(columns.getSortOrder(), "asc") ? "asc" //$NON-NLS-1$//$NON-NLS-2$
            : ErrorLog.areEqual(columns.getSortOrder(), "desc") ? "desc" : ErrorLog.EMPTY; //$NON-NLS-1$//$NON-NLS-2$
    }

    public int[] getColumnIds()
    {
        // One id per column, in the column set's order.
        int[] r = new int[columns.size()];
        for (int i = 0; i < columns.size(); i++)
            r[i] = columns.get(i).getId();
        return r;
    }

    /**
     * Determines whether contracts are outdated. We assume, they are out-dated if they are older than 12 hours.
     */
    public boolean isContractsStale()
    {
        // The threshold is 1000 * 3600 * 12 = 43,200,000, which fits in an int. Since
        // contractsUpdatedAt starts at 0, contracts count as stale before any setContracts call
        // once now() exceeds that value.
        return (TimeUtils.now() - contractsUpdatedAt) > 1000 * 3600 * 12;
    }

    /**
     * Apply watchlist settings to the given {@link TickerColumns}
     * @param conf - instance of {@link TickerColumns}
     */
    public void apply(TickerColumns conf)
    {
        // Order first, then display types, then titles; each step looks up the target column by id
        // in conf.
        applyOrder(conf);
        applyDisplayTypes(conf);
        applyTitles(conf);
    }

    public void applyTitles(TickerColumns conf)
    {
        for (Iterator<Column> i = columns.iterator(); i.hasNext();){
            Column column = i.next();
            // Only columns with a non-empty title whose counterpart in conf is a TickerColumn get
            // a translated title; a missing column fails the instanceof and is skipped.
            if (!ErrorLog.isEmpty(column.getTitle()) &&
                    conf.getColumn(column.getId()) instanceof TickerColumn)
            {
                TickerColumn col = (TickerColumn)conf.getColumn(column.getId());
                col.setTitle(Language.translate(column.getTitle()));
            }
        }
    }

    public void applyOrder(TickerColumns conf)
    {
        // the lookup result is not used; ordering always starts at position 0
        for (Iterator<Column> i = columns.iterator(); i.hasNext();){
            conf.hasColumn(i.next().getId());
        }

        // Only fixed columns move, to positions 0, 1, 2 and so on across three passes; non-fixed
        // columns stay where conf has them. Example: [A fixed leading, B not fixed, C fixed
        // visible, D fixed hidden] moves A to 0, C to 1 and D to 2.
        int order = 0;

        // fixed columns listed in ColumnIds.LEADING come first
        for (Iterator<Column> i = columns.iterator(); i.hasNext();){
            Column column = i.next();
            // Leading fixed columns move regardless of visibility.
            if (column.isFixed() && ErrorLog.contains(ColumnIds.LEADING, column.getId())){
                conf.moveColumn(column.getId(), order++);
            }
        }

        // then the other visible fixed columns
        for (Iterator<Column> i = columns.iterator(); i.hasNext();){
            Column column = i.next();
            if (column.isFixed() && !ErrorLog.contains(ColumnIds.LEADING, column.getId()) && column.isVisible()){
                conf.moveColumn(column.getId(), order++);
            }
        }

        // then the remaining fixed columns
        for (Iterator<Column> i = columns.iterator(); i.hasNext();){
            Column column = i.next();
            if (column.isFixed() && !ErrorLog.contains(ColumnIds.LEADING, column.getId()) && !column.isVisible()){
                conf.moveColumn(column.getId(), order++);
            }
        }
    }

    public void applyDisplayTypes(TickerColumns conf)
    {
        for (Iterator<Column> i = columns.iterator(); i.hasNext();){
            Column column = i.next();
            jcolumn.Column current = conf.getColumn(column.getId());
            // Only columns whose conf counterpart implements DisplayTypeSource take the display
            // type; others, including missing ones, are left unchanged.
            if (current instanceof DisplayTypeSource)
                ((DisplayTypeSource)conf.getColumn(column.getId())).setDisplayType(column.getDisplayType());
        }
    }

    public static Columns defaultColumns()
    {
        // A new Columns on each call, with one Column for each id in BaseColumnSpec.DEFAULT_IDS,
        // in that order.
        Columns defaultColumns = new Columns();

        for (int colId : BaseColumnSpec.DEFAULT_IDS) {
            defaultColumns.add(new Column(colId));
        }
        return defaultColumns;
    }
}
