package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.InputSource;

import belvalio.ScannerContent;
import feature.pb.ui.sidecar.FilterSelectorModel;
import feature.pb.ui.sidecar.SelectorTreeBuilder;
import jcolumn.Column;
import jcolumn.Columns;
import jxmlable.XmlParser;
import scanner.AdvancedFilter;
import scanner.Contract;
import scanner.Contracts;
import scanner.ScanCompletion;
import scanner.ScanRow;
import scanner.ScanSubscription;
import scanner.ScanType;
import scanner.ScanValueColumn;
import scanner.filter.ComboValue;
import scanner.filter.ComboValues;
import scanner.filter.TripleComboFilter;
import scanner.filter.TripleComboSelector;
import scanner.sidecar.vehicle.fields.selector.FieldSelectorPanel;
import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.SelectorModel;
import trader.common.tag.TimeTagLabels;

/** The scanner's job: a scan subscription gets ranked rows, and the value columns show their values. */
public class ScannerJobTest {
    @Test
    public void listsTheScanRowsWithTheirValues() throws Exception {
        Contracts rows = scan(new AdvancedFilter());
        Contract first = rows.iterator().next();
        assertEquals("IBM", first.getSymbol());
        Columns columns = new Columns();
        columns.add(new Column(7));
        columns.add(new Column(99));
        ScanValueColumn.applyTo(columns);
        assertEquals(first.getValue("last"), columns.get(0).getDisplayValue(new ScanRow(first)));
        assertTrue(columns.get(1).getClass() == Column.class);
        // the window's title and the export's title line, its scan's name, are the language
        // resource's words, not texts made from their keys or the scan code
        assertEquals("Scanner", TimeTagLabels.SIDECAR_SCANNER_TITLE.text());
        assertEquals("Top % gainers", ScanType.create("TOP_PERC_GAIN").getName());
    }

    @Test
    public void aFilterOfTheSidecarNarrowsTheRows() throws Exception {
        AdvancedFilter filter = new AdvancedFilter();
        filter.put("lastAbove", "200");
        Contracts rows = scan(filter);
        assertTrue(rows.iterator().hasNext());
        for (Contract row : rows) {
            assertTrue(row.getSymbol(), Double.parseDouble(row.getValue("last")) > 200);
        }
    }

    @Test
    public void rebuildingTheFieldSelectorShowsItsPartsOnce() throws Exception {
        TripleComboFilter filter = new TripleComboFilter();
        XmlParser.parse(filter, "<filter><id>industry</id><field class=\"scanner.filter.TripleComboField\">"
                + "<id>industry</id><values><value><code>Tech:Software</code></value></values></field></filter>");
        FieldSelectorPanel[] panel = new FieldSelectorPanel[1];
        int[] parts = new int[2];
        SwingUtilities.invokeAndWait(() -> {
            panel[0] = new FieldSelectorPanel(SelectorTreeBuilder.createModel(filter));
            parts[0] = panel[0].getComponentCount();
            panel[0].applyFilter(new AdvancedFilter(), true);
            parts[1] = panel[0].getComponentCount();
        });
        assertEquals(parts[0], parts[1]);
    }

    @Test
    public void rowsComeBackFromTheirXmlAsTheyWere() throws Exception {
        Contracts rows = new Contracts();
        rows.add(new Contract(Collections.singletonMap("symbol", "AT&T <B>")));
        StringBuffer xml = new StringBuffer();
        rows.toXml(0, xml, null, false, null, null);
        Contracts read = new Contracts();
        read.fromXml(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml.toString()))).getDocumentElement());
        assertEquals("AT&T <B>", read.get(0).getSymbol());
    }

    @Test
    public void aChoiceThatIsNoLongerOfferedLeavesTheFilterAtAny() {
        ComboValues choices = new ComboValues();
        choices.add(new ComboValue("A:B", "A, B"));
        TripleComboSelector selector = new TripleComboSelector(choices, null);
        selector.setSelection("A:B");
        selector.setSelection("Z");
        assertEquals("", selector.getSelection());
    }

    @Test
    public void aThreeLevelFilterSavesOnlyThePickedChoices() throws Exception {
        // one sector with two industries, as the scanner parameters define the filter
        TripleComboFilter filter = new TripleComboFilter();
        XmlParser.parse(filter, "<filter><id>industry</id><field class=\"scanner.filter.TripleComboField\">"
                + "<id>industry</id><values><value><code>Tech:Software</code></value>"
                + "<value><code>Tech:Hardware</code></value></values></field></filter>");
        AdvancedFilter state = new AdvancedFilter();
        state.put("industry", "2:Software");
        FilterSelectorModel model = SelectorTreeBuilder.createModel(filter);
        SelectorTreeBuilder.restoreSelection(model, filter, state);
        // saveSelection reads the roots of a SelectorModel, which the built model is not: one over its items
        SelectorTreeBuilder.saveSelection(new SelectorModel() {
            @Override
            public List<ListSelectorModelItem> getRootNodes() {
                return model.getRootNodes();
            }
        }, filter, state);
        assertEquals("2:Software|", state.getValue("industry"));
    }

    /** The rows of one answer to a scan of the top gainers under the filter. */
    private static Contracts scan(AdvancedFilter filter) throws Exception {
        LoggedInSession.start();
        BlockingQueue<Contracts> results = new LinkedBlockingQueue<Contracts>();
        ScannerContent content = new ScannerContent();
        content.setScanType(ScanType.create("TOP_PERC_GAIN"));
        content.setAdvancedFilter(filter);
        ScanSubscription scan = new ScanSubscription(content) {
            @Override
            public void onComplete(ScanCompletion completion) {
                results.add(completion.getContracts());
            }
        };
        scan.subscribe();
        Contracts rows = LoggedInSession.next(results);
        scan.destroy();
        return rows;
    }
}
