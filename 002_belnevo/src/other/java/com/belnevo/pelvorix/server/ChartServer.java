/*
 * Server-side chart that wraps an internal ChartServer and renders it inside a page built for the
 * current servlet or JSP request. Each public add or remove listener call updates the superclass
 * first and then mirrors the change into EventBridge on the internal chart. The container
 * constructors bind the request first and then build a page that holds a form, which in turn holds
 * the chart. Several charts can share one HTML page: a request attribute marks multi-chart mode.
 * The first chart writes the header and the opening form tag, later charts write only hidden
 * fields and queued script, and the last chart closes the form and clears the attribute.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.EventListener;
import com.belnevo.pelvorix.server.internal.ChartCommandQueue;
import com.belnevo.pelvorix.server.internal.CallbackHelper;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ListenerMap;
import com.belnevo.sfxnet.internal.EventBridge;
import com.belnevo.sfxnet.internal.Environment;
import com.belnevo.sfxnet.internal.ResourceRequest;
import com.belnevo.sfxnet.internal.HtmlForm;
import com.belnevo.sfxnet.internal.UrlEncoderFactory;

import java.io.OutputStream;
import java.io.Writer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.PageContext;

public class ChartServer
  extends Chart
{

  /**
   * Wraps a newly created internal chart; this path does not build a page or bind a request
   * container.
   */
  public ChartServer()
  {
    super(new com.belnevo.pelvorix.server.internal.ChartServer());
  }

  public void setID(String paramString)
  {
    internalChart.setID(paramString);
  }

  public String getID()
  {
    return internalChart.getID();
  }

  /**
   * Read only by createForm, which runs inside initPage during the container constructors.
   */
  private String formId = null;

  public void setFormID(String paramString)
  {
    formId = paramString;
  }

  private boolean firstChart = false;
  private boolean lastChart = false;

  /**
   * The first and last flags exclude each other: setting one clears the other. A chart rendered
   * alone needs neither, because without the request attribute it counts as both the full and the
   * last render.
   */
  public void setAsFirstChart()
  {
    firstChart = true;
    lastChart = false;
  }

  public void setAsLastChart()
  {
    lastChart = true;
    firstChart = false;
  }

  private final String changedByUserListenerKey = "ChangedByUserListener";

  /**
   * Every listener pair below follows the same pattern: the superclass keeps its own registration,
   * and EventBridge registers the listener on the internal chart under the string given. Add and
   * remove pass the same string, so a removal finds the entry that was added.
   */
  public void addChangedByUserListener(ChangedByUserListener paramListener)
  {
    super.addChangedByUserListener(paramListener);
    EventBridge.addListener(internalChart, "ChangedByUserListener", ChangedByUserListener.class, paramListener);
  }

  public void removeChangedByUserListener(ChangedByUserListener paramListener)
  {
    super.removeChangedByUserListener(paramListener);
    EventBridge.removeListener(internalChart, "ChangedByUserListener", ChangedByUserListener.class, paramListener);
  }

  private final String clickListenerKey = "ClickListener";

  public void addClickListener(HitTestListener paramListener)
  {
    super.addClickListener(paramListener);
    EventBridge.addListener(internalChart, "ClickListener", HitTestListener.class, paramListener);
  }

  public void removeClickListener(HitTestListener paramListener)
  {
    super.removeClickListener(paramListener);
    EventBridge.removeListener(internalChart, "ClickListener", HitTestListener.class, paramListener);
  }

  private final String conditionalAttributesListenerKey = "ConditionalAttributesCallbackListener";

  public void addConditionalAttributesCallbackListener(ConditionalAttributesListener paramListener)
  {
    super.addConditionalAttributesCallbackListener(paramListener);
    EventBridge.addListener(internalChart, "ConditionalAttributesCallbackListener", ConditionalAttributesListener.class, paramListener);
  }

  public void removeConditionalAttributesCallbackListener(ConditionalAttributesListener paramListener)
  {
    super.removeConditionalAttributesCallbackListener(paramListener);
    EventBridge.removeListener(internalChart, "ConditionalAttributesCallbackListener", ConditionalAttributesListener.class, paramListener);
  }

  private final String dataChangedListenerKey = "DataChangedListener";

  public void addDataChangedListener(EventListener paramListener)
  {
    super.addDataChangedListener(paramListener);
    EventBridge.addListener(internalChart, "DataChangedListener", EventListener.class, paramListener);
  }

  public void removeDataChangedListener(EventListener paramListener)
  {
    super.removeDataChangedListener(paramListener);
    EventBridge.removeListener(internalChart, "DataChangedListener", EventListener.class, paramListener);
  }

  private final String dataSourceChangedListenerKey = "DataSourceChangedListener";

  public void addDataSourceChangedListener(EventListener paramListener)
  {
    super.addDataSourceChangedListener(paramListener);
    EventBridge.addListener(internalChart, "DataSourceChangedListener", EventListener.class, paramListener);
  }

  public void removeDataSourceChangedListener(EventListener paramListener)
  {
    super.removeDataSourceChangedListener(paramListener);
    EventBridge.removeListener(internalChart, "DataSourceChangedListener", EventListener.class, paramListener);
  }

  private final String drillDownListenerKey = "DrillDownListener";

  public void addDrillDownListener(DrillDownListener paramListener)
  {
    super.addDrillDownListener(paramListener);
    EventBridge.addListener(internalChart, "DrillDownListener", DrillDownListener.class, paramListener);
  }

  public void removeDrillDownListener(DrillDownListener paramListener)
  {
    super.removeDrillDownListener(paramListener);
    EventBridge.removeListener(internalChart, "DrillDownListener", DrillDownListener.class, paramListener);
  }

  private final String getAxisLabelListenerKey = "GetAxisLabelListener";

  public void addGetAxisLabelListener(AxisLabelListener paramListener)
  {
    super.addGetAxisLabelListener(paramListener);
    EventBridge.addListener(internalChart, "GetAxisLabelListener", AxisLabelListener.class, paramListener);
  }

  public void removeGetAxisLabelListener(AxisLabelListener paramListener)
  {
    super.removeGetAxisLabelListener(paramListener);
    EventBridge.removeListener(internalChart, "GetAxisLabelListener", AxisLabelListener.class, paramListener);
  }

  private final String getPointLabelListenerKey = "GetPointLabelListener";

  public void addGetPointLabelListener(PointLabelListener paramListener)
  {
    super.addGetPointLabelListener(paramListener);
    EventBridge.addListener(internalChart, "GetPointLabelListener", PointLabelListener.class, paramListener);
  }

  public void removeGetPointLabelListener(PointLabelListener paramListener)
  {
    super.removeGetPointLabelListener(paramListener);
    EventBridge.removeListener(internalChart, "GetPointLabelListener", PointLabelListener.class, paramListener);
  }

  private final String internalCommandListenerKey = "InternalCommandListener";

  public void addInternalCommandListener(CommandUIListener paramListener)
  {
    super.addInternalCommandListener(paramListener);
    EventBridge.addListener(internalChart, "InternalCommandListener", CommandUIListener.class, paramListener);
  }

  public void removeInternalCommandListener(CommandUIListener paramListener)
  {
    super.removeInternalCommandListener(paramListener);
    EventBridge.removeListener(internalChart, "InternalCommandListener", CommandUIListener.class, paramListener);
  }

  private final String paintMarkerListenerKey = "PaintMarkerListener";

  public void addPaintMarkerListener(PaintMarkerListener paramListener)
  {
    super.addPaintMarkerListener(paramListener);
    EventBridge.addListener(internalChart, "PaintMarkerListener", PaintMarkerListener.class, paramListener);
  }

  public void removePaintMarkerListener(PaintMarkerListener paramListener)
  {
    super.removePaintMarkerListener(paramListener);
    EventBridge.removeListener(internalChart, "PaintMarkerListener", PaintMarkerListener.class, paramListener);
  }

  private final String personalizedListenerKey = "PersonalizedListener";

  public void addPersonalizedListener(PersonalizeListener paramListener)
  {
    super.addPersonalizedListener(paramListener);
    EventBridge.addListener(internalChart, "PersonalizedListener", PersonalizeListener.class, paramListener);
  }

  public void removePersonalizedListener(PersonalizeListener paramListener)
  {
    super.removePersonalizedListener(paramListener);
    EventBridge.removeListener(internalChart, "PersonalizedListener", PersonalizeListener.class, paramListener);
  }

  private final String postPaintListenerKey = "PostPaintListener";

  public void addPostPaintListener(CustomPaintListener paramListener)
  {
    super.addPostPaintListener(paramListener);
    EventBridge.addListener(internalChart, "PostPaintListener", CustomPaintListener.class, paramListener);
  }

  public void removePostPaintListener(CustomPaintListener paramListener)
  {
    super.removePostPaintListener(paramListener);
    EventBridge.removeListener(internalChart, "PostPaintListener", CustomPaintListener.class, paramListener);
  }

  private final String prePaintListenerKey = "PrePaintListener";

  public void addPrePaintListener(CustomPaintListener paramListener)
  {
    super.addPrePaintListener(paramListener);
    EventBridge.addListener(internalChart, "PrePaintListener", CustomPaintListener.class, paramListener);
  }

  public void removePrePaintListener(CustomPaintListener paramListener)
  {
    super.removePrePaintListener(paramListener);
    EventBridge.removeListener(internalChart, "PrePaintListener", CustomPaintListener.class, paramListener);
  }

  private final String prePaintMarkerListenerKey = "PrePaintMarkerListener";

  public void addPrePaintMarkerListener(PaintMarkerListener paramListener)
  {
    super.addPrePaintMarkerListener(paramListener);
    EventBridge.addListener(internalChart, "PrePaintMarkerListener", PaintMarkerListener.class, paramListener);
  }

  public void removePrePaintMarkerListener(PaintMarkerListener paramListener)
  {
    super.removePrePaintMarkerListener(paramListener);
    EventBridge.removeListener(internalChart, "PrePaintMarkerListener", PaintMarkerListener.class, paramListener);
  }

  private final String selectionChangedListenerKey = "SelectionChangedListener";

  public void addSelectionChangedListener(EventListener paramListener)
  {
    super.addSelectionChangedListener(paramListener);
    EventBridge.addListener(internalChart, "SelectionChangedListener", EventListener.class, paramListener);
  }

  public void removeSelectionChangedListener(EventListener paramListener)
  {
    super.removeSelectionChangedListener(paramListener);
    EventBridge.removeListener(internalChart, "SelectionChangedListener", EventListener.class, paramListener);
  }

  private final String userCallbackListenerKey = "UserCallbackListener";

  public void addUserCallbackListener(UserCallbackListener paramListener)
  {
    super.addUserCallbackListener(paramListener);
    EventBridge.addListener(internalChart, "UserCallbackListener", UserCallbackListener.class, paramListener);
  }

  public void removeUserCallbackListener(UserCallbackListener paramListener)
  {
    super.removeUserCallbackListener(paramListener);
    EventBridge.removeListener(internalChart, "UserCallbackListener", UserCallbackListener.class, paramListener);
  }

  private final String userCommandListenerKey = "UserCommandListener";

  public void addUserCommandListener(CommandUIListener paramListener)
  {
    super.addUserCommandListener(paramListener);
    EventBridge.addListener(internalChart, "UserCommandListener", CommandUIListener.class, paramListener);
  }

  public void removeUserCommandListener(CommandUIListener paramListener)
  {
    super.removeUserCommandListener(paramListener);
    EventBridge.removeListener(internalChart, "UserCommandListener", CommandUIListener.class, paramListener);
  }

  private final String userScrollListenerKey = "UserScrollListener";

  public void addUserScrollListener(AxisListener paramListener)
  {
    super.addUserScrollListener(paramListener);
    EventBridge.addListener(internalChart, "UserScrollListener", AxisListener.class, paramListener);
  }

  public void removeUserScrollListener(AxisListener paramListener)
  {
    super.removeUserScrollListener(paramListener);
    EventBridge.removeListener(internalChart, "UserScrollListener", AxisListener.class, paramListener);
  }

  private final String userZoomListenerKey = "UserZoomListener";

  public void addUserZoomListener(EventListener paramListener)
  {
    super.addUserZoomListener(paramListener);
    EventBridge.addListener(internalChart, "UserZoomListener", java.util.EventListener.class, paramListener);
  }

  public void removeUserZoomListener(EventListener paramListener)
  {
    super.removeUserZoomListener(paramListener);
    EventBridge.removeListener(internalChart, "UserZoomListener", java.util.EventListener.class, paramListener);
  }

  private final String userZoomingListenerKey = "UserZoomingListener";

  public void addUserZoomingListener(UserZoomingListener paramListener)
  {
    super.addUserZoomingListener(paramListener);
    EventBridge.addListener(internalChart, "UserZoomingListener", UserZoomingListener.class, paramListener);
  }

  public void removeUserZoomingListener(UserZoomingListener paramListener)
  {
    super.removeUserZoomingListener(paramListener);
    EventBridge.removeListener(internalChart, "UserZoomingListener", UserZoomingListener.class, paramListener);
  }

  private final String configureChartViewDelegateKey = "ConfigureChartViewDelegate";

  /**
   * Unlike the listener pairs, this is a setter with no remove counterpart, and it goes through
   * EventBridge.setListener instead of addListener.
   */
  public void setConfigureChartViewDelegate(ConfigureChartViewDelegateListener paramListener)
  {
    super.setConfigureChartViewDelegate(paramListener);
    EventBridge.setListener(internalChart, "ConfigureChartViewDelegate", ConfigureChartViewDelegateListener.class, paramListener);
  }

  private final String loadListenerKey = "LoadListener";
  /**
   * Maps each API load listener to the EventHandler passed to the internal chart, so removal hands
   * back the same handler that was added; null while no load listener is registered.
   */
  private ListenerMap<Object, EventHandler> loadListeners = null;

  private ListenerMap<Object, EventHandler> getLoadListeners()
  {
    if (loadListeners == null)
    {
      loadListeners = new ListenerMap();
    }
    return loadListeners;
  }

  /**
   * Drops the map once it is empty. forceLoad relies on this: a null map means no load listener
   * remains.
   */
  private void removeLoadListenerEntry(EventListener paramListener)
  {
    if (loadListeners == null)
    {
      return;
    }
    loadListeners.removeEntry(paramListener);
    if (loadListeners.isEmpty())
    {
      loadListeners = null;
    }
  }

  public void addLoadListener(EventListener paramListener)
  {
    // The map turns the listener into a handler and keeps that pairing for the later removal.
    internalChart.addLoadHandler((EventHandler)EventListener.Resolver.getNETObject(getLoadListeners(), paramListener));
    EventBridge.addListener(internalChart, "LoadListener", EventListener.class, paramListener);
  }

  public void removeLoadListener(EventListener paramListener)
  {
    // getLoadListeners may create an empty map here, but removeLoadListenerEntry discards it again
    // once it is empty.
    internalChart.removeLoadHandler((EventHandler)EventListener.Resolver.getNETObject(getLoadListeners(), paramListener));
    removeLoadListenerEntry(paramListener);
    EventBridge.removeListener(internalChart, "LoadListener", EventListener.class, paramListener);
  }

  /**
   * Triggers load processing only while at least one load listener remains. For example, after
   * adding listener L, forceLoad runs processLoad. After removing L, the map is emptied and set to
   * null, and forceLoad does nothing.
   */
  public void forceLoad()
  {
    if (loadListeners != null)
    {
      internalChart.getPage().processLoad();
    }
  }

  /**
   * Used only by Resolver.getAPIObject to wrap an internal chart that already exists, without
   * building a page.
   */
  private ChartServer(com.belnevo.pelvorix.server.internal.ChartServer paramChart)
  {
    super(paramChart);
  }

  /**
   * The container must be bound before initPage, because initPage and the page classes read
   * ResourceRequest.getCurrent(). initPage also creates and assigns internalChart.
   */
  public ChartServer(ServletContext paramServletContext, HttpServletRequest paramHttpServletRequest, HttpServletResponse paramHttpServletResponse)
  {
    super(0);
    setWebContainer(paramServletContext, paramHttpServletRequest, paramHttpServletResponse);
    initPage();
  }

  public ChartServer(PageContext paramPageContext, HttpServletRequest paramHttpServletRequest, HttpServletResponse paramHttpServletResponse)
  {
    super(0);
    setWebContainer(paramPageContext, paramHttpServletRequest, paramHttpServletResponse);
    initPage();
  }

  /**
   * Static: it binds request-wide state in ResourceRequest, which the rendering and multi-chart
   * methods read back through getCurrent().
   */
  public static void setWebContainer(ServletContext paramServletContext, HttpServletRequest paramHttpServletRequest, HttpServletResponse paramHttpServletResponse)
  {
    ResourceRequest.initServletContainer(paramServletContext, paramHttpServletRequest, paramHttpServletResponse);
  }

  public static void setWebContainer(PageContext paramPageContext, HttpServletRequest paramHttpServletRequest, HttpServletResponse paramHttpServletResponse)
  {
    ResourceRequest.initPageContainer(paramPageContext, paramHttpServletRequest, paramHttpServletResponse);
  }

  /**
   * Interactive charts get callback setup, while static ones are moved onto a plain page. Then the
   * page that holds the chart processes the current request.
   */
  public void renderControl()
  {
    prepareControl();
    internalChart.getPage().processRequest(ResourceRequest.getCurrent());
  }

  public void renderToStream(OutputStream paramOutputStream, Writer paramWriter1, Writer paramWriter2)
  {
    prepareRender();
    super.renderToStream(paramOutputStream, paramWriter1, paramWriter2);
  }

  public void renderToStream()
  {
    prepareRender();
    super.renderToStream();
  }

  // Static rendering: the chart is placed on a page and interactivity is turned off.
  private void prepareRender()
  {
    // The chart is added to a new default page for the current request, not to the multi-chart
    // page built by initPage.
    addToPage();
    internalChart.createPaneIterator().setInteractive(false);
    internalChart.getPage().getHeader().setVisible(false);
  }

  /**
   * Interactivity is read from the pane iterator, so whatever setInteractive was given earlier
   * decides between the callback path and the static path.
   */
  private void prepareControl()
  {
    if (internalChart.createPaneIterator().isInteractive())
    {
      CallbackHelper.setupChart(internalChart);
    }
    else
    {
      prepareRender();
    }
  }

  private void addToPage()
  {
    // The page is given no parent and holds only the chart.
    UrlEncoderFactory localPage = new UrlEncoderFactory.DefaultPage(ResourceRequest.getCurrent());
    localPage.setParent(null);
    localPage.getControls().Add(internalChart);
  }

  /**
   * Builds page, then form, then chart. The form is added before the chart is created, because the
   * chart is placed into the form obtained from the page.
   */
  private void initPage()
  {
    UrlEncoderFactory localPage = new MultipleControlPage(ResourceRequest.getCurrent());
    localPage.setParent(null);
    localPage.getControls().Add(createForm(localPage));
    internalChart = new com.belnevo.pelvorix.server.internal.ChartServer();
    localPage.getForm().getControls().Add(internalChart);
  }

  /**
   * Without a form id, the form writes its own tags under the first and last rules. With a form
   * id, it writes only its children. Either way it posts to the callback servlet path resolved by
   * the page.
   */
  private HtmlForm createForm(UrlEncoderFactory paramPage)
  {
    HtmlForm localForm;
    if (formId != null)
    {
      localForm = new MultipleControlFormWithoutTag();
      localForm.setID(formId);
    }
    else
    {
      localForm = new MultipleControlForm();
    }
    localForm.setAction(paramPage.resolveUrl("~/ChartCallbackServlet"));
    return localForm;
  }

  // The page frame is written only for a single chart or for the first of several.
  private boolean isFullRender()
  {
    // With charts A (first), B and C (last) in one request, only A is a full render. A chart
    // rendered with no attribute present is full.
    return (!isMultiChart()) || (firstChart);
  }

  private boolean isLastRender()
  {
    // In the same example only C is the last render, so only C closes the form and clears the
    // attribute.
    return (!isMultiChart()) || (lastChart);
  }

  private void markFirstChart()
  {
    // Sets the attribute before the first chart's render checks it, so that first chart and every
    // later one in the request see multi-chart mode.
    if (firstChart)
    {
      setMultiChartAttribute();
    }
  }

  // A request attribute marks that several charts share one page.
  private boolean isMultiChart()
  {
    // Any non-null value counts; only presence is tested.
    return ResourceRequest.getCurrent().getRequest().servletRequest.getAttribute("com.belnevo.pelvorix.server.multiChart") != null;
  }

  private void setMultiChartAttribute()
  {
    ResourceRequest.getCurrent().getRequest().servletRequest.setAttribute("com.belnevo.pelvorix.server.multiChart", "multi");
  }

  private void clearMultiChartAttribute()
  {
    ResourceRequest.getCurrent().getRequest().servletRequest.removeAttribute("com.belnevo.pelvorix.server.multiChart");
  }

  /**
   * The same literal is written out in the three attribute methods above, so changing the key
   * means changing all four places.
   */
  private static final String multiChartKey = "com.belnevo.pelvorix.server.multiChart";

  static
  {
    // Registers the wrapper and internal chart types once when the class loads.
    Resolver.init();
  }

  /**
   * Inner class: the tag checks read the enclosing chart's first and last flags and the current
   * request attribute.
   */
  class MultipleControlForm
    extends HtmlForm
  {

    private MultipleControlForm()
    {
    }

    protected void renderBeginTag(HtmlTextWriter paramHtmlTextWriter)
    {
      if (isFullRender())
      {
        super.renderBeginTag(paramHtmlTextWriter);
      }
    }

    protected void renderEndTag(HtmlTextWriter paramHtmlTextWriter)
    {
      if (isLastRender())
      {
        super.renderEndTag(paramHtmlTextWriter);
      }
    }

  }

  /**
   * Chosen by createForm when a form id has been set.
   */
  class MultipleControlFormWithoutTag
    extends ChartServer.MultipleControlForm
  {

    private MultipleControlFormWithoutTag()
    {
      super();
    }

    // Writes only the form's children, without the form tag itself.
    protected void render(HtmlTextWriter paramHtmlTextWriter)
    {
      renderChildren(paramHtmlTextWriter);
    }

  }

  class MultipleControlPage
    extends UrlEncoderFactory
  {

    public MultipleControlPage(ResourceRequest paramHttpContext)
    {
      super(paramHttpContext);
    }

    /**
     * Order matters here. markFirstChart must run before the isFullRender checks. The attribute is
     * cleared only after the children render, because the form's begin-tag check runs inside
     * renderChildren: clearing it earlier would make the last chart count as full and write a
     * second opening form tag.
     */
    public void render(HtmlTextWriter paramHtmlTextWriter)
    {
      markFirstChart();
      if (isFullRender())
      {
        getHeader().render(paramHtmlTextWriter);
      }
      super.renderChildren(paramHtmlTextWriter);
      if (isLastRender())
      {
        clearMultiChartAttribute();
      }
    }

    /**
     * Charts after the first write only the page's hidden fields, wrapped in a div, instead of a
     * new form opening.
     */
    public void beginFormRender(HtmlTextWriter paramHtmlTextWriter, String paramString)
    {
      if (isFullRender())
      {
        super.beginFormRender(paramHtmlTextWriter, paramString);
      }
      else
      {
        paramHtmlTextWriter.writeText("<div>");
        getHiddenFields().render(paramHtmlTextWriter);
        paramHtmlTextWriter.writeText("</div>");
      }
    }

    /**
     * For charts after the first, the page's queued command lines are joined with the platform
     * newline and written as one inline script. For example, the lines "a();" and "b();" become
     * "a();" and "b();" on separate lines, inside CDATA markers.
     */
    public void endFormRender(HtmlTextWriter paramHtmlTextWriter, String paramString)
    {
      if (isFullRender())
      {
        super.endFormRender(paramHtmlTextWriter, paramString);
      }
      else
      {
        String str;
        str = com.belnevo.sfxnet.System.String.join(Environment.getNewLine(), (String[])ChartCommandQueue.getQueue(getPage()).getLines());
        paramHtmlTextWriter.writeText("<script type=\"text/javascript\">\n//<![CDATA[\n" + str + "\n//]]>\n</script>\n");
      }
    }

  }

  public static class Resolver
    implements ObjectResolver
  {

    public static void init()
    {
      TypeRegistry.register(ChartServer.class, com.belnevo.pelvorix.server.internal.ChartServer.class);
    }

    /**
     * Maps null to null and a wrapper to its internal chart; any other argument raises
     * IllegalArgumentException.
     */
    public static Object getNETObject(Object paramAPIObject)
    {
      Object localObject2;
      if (paramAPIObject == null)
      {
        localObject2 = null;
      }
      else if ((paramAPIObject instanceof ChartServer))
      {
        localObject2 = (com.belnevo.pelvorix.server.internal.ChartServer)((ChartServer)paramAPIObject).internalChart;
      }
      else
      {
        throw new IllegalArgumentException();
      }
      return localObject2;
    }

    public static Object getAPIObject(Object paramNETObject)
    {
      Object localObject;
      if (paramNETObject == null)
      {
        localObject = null;
      }
      else if ((paramNETObject instanceof com.belnevo.pelvorix.server.internal.ChartServer))
      {
        // Builds a new wrapper on every call, so two lookups of the same internal chart give two
        // distinct ChartServer objects.
        localObject = new ChartServer((com.belnevo.pelvorix.server.internal.ChartServer)paramNETObject);
      }
      else
      {
        throw new IllegalArgumentException();
      }
      return localObject;
    }

    public Object getNetObject(Object paramAPIObject)
    {
      return getNETObject(paramAPIObject);
    }

    public Object getApiObject(Object paramNETObject)
    {
      return getAPIObject(paramNETObject);
    }

    private static ObjectResolver resolver = null;

    /**
     * Created on the first call and returned on every later one.
     */
    public static ObjectResolver getResolver()
    {
      if (resolver == null)
      {
        resolver = new Resolver();
      }
      return resolver;
    }

  }

}
