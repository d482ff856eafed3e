/*
 * Bridges Java hit test listeners and the internal MethodInvoker delegate type in both directions.
 * A Java listener becomes a DelegateImpl, whose method forward2Listener wraps each internal event
 * and passes it on; an internal delegate becomes a ListenerImpl, which unwraps each Java event and
 * invokes the delegate. The delegate's mApiObject links each pair so converting back yields the
 * original object, and an optional DelegateTable keeps one delegate per listener across calls.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.MethodInvoker;
import com.belnevo.sfxnet.internal.DelegateTable;
import com.belnevo.sfxnet.internal.ObjectResolver;

public interface HitTestListener extends java.util.EventListener
{

    public void hitTestEventHandler(com.belnevo.pelvorix.server.HitTestEvent e);

    static class Resolver implements ObjectResolver
    {
        private static ObjectResolver resolver = null;
        
        public static Object getNETObject(Object value)
        {
            // Passing no table means each plain listener gets a fresh DelegateImpl on every call.
            return getNETObject(null, value);
        }
        public static Object getNETObject(Object table, Object value)
        {
            if (value == null)
                return null;
            // A listener already backed by a delegate hands back that delegate instead of being
            // wrapped again.
            if (value instanceof ListenerImpl)
                return (MethodInvoker) ((ListenerImpl) value).delegate;
            MethodInvoker invoker = null;
            DelegateTable map = (DelegateTable) table;
            // Lookup first and store afterwards, so a shared table returns the same invoker for
            // one listener each time; the store also repeats for entries already present.
            if (map != null)
                invoker = (MethodInvoker) map.get(value);
            if (invoker == null)
                invoker = new DelegateImpl((com.belnevo.pelvorix.server.HitTestListener) value);
            if (map != null)
                map.put(value, invoker);
            return invoker;
        }
        public static Object getAPIObject(Object value)
        {
            // A delegate that already has an API object returns it; any other MethodInvoker is
            // wrapped in a new ListenerImpl, and other types throw ClassCastException.
            if (value == null)
                return null;
            else if (value instanceof MethodInvoker && ((MethodInvoker)value).mApiObject != null)
                return ((MethodInvoker) value).mApiObject;
            else
                return new ListenerImpl((MethodInvoker) value);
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

    static class ListenerImpl implements com.belnevo.pelvorix.server.HitTestListener
    {
        private MethodInvoker delegate = null;

        private ListenerImpl(MethodInvoker value)
        {
            delegate = value;
            // Back link so a later getAPIObject on this delegate returns this listener.
            delegate.mApiObject = this;
        }

        public void hitTestEventHandler(com.belnevo.pelvorix.server.HitTestEvent e)
        {
            // HitTestEvent.Resolver.getNETObject also unwraps highlighting events, so either kind
            // of event reaches the delegate as its internal object.
            delegate.Invoke(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(e.getSource()), (com.belnevo.pelvorix.server.internal.HitTestEventArgs2) com.belnevo.pelvorix.server.HitTestEvent.Resolver.getNETObject(e));
        }
    }

    static class DelegateImpl extends MethodInvoker 
    {
        private DelegateImpl(com.belnevo.pelvorix.server.HitTestListener value)
        {
            // the delegate calls forward2Listener on this instance, looked up by name
            super(null, "forward2Listener");
            // The superclass is given a null target, so the target is set to this instance here,
            // where forward2Listener is looked up by name.
            this.target = this;
            // Stores the Java listener that getListener reads and getAPIObject returns.
            mApiObject = value;
        }

        private com.belnevo.pelvorix.server.HitTestListener getListener()
        {
            return (com.belnevo.pelvorix.server.HitTestListener) mApiObject;
        }

        public void forward2Listener(com.belnevo.sfxnet.System.Object source, com.belnevo.pelvorix.server.internal.HitTestEventArgs2 e)
        {
            // wrapEvent returns a HighlightingEvent when the internal event is a highlight event,
            // which this cast accepts because it is a subclass.
            getListener().hitTestEventHandler((com.belnevo.pelvorix.server.HitTestEvent) com.belnevo.pelvorix.server.HitTestEvent.Resolver.wrapEvent(com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(source), e));
        }
    }
}
