/*
 * Boots the illusions240 MIDlet in MicroEmulator's headless host on a 240x320 device and checks
 * its screens by reading canvas fields and sampling pixels. Some tests wait on the MIDlet's own
 * timer. Most call takeOver first, which cancels that timer and hides the canvas. From then on the
 * test calls tick, keyPressed and paint itself, painting into an offscreen frame of the same size.
 * takeOver must run before paint, because it creates that frame.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator's headless host and drives it through its keys.
 */
public class IllusionsTest {
  /**
   * Soft and navigation keys use the negative codes a full-screen canvas receives. ZERO is the
   * character code of '0'.
   */
  static final int LEFT_SOFT = -6;
  static final int RIGHT_SOFT = -7;
  static final int FIRE = -5;
  static final int UP = -1;
  static final int DOWN = -2;
  static final int ZERO = 48;

  illusions240 midlet;
  illusions240.IllusionCanvas canvas;
  Image frame;

  @Before
  public void start() {
    // The device size matches the frame built in takeOver, so pixel coordinates in the tests are
    // screen coordinates.
    Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320",
        "illusions240"});
    midlet = (illusions240) MIDletBridge.getCurrentMIDlet();
    canvas = midlet.canvas;
  }

  @After
  public void stop() {
    midlet.timer.cancel();
  }

  static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // Polls every 10 ms for up to 10 s. When time runs out, the failing assertTrue ends the test
    // with "timed out" instead of hanging.
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(10);
    }
  }

  /**
   * Stops the MIDlet's timer and hides its canvas from the host, so that only the test ticks and
   * paints from here on.
   */
  void takeOver() throws InterruptedException {
    midlet.timer.cancel();
    // An empty Form takes the display so the host stops painting the canvas while the test paints
    // it.
    midlet.display.setCurrent(new Form(""));
    final boolean[] done = {false};
    // callSerially runs after pending repaints are serviced. Waiting for both the callback and
    // !isShown means no host paint of the canvas is still queued.
    midlet.display.callSerially(() -> done[0] = true);
    waitFor(() -> done[0] && !canvas.isShown());
    frame = Image.createImage(240, 320);
  }

  void paint() {
    canvas.paint(frame.getGraphics());
  }

  void keys(int... codes) {
    for (int code : codes) {
      canvas.keyPressed(code);
    }
  }

  /** Takes over and paints the splash until the intro shows. */
  void toIntro() throws InterruptedException {
    takeOver();
    // Each painted splash frame raises progress, so the loop ends once screen leaves 0.
    while (canvas.screen == 0) {
      paint();
    }
  }

  void toMenu() throws InterruptedException {
    toIntro();
    keys(FIRE);
    paint();
  }

  void tick(int times) {
    for (int i = 0; i < times; ++i) {
      canvas.tick();
    }
  }

  /** Paints until the slide in progress ends, and returns the number of frames. */
  int finishSlide() {
    int frames = 0;
    while (canvas.slide != 0) {
      paint();
      // Caps a slide at 100 frames so a stuck slide fails the test instead of looping forever.
      assertTrue(++frames <= 100);
    }
    return frames;
  }

  static int rgb(Image image, int x, int y) {
    int[] pixel = new int[1];
    image.getRGB(pixel, 0, 1, x, y, 1, 1);
    // getRGB yields ARGB, and the mask drops alpha so results compare against 0xRRGGBB constants.
    return pixel[0] & 0xFFFFFF;
  }

  /** Pixels of the frame in the rectangle that differ from the colour rgb. */
  int differing(int x0, int y0, int x1, int y1, int rgb) {
    int count = 0;
    for (int y = y0; y < y1; ++y) {
      for (int x = x0; x < x1; ++x) {
        if (rgb(frame, x, y) != rgb) {
          ++count;
        }
      }
    }
    return count;
  }

  int playerState() {
    return midlet.player.getState();
  }

  @Test
  public void startShowsSplashThenIntro() throws Exception {
    waitFor(() -> canvas.screen == 1);
    assertSame(canvas, midlet.display.getCurrent());
    assertEquals(0, canvas.progress);
  }

  @Test
  public void introPlaysMusicUntilFire() throws Exception {
    toIntro();
    paint();
    assertEquals(Player.STARTED, playerState());
    keys(FIRE);
    assertEquals(2, canvas.screen);
    assertNotEquals(Player.STARTED, playerState());
  }

  @Test
  public void menuMovesAndWrapsHighlight() throws Exception {
    toMenu();
    keys(DOWN);
    assertEquals(1, canvas.menuIndex);
    keys(UP, UP);
    assertEquals(3, canvas.menuIndex);
    paint();
    for (int i = 0; i < 4; ++i) {
      Image drawn = i == 3 ? canvas.menuSelected[i] : canvas.menuNormal[i];
      // Buttons are centred at x 120 and spaced 38 px from y 135. For i = 3 the pixel at y 249
      // must match the highlighted image, and the others the normal images.
      assertEquals(rgb(drawn, 0, 0), rgb(frame, 120, 135 + i * 38));
    }
    keys(DOWN);
    assertEquals(0, canvas.menuIndex);
  }

  @Test
  public void slidesMoveWrapShowTextAndReset() throws Exception {
    toMenu();
    keys(FIRE);
    assertEquals(10, canvas.screen);
    paint();
    assertEquals(rgb(canvas.illusionImages[0], 0, 0), rgb(frame, 120, 150));
    // Each pair is a key and the index expected after it. Left from 0 wraps to 22 and right from
    // 22 wraps to 0, and every move takes 60 painted frames.
    int[][] moves = {{RIGHT_SOFT, 1}, {LEFT_SOFT, 0}, {LEFT_SOFT, 22}, {RIGHT_SOFT, 0},
        {LEFT_SOFT, 22}};
    for (int[] move : moves) {
      keys(move[0]);
      assertEquals(move[1], canvas.index);
      assertEquals(60, finishSlide());
    }
    tick(40);
    paint();
    int background = rgb(canvas.illusionImages[22], 0, 0);
    // After 40 still ticks, non-white pixels fill x 43 to 197, while the strips at either side
    // keep the illusion's background.
    assertTrue(differing(43, 80, 198, 176, 0xFFFFFF) > 100);
    assertEquals(0, differing(0, 80, 42, 176, background));
    assertEquals(0, differing(199, 80, 240, 176, background));
    keys(ZERO);
    assertEquals(2, canvas.screen);
    keys(FIRE);
    assertEquals(10, canvas.screen);
    assertEquals(0, canvas.index);
    assertFalse(canvas.showText);
  }

  @Test
  public void soundToggleSwapsButtonAndSilencesSlides() throws Exception {
    toMenu();
    keys(DOWN);
    paint();
    // y 173 is the second button (135 + 38), the sound toggle.
    int soundOn = rgb(frame, 120, 173);
    keys(FIRE);
    paint();
    assertEquals(2, canvas.screen);
    paint();
    assertNotEquals(soundOn, rgb(frame, 120, 173));
    keys(UP, FIRE);
    paint();
    assertNotEquals(Player.STARTED, playerState());
    // ZERO returns to the menu with index 0, so DOWN, FIRE toggles sound back on.
    keys(ZERO, DOWN, FIRE);
    paint();
    paint();
    assertEquals(soundOn, rgb(frame, 120, 173));
    keys(UP, FIRE);
    paint();
    assertEquals(Player.STARTED, playerState());
  }

  @Test
  public void aboutShowsTextUntilFire() throws Exception {
    toMenu();
    keys(DOWN, DOWN, FIRE);
    assertEquals(12, canvas.screen);
    paint();
    int background = rgb(canvas.menuBg, 0, 0);
    assertTrue(differing(42, 140, 198, 257, background) > 100);
    assertEquals(0, differing(0, 140, 42, 257, background));
    assertEquals(0, differing(199, 140, 240, 257, background));
    keys(FIRE);
    assertEquals(2, canvas.screen);
  }

  @Test
  public void exitEndsTheMidlet() throws Exception {
    toMenu();
    // UP from the first entry wraps to the fourth, exit.
    keys(UP, FIRE);
    paint();
    waitFor(() -> MIDletBridge.getCurrentMIDlet() != midlet);
  }

  @Test
  public void splashBarGrowsFiveAFrameToFull() throws Exception {
    takeOver();
    assertEquals(0, canvas.screen);
    for (int filled = canvas.progress + 5; filled < 100; filled += 5) {
      paint();
      assertEquals(filled, canvas.progress);
      // The bar starts at x 70 and fills one pixel per progress point. At progress 10, x 79 is
      // black and x 80 still red. At 100, x 169 is black.
      assertEquals(0, rgb(frame, 70 + filled - 1, 234));
      assertEquals(0xFF0000, rgb(frame, 70 + filled, 234));
    }
    paint();
    assertEquals(1, canvas.screen);
    assertEquals(0, rgb(frame, 169, 234));
  }

  @Test
  public void softKeysKeepTheIllusionWhileItMovesOrItsTextShows() throws Exception {
    toMenu();
    keys(FIRE, RIGHT_SOFT);
    paint();
    // Soft keys pressed mid-slide are ignored: index stays 1 and slide still reads 2.
    keys(RIGHT_SOFT, LEFT_SOFT);
    assertEquals(1, canvas.index);
    assertEquals(2, canvas.slide);
    finishSlide();
    tick(40);
    // With the text showing, right soft keeps it and the index, and left soft only hides it.
    keys(RIGHT_SOFT);
    assertEquals(1, canvas.index);
    assertTrue(canvas.showText);
    keys(LEFT_SOFT);
    assertEquals(1, canvas.index);
    assertFalse(canvas.showText);
  }

  @Test
  public void textPanelShowsOnceAtTick40OfAStillSlide() throws Exception {
    toMenu();
    keys(FIRE, RIGHT_SOFT);
    // Ticks during the slide do not count toward the 40. The panel appears on exactly the 40th
    // tick after the slide ends, and once dismissed 100 more ticks do not bring it back.
    tick(10);
    finishSlide();
    tick(39);
    assertFalse(canvas.showText);
    tick(1);
    assertTrue(canvas.showText);
    keys(LEFT_SOFT);
    tick(100);
    assertFalse(canvas.showText);
  }

  @Test
  public void upAndDownMoveOnlyOnTheMenu() throws Exception {
    toIntro();
    // On the intro DOWN is ignored. In the menu two DOWNs reach index 2 (about), where UP is
    // ignored. Back in the menu UP, UP reaches 0 (slides), where DOWN leaves menuIndex at 0.
    keys(DOWN);
    assertEquals(0, canvas.menuIndex);
    keys(FIRE, DOWN, DOWN, FIRE, UP);
    assertEquals(2, canvas.menuIndex);
    keys(FIRE, UP, UP, FIRE, DOWN);
    assertEquals(10, canvas.screen);
    assertEquals(0, canvas.menuIndex);
  }
}
