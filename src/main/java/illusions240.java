/*
 * Runs a slideshow of 23 illusion images with timed explanation panels, a four-entry menu, a
 * splash progress bar and looping MIDI music. VSERV_BCI_orgApp_Start_000 builds the canvas, timer,
 * text helper and player, and VSERV_BCI_orgApp_Start_001 then schedules the timer task every 60 ms
 * and shows the canvas, so 000 must run first. Each timer run calls IllusionCanvas.tick, which
 * counts slide time and repaints. paint both draws the current screen and advances the state kept
 * in the canvas fields (splash progress, slide offset, sound toggle, exit), while keyPressed
 * changes those same fields. tick and keyPressed are synchronized on the canvas.
 */
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class illusions240 extends MIDlet {
  /**
   * Draws every screen and holds all navigation state; the timer task reaches it through this
   * field.
   */
  IllusionCanvas canvas;
  Timer timer;
  TimerTask task;
  Display display;
  /**
   * Background MIDI player; it stays null if creation throws, and every start and stop call on it
   * sits in a catch, so a failure only means no music.
   */
  Player player;
  TextHelper helper;

  public void pauseApp() {
  }

  public void destroyApp(boolean unconditional) {
  }

  /**
   * Creates every object that VSERV_BCI_orgApp_Start_001 uses, so it must run before that method.
   */
  public void VSERV_BCI_orgApp_Start_000() {
    // run reads the canvas field when it fires rather than when it is built, so creating the task
    // before the canvas is fine as long as it is scheduled afterwards.
    task = new TimerTask() {
      public final void run() {
        canvas.tick();
      }
    };
    canvas = new IllusionCanvas();
    timer = new Timer();
    helper = new TextHelper();
    // Static font load, done here before the canvas is shown in VSERV_BCI_orgApp_Start_001.
    TextHelper.loadFont();
    display = Display.getDisplay(this);
    try {
      player = Manager.createPlayer(this.getClass().getResourceAsStream("/Illusions.mid"),
          "audio/midi");
      // Realizing now prepares the player so the start calls in paint can begin playback; on
      // failure the error is printed and the player is left as it is.
      player.realize();
    } catch (IOException e1) {
      System.out.println("" + e1);
    } catch (MediaException e1) {
      e1.printStackTrace();
    }
  }

  /**
   * Canvas showing the splash screen, the menu and the illusion slides.
   */
  class IllusionCanvas extends FullCanvas {
    /**
     * The enclosing MIDlet, used for its player and for destroyApp.
     */
    private final illusions240 midlet;
    /**
     * Shared counter: on screen 0 it is the splash bar width in steps of 5, on screen 10 it counts
     * timer ticks before the text panel appears; every screen or slide change resets it.
     */
    int progress;
    /**
     * Current illusion, 0 to 22, wrapping at both ends; it selects both the illusionImages entry
     * and the text case in drawTextPanel.
     */
    int index;
    boolean showText;
    Image intro;
    Image pessImage;
    Image btnBack;
    Image btnNext;
    Image panelTop;
    Image[] illusionImages = new Image[23];
    /**
     * Screen state: 0 splash bar, 1 intro image, 2 menu, 10 slides, 11 sound toggle, 12 intro
     * text, 13 exit; 10 to 13 are reached as 10 plus menuIndex.
     */
    int screen;
    // 0 while the music is on
    int sound;
    Image logo;
    Image menuTitle;
    Image menuBg;
    /**
     * 0 while the slide is still, 1 while the previous image slides in from the left, 2 while the
     * next slides in from the right.
     */
    int slide;
    /**
     * Pixels moved so far in a slide transition, from 0 to 240 in steps of 4.
     */
    int offset;
    int menuIndex;
    /**
     * The image leaving the screen during a transition.
     */
    int prevIndex;
    /**
     * For each of the four menu entries, menuIndex picks the selected or normal image; entry 1 is
     * swapped by the sound toggle on screen 11.
     */
    Image[] menuSelected = new Image[4];
    Image[] menuNormal = new Image[4];
    String[] introText = new String[]{"Did you know that Fugu", "is a fatal delicacy?", "Now experience the same",
        "heart pounding but yet", "deliciously prepared", "menu of games @", "www.studio.example.",
        "What r u waiting for?", "Get Hooked!"};
    String[] cubesText = new String[]{"Notice how the 3 cubes", "in the image appear", "to be deformed.",
        "A clever play on the", "alignment of the small", "squares on the cubes."};
    String[] valentineText = new String[]{"A perfect Valentine", "gift? Not so sure,",
        "considering its just", "an illusion and your", "loved one may just",
        "get the wrong idea.", "Notice how the heart", "in the image seems", "to be moving"};
    String[] robotsText = new String[]{"A clever play", "on colors and", "positioning. The",
        "2 robots in this", "illusion appear", "to dance"};
    String[] ouchiText = new String[]{"Much like the Ouchi", "illusion, the center", "of this image appears",
        "to be moving.", "Obviously this is just", "an illusion"};
    String[] upsideText = new String[]{"Look at this image and", "then look at it upside",
        "down. Gives you a", "whole different", "perspective on the", "mage doesn't it?"};
    String[] wordsText = new String[]{"Did you catch the two", "'The's? Most people", "miss this obvious",
        "redundancyt"};
    String[] triangleText = new String[]{"See the triangle? It", "actually doesn't exist.",
        "The angles on the three", "images, however, give", "the appearance that it", "does."};
    String[] diamondsText = new String[]{"So, the diamonds on the", "bottom are much lighter",
        "than the diamonds on", "top, right? Wrong!", "Actually -- and you",
        "probably have guessed", "this optical illusion by", "now -- all the diamonds",
        "in the picture are", "exactly the same."};
    String[] batsText = new String[]{"Psychologists used to", "use images like this",
        "to determine if someone", "was crazy or not. If", "they saw the bats, they",
        "might say that the", "individual was possessed", "by the devil! And if", "they saw the angels,",
        "they could also accuse", "the person of being", "insane, because they'd",
        "say that by not seeing", "the bats first, you are", "ignoring the obvious",
        "signs of the devil"};
    String[] wheelsText = new String[]{"In this image the", "strong rotation of",
        "the 'wheels' occurs", "in relation to eye", "movements. On steady",
        "fixation the effect", "vanishes"};
    String[] faceText = new String[]{"Doesn't this make you", "think that you have", "double vision? It seems",
        "to make your eyes skip", "around the face, it's", "hard to just look at the",
        "picture for what it is.", "This is because humans",
        "can recognize a face", "easier than many other",
        "objects, so when a face", "doesn't actually look",
        "like it should, we use", "our stigmas (mental",
        "models) of what we know", "a face to be and our",
        "mind tries to fill in", "the blanks."};
    String[] stripesText = new String[]{"At first glance, you'll",
        "see some different",
        "colored stripes in the",
        "picture. You'll see PINK,",
        " LIGHT BLUE, ORANGE, and",
        "GREEN. Now look closer.",
        "Actually, the GREEN and",
        "the LIGHT BLUE are the",
        "same shade! If you bring",
        "your head very close to",
        "the screen, you can see",
        "that the green/blue",
        "stripes actually go",
        "across the entire image.",
        "This is one of the",
        "strongest eye tricks that",
        "show how surrounding",
        "colors can make their",
        "neighbors look completely",
        "different!"};
    String[] monstersText = new String[]{"It would first appear",
        "the monster that is",
        "chasing the other",
        "monster is much larger",
        "than the little guy.",
        "But in fact, you guessed",
        "it, the monsters are",
        "the same size"};
    String[] rippleText = new String[]{"To enhance the ripple",
        "effect of this wacky",
        "optical illusion, more",
        "your head up and down,",
        "and it'll appear to",
        "crumple and wrinkle",
        "right in front of your",
        "eyes!"};
    String[] checkerText = new String[]{"Notice how the placement",
        "of blocks in this eye",
        "illusion not only makes",
        "an interesting pattern,",
        "but it makes the center",
        "of the checkboard appear",
        "to bulge out. Of course,",
        "all the lines are",
        "perfectly straight, if",
        "you move your head close",
        "to your screen, you will",
        "see that this is true."};
    String[] ouchiNameText = new String[]{"This illusion is named",
        "Ouchi after the person",
        "who invented it. The",
        "circular shape leaves",
        "the edges ambiguous to",
        "our eyes, so we can't",
        "tell quite where the",
        "image begins and where",
        "it ends. This will cause",
        "the illusory movement",
        "that you see."};
    String[] linesText = new String[]{"I present you with",
        "two lines: AB and BC.",
        " Which one is longer?",
        "Yes, you guessed it",
        "again! You're so smart!",
        "The lines are exactly",
        "the same..."};
    String[] gradientText = new String[]{"In this optical",
        "illusion picture, each",
        "box has a gradient that",
        "is going from dark to",
        "light in one direction",
        "or the other. Although",
        "the vertical lines are",
        "absolutely straight,",
        "each box will start to",
        "distort and look more",
        "like a trapezoid pointing",
        "up or down, depending on",
        "which column you look at.",
        "Don't look at this",
        "illusion too long unless",
        "you want a headache"};
    String[] abcText = new String[]{"Another cool optical",
        "illusion is the classic",
        "ABC 12 13 14 eye trick.",
        "Your mind will perceive",
        "the B as a letter when",
        "you are reading across.",
        "But when you read the",
        "list of numbers, it",
        "looks like twelve,",
        "thirteen,fourteen."};
    String[] afterImageText = new String[]{"Stare at the center of",
        "the image above for at",
        "least 30 seconds. Then",
        "look at a blank white",
        "wall, or a piece of",
        "paper. What do you see?",
        "Take your time,",
        "sometimes it takes an",
        "additional 20 seconds",
        "before your eyes can",
        "really focus on the",
        "after image."};
    String[] zollnerText = new String[]{"Don't the black lines",
        "look like the aren't",
        "parallel? Of course,",
        "they are - it's because",
        "of the feathered lines",
        "that make us perceive it",
        "differently. This is one",
        "of the classic optical",
        "illusions, and has been",
        "around since the 1800's,",
        "when Zollnercreated it."};
    String[] spiralText = new String[]{"A great example of",
        "concentric circles",
        "that look like a spiral.",
        "You'll see that the",
        "coloring of the circles",
        "really leads your eye",
        "right to the center of",
        "this optical illusion.",
        "You can use your finger",
        "to trace the lines of",
        "each circle, just don't",
        "getyour fingerprints all",
        "over yourmobile screen."};
    String[] elephantText = new String[]{"How many legs does this",
        "elephant have? 4? 5? 6?",
        "It's tough to tell. Look",
        "closely at the legs of",
        "the elephant and it",
        "becomes more and more",
        "apparent that this is",
        "no ordinary elephant!"};

    /**
     * Draws line i at yPos + i * lineHeight through TextHelper.drawCentered with anchor 20; for
     * example six lines from 100 with spacing 12 put the last at 160.
     */
    private void drawLines(Graphics g, String[] lines, int xPos, int yPos, int lineHeight) {
      for (int i = 0; i < lines.length; ++i) {
        TextHelper.drawCentered(g, lines[i], xPos, yPos + i * lineHeight, 20);
      }
    }

    /**
     * Fills a white box with a black border, 156 by 178 at (42, 60), anchors pessImage top-centre
     * at (120, 228), then writes the text for the current index. Long texts start higher with
     * tighter spacing so they stay inside the box: batsText has 16 lines at 8 px from 78, so the
     * last is at 198, above the box bottom at 238.
     */
    private void drawTextPanel(Graphics g2) {
      g2.setColor(255, 255, 255);
      g2.fillRect(42, 60, 156, 178);
      g2.setColor(0, 0, 0);
      g2.drawRect(42, 60, 156, 178);
      g2.drawImage(pessImage, 120, 228, 17);
      // Cases 0 to 22 follow the illusionImages order set in the constructor; any other index
      // draws the empty panel.
      switch (index) {
        case 0:
          drawLines(g2, cubesText, 120, 100, 12);
          break;
        case 1:
          drawLines(g2, valentineText, 120, 80, 12);
          break;
        case 2:
          drawLines(g2, robotsText, 120, 100, 12);
          break;
        case 3:
          drawLines(g2, ouchiText, 120, 100, 12);
          break;
        case 4:
          drawLines(g2, upsideText, 120, 100, 12);
          break;
        case 5:
          drawLines(g2, wordsText, 120, 100, 12);
          break;
        case 6:
          drawLines(g2, triangleText, 120, 100, 12);
          break;
        case 7:
          drawLines(g2, diamondsText, 120, 80, 12);
          break;
        case 8:
          drawLines(g2, batsText, 120, 78, 8);
          break;
        case 9:
          drawLines(g2, wheelsText, 120, 100, 12);
          break;
        case 10:
          drawLines(g2, faceText, 120, 75, 8);
          break;
        case 11:
          drawLines(g2, stripesText, 120, 70, 8);
          break;
        case 12:
          drawLines(g2, monstersText, 120, 80, 12);
          break;
        case 13:
          drawLines(g2, rippleText, 120, 80, 12);
          break;
        case 14:
          drawLines(g2, checkerText, 120, 80, 12);
          break;
        case 15:
          drawLines(g2, ouchiNameText, 120, 80, 12);
          break;
        case 16:
          drawLines(g2, linesText, 120, 80, 12);
          break;
        case 17:
          drawLines(g2, gradientText, 120, 70, 10);
          break;
        case 18:
          drawLines(g2, abcText, 120, 80, 12);
          break;
        case 19:
          drawLines(g2, afterImageText, 120, 78, 12);
          break;
        case 20:
          drawLines(g2, zollnerText, 120, 78, 12);
          break;
        case 21:
          drawLines(g2, spiralText, 120, 75, 10);
          break;
        case 22:
          drawLines(g2, elephantText, 120, 80, 12);
      }
    }

    /**
     * Screen changes for the splash, slide animation, sound toggle and exit happen here rather
     * than in tick, so they advance once per repaint, which tick requests every 60 ms.
     */
    public final void paint(Graphics g) {
      DirectUtils.getDirectGraphics(g);

      g.setColor(255, 255, 255);
      g.fillRect(0, 0, 300, 320);

      switch (screen) {
        case 0:
          g.setColor(255, 255, 255);
          g.fillRect(0, 0, 240, 320);
          // Five per paint reaches 100 after 20 paints, filling the 100 px red bar with black. The
          // == test relies on 5 dividing 100 evenly. Resetting progress on the switch lets the
          // slide timer on screen 10 start from zero.
          progress += 5;
          // Anchor 3 centres the logo on (120, 150).
          g.drawImage(logo, 120, 150, 3);
          g.setColor(255, 0, 0);
          g.fillRect(70, 230, 100, 8);
          g.setColor(0, 0, 0);
          g.fillRect(70, 230, progress, 8);
          if (progress == 100) {
            screen = 1;
            progress = 0;
            return;
          }
          return;
        case 1:
          try {
            // Called on every repaint of the intro image; any exception, including a null player,
            // is swallowed.
            midlet.player.start();
          } catch (Exception e) {
          }
          g.drawImage(intro, 0, 0, 20);
          return;
        // Reached from the third menu entry; Fire or Select returns to the menu through
        // handleBack.
        case 12:
          g.drawImage(menuBg, 0, 0, 20);
          g.drawImage(menuTitle, 120, 10, 17);
          drawLines(g, introText, 120, 140, 13);
          return;
        case 2:
          g.drawImage(menuBg, 0, 0, 20);
          g.drawImage(menuTitle, 120, 10, 17);
          // Entries are 38 px apart from y 120, so entry 3 sits at 234; the one at menuIndex gets
          // its selected image.
          for (int i = 0; i < 4; ++i) {
            if (menuIndex == i) {
              g.drawImage(menuSelected[i], 120, 120 + i * 38, 17);
            } else {
              g.drawImage(menuNormal[i], 120, 120 + i * 38, 17);
            }
          }
          return;
        case 10:
          // While sound is 0 the player is started on every repaint of the slide screen.
          if (sound == 0) {
            try {
              midlet.player.start();
            } catch (Exception e) {
            }
          }
          g.drawImage(panelTop, 0, 0, 20);
          // A still slide is drawn top-centred at y 26, below panelTop; the text panel overlays it
          // once tick sets showText.
          if (slide == 0) {
            g.drawImage(illusionImages[index], 120, 26, 17);
            if (showText) {
              drawTextPanel(g);
            }
          } else if ((slide == 1) && (offset <= 240)) {
            offset += 4;
            g.drawImage(illusionImages[prevIndex], 0 + offset, 26, 20);
            g.drawImage(illusionImages[index], -240 + offset, 26, 20);
          } else if ((slide == 2) && (offset <= 240)) {
            offset += 4;
            g.drawImage(illusionImages[prevIndex], 0 - offset, 26, 20);
            g.drawImage(illusionImages[index], 240 - offset, 26, 20);
          }
          // Ending the transition at exactly 240 relies on the step of 4 dividing 240. offset then
          // stays at 240 until the next key press resets it. Because progress was reset on that
          // key press and tick counts only while slide is 0, the text appears 40 ticks after the
          // transition ends.
          if (offset == 240) {
            slide = 0;
          }
          // Back sits bottom-left and Next at x 164, matching the left and right soft keys handled
          // in keyPressed.
          g.drawImage(btnBack, 0, 300, 20);
          g.drawImage(btnNext, 164, 300, 20);
          return;
        case 11:
          // toggles the music and swaps the sound button images
          try {
            // Setting sound to 1 loads the btn_06 pair for entry 1; the else branch reloads the
            // btn_02 pair from the constructor. Either way the screen returns to the menu within
            // this paint. The player is not stopped here; with sound at 1, screen 10 simply stops
            // restarting it.
            if (sound == 0) {
              menuSelected[1] = Image.createImage("/btn1_06.png");
              menuNormal[1] = Image.createImage("/btn_06.png");
              sound = 1;
              screen = 2;
            } else {
              menuSelected[1] = Image.createImage("/btn1_02.png");
              menuNormal[1] = Image.createImage("/btn_02.png");
              sound = 0;
              screen = 2;
            }
          } catch (Exception e) {
          }
          return;
        case 13:
          // Reached from the fourth menu entry: calls the empty destroyApp, then showAtEnd on a
          // new VSERV_BCI_CLASS_000 built with this MIDlet.
          midlet.destroyApp(false);
          new VSERV_BCI_CLASS_000(midlet).showAtEnd();
          return;
      }
    }

    /**
     * Checks game actions first, then raw key codes; any exception thrown while handling a key is
     * swallowed.
     */
    public final synchronized void keyPressed(int keyCode) {
      try {
        // Up and down move only on the menu screen.
        switch (getGameAction(keyCode)) {
          case UP:
          case KEY_NUM2:
            if (screen == 2) {
              // Wraps from the top entry to the bottom: 0 + 3 gives 3. DOWN wraps 3 back to 0.
              if (menuIndex <= 0) {
                menuIndex = menuIndex + 3;
              } else {
                menuIndex = menuIndex - 1;
              }
            }
            return;
          case DOWN:
          case KEY_NUM8:
            if (screen == 2) {
              if (menuIndex >= 3) {
                menuIndex = 0;
              } else {
                menuIndex = menuIndex + 1;
              }
            }
            return;
          // Fire confirms a menu entry or leaves a screen through handleBack, depending on the
          // current screen.
          case FIRE:
          case KEY_NUM5:
            handleBack();
            return;
        }
        // On the slide screen, key 0 stops the music if it is on and resets all slide state, so
        // the next visit starts at the first illusion with no panel, then returns to the menu.
        if (keyCode == KEY_NUM0) {
          if (screen == 10) {
            if (sound == 0) {
              try {
                midlet.player.stop();
              } catch (Exception e) {
              }
            }
            showText = false;
            index = 0;
            prevIndex = 0;
            slide = 0;
            offset = 0;
            progress = 0;
            screen = 2;
            return;
          }
        }
        // Key code -6, the left soft key of FullCanvas: on a still slide with no panel it starts a
        // transition to the previous illusion, wrapping 0 to 22. prevIndex keeps the leaving
        // image, and progress is reset so the panel timer restarts.
        if (keyCode == -6) {
          if (screen == 10) {
            if ((slide == 0) && (!showText)) {
              showText = false;
              slide = 1;
              offset = 0;
              progress = 0;
              prevIndex = index;
              if (index <= 0) {
                index = index + 22;
              } else {
                index = index - 1;
              }
              return;
            }
          }
        }
        // Key code -7, the right soft key, moves to the next illusion and wraps 22 to 0. On screen
        // 10 it returns even when nothing changes, for example while a panel is shown or a
        // transition runs.
        if (keyCode == -7) {
          if (screen == 10) {
            if ((slide == 0) && (!showText)) {
              showText = false;
              slide = 2;
              offset = 0;
              progress = 0;
              prevIndex = index;
              if (index >= 22) {
                index = 0;
              } else {
                index = index + 1;
              }
            }
            return;
          }
        }
        // A -6 that started no transition ends here. On a slide with the panel shown, handleBack
        // hides it, so the next press goes back a slide; on other screens it acts like Fire.
        if (keyCode == -6) {
          handleBack();
        }
      } catch (Exception e) {
      }
    }

    private void handleBack() {
      switch (screen) {
        case 10:
          // On the slide screen this only hides the panel of a still slide; leaving the slides
          // takes key 0.
          if ((slide == 0) && (screen == 10)) {
            if (showText) {
              showText = false;
            }
          }
          return;
        case 12:
          screen = 2;
          return;
        // Stops the music before the menu; screen 10 restarts it later if sound is 0.
        case 1:
          try {
            midlet.player.stop();
          } catch (Exception e) {
          }
          screen = 2;
          return;
        case 2:
          // Maps the menu entry to a screen: 0 gives 10 (slides), 1 gives 11 (sound toggle), 2
          // gives 12 (intro text), 3 gives 13 (exit).
          screen = 10 + menuIndex;
          return;
      }
    }

    /**
     * Loads every image once. If any createImage throws, the remaining loads are skipped, those
     * fields stay null, and the error is swallowed.
     */
    IllusionCanvas() {
      midlet = illusions240.this;
      try {
        intro = Image.createImage("/intro.png");
        btnBack = Image.createImage("/btn_back.png");
        btnNext = Image.createImage("/btn_next.png");
        menuTitle = Image.createImage("/menu_title.png");
        panelTop = Image.createImage("/panel_top.png");
        menuBg = Image.createImage("/menubg.png");
        pessImage = Image.createImage("/pess.png");
        logo = Image.createImage("/fuguLogo.gif");
        menuSelected[0] = Image.createImage("/btn1_01.png");
        menuNormal[0] = Image.createImage("/btn_01.png");
        menuSelected[1] = Image.createImage("/btn1_02.png");
        menuNormal[1] = Image.createImage("/btn_02.png");
        menuSelected[2] = Image.createImage("/btn1_03.png");
        menuNormal[2] = Image.createImage("/btn_03.png");
        menuSelected[3] = Image.createImage("/btn1_04.png");
        menuNormal[3] = Image.createImage("/btn_04.png");
        // File names do not follow the index one to one (index 2 loads /4.png); this order must
        // match the text cases in drawTextPanel.
        illusionImages[0] = Image.createImage("/1.png");
        illusionImages[1] = Image.createImage("/2.png");
        illusionImages[2] = Image.createImage("/4.png");
        illusionImages[3] = Image.createImage("/6.png");
        illusionImages[4] = Image.createImage("/7.png");
        illusionImages[5] = Image.createImage("/8.png");
        illusionImages[6] = Image.createImage("/9.png");
        illusionImages[7] = Image.createImage("/10.png");
        illusionImages[8] = Image.createImage("/11.png");
        illusionImages[9] = Image.createImage("/12.png");
        illusionImages[10] = Image.createImage("/13.png");
        illusionImages[11] = Image.createImage("/14.png");
        illusionImages[12] = Image.createImage("/15.png");
        illusionImages[13] = Image.createImage("/16.png");
        illusionImages[14] = Image.createImage("/17.png");
        illusionImages[15] = Image.createImage("/18.png");
        illusionImages[16] = Image.createImage("/19.png");
        illusionImages[17] = Image.createImage("/20.png");
        illusionImages[18] = Image.createImage("/21.png");
        illusionImages[19] = Image.createImage("/22.png");
        illusionImages[20] = Image.createImage("/23.png");
        illusionImages[21] = Image.createImage("/24.png");
        illusionImages[22] = Image.createImage("/25.png");
      } catch (Exception e) {
      }
    }

    /**
     * Synchronized on the canvas, like keyPressed.
     */
    final synchronized void tick() {
      // Runs once per timer period (60 ms). On a still slide it counts up to 40 ticks, about 2.4
      // s, then shows the text panel. The count stops at 41, so showText is set only once per
      // slide. It runs on the timer's thread, so it shares keyPressed's lock.
      if (slide == 0 && screen == 10 && progress < 41) {
        ++progress;
        if (progress == 40) {
          showText = true;
        }
      }
      repaint();
    }
  }

  /**
   * Only creates a VSERV_BCI_CLASS_000 with this MIDlet and calls showAtStart; canvas setup lives
   * in the two VSERV_BCI_orgApp methods.
   */
  protected void startApp() {
    new VSERV_BCI_CLASS_000(this).showAtStart();
  }

  public void VSERV_BCI_orgApp_Start_001() {
    // Runs the task at once and then every 60 ms. A TimerTask can be scheduled only once, so this
    // method can start the timer only one time.
    timer.schedule(task, 0L, 60L);
    display.setCurrent(canvas);
  }
}
