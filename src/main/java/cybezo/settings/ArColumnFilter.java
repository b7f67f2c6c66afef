package cybezo.settings;

import java.util.ArrayList;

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



    /**
     * The builder is cleared first, so earlier columns are dropped. Only filters whose shown() is
     * true become columns, in list order.
     */
    public void fillTable(IConfigurableColumn[] colMenger, ColumnModelBuilder cb) {
        cb.clear();
        for (ColumnFilter f : this) {
            if (f.shown()) {
                ColumnFilter ff = f;
                cb.add( ff.getColumnSpec().createColumn(colMenger) );
            }
        }
    }

}
