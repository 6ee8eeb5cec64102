/*
 * Stand-in for the ad service's agent: it is not the ad service and shows no ad. It only lets
 * the app's own code run; the hand-on to the app and the end of the MIDlet are in
 * VSERV_BCI_CLASS_000.
 */
package hello;

import javax.microedition.midlet.MIDlet;

public class VservAgent {

    public VservAgent(MIDlet midlet) {
    }

    /** The ad at start: none is shown. */
    public void showAtStart() {
    }

    /** The ad at end: none is shown. */
    public void showAtEnd() {
    }
}
