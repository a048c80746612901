// Stand-in for the event bus's base event: a cancel flag.
package net.minecraftforge.eventbus.api;

public class Event {
    boolean canceled;
    public void setCanceled(boolean canceled) { this.canceled = canceled; }
    public boolean isCanceled() { return canceled; }
}
