package hello;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the app in MicroEmulator, headless and in-process, as the phone's launcher does, and
 * moves the schedule's times around the real clock.
 */
class Phone {

    static final long HOUR = 60 * 60 * 1000L;
    private static final String[] TIMES = new String[HelloMIDlet.wc.length];

    static {
        for (int i = 0; i < TIMES.length; i++) {
            TIMES[i] = HelloMIDlet.wc[i][0];
        }
    }

    /** Starts hello.HelloMIDlet on a width x height screen and returns the canvas it shows. */
    static CricketCanvas start(int width, int height) throws InterruptedException {
        System.setProperty("java.awt.headless", "true");
        Headless.main(new String[] {"--impl", "hello.AlarmPushRegistry", "--appclassloader", "system",
            "--resizableDevice", "" + width, "" + height, "hello.HelloMIDlet"});
        // the display shows the canvas a moment after the start
        for (int wait = 0; wait < 100; wait++) {
            Object shown = Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
            if (shown instanceof CricketCanvas) {
                return (CricketCanvas) shown;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("the app showed no canvas");
    }

    /** Row i starts at first + i * step, so the rows stay in ascending order. */
    static void schedule(long first, long step) {
        for (int i = 0; i < TIMES.length; i++) {
            HelloMIDlet.wc[i][0] = "" + (first + i * step);
        }
    }

    /** Row 2 started an hour ago, row 3 is the next match. */
    static void scheduleAroundNow() {
        schedule(System.currentTimeMillis() - 21 * HOUR, 10 * HOUR);
    }

    static void restoreSchedule() {
        for (int i = 0; i < TIMES.length; i++) {
            HelloMIDlet.wc[i][0] = TIMES[i];
        }
    }

    /** The alarm that the app registered last, read back from the push registry. */
    static long alarm() throws Exception {
        long time = javax.microedition.io.PushRegistry.registerAlarm("hello.HelloMIDlet", 0);
        javax.microedition.io.PushRegistry.registerAlarm("hello.HelloMIDlet", time);
        return time;
    }

    static Image paint(CricketCanvas canvas) {
        Image image = Image.createImage(canvas.getWidth(), canvas.getHeight());
        canvas.paint(image.getGraphics());
        return image;
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    static boolean running() {
        return MIDletBridge.getCurrentMIDlet() instanceof HelloMIDlet;
    }
}
