package feature.error;

import java.awt.EventQueue;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import jutils.ErrorLog;

/**
 * Captures every screen device as an image when constructed and later writes those images as JPEG
 * to output streams. Captures are stored one slot per device, in device order. A display that
 * fails to capture is logged and leaves a null slot. dump writes either on the calling thread or
 * on a ScreenDumpThread, which calls writeScreens back through writeScreensOf. Stream i receives
 * image i, and encodeImage closes each stream it writes.
 */
public class ScreenCapturer {
    /**
     * One slot per screen device; a slot stays null when that display's capture failed.
     */
    private final BufferedImage[] captures;

    /**
     * Instantiates a new screen dumper.
     */
    public ScreenCapturer() {
        boolean debugMode = ReportProblemDialog.debugMode;
        GraphicsDevice[] devices = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
        this.captures = new BufferedImage[devices.length];
        int index = 0;

        while (index < devices.length) {
            try {
                Robot robot = new Robot();

                try {
                    // Robot.waitForIdle may not be called on the event dispatch thread, so it is
                    // skipped there.
                    if (!EventQueue.isDispatchThread()) {
                        robot.waitForIdle();
                    }
                } catch (Exception e) {
                    throw e;
                }

                // Bounds are in virtual-screen coordinates. For example, a second monitor to the
                // right of a 1920-pixel-wide primary starts at x=1920.
                Rectangle bounds = new Rectangle(devices[index].getDefaultConfiguration().getBounds());
                this.captures[index] = robot.createScreenCapture(bounds);
            } catch (Exception e) {
                // The failure is logged and the loop moves on, so one bad display does not stop
                // the others.
                ErrorLog.error("Unable to capture display #" + index, e);
            }

            ++index;
            // In debug mode only the first display is captured.
            if (debugMode) {
                break;
            }
        }

    }

    /**
     * Dump the captured screen(s) to <i>streams</i>. Each screen is encoded into
     * a separate stream, so the number of streams should equal the number of
     * displays.
     * 
     * @param streams
     *            the streams to which to write the screen captures
     * @param async
     *            if <code>true</code>, write the screen(s) to the stream(s)
     *            asynchronously.
     */
    public void dump(OutputStream[] streams, boolean async) {
        // Outside debug mode the async path returns at once and the thread writes later, so the
        // caller must not close or reuse the streams in the meantime.
        if (async) {
            new ScreenDumpThread(this, "ScreenDumper", streams).start();
            if (!ReportProblemDialog.debugMode) {
                return;
            }
        }

        this.writeScreens(streams);
    }

    /**
     * Get the number of screens that were captured.
     * 
     * @return the screen count.
     */
    public int getScreenCount() {
        // Counts device slots, including failed ones, so it matches the number of streams dump
        // expects.
        return this.captures.length;
    }

    private void writeScreens(OutputStream[] streams) {
        encodeAll(streams, this.captures);
    }

    /**
     * Writes images[i] to streams[i], so streams must be at least as long as images. The first
     * exception is logged and ends the loop, so the remaining streams are not written.
     */
    public static void encodeAll(OutputStream[] streams, BufferedImage[] images) {
        boolean debugMode = ReportProblemDialog.debugMode;

        try {
            int index = 0;

            while (index < images.length) {
                try {
                    encodeImage(streams[index], images[index]);
                    ++index;
                    if (!debugMode && !debugMode) {
                        continue;
                    }

                    return;
                } catch (Exception e) {
                    throw e;
                }
            }
        } catch (Exception e) {
            ErrorLog.error("Can't encode image", e);
        }

    }

    /**
     * A null image, left by a failed capture, returns without touching the stream. Otherwise the
     * stream is closed in finally, even when writing fails.
     */
    public static void encodeImage(OutputStream os,BufferedImage image) throws IOException {
    	if (!ReportProblemDialog.debugMode) {
    		if (image==null) return;
    		// Turns off ImageIO's disk cache so encoding runs in memory instead of through
    		// temporary files.
    		ImageIO.setUseCache(false);
    	}
        try {
            ImageIO.write(image,"JPEG",os);
            os.flush();
        } finally {
            os.close();
        }
    }

    static void writeScreensOf(ScreenCapturer capturer, OutputStream[] streams) {
        capturer.writeScreens(streams);
    }
}
