/*
 * Paints a frame into a supplied image, saves that image as JPEG to a file and then reports the
 * outcome to a callback, passing the IOException or null.
 */
package feature.error;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.JFrame;

import jutils.pattern.functor.Callback;

final class ScreenshotSaveTask implements Runnable {
    final JFrame frame;
    final BufferedImage image;
    final File file;
    final Callback callback;

    ScreenshotSaveTask(JFrame frame, BufferedImage image, File file, Callback callback) {
        this.frame = frame;
        this.image = image;
        this.file = file;
        this.callback = callback;
    }

    public void run() {
        Graphics g = this.image.getGraphics();
        // Painting draws over the image's existing pixels, so an image smaller or larger than the
        // frame gives a cropped or partly stale picture.
        this.frame.paint(g);
        g.dispose();
        IOException error = null;

        try {
            ScreenCapturer.encodeImage(new BufferedOutputStream(new FileOutputStream(this.file)), this.image);
        } catch (IOException e) {
            error = e;
            return;
        } finally {
            // This call is in finally, so the callback fires once on success and once on
            // IOException; the return in the catch does not skip it.
            this.callback.call(error);
        }

    }
}
