package hello;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Widths and wrapping of the bitmap fonts: 0 small, 1 big, 2 smaller. */
public class AFontTest {

    @Test
    public void spacesUnknownCharactersAndColonsPerFontType() {
        assertEquals(2, AFont.stringWidth(" ", 0));
        assertEquals(4, AFont.stringWidth(" ", 1));
        assertEquals(2, AFont.stringWidth(" ", 2));
        assertEquals(0, AFont.stringWidth("\u00e9&", 1));
        assertEquals(3, AFont.stringWidth(":", 0));
        assertEquals(4, AFont.stringWidth(":", 2));
        AFont font = new AFont();
        assertEquals(4, font.charWidth(' ', 2));
        assertEquals(9, font.charWidth('A', 0));
        assertEquals(0, font.charWidth('&', 0));
    }

    @Test
    public void wrapTextBreaksAfterTheGlyphThatPassesTheWidth() throws Exception {
        Phone.start(240, 320);
        AFont font = new AFont();
        Image image = Image.createImage(100, 100);
        assertEquals(0, font.wrapText(image.getGraphics(), "AA", 0, 0, 20, 100, 2));
        // 7 pixels a glyph in the smaller font: lines of three, 10 apart
        assertEquals(30, font.wrapText(image.getGraphics(), "AAAAAAAAAA", 0, 0, 20, 100, 2));
        // 9 pixels a glyph in the small font: lines of three, 15 apart
        assertEquals(45, font.wrapText(image.getGraphics(), "AAAAAAAAAA", 0, 0, 20, 100, 0));
    }

    @Test
    public void wrapTextBigMovesTheWordThatPassesTheWidthToTheNextLine() throws Exception {
        Phone.start(240, 320);
        AFont font = new AFont();
        Image image = Image.createImage(100, 100);
        image.getGraphics().fillRect(0, 0, 100, 100);
        // each word with its space is 18 + 4 wide: two fit in 50, the third starts a line at x
        assertEquals(15, font.wrapTextBIG(image.getGraphics(), "AA AA AA", 10, 10, 50, 100, 1));
        assertEquals(JobsTest.GLYPH, Phone.pixel(image, 11, 26));
        assertEquals(0, Phone.pixel(image, 11 + 44, 11));
        assertEquals(0, font.wrapTextBIG(image.getGraphics(), "AA AA", 0, 50, 50, 100, 1));
    }
}
