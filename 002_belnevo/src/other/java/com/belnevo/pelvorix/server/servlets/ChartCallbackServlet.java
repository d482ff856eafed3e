/*
 * Serves chart callbacks for GET and POST alike: the servlet request is wrapped as an SFXNet
 * ResourceRequest, a ChartHost is built and initialized around it, and a new ChartServer,
 * converted to its internal form, is added to the host's controls before the host processes the
 * request. The host and the server are created anew on each request, so no chart state is kept
 * between calls.
 */
package com.belnevo.pelvorix.server.servlets;

import com.belnevo.pelvorix.server.internal.CallbackHelper;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * This servlet handles ChartServer callback requests
 */
public class ChartCallbackServlet extends HttpServlet {
	static final long serialVersionUID = 1L;
	@Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // GET delegates to doPost so both verbs take the same path.
        doPost(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    	com.belnevo.sfxnet.internal.ResourceRequest sfxNetRequest = com.belnevo.sfxnet.internal.ResourceRequest.fromServlet
    		(getServletContext(), request, response); // converting to common SFXNet request
        com.belnevo.sfxnet.internal.ChartHost host = new com.belnevo.sfxnet.internal.ChartHost(sfxNetRequest);
        host.initialize(null);
        /// Add a single ChartServer instance so it can be used in callbacks
        com.belnevo.pelvorix.server.ChartServer chartServer = new com.belnevo.pelvorix.server.ChartServer       ();
        // The resolver supplies the internal ChartServer behind the public object, and that
        // internal object is what the host's control list receives.
        com.belnevo.pelvorix.server.internal.ChartServer netChartServer = (com.belnevo.pelvorix.server.internal.ChartServer)com.belnevo.pelvorix.server.ChartServer.Resolver.getNETObject(chartServer);
        host.getControls().Add(netChartServer);
        // IDs are restored after the control is registered and before processRequest, so they are
        // in place when the request is processed.
        CallbackHelper.restoreIds(chartServer);
        host.processRequest(sfxNetRequest);
    }
}
