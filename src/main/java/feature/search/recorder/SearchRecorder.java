package feature.search.recorder;

import java.awt.Component;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JOptionPane;

import feature.search.animation.CompletionListener;

/**
 * Records how the user searches while a recording runs. Components that implement it take part
 * in the recording; the recording state is shared by the whole application.
 */
public interface SearchRecorder {

    /** The recorder of the application. */
    SearchRecorder INSTANCE = new SearchRecorder() {
    };

    /** Whether a recording runs. */
    AtomicBoolean RECORDING = new AtomicBoolean();

    static SearchRecorder getInstance() {
        return INSTANCE;
    }

    default void setRecording(boolean recording) {
        RECORDING.set(recording);
    }

    default boolean isRecording() {
        return RECORDING.get();
    }

    /**
     * Asks the user to search while the recording runs; the recording ends when the user closes
     * the prompt, and then the listener hears it.
     */
    static void start(Component owner, String title, String prompt, CompletionListener listener) {
        getInstance().setRecording(true);
        try {
            JOptionPane.showMessageDialog(owner, prompt, title, JOptionPane.INFORMATION_MESSAGE);
        } finally {
            getInstance().setRecording(false);
            listener.onCompleted();
        }
    }
}
