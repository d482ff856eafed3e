/*
 * Bridges chart-view configuration callbacks between Java listeners and internal
 * ChartAnalysisInvoker delegates, in both directions. Resolver.getNETObject turns a Java listener
 * into an invoker, and getAPIObject turns an invoker into a listener. Two wrappers make this work:
 * DelegateImpl forwards internal calls to a Java listener, and ListenerImpl forwards Java calls to
 * an internal invoker. Both wrappers store the Java side in the invoker's mApiObject field.
 * Because of that, converting an object one way and back returns the object you started with.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ChartAnalysisInvoker;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.EventListener;

/**

CFXAPI interface
Allows configuring the data analysis view of a chart.
*/
public interface ConfigureChartViewDelegateListener
  extends EventListener
{
  
/**
CFXAPI method
Allows the delegate to configure a view for the chart. 

@param source            the chart source
@param e                 the data view to configure
*/
  public void configureChartViewDelegate(Chart source, DataAnalysisView e);
  
  public static class Resolver implements ObjectResolver
  {
    /**
     * A ListenerImpl is unwrapped to the invoker it already holds, so it is never wrapped twice.
     * Any other listener gets a new DelegateImpl on every call, because nothing here caches it.
     */
    public static Object getNETObject(Object apiObject)
    {
      if (apiObject == null)
        return null;
      if (apiObject instanceof ListenerImpl)
        return ((ListenerImpl) apiObject).internalDelegate;
      else
        return new DelegateImpl((ConfigureChartViewDelegateListener) apiObject);
    }
    
    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null)
        return null;
      // Both wrapper constructors set mApiObject, so a round trip returns the original Java
      // listener. A non-null argument that is not a ChartAnalysisInvoker fails with
      // ClassCastException at the cast below.
      if ((netObject instanceof ChartAnalysisInvoker) && ((ChartAnalysisInvoker) netObject).mApiObject != null)
        return ((ChartAnalysisInvoker) netObject).mApiObject;
      else
        return new ListenerImpl((ChartAnalysisInvoker) netObject);
    }
    
    public Object getNetObject(Object apiObject)
    {
      return getNETObject(apiObject);
    }
    
    public Object getApiObject(Object netObject)
    {
      return getAPIObject(netObject);
    }
    
    private static ObjectResolver instance = null;
    
    public static ObjectResolver getResolver()
    {
      if (instance == null)
        instance = new Resolver();
      return instance;
    }
  }
  
  static class ListenerImpl
    implements ConfigureChartViewDelegateListener
  {
    private ChartAnalysisInvoker internalDelegate = null;
    
    private ListenerImpl(ChartAnalysisInvoker internalDelegate)
    {
      this.internalDelegate = internalDelegate;
      // Writing this wrapper back into mApiObject makes later getAPIObject calls for the same
      // invoker return this instance instead of a new one.
      this.internalDelegate.mApiObject = this;
    }
    
    public void configureChartViewDelegate(Chart source, DataAnalysisView e)
    {
      // Both arguments are converted to their internal counterparts before the invoker runs, so
      // the internal side never sees API objects.
      internalDelegate.Invoke((com.belnevo.pelvorix.server.internal.Chart) Chart.Resolver.getNETObject(source), (com.belnevo.pelvorix.server.internal.DataAnalysisView) DataAnalysisView.Resolver.getNETObject(e));
    }
  }
  
  static class DelegateImpl
    extends ChartAnalysisInvoker
  {
    private DelegateImpl(ConfigureChartViewDelegateListener apiObject)
    {
      // Java does not allow this in an explicit super(...) argument, so the target starts as null
      // and is set on the next line. The string names forward2Listener, the method below.
      super(null, "forward2Listener");
      super.target = this;
      super.mApiObject = apiObject;
    }
    
    private ConfigureChartViewDelegateListener getListener()
    {
      return (ConfigureChartViewDelegateListener) mApiObject;
    }
    
    public void forward2Listener(com.belnevo.pelvorix.server.internal.Chart source, com.belnevo.pelvorix.server.internal.DataAnalysisView e)
    {
      // Converts the internal chart and view back to API objects before calling the wrapped
      // listener.
      getListener().configureChartViewDelegate((Chart) Chart.Resolver.getAPIObject(source), (DataAnalysisView) DataAnalysisView.Resolver.getAPIObject(e));
    }
  }
}
