// Stand-in for the phone's Nokia UI API (com.nokia.mid.ui), which no registry serves: only the
// members the game calls, and it calls none of this type's.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

/**
 * Nokia drawing extensions on a Graphics.
 */
public class DirectGraphics {
  /**
   * The Graphics drawn on.
   */
  final Graphics graphics;

  /**
   * Here this is a class that wraps the Graphics, whereas Nokia's DirectGraphics is an interface
   * with drawing methods.
   */
  DirectGraphics(Graphics graphics) {
    this.graphics = graphics;
  }
}
