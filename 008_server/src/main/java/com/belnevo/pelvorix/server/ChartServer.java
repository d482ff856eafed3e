/*
 * Wraps an internal chart server so a chart can render into servlet or JSP responses, holding it
 * in internalServer and delegating rendering, ids and listeners to it. Constructors and
 * setWebContainer publish the context, request and response through WebContext, build a Page with
 * createPage and attach the internal server to it. renderControl uses isInteractiveRender to
 * decide whether to record the page id, chart id, encoding and culture in the HTTP session before
 * rendering, while the stream methods always drop interactivity. Listener changes are mirrored
 * into the session. Several charts in one request share script setup through a request attribute.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.Dhtml.Dummy;
import com.belnevo.pelvorix.server.internal.SessionAttributes;
import com.belnevo.pelvorix.server.writer.flash.FlashWriter;
import com.belnevo.pelvorix.server.writer.svg.SvgWriter;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.HtmlForm;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.StreamAdapter;
import com.belnevo.sfxnet.internal.Page;
import com.belnevo.sfxnet.internal.WebContext;
import com.belnevo.sfxnet.internal.WebRequest;
import com.belnevo.sfxnet.internal.WebResponse;
import com.belnevo.sfxnet.internal.WriterAdapter;

import java.io.OutputStream;
import java.io.Writer;
import java.util.EventListener;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

/**
 * Chart that renders interactive output for servlet and JSP pages. It derives from 
 * {@link Chart Chart}.
 */
public class ChartServer extends Chart
{

	//
    // CONSTRUCTORS
    //

    /**
     * Initializes a new instance of the ChartServer class. 
     */
	public ChartServer()
    {
	// The internal server passed to super becomes core, which the internalServer field initializer
	// then reads; no WebContext is set and no page is attached until setWebContainer is called.
	super(new com.belnevo.pelvorix.server.internal.ChartServer());
    }
	
    public ChartServer(ServletContext servletContext, HttpServletRequest request, HttpServletResponse response)
    {
	super(0);
	// Must come before createPage, which reads WebContext.getCurrent() for the application path
	// and the multi-chart marker.
	WebContext.setCurrent(servletContext, request, response);
	// Runs before the constructor body sets anything else, so formId is still null and
	// isFirstChart still false: this page always gets its own form and never marks the request as
	// multi-chart.
	Page page = createPage();	
	// Assigned explicitly because the internalServer field initializer already ran right after
	// super(0); afterwards core and internalServer refer to the same new object.
	core = internalServer = new com.belnevo.pelvorix.server.internal.ChartServer();
	attachPage(page);
    }

    /**
     * Initializes a new instance of the ChartServer class with page context, request and response objects. 
     */
    public ChartServer(PageContext pageContext, HttpServletRequest request, HttpServletResponse response)
    {
	super(0);
	// Same sequence as the servlet constructor, except that WebContext is filled from the JSP page
	// context.
	WebContext.setCurrentFromPage(pageContext, request, response);
	Page page = createPage();
	core = internalServer = new com.belnevo.pelvorix.server.internal.ChartServer();
	attachPage(page);
    }
        
	/**
	 * Wraps an existing internal server without touching WebContext or attaching a page;
	 * Resolver.getAPIObject builds a new wrapper this way on each call.
	 */
	public ChartServer(com.belnevo.pelvorix.server.internal.ChartServer chartserver)
	{
		super(chartserver);
	}

    //
    // PROPERTIES
    //

    /**
     * Sets the container's servlet context, request and response and attaches a new page.
     * @param servletContext ServletContext implementation
     * @param httpServletRequest servlet request object
     * @param httpServletResponse servlet response object
     * 
     */  
    public void setWebContainer(ServletContext servletContext, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
    {
	WebContext.setCurrent(servletContext, httpServletRequest, httpServletResponse);
	// A fresh page is built on every call, so any setFormID or setAsFirstChart call must come
	// before this one to take effect.
	attachPage(createPage());	
    }
	
    /**
     * Sets the container's page context, request and response and attaches a new page.
     * @param pageContext PageContext implementation
     * @param httpServletRequest servlet request object
     * @param httpServletResponse servlet response object
     * 
     */	
    public void setWebContainer(PageContext pageContext, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
    {
	WebContext.setCurrentFromPage(pageContext, httpServletRequest, httpServletResponse);	
	// Same as the servlet overload, except that WebContext is filled from the page context.
	attachPage(createPage());
    }

    //
    // METHODS
    //

    /**
     * Renders the chart. For interactive output the page id, chart id, character
     * encoding and culture are stored in the session first.
     */
    @Override
    public void renderControl()
    {
	// Runs first because it may detach the page, and the session writes below need the page to
	// reach the request.
	updateInteractiveState(false);
	
	// Evaluates the same check again; when it holds, updateInteractiveState detached nothing, so
	// storePageId and the command queue calls below still see the page.
	if(isInteractiveRender(false))
	{
		storePageId();
		storeChartId();
		storeCharacterEncoding();
		storeCulture(getCulture());
		// the browser UI of version 8: its callback handler and command images registered, its
		// client script (PelvoRix.Ajax) and the font dialog's settings written on the page
		com.belnevo.sfxnet.internal.ClientPanel panel = new com.belnevo.sfxnet.internal.ClientPanel();
		panel.setPage(internalServer.getPage());
		new com.belnevo.pelvorix.server.internal.Internal.AjaxUIRenderer(null).setRenderState(panel);
		com.belnevo.pelvorix.server.internal.ChartCommandQueue.incrementQty(internalServer.getPage());
		com.belnevo.pelvorix.server.internal.ChartCommandQueue.renderCommands(internalServer.getPage());
	}
	// Rendering happens in both cases; for non-interactive output the page was detached above.
	internalServer.renderControl();
    }

    @Override
    public void renderToStream(OutputStream outputStream, Writer writerCharacters, Writer writerBinary)
    {
	// With true, isInteractiveRender always returns false, so streamed export always clears the
	// interactive setting and detaches the page.
	updateInteractiveState(true);
    // Each java.io stream or writer is adapted to the internal server's own stream types before
    // export.
    internalServer.exportImage(StreamAdapter.fromOutputStream(outputStream), WriterAdapter.fromWriter(writerCharacters), WriterAdapter.fromWriter(writerBinary));
    }
    
    @Override
    public void renderToStream()
    {
	updateInteractiveState(true);
    internalServer.exportToDefault();
    }
    
	/**
	 * True only when the image settings are interactive, ignoreFmt is false, the format is neither
	 * svg nor flash in any letter case, and the writer is not SvgWriter or FlashWriter. For
	 * example, format png with no output writer gives true, SVG gives false, and ignoreFmt true
	 * always gives false.
	 */
	private boolean isInteractiveRender(boolean ignoreFmt) {
		// streamed output and SVG or Flash output are never interactive
		if (!getImageSettings().isInteractive()) return false;
		if (!ignoreFmt && !"svg".equalsIgnoreCase(getRenderFormat())
				&& !"flash".equalsIgnoreCase(getRenderFormat())) {
			// Classes are compared with equals, so a subclass of SvgWriter or FlashWriter does not
			// count as either.
			Class writerClass = getOutputWriter() == null ? null : getOutputWriter().getClass();
			if ((writerClass != null && writerClass.equals(SvgWriter.class))
					|| (writerClass != null && writerClass.equals(FlashWriter.class))) {
				return false;
			}
			return true;
		}
		return false;

	}
	
	private void updateInteractiveState(boolean ignoreFmt) {
		// When interactive output applies, nothing changes. Otherwise both changes below are made,
		// after which getRequest finds no page and the session-backed helpers have no request to
		// use.
		if (!isInteractiveRender(ignoreFmt)) {
			getImageSettings().setInteractive(false);
			internalServer.setPage((Page) null);
		}
	}

    public void setID(String value)
    {
	// The id lives on the internal server; storeChartId reads it back through getID at render
	// time.
	internalServer.setID(value);
    }

    public String getID()
    {
	return internalServer.getID();
    }
    
    @Override
    public void addUserCallbackListener(UserCallbackListener listener)
    {    	
	// The superclass registration comes first. The session copy is made only when a request can be
	// reached through the attached page.
	super.addUserCallbackListener(listener); 
	registerListener(userCallbackListenerKey, UserCallbackListener.class, listener);
    }
    
    /**
     * This text fills the second #-separated part of the key built by buildListenerKey; each
     * listener kind below has its own such constant.
     */
    private final String userCallbackListenerKey = "UserCallbackListener";  

    @Override
    public void removeUserCallbackListener(UserCallbackListener listener)
    {
	super.removeUserCallbackListener(listener);
	// The key is rebuilt the same way as when adding, using the listener's hashCode, so that hash
	// must not have changed or the session entry is not matched.
	unregisterListener(userCallbackListenerKey, UserCallbackListener.class, listener);
    }
    
    @Override
    public void addUserCommandListener(CommandUIListener listener)
    {
	super.addUserCommandListener(listener);
	registerListener(userCommandListenerKey, CommandUIListener.class, listener);
    }
    
    private final String userCommandListenerKey = "UserCommandListener";
     
    @Override
    public void removeUserCommandListener(CommandUIListener userCommandListener)
    {
	super.removeUserCommandListener(userCommandListener);
	unregisterListener(userCommandListenerKey, CommandUIListener.class, userCommandListener);
    }
    
    @Override
    public void addInternalCommandListener(CommandUIListener commandListener)
    {
	super.addInternalCommandListener(commandListener);
	registerListener(internalCommandListenerKey, CommandUIListener.class, commandListener);
    }
    
    
    private final String internalCommandListenerKey = "InternalCommandListener";
    
    @Override
    public void removeInternalCommandListener(CommandUIListener commandListener)
    {
	super.removeInternalCommandListener(commandListener) ;
	unregisterListener(internalCommandListenerKey, CommandUIListener.class, commandListener);
    }
    
    @Override
    public void addUserScrollListener(AxisListener scrollListener)
    {
	super.addUserScrollListener(scrollListener);
	registerListener(userScrollListenerKey, AxisListener.class, scrollListener);
    }
    
    private final String userScrollListenerKey = "UserScrollListener";

    @Override
    public void removeUserScrollListener(AxisListener scrollListener)
    {
	super.removeUserScrollListener(scrollListener);
	unregisterListener(userScrollListenerKey, AxisListener.class, scrollListener);
    }
    
    @Override
    public void addUserZoomingListener(UserZoomingListener zoomingListener)
    {
	super.addUserZoomingListener(zoomingListener);
	registerListener(userZoomingListenerKey, UserZoomingListener.class, zoomingListener);
    }
      
    private final String userZoomingListenerKey = "UserZoomingListener";

    @Override
    public void removeUserZoomingListener(UserZoomingListener zoomingListener)
    {
	super.removeUserZoomingListener(zoomingListener);
	unregisterListener(userZoomingListenerKey, UserZoomingListener.class, zoomingListener);
    }
   
    @Override
    public void addUserZoomListener(UserZoomListener userZoomListener)
    {
	super.addUserZoomListener(userZoomListener);
	registerListener(userZoomListenerKey, UserZoomListener.class, userZoomListener);
    }
    
    private final String userZoomListenerKey = "UserZoomListener";

    @Override
    public void removeUserZoomListener(UserZoomListener userZoomListener)
    {
	super.removeUserZoomListener(userZoomListener);
	unregisterListener(userZoomListenerKey, UserZoomListener.class, userZoomListener);
    }
    
    @Override
    public void addPersonalizedListener(PersonalizeListener personalizeListener)
    {
	super.addPersonalizedListener(personalizeListener);
	registerListener(personalizedListenerKey, PersonalizeListener.class, personalizeListener);
    }
    
    private final String personalizedListenerKey = "PersonalizedListener";

    @Override
    public void removePersonalizedListener(PersonalizeListener personalizeListener)
    {
	super.removePersonalizedListener(personalizeListener) ;
	unregisterListener(personalizedListenerKey, PersonalizeListener.class, personalizeListener);
    }
   
    @Override
    public void addClickListener(HitTestListener clickListener)
    {
	super.addClickListener(clickListener);
	registerListener(clickListenerKey, HitTestListener.class, clickListener);
    }
    
    private final String clickListenerKey = "ClickListener";

    @Override
    public void removeClickListener(HitTestListener clickListener)
    {	
	super.removeClickListener(clickListener);
	unregisterListener(clickListenerKey, HitTestListener.class, clickListener);
    }
   
    @Override
    public void addConditionalAttributesCallbackListener(ConditionalAttributesListener conditionalAttributesListener)
    {
	super.addConditionalAttributesCallbackListener(conditionalAttributesListener);
	registerListener(conditionalAttributesCallbackListenerKey, ConditionalAttributesListener.class, conditionalAttributesListener);
    }
	 
    private final String conditionalAttributesCallbackListenerKey = "ConditionalAttributesCallbackListener";

    @Override
    public void removeConditionalAttributesCallbackListener(ConditionalAttributesListener conditionalAttributesListener)
    {	
	super.removeConditionalAttributesCallbackListener(conditionalAttributesListener);
	unregisterListener(conditionalAttributesCallbackListenerKey, ConditionalAttributesListener.class, conditionalAttributesListener);	
    }
      
    @Override
    public void setCulture(Locale culture)
    {    
	// Only delegates; the culture reaches the session when renderControl calls
	// storeCulture(getCulture()).
	super.setCulture(culture);
    }
    
	private void storeCulture(Locale culture) 
	{
		// Each session key ends with the internal server's instance id, so charts sharing one
		// session keep separate entries as long as their instance ids differ.
		SessionAttributes.setSessionAttribute(getSession2(), "__SFX_CULTURE_" + internalServer.getInstanceId(), culture);	
	}

	private void storePageId() 
	{
		// Reads the attached page's id; renderControl calls this only after the interactive check
		// has passed.
		SessionAttributes.setSessionAttribute(getSession2(), "__SFX_PAGE_ID_" + internalServer.getInstanceId(), internalServer.getPage().getID());
	}

	private void storeChartId() 
	{
		SessionAttributes.setSessionAttribute(getSession2(), "__SFX_CHART_ID_" + internalServer.getInstanceId(), getID());
	}
	
	private void storeCharacterEncoding() 
	{
		// When no WebContext or no response is current, nothing is written to the session.
		WebContext context = WebContext.getCurrent();
		if(context == null)
			return;
		WebResponse resp = context.getResponse();
		if(resp == null)
			return;
		String encoding = "__SFX_CHARACTER_ENCODING_" + internalServer.getInstanceId();
		SessionAttributes.setSessionAttribute(getSession2(), encoding, resolveResponseEncoding(resp.servletResponse));
	}

	/**
	 * Falls back to UTF-8 when the response is null or reports no encoding; a response that
	 * reports ISO-8859-1 yields ISO-8859-1.
	 */
	private String resolveResponseEncoding(HttpServletResponse response) {
		String encoding = null;
		if ( response != null ) {
			encoding = response.getCharacterEncoding();
		}
		
		if( encoding != null ) {
			return encoding;
		}
		
		return "UTF-8";
	}
		
		
	private void registerListener(String listenerKey, Class<?> listenerTypeClass, EventListener listener) 
	{
		HttpSession session = getSession2();
		// With no reachable request, nothing is stored and the listener stays registered only with
		// the superclass.
		if(session == null)
			return;
		SessionAttributes.setSessionAttribute(session, buildListenerKey(listenerKey, listenerTypeClass.getName(), listener), listener);
	}
    
	private void unregisterListener(String listenerKey, Class<?> listenerTypeClass, EventListener listener) 
	{
		HttpSession session = getSession2();
		if(session == null)
			return;
		SessionAttributes.removeSessionAttribute(session, buildListenerKey(listenerKey, listenerTypeClass.getName(), listener), listener);
	}

	private String buildListenerKey(String listenerType, String listenerTypeClass, EventListener listener) 
	{
		// Example: a click listener whose hashCode is 4711 gets the prefix and instance id, then
		// #ClickListener#, the HitTestListener class name, and #4711. Listeners of the same kind
		// on one chart are stored separately only when their hash codes differ.
		return "__SFX_EVENT_LISTENER_" + internalServer.getInstanceId()+"#"+listenerType+"#"+listenerTypeClass+"#"+Integer.toString(listener.hashCode());
	}
    
	private HttpServletRequest getRequest()
	{
		// Goes from the page to its WebRequest; a missing link at any step yields null, which the
		// session helpers treat as "no session".
		Page page = internalServer.getPage();
		if(page == null)
			return null;
		WebRequest context = page.getWebRequest();
		if(context == null)
			return null;
		return context.servletRequest != null ? context.servletRequest : null;
	}
	
	private HttpSession getSession2()
	{
		HttpServletRequest req = (HttpServletRequest)getRequest();
		// getSession(true) creates a session when the request has none, so this returns null only
		// when no request is reachable.
		return req == null ? null : req.getSession(true);
	}

    private Page createPage() 
    {
    	WebContext context = null;
    	context = WebContext.getCurrent();
    	Page page = null;
    	Object form = null;    	
    	String formid = null;
    	// With no external form id, the page gets its own post form whose id is "form" plus the
    	// page's unique id; for example, an application path of /shop gives the action
    	// /shop/ChartCallbackServlet.
    	if(formId == null)
    	{ 
		page = new Page(context);
		HtmlForm csform = new HtmlForm();
		csform.setID("form"+page.getUniqueId());
		csform.getAttributes().put("name", csform.getID());
		csform.getAttributes().put("method", "post");
		String path = context.getRequest().getApplicationPath();
		path += "/ChartCallbackServlet";
		csform.getAttributes().put("action", path);
		page.setForm(csform);		
		formid = page.getForm().getID();
    	}
		else
		{
			// An external form id selects FormlessPage, which renders no form tag of its own; the
			// postback script then looks up the caller's form by that id.
			page = new FormlessPage(context);
			formid = formId;
		}
    
    	// Marking happens before the check below, so the first chart still registers the shared
    	// fields and scripts itself.
    	if(isFirstChart)
    		markMultiChart();   	
    	
    	// Hidden postback fields, the __doPostBack startup script and the callback script resource
    	// are registered only for a lone chart or the chart marked first. For example, when three
    	// charts are built in one request and only the first called setAsFirstChart, the second
    	// and third skip this block.
    	if(!isMultiChart() || isFirstChart)
    	{
			page.getClientScript().registerHiddenField("__EVENTTARGET", "");
			page.getClientScript().registerHiddenField("__EVENTARGUMENT", "");
			page.getClientScript().registerHiddenField("__VIEWSTATE", "");
			
			StringBuffer postBackScript = new StringBuffer();
			// The form is looked up by name in document.forms and, failing that, as a property of
			// document; __doPostBack fills the two hidden fields and submits unless onsubmit
			// returns false.
			postBackScript.append("var theForm = document.forms['" + formid + "'];\n");
			postBackScript.append("if (!theForm) {\n");
			postBackScript.append("theForm = document."+ formid + ";\n");
			postBackScript.append("}\n");
			postBackScript.append("function __doPostBack(eventTarget, eventArgument) {\n");
			postBackScript.append("if (!theForm.onsubmit || (theForm.onsubmit() != false)) {\n");
			postBackScript.append("theForm.__EVENTTARGET.value = eventTarget;\n");
			postBackScript.append("theForm.__EVENTARGUMENT.value = eventArgument;\n");
			postBackScript.append("theForm.submit();\n");
			postBackScript.append(" }\n");
			postBackScript.append("}\n");
			page.getClientScript().registerStartupScript(Type.fromClass(Dummy.class), "initScript", postBackScript.toString(), true);
			page.getClientScript().registerScriptResource(Type.fromClass(Dummy.class), "scripts.msdotnetcallback.js");
    	}
   
    	return page;
    }

	/**
	 * Attach a page to the internal object
	 * @param page	The page to attach
	 */
	private void attachPage(Page page) {
		internalServer.setPage(page);
		// Adding the internal server to the page's controls is what lets FormlessPage.render reach
		// it through renderChildren.
		page.getControls().Add(internalServer);
	}
    
	
	/**
	 * Maps between this wrapper and the internal server: init registers the pair with
	 * TypeRegistry, getNETObject unwraps, and getAPIObject wraps in a new ChartServer. Null maps
	 * to null, and any other type throws IllegalArgumentException.
	 */
	public static class Resolver 
	{
		public static void init()
    	{
			TypeRegistry.register(ChartServer.class, com.belnevo.pelvorix.server.internal.ChartServer.class);
    	}
		
		public static Object getNETObject(Object apiObject)
    	{
    		if (apiObject == null)
    			return null;
    		if (apiObject instanceof ChartServer)
    			return ((ChartServer)apiObject).internalServer;
    		else
    			throw new IllegalArgumentException();
    	}
    	
    	public static Object getAPIObject(Object netObject)
    	{
    		if (netObject == null)
    			return null;
    		if (netObject instanceof com.belnevo.pelvorix.server.internal.ChartServer)
    			return new ChartServer((com.belnevo.pelvorix.server.internal.ChartServer)netObject);
    		else
    			throw new IllegalArgumentException();
    	}
	}

	/*
	 * use id of externally supplied form instead of constructing one
	 */
	public void setFormID( String id ) 
	{ 
		// Read only by createPage, so it must be set before setWebContainer; null means a form is
		// built.
		formId = id;
	} 

	private String formId;

	/**
	 * Field initializers run after the superclass constructor, so this picks up whatever super
	 * stored in core; the super(0) constructors then reassign both fields.
	 */
	private com.belnevo.pelvorix.server.internal.ChartServer internalServer = (com.belnevo.pelvorix.server.internal.ChartServer) core;

    /*
     * Marks this as the first chart served in the page, so the multi-chart
     * script infrastructure is initialised.
     */
    public void setAsFirstChart()
    {
    	// The two flags exclude each other, since setting one clears the other. isFirstChart is
    	// read in createPage, so this must be called before setWebContainer.
    	isFirstChart = true;
    	isLastChart = false;
    }
    private boolean isFirstChart = false;
    
    /*
     * Marks this as the last chart served in the page, so the multi-chart marker is cleared after rendering.
     */
    public void setAsLastChart()
    {
    	// isLastChart is read in FormlessPage.render, so it must be set before the page renders.
    	isLastChart = true;
    	isFirstChart = false;
    }
    private boolean isLastChart = false;

    static
    {
    	// Runs once when the class loads, so the type mapping is registered before any instance
    	// exists.
    	ChartServer.Resolver.init();
    }
    
	private void markMultiChart()
	{
        WebContext context = WebContext.getCurrent();
        // A request attribute, so every chart built in the same request sees the marker;
        // isMultiChart only tests whether it is present, not its value.
        context.getRequest().servletRequest.setAttribute("com.belnevo.pelvorix.server.multiChart",
        		"multi");
	}
	private void clearMultiChartMarker()
	{
        WebContext context = WebContext.getCurrent();
        context.getRequest().servletRequest.removeAttribute("com.belnevo.pelvorix.server.multiChart");
	}
	private boolean isMultiChart() 
	{
        WebContext context = WebContext.getCurrent();
        String flag = (String) context.getRequest().servletRequest.getAttribute("com.belnevo.pelvorix.server.multiChart");     
        return flag != null;
	}
	
	
	/**
	 * Page that renders without creating its own form; used when an external form id is set.
	 */
	private class FormlessPage extends Page
	{
	   public FormlessPage(WebContext context)
	   {
	      super(context);		      
	   }
	   
	   /**
	    * Renders the header, hidden fields and child controls without a form tag. Scripts are
	    * emitted only for a lone chart or the chart marked last, and that step also clears the
	    * multi-chart marker so a later chart in the request starts over.
	    */
	   public void render(HtmlTextWriter context)
	   {
		   super.getHeader().renderHeader(context);
		   super.getClientScript().renderHiddenFields(context);
		   renderChildren(context);
		   if(!isMultiChart() || isLastChart)
		   {
			   super.getClientScript().renderScripts(context);
			   clearMultiChartMarker();
		   }
	   }	   
			
	}
}
