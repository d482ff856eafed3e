package com.belnevo.sfxnet.internal;

/**
 * The request a resource or callback handler of the server is serving on this thread, under the
 * name the 002 server gives .NET's HttpContext: the WebContext of the thread.
 */
public class ResourceRequest extends WebContext
{
	private ResourceRequest(WebContext context)
	{
		super(context.getServletContext(),
			context.getRequest() == null ? null : context.getRequest().servletRequest,
			context.getResponse() == null ? null : context.getResponse().servletResponse);
	}

	/** The request of this thread, or null outside a servlet container. */
	public static ResourceRequest getCurrent()
	{
		WebContext current = WebContext.getCurrent();
		if (current == null)
			return null;
		return current instanceof ResourceRequest ? (ResourceRequest) current : new ResourceRequest(current);
	}

	public WebContext getContext()
	{
		return this;
	}

	@Override
	public ResourceResponse getResponse()
	{
		WebResponse response = super.getResponse();
		return response == null ? null : new ResourceResponse(response.servletResponse, getRequest() == null ? null : getRequest().servletRequest);
	}

}
