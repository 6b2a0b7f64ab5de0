/*
 * Test consumer that accepts only events whose type string equals the one it was given, and
 * records every delivered event in a set so tests can check what the bus passed on.
 */
package uk.ac.ixvania.cs.nds.events.bus.test;

import java.util.HashSet;
import java.util.Set;

import uk.ac.ixvania.cs.nds.events.IEvent;
import uk.ac.ixvania.cs.nds.events.bus.interfaces.IEventConsumer;

class Consumer implements IEventConsumer {
    
    private final Set<IEvent> events_received;
    private final String type_interested_in;
    
    Consumer(final String type_interested_in) {
        this.type_interested_in = type_interested_in;
        events_received = new HashSet<>();
    }
    
    @Override
    public boolean interested(final IEvent event) {
        // Compares the event's type with equals, so an event whose getType returns null throws
        // here.
        return event.getType().equals(type_interested_in);
    }
    
    @Override
    public void receiveEvent(final IEvent event) {
        // Stored in a set, so an event delivered twice is recorded only once.
        events_received.add(event);
    }
    
    /**
     * Returns the live set, so later deliveries show up in a set the caller already holds.
     */
    Set<IEvent> getEventsReceived() {
        return events_received;
    }

}
