/*
 * A list of column filters that decides which chart table columns are shown, plus four preset
 * lists built by a nested helper. Each preset has one filter per column of
 * ColumnFilterTable.COLUMNS, in that order, with the shown flag set from the preset's own column
 * list. fillTable then rebuilds a column model builder from the shown filters, in list order.
 */
package cybezo.settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jtable.basic.ColumnModelBuilder;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

public class ArColumnFilter extends ArrayList<ColumnFilter> implements ListOfXmlables<ColumnFilter>, DontObfuscate {

    @Override
    public String getDescription() {
        return null;
    }


    @Override
    public Class<ColumnFilter> getElementType() {
        return ColumnFilter.class;
    }
    
    public static ArColumnFilter standardFilters() {
        return ColumnFilterDefaults.createStandard();
    }

    public static ArColumnFilter advancedFilters() {
        return ColumnFilterDefaults.createAdvanced();
    }

    public static ArColumnFilter hiddenFilters() {
        return ColumnFilterDefaults.createHidden();
    }

    public static ArColumnFilter reportFilters() {
        return ColumnFilterDefaults.createReport();
    }



    public void fillTable(IConfigurableColumn[] colMenger, ColumnModelBuilder cb) {
        // The builder is cleared first, so each call rebuilds the table from this list alone
        // instead of adding to columns from an earlier call.
        cb.clear();
        for (ColumnFilter f : this) {
            if (f.shown()) {
                // Each column is made by the filter's column spec from the configurable column
                // array passed in.
                cb.add( f.getColumnSpec().createColumn(colMenger) );
            }
        }
    }

    /**
     * The filter sets that a chart table starts from. Each set lists every column of
     * {@link ColumnFilterTable#COLUMNS}, so the editor shows them all; the set tells which are shown.
     */
    static final class ColumnFilterDefaults {

        private ColumnFilterDefaults() {
        }

        /** The bar's time, prices and volume. */
        static ArColumnFilter createStandard() {
            return create(Arrays.asList(ColumnDescription.TIME, ColumnDescription.OPEN, ColumnDescription.HIGH,
                    ColumnDescription.LOW, ColumnDescription.CLOSE, ColumnDescription.VOLUME));
        }

        /** Every column. */
        static ArColumnFilter createAdvanced() {
            return create(Arrays.asList(ColumnFilterTable.COLUMNS));
        }

        /** No column. */
        static ArColumnFilter createHidden() {
            return create(Collections.<ColumnDescription>emptyList());
        }

        /** The bar's time, close and volume. */
        static ArColumnFilter createReport() {
            return create(Arrays.asList(ColumnDescription.TIME, ColumnDescription.CLOSE, ColumnDescription.VOLUME));
        }

        private static ArColumnFilter create(List<ColumnDescription> shown) {
            ArColumnFilter filters = new ArColumnFilter();
            for (ColumnDescription column : ColumnFilterTable.COLUMNS) {
                // The flag comes from contains on the preset list, so a preset column missing from
                // COLUMNS gets no filter, and the hidden preset's empty list turns every filter
                // off.
                filters.add(new ColumnFilter(column, shown.contains(column)));
            }
            return filters;
        }
    }
}
