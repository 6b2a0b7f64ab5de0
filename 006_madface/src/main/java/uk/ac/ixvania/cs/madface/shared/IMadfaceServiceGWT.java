/*
 * Maps the remote service onto the servlet path "madface", relative to the GWT module's base URL.
 */
package uk.ac.ixvania.cs.madface.shared;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

@RemoteServiceRelativePath("madface") 
public interface IMadfaceServiceGWT extends IMadfaceService, RemoteService {
    
}
