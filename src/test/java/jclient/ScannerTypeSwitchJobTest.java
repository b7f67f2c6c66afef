package jclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.SwingUtilities;

import org.junit.Test;

import belvalio.ScannerContent;
import scanner.AdvancedFilter;
import scanner.Contract;
import scanner.Contracts;
import scanner.ScanCompletion;
import scanner.ScanParameterResponse;
import scanner.ScanParametersContext;
import scanner.ScanSubscription;
import scanner.ScanType;
import scanner.ScannerItemRegistry;
import scanner.ScannerService;
import scanner.filter.AbstractFilter;
import scanner.filter.FilterBuilder;
import scanner.filter.SwitchFilter;
import scanner.sidecar.vehicle.SidecarFilterOptions;
import scanner.sidecar.vehicle.SidecarFilterPanelFactory;
import scanner.sidecar.vehicle.SwitchFilterPanel;
import veldaren.switchcomponent.SwitchButton;

/** The filter sidecar's type switch: releasing one type releases "All" and scans the other types. */
public class ScannerTypeSwitchJobTest {
    @Test
    public void releasingATypeScansOnlyTheOthers() throws Exception {
        LoggedInSession.start();
        AdvancedFilter[] query = {new AdvancedFilter()};
        FilterBuilder holder = new FilterBuilder() {
            @Override
            public AdvancedFilter getFilter() {
                return query[0];
            }

            @Override
            public void setFilter(AdvancedFilter filter, boolean update) {
                query[0] = filter;
            }
        };
        SwitchFilterPanel[] panel = new SwitchFilterPanel[1];
        SwitchFilter filter = typeFilter();
        SwingUtilities.invokeAndWait(() -> panel[0] = (SwitchFilterPanel) SidecarFilterPanelFactory
                .create(new SidecarFilterOptions().setFilter(filter).setFilterBuilder(holder)));
        assertTrue(button(panel[0], "ALL").isSelected());
        SwingUtilities.invokeAndWait(() -> button(panel[0], "STK").doClick());
        SwingUtilities.invokeAndWait(() -> { }); // the handler's queued task keeps "All" in step
        SwingUtilities.invokeAndWait(() -> panel[0].applyFilter(query[0]));
        assertFalse(button(panel[0], "ALL").isSelected());
        String code = filter.getField().getCode();
        assertEquals("FUT;CASH;OPT", query[0].getValue(code).replaceAll(";$", ""));
        Contracts rows = scan(query[0]);
        assertTrue(rows.iterator().hasNext());
        for (Contract row : rows) {
            assertFalse(row.getSymbol(), "STK".equals(row.getValue("secType")));
        }
    }

    private static SwitchFilter typeFilter() throws Exception {
        ScannerItemRegistry registry = ScannerService.getInstance().getRegistry();
        registry.ensureParameters();
        ScanParameterResponse response = ScanParameterResponse.EMPTY;
        for (int i = 0; i < 200 && ScanParameterResponse.isEmpty(response); i++) {
            Thread.sleep(100);
            response = registry.getScanParameters(ScanParametersContext.Default, null);
        }
        for (AbstractFilter filter : response.getFilters()) {
            if (filter instanceof SwitchFilter) {
                return (SwitchFilter) filter;
            }
        }
        throw new AssertionError("the scan parameters hold no switch filter");
    }

    private static SwitchButton button(SwitchFilterPanel panel, String code) {
        for (Component component : panel.getSwitch().getComponents()) {
            if (component instanceof SwitchButton && code.equals(((SwitchButton) component).getOption().getCode())) {
                return (SwitchButton) component;
            }
        }
        throw new AssertionError("no button " + code);
    }

    private static Contracts scan(AdvancedFilter filter) throws Exception {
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
        assertNotNull(rows);
        return rows;
    }
}
