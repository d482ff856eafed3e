/*
 * Converts conditional-attributes event listeners between Java ConditionalAttributesListener
 * objects and internal SeriesPointEventInvoker delegates. Resolver.getNETObject wraps a Java
 * listener in a DelegateImpl, or unwraps a ListenerImpl. When a DelegateStore parent is supplied,
 * it caches the DelegateImpl per listener, so the same listener always maps to the same invoker.
 * DelegateImpl.forward2Listener turns the internal sender and SeriesPointEventArgs into a
 * ConditionalAttributesEvent for the Java listener. ListenerImpl does the reverse. Each wrapper
 * records the Java side in the invoker's mApiObject field, so round trips return the original
 * object.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.SeriesPointEventArgs;
import com.belnevo.pelvorix.server.internal.SeriesPointEventInvoker;
import com.belnevo.sfxnet.internal.DelegateStore;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.EventListener;

/**

CFXAPI interface
Receives conditional attributes events.
*/
public interface ConditionalAttributesListener
  extends EventListener
{
  
/**
CFXAPI method
Called to pass in conditional attribute events.

@param e                 the conditional attributes event
*/
  public void conditionalAttributesEventHandler(ConditionalAttributesEvent e);
  
  public static class Resolver implements ObjectResolver
  {
    public static Object getNETObject(Object apiObject)
    {
      // With no parent there is no store, so each call builds a new DelegateImpl.
      return getNETObject(null, apiObject);
    }
    
    public static Object getNETObject(Object parent, Object apiObject)
    {
      if (apiObject == null)
        return null;
      if (apiObject instanceof ListenerImpl)
      {
        // A ListenerImpl already wraps an internal invoker, so that invoker is returned unchanged.
        return ((ListenerImpl) apiObject).internalListener;
      }
      else
      {
        // The parent must be a DelegateStore or null, because any other type fails the cast. A
        // null parent turns caching off.
        DelegateStore storage = (DelegateStore) parent;
        SeriesPointEventInvoker internalDelegate = null;
        // reuse the delegate already created for this listener, if any
        if (storage != null)
          internalDelegate = (SeriesPointEventInvoker) storage.get(apiObject);
        if (internalDelegate == null)
          internalDelegate = new DelegateImpl((ConditionalAttributesListener) apiObject);
        // The entry is written back even when it was found, which leaves the store mapping this
        // listener to the same invoker.
        if (storage != null)
          storage.put(apiObject, internalDelegate);
        return internalDelegate;
      }
    }
    
    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null)
        return null;
      // DelegateImpl sets mApiObject to the Java listener, so an invoker created from a listener
      // resolves back to that listener. A non-invoker argument throws ClassCastException.
      if ((netObject instanceof SeriesPointEventInvoker) && ((SeriesPointEventInvoker) netObject).mApiObject != null)
        return ((SeriesPointEventInvoker) netObject).mApiObject;
      else
        return new ListenerImpl((SeriesPointEventInvoker) netObject);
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
    implements ConditionalAttributesListener
  {
    private SeriesPointEventInvoker internalListener = null;
    
    private ListenerImpl(SeriesPointEventInvoker internalListener)
    {
      this.internalListener = internalListener;
      // Registering this wrapper in mApiObject lets getAPIObject return the same ListenerImpl for
      // this invoker later.
      this.internalListener.mApiObject = this;
    }
    
    public void conditionalAttributesEventHandler(ConditionalAttributesEvent e)
    {
      // The event source and arguments are both converted to internal objects before the invoker
      // is called.
      internalListener.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(e.getSource()), (SeriesPointEventArgs) ConditionalAttributesEvent.Resolver.getNETObject(e));
    }
  }
  
  static class DelegateImpl
    extends SeriesPointEventInvoker
  {
    private DelegateImpl(ConditionalAttributesListener apiObject)
    {
      // The target cannot be this inside the super(...) call, so it is assigned right after.
      super(null, "forward2Listener");
      super.target = this;
      super.mApiObject = apiObject;
    }
    
    private ConditionalAttributesListener getListener()
    {
      return (ConditionalAttributesListener) mApiObject;
    }
    
    public void forward2Listener(com.belnevo.sfxnet.System.Object sender, SeriesPointEventArgs e)
    {
      // The sender becomes the event source. If the internal args already carry an API event, that
      // same event object is reused; otherwise a new one is created.
      getListener().conditionalAttributesEventHandler((ConditionalAttributesEvent) ConditionalAttributesEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(sender), e));
    }
  }
}
