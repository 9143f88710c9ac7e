import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Text helper: writes the game's lines in one small font.
 */
public class TextHelper {
  /**
   * The font every line is written in, picked by loadFont().
   */
  static Font font;

  /**
   * Picks the small plain system font, which fits the longest texts at 8 px a line.
   */
  static void loadFont() {
    font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
  }

  /**
   * Draws text in g's colour with its horizontal middle at x and its top at y.
   */
  static void drawCentered(Graphics g, String text, int x, int y, int anchor) {
    g.setFont(font);
    // Half the measured width is taken off x, so with a LEFT anchor a text 100 px wide drawn at x
    // 120 starts at 70.
    g.drawString(text, x - font.stringWidth(text) / 2, y, anchor);
  }
}
