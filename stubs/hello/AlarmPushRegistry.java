/*
 * Stand-in for the phone's push registry, which is the device's and is not rebuilt here. It is a
 * MicroEmulator extension: started with "--impl hello.AlarmPushRegistry", it takes the place of
 * the emulator's own registry, which refuses every alarm. It keeps the alarm time of each MIDlet
 * and prints it; it wakes no MIDlet and takes no connections.
 */
package hello;

import java.util.HashMap;
import java.util.Map;

import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.Implementation;
import org.microemu.microedition.ImplementationInitialization;
import org.microemu.microedition.io.PushRegistryDelegate;

public class AlarmPushRegistry implements ImplementationInitialization, Implementation, PushRegistryDelegate {

    private final Map<String, Long> alarms = new HashMap<String, Long>();

    public void registerImplementation(Map parameters) {
        ImplFactory.register(PushRegistryDelegate.class, this);
    }

    public void notifyMIDletStart() {
    }

    public void notifyMIDletDestroyed() {
    }

    /** Keeps the time for the MIDlet and returns its previous alarm time, or 0 if it had none. */
    public synchronized long registerAlarm(String midlet, long time) {
        System.out.println("Push alarm for " + midlet + " at " + time);
        Long previous = alarms.put(midlet, time);
        return previous == null ? 0 : previous;
    }

    public void registerConnection(String connection, String midlet, String filter) {
    }

    public boolean unregisterConnection(String connection) {
        return false;
    }

    public String[] listConnections(boolean available) {
        return new String[0];
    }

    public String getMIDlet(String connection) {
        return null;
    }

    public String getFilter(String connection) {
        return null;
    }
}
