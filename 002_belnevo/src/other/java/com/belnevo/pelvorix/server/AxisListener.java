/*
 * Connects Java axis listeners and native AxisEventHandler objects in both directions.
 * ListenerImpl presents a native handler as a Java listener and invokes it with the source and
 * event turned back into native form. DelegateImpl presents a Java listener as a native handler
 * whose calls are rebuilt into AxisEvent objects. Both store the opposite side in mApiObject.
 * Resolver relies on that link, and on an optional DelegateTable, to keep one native delegate per
 * listener when the same table is reused.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.AxisEventArgs;
import com.belnevo.pelvorix.server.internal.AxisEventHandler;
import com.belnevo.sfxnet.internal.DelegateTable;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.EventListener;

public abstract interface AxisListener extends EventListener
{
  public abstract void axisEventHandler(AxisEvent event);

  public static class ListenerImpl
    implements AxisListener
  {
    /**
     * Returned by Resolver.getNETObject for this wrapper, so converting it back yields the native
     * handler it was built from.
     */
    private AxisEventHandler nativeListener = null;

    private ListenerImpl(AxisEventHandler nativeListener) {
      this.nativeListener = nativeListener;
      this.nativeListener.mApiObject = this;
    }

    public void axisEventHandler(AxisEvent e)
    {
      // The Java source and event are unwrapped to their native counterparts before the native
      // handler runs.
      this.nativeListener.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(e.getSource()), 
        (AxisEventArgs)com.belnevo.pelvorix.server.AxisEvent.Resolver.getNETObject(e));
    }
  }

  public static class DelegateImpl extends AxisEventHandler
  {
    private AxisListener getListener() {
      // Returns the listener stored by the constructor; Resolver.getAPIObject returns the same
      // value, so a delegate maps back to its listener.
      return (AxisListener)this.mApiObject;
    }

    // The native delegate invokes "forward2Listener" on itself, which passes the event on to the API listener.
    private DelegateImpl(AxisListener listener) {
      super(null, "forward2Listener");
      this.target = this;
      this.mApiObject = listener;
    }

    public void forward2Listener(com.belnevo.sfxnet.System.Object sender, AxisEventArgs e)
    {
      // The native sender is turned into the event source; native arguments that already have a
      // wrapper reuse it together with its earlier source.
      getListener().axisEventHandler((AxisEvent)com.belnevo.pelvorix.server.AxisEvent.Resolver.getApiEvent(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(sender), e));
    }
  }

  public static class Resolver
    implements ObjectResolver
  {
    private static ObjectResolver instance = null;

    public static Object getNETObject(Object apiObject)
    {
      return Resolver.getNETObject(null, apiObject);
    }

    /**
     * Example: when a DelegateTable is passed, the first call for a listener builds a DelegateImpl
     * and records it, and later calls with that table return the recorded delegate. A null context
     * builds a new delegate every time.
     */
    public static Object getNETObject(Object context, Object apiObject) {
      if (apiObject == null) {
        return null;
      }

      if ((apiObject instanceof AxisListener.ListenerImpl)) {
        return ((AxisListener.ListenerImpl)apiObject).nativeListener;
      }

      Object delegate = null;
      DelegateTable hashTable = (DelegateTable)context;
      if (hashTable != null) {
        delegate = (AxisEventHandler)hashTable.get(apiObject);
      }
      if (delegate == null) {
        delegate = new AxisListener.DelegateImpl((AxisListener)apiObject);
      }
      if (hashTable != null) {
        // Runs whether the delegate was found or created, so a found entry is written back
        // unchanged.
        hashTable.put(apiObject, delegate);
      }
      return delegate;
    }

    public static Object getAPIObject(Object netObject)
    {
      if (netObject == null) {
        return null;
      }
      // Otherwise a new ListenerImpl wraps the handler and sets its back-reference; a non-handler
      // argument throws ClassCastException.
      if (((netObject instanceof AxisEventHandler)) && 
        (((AxisEventHandler)netObject).mApiObject != null)) {
        return ((AxisEventHandler)netObject).mApiObject;
      }

      return new AxisListener.ListenerImpl((AxisEventHandler)netObject);
    }

    public Object getNetObject(Object apiObject)
    {
      // Goes through the overload with no DelegateTable, so every call makes a new delegate for a
      // plain listener.
      return Resolver.getNETObject(apiObject);
    }

    public Object getApiObject(Object netObject)
    {
      return Resolver.getAPIObject(netObject);
    }

    public static ObjectResolver getResolver()
    {
      if (instance == null)
        instance = new Resolver();
      return instance;
    }
  }
}
