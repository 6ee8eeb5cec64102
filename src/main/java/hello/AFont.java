/*
 * Draws text from three bitmap fonts, each a single image strip of glyphs with parallel tables of
 * character codes, widths and strip offsets. drawString walks a string, finds each character by a
 * linear scan of the chosen font's code table and copies that glyph's region to the Graphics at a
 * running pen position. stringWidth and charWidth measure with the same tables, and the two wrap
 * methods use those measures to decide where a new line starts before calling drawString. The type
 * argument picks the font throughout (0 small, 1 big, 2 smaller); any other value draws nothing
 * and measures 0.
 */
package hello;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AFont {

    /**
     * Each strip holds one font's glyphs side by side; a glyph is cut out by its x offset and the
     * strip's full height, so all glyphs of a font share one height.
     */
    Image SMALLER_FONT_STRIP;
    Image SMALL_FONT_STRIP;
    Image BIG_FONT_STRIP;
    /**
     * A font's three tables run in parallel: index j gives the code matched against charAt, the
     * glyph width and its x offset in the strip. Each table holds 91 entries, and a new glyph must
     * go in at the same index in all three.
     */
    static final int SMALLER_FONT_CHARACTER[] = {
        65, 66, 67, 68, 69, 70, 71, 72, 73, 74,
        75, 76, 77, 78, 79, 80, 81, 82, 83, 84,
        85, 86, 87, 88, 89, 90, 97, 98, 99, 100,
        101, 102, 103, 104, 105, 106, 107, 108, 109, 110,
        111, 112, 113, 114, 115, 116, 117, 118, 119, 120,
        121, 122, 33, 40, 41, 44, 46, 45, 39, 34,
        124, 92, 47, 61, 37, 35, 36, 126, 43, 60,
        62, 63, 58, 59, 91, 93, 123, 125, 64, 94,
        95, 48, 49, 50, 51, 52, 53, 54, 55, 56,
        57
    };
    /**
     * Callers add 2 to every width, so both the copied cell and the pen advance are width plus 2.
     */
    static final int SMALLER_FONT_WIDTH[] = {
        5, 4, 4, 4, 4, 4, 4, 4, 5, 3,
        4, 4, 5, 4, 4, 4, 5, 4, 4, 5,
        4, 5, 5, 5, 5, 4, 5, 4, 4, 4,
        4, 4, 4, 4, 3, 3, 4, 3, 5, 4,
        4, 4, 4, 4, 4, 4, 4, 5, 5, 5,
        5, 4, 1, 3, 3, 2, 2, 3, 2, 3,
        1, 5, 5, 5, 6, 5, 4, 5, 5, 4,
        4, 4, 2, 2, 3, 3, 3, 3, 5, 5,
        5, 5, 5, 4, 4, 5, 3, 4, 4, 4,
        4
    };

    static final int SMALLER_FONT_POSITION[] = {
        0, 7, 14, 20, 27, 34, 41, 48, 54, 62,
        68, 75, 82, 88, 95, 102, 109, 116, 122, 129,
        136, 143, 150, 156, 163, 170, 177, 184, 190, 197,
        204, 211, 218, 224, 231, 238, 245, 252, 258, 265,
        272, 279, 286, 292, 299, 306, 313, 320, 326, 333,
        340, 347, 356, 362, 368, 375, 382, 389, 395, 402,
        410, 415, 422, 428, 435, 443, 450, 457, 464, 470,
        477, 484, 492, 499, 506, 512, 519, 526, 532, 538,
        545, 552, 559, 567, 573, 579, 587, 593, 601, 606,
        613
    };
     
    static final int SMALL_FONT_CHARACTER[] = {
        65, 66, 67, 68, 69, 70, 71, 72, 73, 74,
        75, 76, 77, 78, 79, 80, 81, 82, 83, 84,
        85, 86, 87, 88, 89, 90, 97, 98, 99, 100,
        101, 102, 103, 104, 105, 106, 107, 108, 109, 110,
        111, 112, 113, 114, 115, 116, 117, 118, 119, 120,
        121, 122, 33, 40, 41, 44, 46, 45, 39, 34,
        124, 92, 47, 61, 37, 35, 36, 126, 43, 60,
        62, 63, 58, 59, 91, 93, 123, 125, 64, 94,
        95, 48, 49, 50, 51, 52, 53, 54, 55, 56,
        57
    };
    static final int SMALL_FONT_WIDTH[] = {
        7, 6, 7, 7, 6, 5, 7, 7, 1, 5,
        7, 6, 7, 7, 7, 6, 7, 7, 6, 7,
        7, 7, 11, 7, 7, 7, 5, 5, 4, 5,
        5, 4, 5, 5, 1, 2, 5, 1, 9, 5,
        5, 5, 5, 3, 5, 3, 5, 5, 9, 5,
        5, 5, 1, 3, 3, 1, 1, 3, 1, 3,
        1, 3, 3, 6, 9, 7, 5, 6, 5, 5,
        5, 5, 1, 1, 2, 2, 3, 3, 11, 5,
        7, 5, 3, 5, 5, 5, 5, 5, 5, 5,
        5
    };
    static final int SMALL_FONT_POSITION[] = {
        0, 10, 21, 32, 44, 54, 63, 75, 86, 91,
        100, 110, 120, 131, 143, 154, 164, 176, 187, 197,
        207, 217, 227, 240, 250, 259, 269, 279, 288, 297,
        306, 314, 321, 330, 340, 344, 350, 359, 364, 378,
        387, 396, 406, 415, 422, 430, 436, 445, 452, 464,
        471, 478, 487, 492, 498, 505, 510, 515, 522, 528,
        534, 538, 544, 549, 560, 572, 582, 592, 601, 611,
        620, 629, 639, 644, 650, 654, 659, 667, 673, 687,
        694, 704, 714, 723, 733, 742, 751, 761, 770, 780,
        789
    };
    /**
     * The big font's width and offset tables hold the same values as the small font's; only the
     * strip differs, so a change to the big strip's layout needs its own values here.
     */
    static final int BIG_FONT_CHARACTER[] = {
        65, 66, 67, 68, 69, 70, 71, 72, 73, 74,
        75, 76, 77, 78, 79, 80, 81, 82, 83, 84,
        85, 86, 87, 88, 89, 90, 97, 98, 99, 100,
        101, 102, 103, 104, 105, 106, 107, 108, 109, 110,
        111, 112, 113, 114, 115, 116, 117, 118, 119, 120,
        121, 122, 33, 40, 41, 44, 46, 45, 39, 34,
        124, 92, 47, 61, 37, 35, 36, 126, 43, 60,
        62, 63, 58, 59, 91, 93, 123, 125, 64, 94,
        95, 48, 49, 50, 51, 52, 53, 54, 55, 56,
        57
    };
    static final int BIG_FONT_WIDTH[] = {
        7, 6, 7, 7, 6, 5, 7, 7, 1, 5,
        7, 6, 7, 7, 7, 6, 7, 7, 6, 7,
        7, 7, 11, 7, 7, 7, 5, 5, 4, 5,
        5, 4, 5, 5, 1, 2, 5, 1, 9, 5,
        5, 5, 5, 3, 5, 3, 5, 5, 9, 5,
        5, 5, 1, 3, 3, 1, 1, 3, 1, 3,
        1, 3, 3, 6, 9, 7, 5, 6, 5, 5,
        5, 5, 1, 1, 2, 2, 3, 3, 11, 5,
        7, 5, 3, 5, 5, 5, 5, 5, 5, 5,
        5
    };
    static final int BIG_FONT_POSITION[] = {
        0, 10, 21, 32, 44, 54, 63, 75, 86, 91,
        100, 110, 120, 131, 143, 154, 164, 176, 187, 197,
        207, 217, 227, 240, 250, 259, 269, 279, 288, 297,
        306, 314, 321, 330, 340, 344, 350, 359, 364, 378,
        387, 396, 406, 415, 422, 430, 436, 445, 452, 464,
        471, 478, 487, 492, 498, 505, 510, 515, 522, 528,
        534, 538, 544, 549, 560, 572, 582, 592, 601, 611,
        620, 629, 639, 644, 650, 654, 659, 667, 673, 687,
        694, 704, 714, 723, 733, 742, 751, 761, 770, 780,
        789
    };

    /**
     * The loads share one try block in the order small, big, smaller; if one throws, the later
     * ones are skipped and stay null, and the exception is only printed, so construction still
     * succeeds.
     */
    public AFont() {
        try {
            SMALL_FONT_STRIP = Image.createImage("/font1.png");
            BIG_FONT_STRIP = Image.createImage("/font2.png");
            SMALLER_FONT_STRIP = Image.createImage("/font3.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws str with its top-left at (x, y), moving the pen startingLoc right from x; nothing is
     * clipped or wrapped here.
     */
    public void drawString(Graphics g, String str, int x, int y, int loc, int type) {
        // type: 0 small font, 1 big font, 2 smaller font; loc is not used
        int startingLoc = x;
        if (type == 0) {
            for (int i = 0; i < str.length(); i++) {
                // A space moves the pen by 2 and still goes through the scan below; a character
                // with no table entry draws nothing and does not move the pen.
                if (str.charAt(i) == ' ') {
                    startingLoc += 2;
                }
                for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++) {
                    if (SMALL_FONT_CHARACTER[j] == str.charAt(i)) {
                        // A matched ':' is skipped in this font and the smaller one: no glyph and
                        // no advance.
                        if (str.charAt(i) != ':') {
                            // Transform 0 copies the cell unchanged and anchor 0 puts its top-left
                            // at (startingLoc, y). For small entry 0, width 7, a 9-pixel cell is
                            // copied from strip x 0 and the pen moves 9.
                            g.drawRegion(SMALL_FONT_STRIP, SMALL_FONT_POSITION[j], 0, SMALL_FONT_WIDTH[j] + 2, SMALL_FONT_STRIP.getHeight(), 0, startingLoc, y, 0);
                            startingLoc = startingLoc + SMALL_FONT_WIDTH[j] + 2;
                        }
                        break;
                    }
                }
            }
        }
        if (type == 1) {
            for (int i = 0; i < str.length(); i++) {
                if (str.charAt(i) == ' ') {
                    // The big font's space is 4 pixels wide, as stringWidth and charWidth count it.
                    startingLoc += 4;
                }
                for (int j = 0; j < BIG_FONT_CHARACTER.length; j++) {
                    if (BIG_FONT_CHARACTER[j] == str.charAt(i)) {
                        g.drawRegion(BIG_FONT_STRIP, BIG_FONT_POSITION[j], 0, BIG_FONT_WIDTH[j] + 2, BIG_FONT_STRIP.getHeight(), 0, startingLoc, y, 0);
                        startingLoc = startingLoc + BIG_FONT_WIDTH[j] + 2;
                        break;
                    }
                }
            }
        }
        if (type == 2) {
            for (int i = 0; i < str.length(); i++) {
                if (str.charAt(i) == ' ') {
                    startingLoc += 2;
                }
                for (int j = 0; j < SMALLER_FONT_CHARACTER.length; j++) {
                    if (SMALLER_FONT_CHARACTER[j] == str.charAt(i)) {
                        if (str.charAt(i) != ':') {
                            g.drawRegion(SMALLER_FONT_STRIP, SMALLER_FONT_POSITION[j], 0, SMALLER_FONT_WIDTH[j] + 2, SMALLER_FONT_STRIP.getHeight(), 0, startingLoc, y, 0);
                            startingLoc = startingLoc + SMALLER_FONT_WIDTH[j] + 2;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Wraps per character, not per word. If the whole string fits, it is drawn in one call and 0
     * is returned; otherwise each character is drawn alone at x + w on line offset l, and the
     * offset of the last line is returned for the caller to add to its own position.
     */
    int wrapText(Graphics g, String str, int x, int y, int width, int height, int type) {
        if (stringWidth(str, type) > width) {
            int w = 0;
            int l = 0;
            for (int i = 0; i < str.length(); i++) {
                drawString(g, "" + str.charAt(i), x + w, y + l, 0, type);
                w += charWidth(str.charAt(i), type);
                // The check comes after drawing, so the character that crosses width stays on its
                // line. With width 20 and advances of 9, characters land at 0, 9 and 18, w reaches
                // 27, and the fourth starts at 0 one line lower (10 pixels for type 2, 15
                // otherwise).
                if (w > width) {
                    w = 0;
                    if (type == 2) {
                        l += 10;
                    } else {
                        l += 15;
                    }
                }
            }
            return l;
        } else {
            drawString(g, str, x, y, 0, type);
        }
        return 0;
    }

    int wrapTextBIG(Graphics g, String str, int x, int y, int width, int height, int type) {
        String s;
        if (stringWidth(str, type) > width) {
            int w = 0;
            int l = 0;
            int beginIndex = 0;
            while (beginIndex < str.length()) {
                try {
                    // indexOf gives -1 when no space remains and substring then throws; the catch
                    // takes the rest of the string as the last word. Two spaces in a row give an
                    // empty word, which still adds a space's width.
                    s = str.substring(beginIndex, str.indexOf(" ", beginIndex));
                } catch (Exception e) {
                    s = str.substring(beginIndex, str.length());
                }
                // Skips the word and its following space; after the last word this passes the end
                // and stops the loop.
                beginIndex += s.length() + 1;
                w = w + stringWidth(s, type) + charWidth(' ', type);
                // With width 100 and words of 40 plus a space of 4, the first two words end at w
                // 44 and 88; the third makes 132, so w restarts at 44, l becomes 15 and the word
                // is drawn at x, since x + w minus the word's own advance is where it starts.
                if (w > width) {
                    w = stringWidth(s, type) + charWidth(' ', type);
                    l += 15;
                    drawString(g, s, x + w - (stringWidth(s, type) + charWidth(' ', type)), y + l, 0, type);
                } else {
                    drawString(g, s, x + w - (stringWidth(s, type) + charWidth(' ', type)), y + l, 0, type);
                }

            }
            return l;
        } else {
            drawString(g, str, x, y, 0, type);
        }
        return 0;
    }

    /**
     * Adds each matched character's table width plus 2, and a fixed extra for a space: 2 for types
     * 0 and 2, 4 for type 1. Static, so it measures without any loaded strips.
     */
    public static int stringWidth(String str, int type) {
        int length = 0;
        if (type == 0) {
            for (int i = 0; i < str.length(); i++) {

                if (str.charAt(i) == ' ') {
                    length += 2;
                }
                for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++) {
                    if (SMALL_FONT_CHARACTER[j] == str.charAt(i)) {
                        length = length + SMALL_FONT_WIDTH[j] + 2;
                        break;
                    }
                }
            }
        }
        if (type == 2) {
            for (int i = 0; i < str.length(); i++) {
                if (str.charAt(i) == ' ') {
                    length += 2;
                }
                for (int j = 0; j < SMALLER_FONT_CHARACTER.length; j++) {
                    if (SMALLER_FONT_CHARACTER[j] == str.charAt(i)) {
                        length = length + SMALLER_FONT_WIDTH[j] + 2;
                        break;
                    }
                }
            }
        }
        if (type == 1) {
            for (int i = 0; i < str.length(); i++) {
                if (str.charAt(i) == ' ') {
                    length += 4;
                }

                for (int j = 0; j < BIG_FONT_CHARACTER.length; j++) {
                    if (BIG_FONT_CHARACTER[j] == str.charAt(i)) {
                        length = length + BIG_FONT_WIDTH[j] + 2;
                        break;
                    }
                }
            }
        }
        return length;
    }

    /**
     * Measures one character from the same tables as stringWidth, but a space adds 4 in every
     * font. Uses no instance state.
     */
    public int charWidth(char c, int type) {
        int length = 0;
        if (type == 0) {

            if (c == ' ') {
                length += 4;
            }
            for (int j = 0; j < SMALL_FONT_CHARACTER.length; j++) {
                if (SMALL_FONT_CHARACTER[j] == c) {
                    length = length + SMALL_FONT_WIDTH[j] + 2;
                    break;
                }
            }

        }
        if (type == 2) {

            if (c == ' ') {
                length += 4;
            }
            for (int j = 0; j < SMALLER_FONT_CHARACTER.length; j++) {
                if (SMALLER_FONT_CHARACTER[j] == c) {
                    length = length + SMALLER_FONT_WIDTH[j] + 2;
                    break;
                }
            }

        }
        if (type == 1) {

            if (c == ' ') {
                length += 4;
            }
            for (int j = 0; j < BIG_FONT_CHARACTER.length; j++) {
                if (BIG_FONT_CHARACTER[j] == c) {
                    length = length + BIG_FONT_WIDTH[j] + 2;
                    break;
                }
            }


        }
        return length;
    }
}
