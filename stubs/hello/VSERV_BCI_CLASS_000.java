/*
 * Stand-in for the ad service's class that wraps the MIDlet's start and end: it shows no ad.
 * After its start ad it hands on to the app's own start, and after its end ad it ends the MIDlet.
 */
package hello;

import javax.microedition.midlet.MIDlet;

public class VSERV_BCI_CLASS_000 {

    MIDlet midlet;

    public VSERV_BCI_CLASS_000(MIDlet midlet) {
        this.midlet = midlet;
    }

    /** No ad; runs the app's own start. */
    public void showAtStart() {
        ((HelloMIDlet) midlet).VSERV_BCI_orgApp_Start_001();
    }

    /** No ad; ends the MIDlet. */
    public void showAtEnd() {
        ((HelloMIDlet) midlet).destroyApp(true);
        midlet.notifyDestroyed();
    }
}
