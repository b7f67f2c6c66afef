package feature.error;

import java.awt.EventQueue;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jclient.AppContext;
import jclient.login.UserDirUsage;

import jutils.NamedThread;

/**
 * Sends a problem report with the files that go with it: the templates of the settings folder
 * and, for a chart report, a picture of the window that the report was opened from.
 */
class ReportSender {
    private final ReportPanel m_panel;
    private final String m_description;

    ReportSender(ReportPanel panel, String description) {
        m_panel = panel;
        m_description = description;
    }

    /**
     * Collects the files and sends them; a picture of the frame, when there is one, is drawn on
     * the event thread first.
     */
    void start(File report, JFrame frame) {
        List<File> files = new ArrayList<File>();
        List<String> names = new ArrayList<String>();
        files.add(report);
        names.add(report.getName());
        String settings = AppContext.getInstance().getUserDirectory(UserDirUsage.SETTINGS);
        File[] templates = settings != null ? new File(settings).listFiles(new TemplateFileFilter()) : null;
        if (templates != null) {
            for (File template : templates) {
                files.add(template);
                names.add(template.getName());
            }
        }
        ReportCallbackFunctor done = new ReportCallbackFunctor(this, files, names);
        if (frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
            done.call(null);
            return;
        }
        File picture = new File(report.getParentFile(), report.getName() + ".jpg");
        files.add(picture);
        names.add(picture.getName());
        BufferedImage image = new BufferedImage(frame.getWidth(), frame.getHeight(), BufferedImage.TYPE_INT_RGB);
        EventQueue.invokeLater(new ScreenshotSaveTask(frame, image, picture, done));
    }

    /**
     * Sends the files off the event thread, the description with the first, and then tells the
     * user how it went.
     */
    void send(final List files, final List names) {
        new NamedThread(new Runnable() {
            public void run() {
                boolean sent = true;
                for (int i = 0; i < files.size(); i++) {
                    sent &= ReportService.send(i == 0 ? m_description : null, (File) files.get(i), (String) names.get(i));
                }
                EventQueue.invokeLater(sent
                        ? new MessageDialogTask("Report_Sent", JOptionPane.INFORMATION_MESSAGE)
                        : new MessageDialogTask("Report_Not_Sent", JOptionPane.ERROR_MESSAGE));
                ReportPanel.finishUpload(m_panel);
            }
        }, "uploader").start();
    }
}
