/*
 * Checks that EventBus delivers each published event only to registered consumers whose interested
 * method accepts its type, and that an unregistered consumer gets nothing.
 */
package uk.ac.ixvania.cs.nds.events.bus.test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import uk.ac.ixvania.cs.nds.events.Event;
import uk.ac.ixvania.cs.nds.events.IEvent;
import uk.ac.ixvania.cs.nds.events.bus.EventBus;
import uk.ac.ixvania.cs.nds.events.bus.interfaces.IEventBus;

public class EventBusTest {
    
    @Test
    public void eventBusDelivery() {
        
        final IEventBus bus = new EventBus();
        
        final Consumer consumer1 = new Consumer("type1");
        final Consumer consumer2 = new Consumer("type2");
        final Consumer consumer3 = new Consumer("type3");
        
        final IEvent event1 = new Event("type1");
        final IEvent event2 = new Event("type2");
        final IEvent event3 = new Event("type3");
        
        bus.register(consumer1);
        bus.register(consumer2);
        bus.register(consumer3);
        
        // Baseline check that nothing is recorded before any event is published.
        assertFalse(consumer1.getEventsReceived().contains(event1)); 
        
        bus.publishEvent(event1);
        
        assertTrue(consumer1.getEventsReceived().contains(event1));
        // consumer2 is registered but wants type2, so this shows the bus filters by interest
        // rather than sending to every consumer.
        assertFalse(consumer2.getEventsReceived().contains(event1));
        
        bus.publishEvent(event2);
        
        assertTrue(consumer2.getEventsReceived().contains(event2));
        assertFalse(consumer1.getEventsReceived().contains(event2));
        
        // event3 has not been published yet, so consumer3 holds nothing and the next assertion
        // shows only that unregistering blocks delivery.
        bus.unregister(consumer3);
        bus.publishEvent(event3);
        
        assertFalse(consumer3.getEventsReceived().contains(event3));
    }
}
