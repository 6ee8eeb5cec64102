/*
 * Starts the app as the launcher does and checks each of its jobs in turn: the splash, the alarm
 * for the next match, the match screen and the exit. Each test starts a fresh app, and the @After
 * puts back any times moved by scheduleAroundNow.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;

/** One test a job of the app, started as the phone's launcher starts it. */
public class JobsTest {

    /**
     * Colours as 0xRRGGBB, since Phone.pixel drops the alpha; GLYPH and BACKGROUND also serve the
     * font and canvas tests.
     */
    static final int SPLASH = 0x006000, BACKGROUND = 0x000080, LABEL = 0xFFC800, GLYPH = 0xFFFFFF;

    @After
    public void restore() {
        Phone.restoreSchedule();
    }

    @Test
    public void startShowsTheSplashCanvas() throws Exception {
        CricketCanvas canvas = Phone.start(240, 320);
        assertTrue(Phone.running());
        assertEquals(canvas.STATE_SPLASH, canvas.currentState);
    }

    @Test
    public void startRegistersTheAlarmForTheNextMatch() throws Exception {
        Phone.scheduleAroundNow();
        Phone.start(240, 320);
        // scheduleAroundNow puts row 2 at now minus 21 plus 20 hours, an hour ago, and row 3 nine
        // hours ahead, so row 3's start is the alarm.
        assertEquals(Long.parseLong(HelloMIDlet.wc[3][0]), Phone.alarm());
    }

    @Test
    public void splashFillsTheScreenUntilAKey() throws Exception {
        CricketCanvas canvas = Phone.start(240, 320);
        Image splash = Phone.paint(canvas);
        // Opposite corners both in the splash colour show the splash fills the screen.
        assertEquals(SPLASH, Phone.pixel(splash, 0, 0));
        assertEquals(SPLASH, Phone.pixel(splash, 239, 319));
        canvas.keyPressed(Canvas.KEY_NUM5);
        assertEquals(BACKGROUND, Phone.pixel(Phone.paint(canvas), 0, 0));
    }

    @Test
    public void matchScreenShowsCurrentAndNextMatchAndExit() throws Exception {
        Phone.scheduleAroundNow();
        CricketCanvas canvas = Phone.start(240, 320);
        canvas.pointerPressed(10, 10);
        Image screen = Phone.paint(canvas);
        assertEquals(BACKGROUND, Phone.pixel(screen, 5, 5));
        assertEquals(LABEL, Phone.pixel(screen, 120, 75));   // "current" label at 70
        assertEquals(GLYPH, Phone.pixel(screen, 25, 100));   // fixture at 70 + 25
        assertEquals(GLYPH, Phone.pixel(screen, 171, 300));  // "# Exit" at 170, 297
        assertEquals(2, canvas.currentMatchRow);
        assertEquals(3, canvas.nextMatchRow);
    }

    @Test
    public void poundOnTheMatchScreenEndsTheApp() throws Exception {
        CricketCanvas canvas = Phone.start(240, 320);
        // 1 only leaves the splash; the # that follows, now on the match screen, ends the app.
        canvas.keyPressed(Canvas.KEY_NUM1);
        canvas.keyPressed(Canvas.KEY_POUND);
        assertFalse(Phone.running());
    }
}
