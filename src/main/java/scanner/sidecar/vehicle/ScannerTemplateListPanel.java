/*
 * Scanner panel that lists saved scanner templates under a header made of a link and a search
 * field, with the list inside a scroll wrapper. buildUi builds the header once and calls
 * refreshList, which rebuilds every row from the model's templates and current filter text.
 * applyFilter lets same-package classes set that text, which rebuilds the list. Each row carries
 * per-template listeners on its pin button and title link, and openTemplate pushes a TemplatePanel
 * onto the view's panel stack.
 */
package scanner.sidecar.vehicle;

import java.awt.Color;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import veldaren.layout.RowLayout;
import jutils.ErrorLog;
import trader.common.tag.TimeTagLabels;

public class ScannerTemplateListPanel extends ScannerPanel {
    public ScannerTemplateListPanel(ScannerView view) {
        super(TimeTagLabels.LIST_TITLE.getText(), view);
        buildUi();
    }

    private ScannerPanel listPanel;
    private String filterText;
    /**
     * Holds the search field; refreshList changes its visibility, so it must be created before the
     * first refreshList call.
     */
    private SearchFieldFilter emptyLabel;

    private void buildUi()
    {

        removeAll();
        // Resetting the filter means the first build lists every template.
        filterText = null;
        JPanel mainPanel = new JPanel();

        // The two-pane layout gets the view's width at build time, less 60.
        mainPanel.setLayout(new TwoPaneLayout(getView().getWidth()-60));
        mainPanel.setOpaque(false);

        JLabel panel = createLink(TimeTagLabels.UNIVERSE.getLinkText(), new UniverseActionListener(this));
        panel.setBorder(new EmptyBorder(0,0,0, 0));
        mainPanel.add(panel);

        mainPanel.add(emptyLabel = new TemplateSearchField(this));
        emptyLabel.setFontType(getView().getFontType());


        add(mainPanel);




        finishHeader();

        // listPanel is created after the header and before refreshList, which fills it.
        listPanel = new ScannerPanel(TimeTagLabels.LIST_TITLE.getText(), getView());

        refreshList();


        setContent(ScrollWrapper.wrap(listPanel, 180));






    }

    private void setFilter(final String filter)
    {
        filterText = filter;
        refreshList();
    }

    /**
     * Clears and refills listPanel, then revalidates and repaints so Swing lays out and draws the
     * new rows.
     */
    private void refreshList() {
        int flag = SidecarFilterPanel.flag;
        listPanel.removeAll();
        StyledLabel highlighter = new StyledLabel(filterText).setColor(Color.GRAY).setCount(3);

        boolean noRecord = true;

        SidecarScannerTemplateList templates = getContext().getModel().getTemplates();
        // With flag zero the search field is shown only when at least one template exists.
        emptyLabel.setVisible(flag==0 ^   templates.isEmpty());

        // Row gaps are as wide as a fresh pin button's preferred width plus 5.
        int maxTitleWidth = createTitleField().getPreferredSize().width + 5;

        for (SidecarScannerTemplate template:templates)
        {
            if(flag==0) {
                // The name is checked only when ErrorLog.isNotEmpty accepts the filter text; the
                // check is a case-insensitive substring match, so filter "rsi" keeps "Daily RSI"
                // and skips "Volume spike".
                boolean matchesFilter= ErrorLog.isNotEmpty(filterText);
                if (matchesFilter) {
                    matchesFilter = template.getName().toLowerCase().indexOf(filterText.toLowerCase()) != -1;
                    if(!matchesFilter)continue;

                }
                // every row after the first gets a gap in front of it
                if (!noRecord) {
                    listPanel.addRowGap(maxTitleWidth);
                }
                addTemplateRow(listPanel, template.getName(), new UniverseTemplateActionListener(this, template), new TemplateDetailsListener(this,template), highlighter);
                noRecord = false;
                }
                if(flag!=0 )break;

        }

        listPanel.revalidate();
        listPanel.repaint();
    }


    /**
     * Builds a non-opaque icon button in the view's font type; used for each row's pin and,
     * unattached, to measure the gap width.
     */
    private IconButton createTitleField()
    {
        IconButton pin = new IconButton();
        pin.setOpaque(false);
        pin.setFontType(getView().getFontType());
        return pin;
    }

    /**
     * Each row holds the pin first, then the highlighted title link; the pin starts hidden, and a
     * single listener instance receives mouse events from the row, pin and title.
     */
    private void addTemplateRow(ScannerPanel panel, String text, ActionListener listener, ActionListener actionListener,StyledLabel highlighter) {
        RowLayout layout = new RowLayout();
        layout.setStretch(false);
        JPanel row = new JPanel(layout);



        IconButton pin = createTitleField();
        pin.setVisible(false);
        pin.addActionListener(actionListener);
        row.add(pin);

        // A click on the title runs listener, while a click on the pin runs actionListener.
        HighlightLabel titleBtn = createLink(text, listener);
        titleBtn.setHighlight(highlighter);
        row.add(titleBtn);




        row.setOpaque(false);

        panel.add(row);

        HoverVisibilityListener hoverListener = new HoverVisibilityListener(this,pin);
        row.addMouseListener(hoverListener);
        pin.addMouseListener(hoverListener);
        titleBtn.addMouseListener(hoverListener);
    }

    /**
     * Creates a TemplatePanel for the template and pushes it onto the view's panel stack.
     */
    public void openTemplate(SidecarScannerTemplate template, ZippyType zippyType) {

        TemplatePanel tp = new TemplatePanel(getView(), template,zippyType);

        getView().getPanelStack().push(tp);

    }

    /** The sidecar that shows the list. */
    public SidecarFrame getDialog() {
        return getFrame();
    }

    /**
     * Static entry to the private setFilter for classes in the same package.
     */
    static void applyFilter(ScannerTemplateListPanel panel, String filter) {
        panel.setFilter(filter);
    }
}
