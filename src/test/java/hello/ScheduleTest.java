/*
 * Moves the table's start times around the real clock and checks which row the canvas takes as
 * current or next, and which alarm it leaves registered.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/** Which row is current, which is next, and the alarm's time. */
public class ScheduleTest {

    static final long HOUR = Phone.HOUR;

    @After
    public void restore() {
        Phone.restoreSchedule();
    }

    @Test
    public void currentMatchStartedLessThanEightHoursAgo() throws Exception {
        long now = System.currentTimeMillis();
        Phone.schedule(now - 29 * HOUR, 10 * HOUR);   // row 2 started 9 hours ago
        CricketCanvas canvas = Phone.start(240, 320);
        assertFalse(canvas.currentMatchState);
        assertTrue(canvas.nextMatchState);
        assertEquals(3, canvas.nextMatchRow);

        Phone.schedule(now - 27 * HOUR, 10 * HOUR);   // row 2 started 7 hours ago
        // A new canvas on the same MIDlet reads the moved times without restarting the app.
        canvas = new CricketCanvas(canvas.mid);
        assertTrue(canvas.currentMatchState);
        assertEquals(2, canvas.currentMatchRow);
    }

    @Test
    public void noMatchAndNoNewAlarmWhenAllArePast() throws Exception {
        Phone.scheduleAroundNow();
        Phone.start(240, 320);
        // The alarm for row 3, kept to compare with the registry once every time is past.
        long next = Phone.alarm();
        Phone.restoreSchedule();
        CricketCanvas canvas = Phone.start(240, 320);   // the table's own times, all of 2011
        assertFalse(canvas.currentMatchState);
        assertFalse(canvas.nextMatchState);
        // The registry still holds the earlier alarm, so with no match ahead no new one was
        // registered.
        assertEquals(next, Phone.alarm());
    }
}
