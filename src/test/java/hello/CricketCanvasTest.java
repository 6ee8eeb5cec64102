/*
 * Starts the app at several screen sizes, feeds its canvas keys and taps, and checks its state,
 * whether the MIDlet still runs, its layout fields and its painted pixels; each test starts a
 * fresh app.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;

/** Keys and taps, the layout for each screen and the rescale. */
public class CricketCanvasTest {

    @After
    public void restore() {
        // HelloMIDlet.wc is static, so times moved by scheduleAroundNow would leak into later
        // tests without this.
        Phone.restoreSchedule();
    }

    @Test
    public void splashLeavesOnAnyKeyOrTap() throws Exception {
        CricketCanvas canvas = Phone.start(240, 320);
        // # ends the app on the match screen, but on the splash it only leaves the splash.
        canvas.keyPressed(Canvas.KEY_POUND);
        assertEquals(canvas.STATE_MATCH, canvas.currentState);
        assertTrue("# on the splash does not exit", Phone.running());
        canvas = Phone.start(240, 320);
        canvas.pointerPressed(239, 319);
        assertEquals(canvas.STATE_MATCH, canvas.currentState);
        assertTrue(Phone.running());
    }

    @Test
    public void exitOnlyOnATapInsideTheBottomRightFifth() throws Exception {
        CricketCanvas canvas = Phone.start(240, 320);
        canvas.keyPressed(Canvas.KEY_NUM5);
        canvas.keyPressed(Canvas.KEY_STAR);
        canvas.pointerPressed(192, 319);   // on the left edge of the fifth: 240 - 48
        canvas.pointerPressed(239, 256);   // on its top edge: 320 - 64
        canvas.pointerPressed(120, 160);
        assertTrue(Phone.running());
        // One pixel past both edges: the exit needs x above 192 and y above 256, so the edge taps
        // and the centre tap keep the app running.
        canvas.pointerPressed(193, 257);
        assertFalse(Phone.running());
    }

    @Test
    public void bigLayoutOnlyOnPortraitScreensAtLeast240Wide() throws Exception {
        assertTrue(Phone.start(240, 320).BIG_BUILT);
        assertFalse(Phone.start(239, 320).BIG_BUILT);
        // Wider than 240 but landscape, so no big layout is built, and positions scale from the
        // big layout's by 400/240 and 300/320.
        CricketCanvas landscape = Phone.start(400, 300);
        assertFalse(landscape.BIG_BUILT);
        assertEquals(283, landscape.exitX);   // 170 * 400 / 240
        assertEquals(278, landscape.exitY);   // 297 * 300 / 320
    }

    @Test
    public void smallLayoutWritesTheLabelsInTheSmallerFont() throws Exception {
        Phone.scheduleAroundNow();
        CricketCanvas canvas = Phone.start(176, 220);
        canvas.keyPressed(Canvas.KEY_NUM5);
        Image screen = Phone.paint(canvas);
        // The label row and left margin scaled to a 176 by 220 screen: 70 * 220 is 15400, which
        // divided by 320 gives 48, and 176 / 10 gives 17.
        int top = 70 * 220 / 320, left = 176 / 10;
        assertEquals(JobsTest.GLYPH, Phone.pixel(screen, left + 21, top + 1));    // "Current Match"
        assertEquals(JobsTest.BACKGROUND, Phone.pixel(screen, 30, top + 5));    // no label image
    }

    @Test
    public void rescalePicksTheNearestSourcePixel() throws Exception {
        CricketCanvas canvas = Phone.start(240, 320);
        // Pixels run row by row, red and blue on top, green and white below; scaling 2 to 4 makes
        // each a 2 by 2 block.
        Image source = Image.createRGBImage(new int[] {0xFFFF0000, 0xFF0000FF, 0xFF00FF00, 0xFFFFFFFF}, 2, 2, true);
        Image scaled = canvas.rescaleImage(source, 4, 4);
        assertEquals(0xFF0000, Phone.pixel(scaled, 1, 1));
        assertEquals(0x0000FF, Phone.pixel(scaled, 2, 1));
        assertEquals(0x00FF00, Phone.pixel(scaled, 1, 2));
        assertEquals(0xFFFFFF, Phone.pixel(scaled, 3, 3));
    }
}
