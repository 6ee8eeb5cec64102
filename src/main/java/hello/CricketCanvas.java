/*
 * Full-screen canvas that shows a splash image, then a screen listing a current and a next match
 * taken from rows of HelloMIDlet.wc, drawn with AFont bitmap text. The constructor chooses a
 * layout from the screen size, loads and stretches the images and picks the rows by comparing
 * their times with the clock; paint only reads those results. Any key or tap leaves the splash; on
 * the match screen the # key or a tap in the bottom-right corner calls showAtEnd on two objects
 * built from the MIDlet. run repaints every 80 ms for as long as its thread lives.
 */
package hello;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class CricketCanvas extends Canvas implements Runnable {

    AFont font;
    final int STATE_SPLASH = 0;
    final int STATE_MATCH = 1;
    /**
     * Changed only by keyPressed and pointerPressed, and only from splash to match; paint switches
     * on it.
     */
    int currentState = STATE_SPLASH;
    Image splashImage;
    Image bg;
    Image currentMatch;
    Image nextMatch;
    boolean currentMatchState = false;
    boolean nextMatchState = false;
    final int STATE_MATCH_NEXT = 1;
    final int STATE_MATCH_CURRENT = 2;
    int currentMatchRow = 0;
    int nextMatchRow = 0;
    /**
     * Laid out for a 240x320 screen and scaled by the constructor: at 480x640 these become 340 and
     * 594.
     */
    int exitX = 170;
    int exitY = 297;
    /**
     * True unless the screen is narrower than 240 or landscape; paint then uses the big font with
     * header images, otherwise the smaller font with text headings.
     */
    boolean BIG_BUILT = true;
    boolean LANDSCAPE = false;
    MIDlet mid;

    public CricketCanvas(MIDlet midlet) {
        font = new AFont();
        setFullScreenMode(true);
        try {
            mid = midlet;
            if (getWidth() < 240) {
                BIG_BUILT = false;
            }
            // Width over height in percent: 320x240 gives 133 and counts as landscape, while a
            // square 240x240 gives 100 and does not.
            int ratio = (getWidth() * 100) / getHeight();
            System.out.println("r  = " + ratio);
            if (ratio > 100) {
                LANDSCAPE = true;
                BIG_BUILT = false;
            } else {
                LANDSCAPE = false;
            }
            splashImage = Image.createImage("/Splash.png");
            // Splash and background are stretched to the exact canvas size, ignoring aspect ratio;
            // the two header images keep their own size.
            splashImage = rescaleImage(splashImage, getWidth(), getHeight());
            bg = Image.createImage("/bg.png");
            bg = rescaleImage(bg, getWidth(), getHeight());
            currentMatch = Image.createImage("/currentmatch.png");
            nextMatch = Image.createImage("/nextmatch.png");
            // Multiplies before dividing so integer division does not drop the scale; 170 on a
            // 176-wide screen gives 124.
            exitX = (exitX * getWidth()) / 240;
            exitY = (exitY * getHeight()) / 320;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // wc[i][0] is read as milliseconds and compared with currentTimeMillis. Only the first
        // matchlength rows are read. parseLong sits outside the try, so a bad value makes the
        // constructor throw.
        long currentTime = System.currentTimeMillis();
        // Takes the first row in table order whose time lies strictly inside the past-time window,
        // not the nearest one; with none, paint leaves the current-match section out.
        for (int i = 0; i < HelloMIDlet.matchlength; i++) {
            long matchTime = Long.parseLong(HelloMIDlet.wc[i][0]);
            if ((currentTime - matchTime) > 0 && (currentTime - matchTime) < 8 * 60 * 60 * 1000) //8 hours
            {
                currentMatchState = true;
                currentMatchRow = i;
                break;
            }
        }
        // Takes the first row in table order whose time is strictly ahead of now.
        for (int i = 0; i < HelloMIDlet.matchlength; i++) {
            long matchTime = Long.parseLong(HelloMIDlet.wc[i][0]);
            if ((matchTime - currentTime) > 0) {
                nextMatchState = true;
                nextMatchRow = i;
                break;
            }
        }
        System.out.println("matchState   " + currentMatchState + "   " + nextMatchState);
    }

    public void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        switch (currentState) {
            case STATE_SPLASH:
                g.drawImage(splashImage, 0, 0, 0);
                break;
            case STATE_MATCH:
                g.drawImage(bg, 0, 0, 0);
                // col is the top of the next item, starting at 70/320 of the height (70 on a
                // 320-pixel screen, 140 on 640); text starts 10% in and wraps at 80% of the width.
                int col = 70 * getHeight() / 320;
                int X = getWidth() * 10 / 100;
                if (currentMatchState) {
                    if (BIG_BUILT) {
                        g.drawImage(currentMatch, getWidth() / 2, col, Graphics.HCENTER | Graphics.TOP);
                        col = col + 25;
                        font.drawString(g, HelloMIDlet.wc[currentMatchRow][2], X, col, 0, 1);
                        col = col + 14;
                        font.drawString(g, HelloMIDlet.wc[currentMatchRow][1], X, col, 0, 1);
                        col = col + 14;
                        int l = font.wrapTextBIG(g, HelloMIDlet.wc[currentMatchRow][3], X, col, getWidth() * 80 / 100, getHeight(), 1);
                        // The wrap call returns its last line's offset, so adding it moves col
                        // below the wrapped text.
                        col = col + 14 + l;
                    } else {
                        font.drawString(g, "Current Match", X + 20, col, 0, 2);
                        col += 12;
                        font.drawString(g, HelloMIDlet.wc[currentMatchRow][2], X, col, 0, 2);
                        col = col + 10;
                        font.drawString(g, HelloMIDlet.wc[currentMatchRow][1], X, col, 0, 2);
                        col = col + 10;
                        int l = font.wrapText(g, HelloMIDlet.wc[currentMatchRow][3], X, col, getWidth() * 80 / 100, getHeight(), 2);
                        col = col + 10 + l;

                    }
                }
                // Gap between the sections, added even when no current match is shown.
                col += 15;
                if (nextMatchState) {
                    if (BIG_BUILT) {
                        g.drawImage(nextMatch, getWidth() / 2, col, Graphics.HCENTER | Graphics.TOP);
                        col = col + 25;
                        font.drawString(g, HelloMIDlet.wc[nextMatchRow][2], X, col, 0, 1);
                        col = col + 14;
                        font.drawString(g, HelloMIDlet.wc[nextMatchRow][1], X, col, 0, 1);
                        col = col + 14;
                        int l = font.wrapTextBIG(g, HelloMIDlet.wc[nextMatchRow][3], X, col, getWidth() * 80 / 100, getHeight(), 1);
                        col = col + 14 + l;
                    } else {
                        font.drawString(g, "Next Match", X + 20, col, 0, 2);
                        col += 12;
                        font.drawString(g, HelloMIDlet.wc[nextMatchRow][2], X, col, 0, 2);
                        col = col + 10;
                        font.drawString(g, HelloMIDlet.wc[nextMatchRow][1], X, col, 0, 2);
                        col = col + 10;
                        int l = font.wrapText(g, HelloMIDlet.wc[nextMatchRow][3], X, col, getWidth() * 80 / 100, getHeight(), 2);
                        col = col + 10 + l;
                    }
                }
                // Always drawn in the big font, whatever BIG_BUILT says.
                font.drawString(g, "# Exit", exitX, exitY, 0, 1);
                break;
        }
    }

    /**
     * Neither input handler repaints; the new state appears on the next repaint, such as those run
     * requests.
     */
    public void keyPressed(int keyCode) {
        switch (currentState) {
            case STATE_SPLASH:
                currentState = STATE_MATCH;
                break;
            case STATE_MATCH:
                if (keyCode == KEY_POUND) {
                    new VservAgent(mid).showAtEnd();
                    new VSERV_BCI_CLASS_000(mid).showAtEnd();
                }
                break;
        }
    }

    public void pointerPressed(int x, int y) {
        switch (currentState) {
            case STATE_SPLASH:
                currentState = STATE_MATCH;
                break;
            case STATE_MATCH:
                // Hit zone is the bottom-right fifth in each direction: on 240x320, x from 193 to
                // 239 and y from 257 to 319.
                if ((x > (getWidth() - (getWidth() / 5))) && (x < getWidth()) && (y > (getHeight() - (getHeight() / 5))) && (y < getHeight())) {
                    new VservAgent(mid).showAtEnd();
                    new VSERV_BCI_CLASS_000(mid).showAtEnd();
                }
                break;
        }
    }

    /**
     * Reads all pixels as ARGB, resamples them to width by height and builds a new image with
     * alpha kept.
     */
    Image rescaleImage(Image img, int width, int height) {
        int imgW = img.getWidth();
        int imgH = img.getHeight();

        int imgArray[] = new int[imgH * imgW];

        img.getRGB(imgArray, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
        imgArray = rescaleArray(imgArray, imgW, imgH, width, height);
        img = Image.createRGBImage(imgArray, width, height, true);
        return img;
    }

    /**
     * Nearest-neighbour resampling: each target pixel copies the source pixel at the
     * proportionally scaled row and column. Stretching 120 to 240 wide, target column 5 reads
     * source column 5*120/240 = 2.
     */
    private int[] rescaleArray(int ini[], int x, int y, int x2, int y2) {
        int out[] = new int[x2 * y2];
        for (int yy = 0; yy < y2; yy++) {
            int yrr = yy * y / y2; // select source line
            for (int xx = 0; xx < x2; xx++) {
                out[yy * x2 + xx] = ini[yrr * x + xx * x / x2];
                // y_line+x_pixel
            }
        }
        return out;
    }

    /**
     * Never returns; an interrupted sleep is ignored and the loop carries on.
     */
    public void run() {
        while (true) {
            try {
                Thread.sleep(80);
            } catch (Exception e) {
            }
            this.repaint();
        }
    }
}
