package scanner.sidecar.vehicle;

import feature.common.db.DatabaseChangeEvent;
import feature.common.db.DatabaseListener;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;

import scanner.sidecar.ResponseListener;

import trader.common.FontUtil;
import trader.common.tag.TimeTagLabels;

/**
 * Sidecar panel with the template list and, when templates exist, the template selector.
 */
public class TemplatePanel extends ScannerPanel implements DatabaseListener<SidecarScannerTemplate>, ResponseListener {
    private TemplateSelectorPanel emptyPanel;
    private ScannerTemplateListPanel listPanel;

    public TemplatePanel(ScannerView view) {
        super(TimeTagLabels.TEMPLATE_PANEL_TITLE.getText(), view);
    }

    /**
     * The panel with the template opened: a stored one in the selector, another one in the
     * sidecar, in the section of the type.
     */
    public TemplatePanel(ScannerView view, SidecarScannerTemplate template, ZippyType type) {
        this(view);
        rebuild();
        if (template.isStored()) {
            showTemplate(template, type);
        } else {
            getFrame().showTemplate(template, type);
        }
    }

    /**
     * Rebuild the panel and register its listeners.
     */
    @Override
    public void addListeners() {
        // The panel is rebuilt before registering, so listPanel exists before the first
        // notification arrives.
        rebuild();
        getScannerController().getTemplateStore().addListener(this);
        getScannerController().addResponseListener(this);
    }

    /**
     * Remove the listeners of the TemplatePanel.
     */
    @Override
    public void removeListeners() {
        getScannerController().getTemplateStore().removeListener(this);
        getScannerController().removeResponseListener(this);
    }

    /**
     * Rebuild the panel contents.
     */
    public void rebuild() {
        // listPanel is replaced on every rebuild; emptyPanel is replaced only when templates exist
        // and otherwise keeps its previous instance.
        removeAll();
        addTitle(TimeTagLabels.TEMPLATE_LIST_TITLE.getText());
        addSection((JComponent) (listPanel = new ScannerTemplateListPanel(getWindow())));

        boolean hasTemplates = !getScannerController().getTemplateStore().getTemplates().isEmpty();
        if (hasTemplates) {
            addSeparator();
            addTitle(TimeTagLabels.TEMPLATE_SELECTOR_TITLE.getText());
            addSection((JComponent) (emptyPanel = new TemplateSelectorPanel(getWindow())));
        }
        setBorder(new EmptyBorder(1, 5, 5, 5));
    }

    /**
     * Take a template and a strategy to open the Template with a TemplatePanel.
     */
    public void showTemplate(SidecarScannerTemplate template, ZippyType type) {
        // An unsaved template opens in the list panel; a stored one is looked up by key and opens
        // in the selector.
        if (!template.isStored()) {
            listPanel.openTemplate(template, type);
            FontUtil.revalidateWindow((Component) getWindow());
            return;
        }
        SidecarScannerTemplate storedTemplate = getScannerController().getTemplateStore().getTemplates().find(template.getKey());

        // A stored template missing from the store is skipped, but the window is still
        // revalidated.
        if (storedTemplate != null) {
            emptyPanel.openTemplate(storedTemplate);
        }

        FontUtil.revalidateWindow((Component) getWindow());
    }

    /**
     * Notify the TemplatePanel that responses have completed.
     */
    @Override
    public void onResponse() {
        // Rebuild comes before pack, so the window resizes to fit the new sections.
        rebuild();
        getWindow().pack();
    }

    /**
     * Handle changes in the database.
     */
    @Override
    public void onDataChanged(DatabaseChangeEvent<SidecarScannerTemplate> e) {
        // Any template store change is handled like a completed response: a full rebuild and
        // repack.
        onResponse();
    }


}
