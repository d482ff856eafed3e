/*
 * Bridges Java highlighting listeners and the internal delegate type in both directions. A Java
 * listener becomes a DelegateImpl whose method forward2Listener wraps each internal event and
 * passes it to the listener; an internal delegate becomes a ListenerImpl that unwraps each Java
 * event and invokes the delegate. The delegate's mApiObject links each pair, so converting back
 * returns the original object, and an optional DelegateTable keeps one delegate per listener
 * across calls.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ResolverInvoker;
import com.belnevo.sfxnet.internal.DelegateTable;
import com.belnevo.sfxnet.internal.ObjectResolver;

public interface HighlightingListener extends java.util.EventListener
{

    public void highlightingEventHandler(com.belnevo.pelvorix.server.HighlightingEvent e);

    static class Resolver implements ObjectResolver
    {
        private static ObjectResolver resolver = null;
        
        public static Object getNETObject(Object value)
        {
            // Without a table, each call builds a new DelegateImpl for a plain listener, so two
            // conversions of the same listener give different delegates.
            return getNETObject(null, value);
        }
        public static Object getNETObject(Object table, Object value)
        {
            if (value == null)
                return null;
            // A listener that already wraps a delegate is unwrapped to it rather than wrapped a
            // second time.
            if (value instanceof ListenerImpl)
                return (ResolverInvoker) ((ListenerImpl) value).delegate;
            ResolverInvoker invoker = null;
            DelegateTable map = (DelegateTable) table;
            // Looked up before creation and stored afterwards, so one table hands back the same
            // invoker for a listener on every call; the put also runs when the entry was found.
            if (map != null)
                invoker = (ResolverInvoker) map.get(value);
            if (invoker == null)
                invoker = new DelegateImpl((com.belnevo.pelvorix.server.HighlightingListener) value);
            if (map != null)
                map.put(value, invoker);
            return invoker;
        }
        public static Object getAPIObject(Object value)
        {
            // Invokers built by DelegateImpl or already wrapped carry their API object and return
            // it; any other invoker gets a new ListenerImpl, and a value that is not a
            // ResolverInvoker throws ClassCastException.
            if (value == null)
                return null;
            else if (value instanceof ResolverInvoker && ((ResolverInvoker)value).mApiObject != null)
                return ((ResolverInvoker) value).mApiObject;
            else
                return new ListenerImpl((ResolverInvoker) value);
        }
        public Object getNetObject(Object apiObject) { return getNETObject(apiObject); }

        public Object getApiObject(Object netObject) { return getAPIObject(netObject); }

        public static ObjectResolver getResolver()
        {
            if (resolver == null)
                resolver = new Resolver();
            return resolver;
        }
    }

    static class ListenerImpl implements com.belnevo.pelvorix.server.HighlightingListener
    {
        private ResolverInvoker delegate = null;

        private ListenerImpl(ResolverInvoker value)
        {
            delegate = value;
            // Links back so getAPIObject returns this same listener for the delegate.
            delegate.mApiObject = this;
        }

        public void highlightingEventHandler(com.belnevo.pelvorix.server.HighlightingEvent e)
        {
            // Turns the source and the event back into internal objects before invoking;
            // unwrapping an event gives the internal object it was built from.
            delegate.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(e.getSource()), (com.belnevo.pelvorix.server.internal.HighlightEventArgs) com.belnevo.pelvorix.server.HighlightingEvent.Resolver.getNETObject(e));
        }
    }

    static class DelegateImpl extends ResolverInvoker 
    {
        private DelegateImpl(com.belnevo.pelvorix.server.HighlightingListener value)
        {
            // the delegate calls forward2Listener on this instance, looked up by name
            super(null, "forward2Listener");
            // The superclass gets a null target, so the target is set to this instance once it
            // exists, letting the named method be found on it.
            this.target = this;
            // Here mApiObject holds the Java listener, read by getListener and returned by
            // getAPIObject.
            mApiObject = value;
        }

        private com.belnevo.pelvorix.server.HighlightingListener getListener()
        {
            return (com.belnevo.pelvorix.server.HighlightingListener) mApiObject;
        }

        public void forward2Listener(com.belnevo.sfxnet.System.Object source, com.belnevo.pelvorix.server.internal.HighlightEventArgs e)
        {
            // Converts the internal source to a Java object and wraps the event, reusing the event
            // wrapper already linked to it.
            getListener().highlightingEventHandler((com.belnevo.pelvorix.server.HighlightingEvent) com.belnevo.pelvorix.server.HighlightingEvent.Resolver.wrapEvent(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(source), e));
        }
    }
}
