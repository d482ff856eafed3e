package com.belnevo.pelvorix.server.servlets;

import com.belnevo.pelvorix.server.ChartServer;
import com.belnevo.pelvorix.server.UserCallbackListener;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.sfxnet.internal.HttpContext;
import com.belnevo.sfxnet.internal.Page;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Locale;

import javax.servlet.Servlet;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * Processes Callback requests.
 */
public class ChartCallbackServlet extends HttpServlet implements
		Servlet {

	static final long serialVersionUID = 1L;

	/**
	 * Processes a GET request. Returns if the callbackid and viewstate
	 * parameter's values are null.
	 * 
	 * @param request
	 *            an HttpServletRequest that represents the request the client
	 *            has made of the servlet
	 * @param response
	 *            an HttpServletResponse that represents the response the
	 *            servlet returns to the client
	 * @exception ServletException
	 *                - if an input or output error is detected when the servlet
	 *                handles the GET request
	 * @exception IOException
	 *                - if an input or output error is detected when the servlet
	 *                handles the GET request
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {

		// GET is handled exactly like POST, so the callback parameters may come from the query
		// string or the form body.
		doPost(request, response);
	}

	/**
	 * Processes a POST request. This method is called when a POST client's
	 * request is received. Returns if the callbackid and viewstate parameter's
	 * values are null.
	 * 
	 * @param request
	 *            an HttpServletRequest that represents the request the client
	 *            has made of the servlet
	 * @param response
	 *            an HttpServletResponse that represents the response the
	 *            servlet returns to the client
	 * @exception ServletException
	 *                - if an input or output error is detected when the servlet
	 *                handles the POST request
	 * @exception IOException
	 *                - if an input or output error is detected when the servlet
	 *                handles the POST request
	 */
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {

		final String CALLBACKID = "__CALLBACKID";
		String callbackId = request.getParameter(CALLBACKID);

		// A request without a callback id is not treated as a chart callback and ends with no body
		// written.
		if (callbackId == null)
			return;

		// The view state parameter name embeds the callback id; for example, id "C1" gives
		// "__C1_VIEWSTATE".
		final String VIEWSTATE_FORMAT = "__%1$s_VIEWSTATE";

		String viewstate = request.getParameter(String.format(VIEWSTATE_FORMAT,
				callbackId));

		if (viewstate == null)
			return;

		// The current context must be set before getCurrent() reads it and before the Page is
		// built from it.
		HttpContext.setCurrent(getServletContext(), request, response);

		HttpContext environment = HttpContext.getCurrent();
		Page page = new Page(environment);

		ChartServer chartServer = new ChartServer();
		Chart chart = (Chart) com.belnevo.pelvorix.server.Chart.Resolver.getNETObject(chartServer);

		// The chart is tied to the page, added to its controls and given its callback id before
		// the view state is loaded. Listeners and culture are applied before the callback command
		// runs.
		chart.setPage(page);
		page.getControls().Add(chart);

		chart.setCallbackID(new com.belnevo.sfxnet.System.String(callbackId));

		if (viewstate != null)
			chart.loadViewState(new com.belnevo.sfxnet.System.String(viewstate));

		registerListeners(page, chartServer);

		applyCulture(page, chartServer);

		final String CALLBACKPARAMETER = "__CALLBACKPARAM";
		// This is null when the parameter is absent, and it is wrapped as it is.
		String callbackParameter = request.getParameter(CALLBACKPARAMETER);

		chart.executeCallbackCommand(new com.belnevo.sfxnet.System.String(callbackParameter));

		// The response body is "0|" followed by the chart's error message.
		com.belnevo.sfxnet.System.String callbackResult = com.belnevo.sfxnet.System.String.concat(
				(com.belnevo.sfxnet.System.Object) new com.belnevo.sfxnet.System.String("0|"),
				(com.belnevo.sfxnet.System.Object) chart.getErrorMessage());

		response.setContentType("text/xml");
		response.setHeader("Cache-Control", "no-cache");
		// A failed write is printed and not rethrown, so the request still completes normally.
		try {
			response.getWriter().write(callbackResult.mValue);
			response.flushBuffer();
		} catch (IOException ex) {
			ex.printStackTrace();
			response.setStatus(417);
		}
		response.setStatus(200);
	}

	/**
	 * Reads a Locale stored in the session under "__SFX_<id>_CULTURE", where <id> is the chart
	 * server's ID. getSession(true) creates a session if there is none. Without that attribute the
	 * culture is left unchanged.
	 */
	private void applyCulture(Page page, ChartServer chartServer) {

		final String CULTUREATTRIBUTE_FORMAT = "__SFX_%1$s_CULTURE";
		Object cultureAttr = page
				.getContext()
				.request
				.getSession(true)
				.getAttribute(
						String.format(CULTUREATTRIBUTE_FORMAT,
								chartServer.getID()));

		if (cultureAttr != null)
			chartServer.setCulture((Locale) cultureAttr);
	}

	/**
	 * Each session attribute named "__SFX_EVENT_LISTENER#<method>#<class>" causes the chart
	 * server's public method <method> to be called. It takes one parameter of the resolved class,
	 * and the attribute value is passed as the argument.
	 */
	private void registerListeners(Page page, ChartServer chartServer) {

		HttpSession session = page.getContext().request.getSession(true);
		Enumeration<?> enumeration = session.getAttributeNames();

		while (enumeration.hasMoreElements()) {

			final String LISTENERMASK = "__SFX_EVENT_LISTENER#";

			String attrName = (String) enumeration.nextElement();
			if (!attrName.startsWith(LISTENERMASK))
				continue;
			Object attributeObj = session.getAttribute(attrName);
			String listenerDef = attrName.substring(LISTENERMASK.length());
			try {
				// Attribute name suffix is "<methodName>#<listenerClassName>"
				String[] listenerArr = listenerDef.split("#");
				// Only a suffix with exactly two parts is used. The first name with any other
				// shape stops the scan, and the remaining attributes are not looked at.
				if (listenerArr.length == 2) {
					String methodName = listenerArr[0];
					// This is null for any class name other than UserCallbackListener's.
					Class<?> listenerClass = resolveListenerClass(listenerArr[1]);
					Method method = chartServer
							.getClass()
							.getMethod(methodName, new Class<?>[] { listenerClass });
					method.invoke(chartServer, attributeObj);
				} else {
					System.err
							.println("Incorrect callback listener attribute string in the session!");
					break;
				}
			} catch (SecurityException ex) {
				ex.printStackTrace();
			} catch (NoSuchMethodException ex) {
				ex.printStackTrace();
			} catch (IllegalArgumentException ex) {
				ex.printStackTrace();
			} catch (IllegalAccessException ex) {
				ex.printStackTrace();
			} catch (InvocationTargetException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Only the fully qualified name of UserCallbackListener maps to a class; every other name
	 * gives null.
	 */
	private Class<?> resolveListenerClass(String sListenerId) {

		String className = UserCallbackListener.class.getName();
		if (sListenerId.equals(className))
			return UserCallbackListener.class;
		return null;
	}
}
