// Stand-in for the phone's Nokia UI API (com.nokia.mid.ui), which no registry serves: only the
// members the game calls.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

/**
 * Entry point to the Nokia drawing extensions.
 */
public class DirectUtils {
  /**
   * The DirectGraphics that draws on g.
   */
  public static DirectGraphics getDirectGraphics(Graphics g) {
    return new DirectGraphics(g);
  }
}
