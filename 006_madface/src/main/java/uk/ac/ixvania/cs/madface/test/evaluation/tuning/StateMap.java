/*
 * Keeps a count per HostState that several threads can update, each held in an AtomicInteger
 * inside a synchronized map. Increment and decrement first add a zero counter if the state is
 * absent, then change it atomically. getCount reports 0 for a state never seen, and outputStateMap
 * prints every count on one line.
 */
package uk.ac.ixvania.cs.madface.test.evaluation.tuning;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import uk.ac.ixvania.cs.nds.madface.HostState;

public class StateMap
{
    private final Map<HostState, AtomicInteger> state_debug_map = Collections.synchronizedMap( new HashMap<HostState, AtomicInteger>() );

    public void incrementCountInStateMap( HostState state )
    {
        putInStateMapIfAbsent( state );
        state_debug_map.get( state ).incrementAndGet();
    }

    public void decrementCountInStateMap( HostState state )
    {
        putInStateMapIfAbsent( state );
        // A decrement on a state not yet counted leaves that state at -1.
        state_debug_map.get( state ).decrementAndGet();
    }
    
    public int getCount( final HostState state )
    {
        AtomicInteger count = state_debug_map.get( state );
        
        return count == null ? 0 : count.get();
    }

    public void clear()
    {
        state_debug_map.clear();
    }

    public void outputStateMap()
    {
        // Iterating a synchronized map's key set needs the map's own lock, or a concurrent put
        // could break the loop.
        synchronized( state_debug_map )
        {
            boolean first = true;

            for( HostState state : state_debug_map.keySet() )
            {
                // UNKNOWN is never printed, and the first flag places ", " only between printed
                // entries.
                if( state != HostState.UNKNOWN )
                {
                    if( !first )
                    {
                        System.out.print( ", " );
                    }
                    System.out.print( state + ": " + state_debug_map.get( state ).get() );

                    first = false;
                }
            }
            System.out.println();
        }
    }

    private void putInStateMapIfAbsent( final HostState original_state )
    {
        // The check and the put run under one lock, so two threads can't each install a counter
        // and lose the updates made to the one that gets replaced.
        synchronized( state_debug_map )
        {
            if( !state_debug_map.containsKey( original_state ) )
            {
                state_debug_map.put( original_state, new AtomicInteger( 0 ) );
            }
        }
    }
}
