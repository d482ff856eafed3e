package com.belnevo.sfxnet.internal;

/**
 * A handler the application serves under a name (.NET IHttpHandler): it writes the response to the
 * request it is handed.
 */
public interface IResourceHandler
{
	/** Whether the one instance may serve every request (.NET IsReusable). */
	boolean isEnabled();

	void processRequest(ResourceRequest request);
}
