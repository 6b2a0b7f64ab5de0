package uk.ac.ixvania.cs.sample_applications.echo;

import java.io.IOException;

public interface Echo {

    /**
     * @param message {@link String} to be echoed by the service
     * @return same {@link String} if everything goes fine
     * @throws IOException if anything goes wrong
     */
    String echo( String message ) throws IOException;

}
