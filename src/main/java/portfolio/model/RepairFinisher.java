package portfolio.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.MarketDataContract;

import jutils.ErrorLog;

/**
 * Compares the repaired ideal model of an account with its regular positions and shows the
 * report: for each instrument and currency its share in either model and their ratio.
 */
class RepairFinisher extends ModelSyncBase {

    RepairFinisher(IdealModelRepair repair) {
        super(repair);
    }

    @Override
    void onPositionsChanged(PortfolioSnapshot idealPositions, PortfolioSnapshot positions) {
        final String report = IdealModelRepair.buildReportOf(owner, toReport(idealPositions), toReport(positions));
        final String title = IdealModelRepair.setResultName(owner,
                IdealModelRepair.getAccountNameOf(owner) + " model repair result");
        ErrorLog.info(report);
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                JTextArea text = new JTextArea(report, 12, 50);
                text.setEditable(false);
                JOptionPane.showMessageDialog(AppContext.getInstance().getFrame(), new JScrollPane(text), title,
                        JOptionPane.INFORMATION_MESSAGE);
            }
        });
    }

    /**
     * A row for each contract with its share of all the quantities held, and a ratio for each
     * currency with its share of all the cash.
     */
    private static ModelReport toReport(PortfolioSnapshot snapshot) {
        List<ReportRow> rows = new ArrayList<ReportRow>();
        List<ReportRatio> ratios = new ArrayList<ReportRatio>();
        if (snapshot == null) {
            return new ModelReport(rows, ratios);
        }
        double units = 0;
        for (Integer quantity : snapshot.getPositions().values()) {
            units += Math.abs(quantity);
        }
        for (Map.Entry<Integer, Integer> position : snapshot.getPositions().entrySet()) {
            MarketDataContract contract = MarketDataContract.forConid(position.getKey());
            if (units != 0) {
                rows.add(new ReportRow(contract, String.valueOf(position.getKey()),
                        new ReportRatio(contract.getName(), position.getValue() / units)));
            }
        }
        double cash = 0;
        for (Double amount : snapshot.getCashes().values()) {
            cash += Math.abs(amount);
        }
        for (Map.Entry<String, Double> amount : snapshot.getCashes().entrySet()) {
            if (cash != 0) {
                ratios.add(new ReportRatio(amount.getKey(), amount.getValue() / cash));
            }
        }
        return new ModelReport(rows, ratios);
    }
}
