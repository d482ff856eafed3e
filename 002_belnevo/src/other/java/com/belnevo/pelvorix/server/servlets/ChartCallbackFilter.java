/*
 * Diverts chart callback requests: a request carrying both the __CALLBACKID and __CALLBACKPARAM
 * parameters is forwarded to /ChartCallbackServlet, and every other request continues down the
 * filter chain unchanged. A forwarded request never reaches the rest of the chain.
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

public class ChartCallbackFilter implements Filter {
    private static final String CALLBACK_SERVLET_PATH = "/ChartCallbackServlet";

    public void init(FilterConfig filterConfig) throws ServletException {
    }

    public void destroy() {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {

        if (isCallbackRequest(request))
            forwardRequest(request, response, CALLBACK_SERVLET_PATH);
         else
            chain.doFilter(request, response);
    }    
  
    private boolean isCallbackRequest(ServletRequest request) {
        // Both parameters must be present; a request with only one of them passes through the
        // chain.
        return request.getParameter("__CALLBACKID") != null &&
               request.getParameter("__CALLBACKPARAM") != null;
    }

    private void forwardRequest(ServletRequest request, ServletResponse response, String path) {
       // ServletException and IOException from forwarding are logged at SEVERE and not rethrown,
       // so doFilter finishes normally even when the forward fails.
       try {
           request.getRequestDispatcher(path).forward(request, response);
       } catch (javax.servlet.ServletException ex) {
           Logger.getLogger(ChartCallbackFilter.class.getName()).log(Level.SEVERE, null, ex);
       } catch (IOException ex) {
           Logger.getLogger(ChartCallbackFilter.class.getName()).log(Level.SEVERE, null, ex);
       }
    }
}
