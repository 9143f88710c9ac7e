// Stand-in for the phone's Nokia UI API (com.nokia.mid.ui), which no registry serves: only the
// members the game calls.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

/**
 * Canvas that takes the whole screen, so the soft keys reach keyPressed as -6 and -7.
 */
public abstract class FullCanvas extends Canvas {
  protected FullCanvas() {
    setFullScreenMode(true);
  }
}
