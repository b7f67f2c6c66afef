package feature.spreadbuilder.ui;

import jalrotor.models.Callback;

import jclient.Quote;

import jutils.ErrorLog;

import trader.common.tag.Tag;

/**
 * Shows the title of the selected spread in the sidecar's title line, on the event thread.
 */
class TitleUpdateCallback implements Callback<Quote> {
    final SidecarTitlePanel panel;

    TitleUpdateCallback(SidecarTitlePanel panel) {
        this.panel = panel;
    }

    @Override
    public void execute(final Quote quote) {
        ErrorLog.invokeLater(new Runnable() {
            @Override
            public void run() {
                String title = Quote.isEmpty(quote)
                        ? Tag.SIDECAR_TITLE.getText()
                        : Tag.STRATEGY_TITLE.format(new String[]{quote.getFormatter().format(quote)});
                SidecarTitlePanel.titleLabelOf(panel).setText(SidecarTitlePanel.stripParentheticalOf(panel, title));
                SidecarTitlePanel.titlePanelOf(panel).revalidate();
                SidecarTitlePanel.titlePanelOf(panel).repaint();
            }
        });
    }
}
