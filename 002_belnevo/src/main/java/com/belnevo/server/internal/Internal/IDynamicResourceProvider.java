package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.internal.ResourceRequest;

/**
 * Makes a resource (an image, an image map) on request from the parameters its URL carries: the
 * provider named by a WebResourceManager.DynamicResource writes it to the response of the request.
 */
public interface IDynamicResourceProvider
{
	void writeResource(ResourceRequest request, String name, String parameters);
}
