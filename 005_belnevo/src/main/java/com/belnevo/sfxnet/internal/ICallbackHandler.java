package com.belnevo.sfxnet.internal;

/**
 * A handler of the browser's callbacks the application serves under a name: it answers the
 * callback request it is handed.
 */
public interface ICallbackHandler
{
	boolean isCallbackEnabled();

	void handleRequest(ResourceRequest request);
}
