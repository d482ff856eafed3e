/*
 * Sits in front of the servlet chain and sends chart callback requests to the callback servlet. A
 * request counts as a callback when its CHART_CALLBACK_FLAG parameter is exactly "TRUE"; those
 * requests are forwarded to /ChartCallbackServlet, and all other HTTP requests continue down the
 * chain.
 */
package com.belnevo.pelvorix.server.servlets;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

public class ChartCallbackFilter implements Filter
{
	FilterConfig filterConfig = null;
	
	private final static String servletPath = "/ChartCallbackServlet"; 
	private final static String callbackFlagParameter = "CHART_CALLBACK_FLAG"; 
	private final static String trueValue = "TRUE";
	
	@Override
	public void destroy()
	{
		filterConfig = null;
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException
	{
		// Non-HTTP requests get no response and are not passed on.
		if (!(request instanceof HttpServletRequest))
			return;

		if (isCallbackRequest(request))
		{			
			forwardRequest(request, response, servletPath);
		}
		else
			chain.doFilter(request, response);
	}

	private boolean isCallbackRequest(ServletRequest request)
	{
		// Calling equals on the constant makes a missing parameter (null) count as not a callback;
		// the match is case-sensitive, so "true" does not qualify.
		return trueValue.equals(request.getParameter(callbackFlagParameter));
	}

	private void forwardRequest(ServletRequest request, ServletResponse response, String servletPath2)
	{
		try
		{
			// Forwarding failures are logged and printed, not rethrown, so doFilter still returns
			// normally to the container.
			request.getRequestDispatcher(servletPath2).forward(request, response);
		}
		catch (ServletException ex)
		{
			Logger.getLogger(ChartCallbackFilter.class.getName()).log(Level.SEVERE, null, ex);
			ex.printStackTrace();
		}
		catch (IOException ex)
		{
			Logger.getLogger(ChartCallbackFilter.class.getName()).log(Level.SEVERE, null, ex);
			ex.printStackTrace();
		}
	}

	@Override
	public void init(FilterConfig filterConfig) throws ServletException
	{
		this.filterConfig = filterConfig;
	}

}
