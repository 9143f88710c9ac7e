// Stand-in for the ad network's SDK, which no registry serves: it shows no ads and only hands
// control to the game and back.

/**
 * Ad screen shown at the start and at the end of the game.
 */
public class VSERV_BCI_CLASS_000 {
  /**
   * The game that gets control after each ad.
   */
  private final illusions240 midlet;

  public VSERV_BCI_CLASS_000(illusions240 midlet) {
    this.midlet = midlet;
  }

  /**
   * Shows no ad and starts the game.
   */
  public void showAtStart() {
    midlet.VSERV_BCI_orgApp_Start_000();
    midlet.VSERV_BCI_orgApp_Start_001();
  }

  /**
   * Shows no ad and ends the MIDlet.
   */
  public void showAtEnd() {
    midlet.notifyDestroyed();
  }
}
