/*
 * Answers chart callback requests and handles GET the same as POST. It reads the callback id and
 * rebuilds a Page and Chart from the posted view state. It then restores the page and chart ids,
 * event listeners, culture and response encoding from session attributes whose names end in that
 * id. The command in __CALLBACKPARAM runs after all of that, and the chart's result is written
 * back as text/xml, prefixed with "0|". Requests without a callback id or a matching view state
 * get an empty response.
 */
package com.belnevo.pelvorix.server.servlets;

import com.belnevo.pelvorix.server.ChartServer;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.sfxnet.internal.WebContext;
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

public class ChartCallbackServlet extends HttpServlet implements Servlet
{
  static final long serialVersionUID = 1L;

  protected void doGet(HttpServletRequest req, HttpServletResponse response) throws ServletException, IOException
  {
    doPost(req, response);
  }
  
  protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {    
    Page page = null;
    Chart chart = null;
    ChartServer chartServer = null;
    
    String callbackId = request.getParameter("__CALLBACKID");
    
    if (callbackId == null)
      return;
    
    // The view state parameter name embeds the id, so id C1 reads __C1_VIEWSTATE.
    String viewStateValue = request.getParameter("__" + callbackId + "_VIEWSTATE");
    
    if (viewStateValue == null)
      return;
    
    // Must run before getCurrent, which reads the context set up here.
    WebContext.initialize(getServletContext(), request, response);
    
    WebContext context = WebContext.getCurrent();
    
    page = new Page(context);

    chartServer = new ChartServer();
    
    // Creates a session when none exists; in that case every lookup below returns null, leaving
    // the ids unset and no listeners, culture or encoding applied.
    HttpSession session = request.getSession(true);

    page.setID(getPageId(session, callbackId));
    chartServer.setID(getChartId(session, callbackId));
   
    // The chart is linked to the page both ways, through setPage and then Add, before its view
    // state loads.
    chart = (Chart)com.belnevo.pelvorix.server.Chart.Resolver.getNETObject(chartServer);    
    chart.setPage(page);
    page.getControls().Add(chart);
    
    if (viewStateValue != null)
    {
      chart.loadViewState(com.belnevo.sfxnet.System.String.fromJavaString(viewStateValue));
    }
    
    // Listeners, culture and encoding are applied after the view state loads and before the
    // command runs.
    registerEventListeners(session, chartServer, callbackId);
    
    applyCulture(session, chartServer, callbackId);
    // Set before getWriter is first called, since the servlet API ignores a character encoding set
    // after that.
    applyCharacterEncoding(session, response, callbackId);
    
    
    // Passed on as is, or as null when the parameter is absent.
    String callbackParam = request.getParameter("__CALLBACKPARAM");
    chart.applyCommandChecked(callbackParam);
    
    String result = com.belnevo.sfxnet.System.String.concat("0|", chart.getResultString()); 
    
    response.setContentType("text/xml");		
    response.setHeader("Cache-Control", "no-cache");
    
    try
    {
      response.getWriter().write(result);
      response.flushBuffer();
    }
    catch (IOException e)
    {      
      e.printStackTrace();
      // A failed write is printed and records status 417.
      response.setStatus(HttpServletResponse.SC_EXPECTATION_FAILED);
    }
    
    response.setStatus(HttpServletResponse.SC_OK);    
  }

  private String getPageId(HttpSession session, String callbackId)
  {
    return (String)getSessionAttribute(session, "__SFX_PAGE_ID_" + callbackId);
  }

  private String getChartId(HttpSession session, String callbackId)
  {
    return (String)getSessionAttribute(session, "__SFX_CHART_ID_" + callbackId);
  }

  private void applyCulture(HttpSession session, ChartServer chartServer, String callbackId)
  {
    // The attribute must be a Locale or the cast throws ClassCastException; when it is absent, the
    // server's culture is left alone.
    Object culture = getSessionAttribute(session, "__SFX_CULTURE_" + callbackId);
    
    if (culture != null)
    {
      chartServer.setCulture((Locale)culture);
    }   
  }
  
  private void applyCharacterEncoding(HttpSession session, HttpServletResponse response, String callbackId)
  {
    Object characterEncoding = getSessionAttribute(session, "__SFX_CHARACTER_ENCODING_" + callbackId);
    
    if (characterEncoding != null)
    {
      response.setCharacterEncoding((String)characterEncoding);
    }   
  }

  private Object getSessionAttribute(HttpSession session, String attributeName)
  {
    return session.getAttribute(attributeName);
  }

  /**
   * Scans every session attribute for the prefix __SFX_EVENT_LISTENER_<id># and splits the rest on
   * '#' into exactly three parts: the event name, the handler type name, and a third part that is
   * not read. For Click#com.x.ClickHandler#1 it looks up addClick taking com.x.ClickHandler on the
   * ChartServer and invokes it with the attribute's value.
   */
  private void registerEventListeners(HttpSession session, ChartServer chartServer, String callbackId)
  {
    Object objectListener = null;
    
    Enumeration attributeNames = session.getAttributeNames();
   
    while (attributeNames.hasMoreElements())
    {
      String attributeName = (String) attributeNames.nextElement();
          
      // The trailing '#' keeps id C1 from matching attributes of id C10.
      if (attributeName.startsWith("__SFX_EVENT_LISTENER_" + callbackId + "#"))
      {
        objectListener = session.getAttribute(attributeName);
        
        String delegateBareName = attributeName.substring(("__SFX_EVENT_LISTENER_" + callbackId + "#").length());  

        String[] callbackListenerAttr;
        
        try
        {
          callbackListenerAttr = delegateBareName.split("#");
          
          if (callbackListenerAttr.length == 3)
          {
            String eventName = callbackListenerAttr[0];
            String eventAddMethodName = toAddMethodName(eventName);            
           
            String eventHandlerTypeName = callbackListenerAttr[1];
            Class eventHandlerType = loadClass(eventHandlerTypeName);            
            
            Method eventAddMethod = chartServer.getClass().getMethod(eventAddMethodName, eventHandlerType);
            eventAddMethod.invoke(chartServer, objectListener);            
          }
          else
          {
            // A malformed name stops the scan, so later listener attributes are not registered;
            // reflection errors, by contrast, are printed and the loop continues.
            System.err.println("Incorrect callback listener attribute string in the session!");
            return;
          }
        }
        catch (SecurityException e)
        {      
          e.printStackTrace();
        }
        catch (NoSuchMethodException e)
        {     
          e.printStackTrace();
        }
        catch (IllegalArgumentException e)
        {      
          e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {   
          e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {      
          e.printStackTrace();
        }
      }
    }
  }

  private String toAddMethodName(String eventName)
  {
    return "add" + eventName;
  }
  
  private Class<?> loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      // Returns null instead of throwing when the class is not found.
      return null;
    }
  }
}
