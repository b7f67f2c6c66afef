package feature.error;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Set;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import feature.diagnostics.DumpCategory;

import jutils.ErrorLog;
import jutils.ReportModel;
import jutils.pattern.functor.BiCallback;

import trader.action.TaggedActionHandler;
import trader.common.tag.TaggedCheckBox;
import trader.common.tag.TimeTagLabels;

import veldaren.ButtonPanel;

/**
 * The body of the problem report dialog: the description, the categories of data that go with
 * the report, whether it is sent and saved, and the buttons. It lays itself out in the dialog's
 * content pane.
 */
class ReportPanel {
    private final JFrame m_parent;
    private final Flavour m_flavour;
    private final BiCallback<File, String, Void> m_reportCallback;
    private final JTextArea m_description = new JTextArea(8, 40);
    private final Set<DumpCategory> m_selectedCategories = EnumSet.allOf(DumpCategory.class);
    private final ArrayList<CategoryCheckBox> m_categoryBoxes = new ArrayList<CategoryCheckBox>();
    private final SelectAllCheckBox m_selectAll;
    private final JCheckBox m_send = new TaggedCheckBox("Send_Error_Report");
    private final JCheckBox m_save = new TaggedCheckBox(TimeTagLabels.SAVE);
    private final JButton m_submit;
    private ReportModel m_model;

    ReportPanel(JFrame parent, Container pane, Flavour flavour, JPanel content,
            BiCallback<File, String, Void> reportCallback, TaggedActionHandler cancel, TaggedActionHandler[] actions) {
        m_parent = parent;
        m_flavour = flavour;
        m_reportCallback = reportCallback;
        m_send.setSelected(true);

        JPanel categories = new JPanel();
        categories.setLayout(new BoxLayout(categories, BoxLayout.PAGE_AXIS));
        categories.setBorder(ReportProblemDialog.getSmallIndent());
        m_selectAll = new SelectAllCheckBox(this, (CloseDialogAction) null);
        categories.add(m_selectAll);
        for (DumpCategory category : DumpCategory.values()) {
            CategoryCheckBox box = new CategoryCheckBox(this, category, (CloseDialogAction) null);
            box.setBorder(ReportProblemDialog.getLargeIndent());
            m_categoryBoxes.add(box);
            categories.add(box);
        }
        categories.add(m_send);
        categories.add(m_save);

        JPanel center = new JPanel(new BorderLayout());
        center.add(content, BorderLayout.NORTH);
        center.add(new JScrollPane(m_description), BorderLayout.CENTER);
        center.add(categories, BorderLayout.SOUTH);

        m_submit = new JButton(new TaggedActionHandler(TimeTagLabels.REPORT_PROBLEM) {
            @Override
            public void perform(ActionEvent event) {
                submit();
            }
        });
        ButtonPanel buttons = new ButtonPanel();
        buttons.add(m_submit);
        for (TaggedActionHandler action : actions) {
            buttons.add(new JButton(action));
        }
        buttons.add(new JButton(cancel));
        buttons.layoutButtons();

        pane.add(center, BorderLayout.CENTER);
        pane.add(buttons, BorderLayout.SOUTH);
    }

    /**
     * The panel shown above the description: its heading.
     */
    static JPanel buildContent() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(new JLabel(TimeTagLabels.DESCRIPTION.getText()), BorderLayout.WEST);
        return panel;
    }

    /**
     * The model that the panel fills in as reports are made.
     */
    static ReportModel createModel(ReportPanel panel) {
        panel.m_model = new ReportModel();
        return panel.m_model;
    }

    static Set<DumpCategory> getSelectedCategories(ReportPanel panel) {
        return panel.m_selectedCategories;
    }

    static ArrayList<CategoryCheckBox> getCategoryBoxes(ReportPanel panel) {
        return panel.m_categoryBoxes;
    }

    static SelectAllCheckBox getSelectAllBox(ReportPanel panel) {
        return panel.m_selectAll;
    }

    static boolean isSending(ReportPanel panel) {
        return panel.m_send.isSelected();
    }

    static void setSending(ReportPanel panel, boolean sending) {
        panel.m_send.setSelected(sending);
    }

    /**
     * Called from the sender's thread once the report went out.
     */
    static void finishUpload(final ReportPanel panel) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                panel.setBusy(false);
            }
        });
    }

    JCheckBox sendCheckBox() {
        return m_send;
    }

    JCheckBox saveCheckBox() {
        return m_save;
    }

    JButton defaultButton() {
        return m_submit;
    }

    void setBusy(boolean busy) {
        m_submit.setEnabled(!busy);
        m_description.setEditable(!busy);
    }

    /**
     * Clears the description and selects every category again.
     */
    void reset() {
        m_description.setText("");
        for (CategoryCheckBox box : m_categoryBoxes) {
            box.setSelected(true);
        }
    }

    /**
     * Writes the report file, with the description and the selected categories, and hands it to
     * the dialog.
     */
    private void submit() {
        String description = m_description.getText();
        StringBuilder text = new StringBuilder(description).append('\n');
        for (DumpCategory category : m_selectedCategories) {
            text.append(category.tag().getLabel()).append('\n');
        }
        try {
            File file = File.createTempFile("report", ".txt");
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
            m_reportCallback.call(file, description);
        } catch (IOException e) {
            ErrorLog.error("Unable to write report", e);
        }
    }

    /**
     * Records the report in the model, keeps the file when saving is chosen, and sends it when
     * sending is chosen.
     */
    void upload(File file, String description) {
        if (m_model != null) {
            m_model.setDescription(description);
            m_model.addFile(file);
        }
        if (m_save.isSelected()) {
            ErrorLog.log("Report saved: " + file);
        } else {
            file.deleteOnExit();
        }
        if (!m_send.isSelected()) {
            return;
        }
        setBusy(true);
        new ReportSender(this, description).start(file, m_flavour == Flavour.CHART ? m_parent : null);
    }
}
