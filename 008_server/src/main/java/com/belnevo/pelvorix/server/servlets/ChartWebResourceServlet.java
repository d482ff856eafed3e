/*
 * Declares a chart-package subclass of WebResourceServlet that adds no members and keeps all
 * inherited behavior.
 */
package com.belnevo.pelvorix.server.servlets;

import com.belnevo.sfxnet.sfxUtils.WebResourceServlet;

public class ChartWebResourceServlet extends WebResourceServlet 
{

}
