/*
 * Binds a chart's native server control to a servlet or JSP request. The web constructors and
 * setWebContainer record the request in WebContainerContext, build a page whose form and script
 * post callbacks to ChartCallbackServlet, and add the native control to that page. Before each
 * render the page is detached when the output is not interactive or is SVG or Flash. Callback
 * listeners and the culture are also stored in the HTTP session while a page is attached. Order
 * matters: the context must be set before the page is built, and the page must be attached before
 * session values can be stored.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.Dhtml.Dummy;
import com.belnevo.pelvorix.server.writer.flash.FlashWriter;
import com.belnevo.pelvorix.server.writer.svg.SvgWriter;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.HtmlForm;
import com.belnevo.sfxnet.internal.OutputStreamAdapter;
import com.belnevo.sfxnet.internal.Page;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.WebContainerContext;
import com.belnevo.sfxnet.internal.WriterAdapter;

/**
* The ChartServer control displays a chart on a web page.
*/
public class ChartServer extends Chart
{
    static
    {
        Resolver.init();
    }

//constructors	
    /**
    * Initializes a new instance of the ChartServer class.
    * @param handle object used as native.
    */
    public ChartServer(com.belnevo.pelvorix.server.internal.ChartServer handle)
    {
        super(handle);
    }
    
    /**
    * Initializes a new instance of the ChartServer class.
    */
    public ChartServer()
    {
        super(new com.belnevo.pelvorix.server.internal.ChartServer());
    }
    
    public ChartServer(javax.servlet.ServletContext servletContext, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    {
        // The web constructors pass 0 to Chart and then assign handle themselves, creating the
        // native control only after the page has been built.
        super(0);
        // createPostBackForm reads WebContainerContext.getCurrent, so the context has to be set
        // first.
        WebContainerContext.setCurrent(servletContext, request, response);
        Page wfForm = createPostBackForm();
        this.handle = new com.belnevo.pelvorix.server.internal.ChartServer();
        // handle must already be assigned here, because attachToPage adds it to the page's
        // controls.
        attachToPage(wfForm);
    }
    
    public ChartServer(javax.servlet.jsp.PageContext pageContext, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    {
        super(0);
        WebContainerContext.setCurrent(pageContext, request, response);
        Page wfForm = createPostBackForm();
        this.handle = new com.belnevo.pelvorix.server.internal.ChartServer();
        attachToPage(wfForm);
    }

//property 'output web container'	
    public void setWebContainer(javax.servlet.ServletContext servletContext, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    {
        // Reuses the existing handle; only the context and the page are replaced.
        WebContainerContext.setCurrent(servletContext, request, response);
        Page wfForm = createPostBackForm();
        attachToPage(wfForm);
    }
    
    public void setWebContainer(javax.servlet.jsp.PageContext pageContext, javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
    {
        WebContainerContext.setCurrent(pageContext, request, response);
        Page wfForm = createPostBackForm();
        attachToPage(wfForm);
    }

//props	
    /*
    * Gets or sets unique ID associated with the chart control.  
    */
    public void setID(String id)
    {
        handle.setID(new com.belnevo.sfxnet.System.String(id));
    }
    
    /// <exclude/>
    public String getID()
    {
        return handle.getID().mValue;
    }

//methods
    /**
    * Initializes a chart that appears on a Web page.
    */
    @Override
    public void renderControl()
    {
        prepareRender();
        handle.renderControl();
    }
    
    @Override
    public void renderToStream(java.io.OutputStream imageStream, java.io.Writer jsStream, java.io.Writer htmlStream)
    {
        prepareRender();
        handle.renderToStream(OutputStreamAdapter.wrap(imageStream), WriterAdapter.wrap(jsStream), WriterAdapter.wrap(htmlStream));
    }
    
    @Override
    public void renderToStream()
    {
        prepareRender();
        handle.renderToStream();
    }
    
    // Detaches the page when the output is not interactive or is SVG/Flash
    private void prepareRender()
    {
    	// The null check lets a chart without an output writer still be tested against the other
    	// conditions.
    	Class outputClass = getOutputWriter() == null ? null : getOutputWriter().getClass();
        
        // Any one condition detaches the page. The writer check compares exact classes, so a
        // subclass of SvgWriter does not match. Example: interactive settings with render format
        // "SVG" still detach, because the format test ignores case.
        if (!getImageSettings().isInteractive() || 
        		getRenderFormat().equalsIgnoreCase("svg") || 
        		getRenderFormat().equalsIgnoreCase("flash") ||
        		(outputClass != null && outputClass.equals(SvgWriter.class)) ||
        		(outputClass != null && outputClass.equals(FlashWriter.class)))
        {
        	// Once the page is null, storeSessionValue does nothing for later listener or culture
        	// changes.
        	handle.setPage((Page) null);
        }
    }

//callback methods	
    /*
    * Adds a listener to the server callback.
    */
    @Override
    public void addUserCallbackListener(UserCallbackListener listener)
    {
        super.addUserCallbackListener(listener);
        // The super call registers the listener first; the session copy is written only while a
        // page is attached.
        storeListener("addUserCallbackListener", UserCallbackListener.class.getName(), listener);
    }
    
    @Override
    public void setCulture(java.util.Locale new_culture)
    {
        super.setCulture(new_culture);
        storeCulture(new_culture);
    }
    
    private void storeListener(String method, String className, java.util.EventListener listener)
    {
        // Example key:
        // "__SFX_EVENT_LISTENER#addUserCallbackListener#com.belnevo.pelvorix.server.UserCallbackListener".
        String key = "__SFX_EVENT_LISTENER#" + method + "#" + className;
        storeSessionValue(key, listener);
    }
    
    private void storeCulture(java.util.Locale locale)
    {
        // Example: the ID "chart1" gives the key "__SFX_chart1_CULTURE", so charts with different
        // IDs keep separate cultures.
        String key = "__SFX_" + getID() + "_CULTURE";
        storeSessionValue(key, locale);
    }
    
    private void storeSessionValue(String key, Object value)
    {
        Page page = handle.getPage();
        // Without a page there is no request to reach, so the value is not stored and no error is
        // raised.
        if (page == null) { return; }
        {
            // getSession(true) creates a session if the request has none.
            javax.servlet.http.HttpSession session = page.getContext().request.getSession(true);
            session.setAttribute(key, value);
        }
    }
    
    private Page createPostBackForm()
    {
        WebContainerContext webContainerContext = WebContainerContext.getCurrent();
        Page wfForm = new Page(webContainerContext);
        
        HtmlForm form = new HtmlForm();
        // The form ID is "form" followed by the page's unique ID, and it is also used as the name
        // attribute, which the script below uses to find the form.
        form.setID(new com.belnevo.sfxnet.System.String("form" + wfForm.getUniqueID().mValue));
        
        form.getAttributes().add(new com.belnevo.sfxnet.System.String("name"), form.getID());
        form.getAttributes().add(new com.belnevo.sfxnet.System.String("method"), new com.belnevo.sfxnet.System.String("post"));
        
        // Example: the context path "/shop" gives the action "/shop/ChartCallbackServlet", so
        // posts go to a path inside the web application.
        String action = webContainerContext.getHttpContext().getContextPath().mValue + "/ChartCallbackServlet";
        form.getAttributes().add(new com.belnevo.sfxnet.System.String("action"), new com.belnevo.sfxnet.System.String(action));
        
        wfForm.setForm(form);
        // The three hidden fields start empty; __doPostBack fills the first two before it submits.
        wfForm.getClientScript().registerHiddenField(new com.belnevo.sfxnet.System.String("__EVENTTARGET"), new com.belnevo.sfxnet.System.String(""));
        wfForm.getClientScript().registerHiddenField(new com.belnevo.sfxnet.System.String("__EVENTARGUMENT"), new com.belnevo.sfxnet.System.String(""));
        wfForm.getClientScript().registerHiddenField(new com.belnevo.sfxnet.System.String("__VIEWSTATE"), new com.belnevo.sfxnet.System.String(""));
        String formName = wfForm.getForm().getID().mValue;
        // The script looks the form up by name in document.forms and falls back to a document
        // property of the same name. It defines __doPostBack, which submits unless onsubmit
        // returns false.
        StringBuffer sb = new StringBuffer("var theForm = document.forms['" + formName + "'];\n");
        sb.append("if (!theForm) {\n");
        sb.append("theForm = document." + formName + ";\n");
        sb.append("}\n");
        sb.append("function __doPostBack(eventTarget, eventArgument) {\n");
        sb.append("if (!theForm.onsubmit || (theForm.onsubmit() != false)) {\n");
        sb.append("theForm.__EVENTTARGET.value = eventTarget;\n");
        sb.append("theForm.__EVENTARGUMENT.value = eventArgument;\n");
        sb.append("theForm.submit();\n");
        sb.append(" }\n");
        sb.append("}\n");
        
        // The script block is registered under the Dummy type with the key "initScript", and the
        // script resource below is keyed to the same type.
        wfForm.getClientScript().registerClientScriptBlock(
        			Type.fromClass(Dummy.class), 
        			new com.belnevo.sfxnet.System.String("initScript"), 
        			new com.belnevo.sfxnet.System.String(sb.toString()), new com.belnevo.sfxnet.System.Boolean(true));
        
        wfForm.getClientScript().registerClientScriptResource(Type.fromClass(Dummy.class), new com.belnevo.sfxnet.System.String("scripts.msdotnetcallback.js"));
        return wfForm;
    }
    
    private void attachToPage(Page wfForm)
    {
        this.handle.setPage(wfForm);
        // setPage and the controls list together link the control and the page in both directions.
        wfForm.getControls().Add(this.handle);
    }

	/// <exclude/>
    public static class Resolver
    {
        /// <exclude/>
        public static void init()
        {
            TypeRegistry.register(ChartServer.class, com.belnevo.pelvorix.server.internal.ChartServer.class);
        }
        
        /// <exclude/>
        public static Object getNETObject(Object o)
        {
            if (o == null) return null;
			
            if (o instanceof ChartServer)
            {
                // Returns the native control held by the wrapper; null maps to null and any other
                // type raises IllegalArgumentException.
                return (com.belnevo.pelvorix.server.internal.ChartServer) ((ChartServer) o).handle;
            }
            throw new IllegalArgumentException();
        }
        
        /// <exclude/>
        public static Object getAPIObject(Object o)
        {
            if (o == null) return null;
			
            if (o instanceof com.belnevo.pelvorix.server.internal.ChartServer)
            {
                // Wraps the native control in a new ChartServer through the handle constructor,
                // which attaches no page.
                return new ChartServer((com.belnevo.pelvorix.server.internal.ChartServer) o);
            }
            throw new IllegalArgumentException();
        }
    }
}
