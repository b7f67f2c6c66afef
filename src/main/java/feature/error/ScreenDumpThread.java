/*
 * Named background thread that writes a ScreenCapturer's stored images to the given streams;
 * ScreenCapturer.dump starts it when asynchronous output is requested.
 */
package feature.error;

import java.io.OutputStream;

import jutils.NamedThread;

class ScreenDumpThread extends NamedThread {
    final OutputStream[] streams;
    final ScreenCapturer dumper;

    ScreenDumpThread(ScreenCapturer capturer, String name, OutputStream[] streams) {
        super(name);
        dumper = capturer;
        this.streams = streams;
    }

    public void run() {
        ScreenCapturer.writeScreensOf(this.dumper, this.streams);
    }
}
