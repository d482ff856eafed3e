/*
 * Bridges a chart label-formatting callback between the public listener interface and the internal
 * StringMethodCall delegate. Resolver converts in both directions. A public listener becomes a
 * DelegateImpl, whose forward2Listener turns the internal ValueFormat and ChartDateValue arguments
 * into public ones and calls the listener. An internal delegate becomes a ListenerImpl, whose
 * formatValueDelagate converts the public arguments back and invokes call. Each wrapper keeps the
 * other side in mApiObject or internalDelegate, so converting a wrapper back returns the object it
 * wraps instead of nesting a new wrapper.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.pelvorix.server.internal.StringMethodCall;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.EventListener;

/**
* <summary>
* A delegate for customizing the labels on the chart.
* </summary>
*  <param name="sender">
* The ValueFormat object that triggered the event.
* </param>
*  <param name="cde">
* A value containing the result.
* </param>
**/
public interface FormatValueDelagateListener  extends EventListener {
    public String formatValueDelagate(ValueFormat sender, DataUnit cde);
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;
        /**
         * A ListenerImpl is unwrapped to its original internal delegate. Any other listener gets a
         * new DelegateImpl on each call, and an argument that is not a listener fails the cast.
         */
        public static Object getNETObject(Object vNObj) {
            if (vNObj == null)
                return null;
            else if (vNObj instanceof ListenerImpl)
                return ((ListenerImpl)vNObj).internalDelegate;
            else
                return new DelegateImpl((FormatValueDelagateListener)vNObj);
        }
        /**
         * An internal delegate already linked to a public object, such as a DelegateImpl holding
         * its listener, returns that object. Otherwise a ListenerImpl is created, and its
         * constructor links it back so later lookups reuse it.
         */
        public static Object getAPIObject(Object o) {
            if (o == null)
                return null;
            else if (o instanceof StringMethodCall && ((StringMethodCall)o).mApiObject != null)
                return ((StringMethodCall)o).mApiObject;
            else
                return new ListenerImpl((StringMethodCall)o);
        }
        @Override
        public Object getNetObject(Object vNObj)
        {
            return getNETObject(vNObj);
        }
        @Override
        public Object getApiObject(Object vVNObj)
        {
            return getAPIObject(vVNObj);
        }
        public static ObjectResolver getResolver() {
            if (instance == null)
            instance = new Resolver();
            return instance;
        }
    }

    static class ListenerImpl implements FormatValueDelagateListener {
        private StringMethodCall internalDelegate = null;
        private ListenerImpl(StringMethodCall internalDelegate) {
            this.internalDelegate = internalDelegate;
            internalDelegate.mApiObject = this;
        }
        public String formatValueDelagate(ValueFormat sender, DataUnit cde) {
            return internalDelegate.call ((com.belnevo.pelvorix.server.internal.ValueFormat)ValueFormat.Resolver.getNETObject(sender),
            (ChartDateValue)DataUnit.Resolver.getNETObject(cde));
        }
    }
    static class DelegateImpl extends StringMethodCall {
        private DelegateImpl(FormatValueDelagateListener listener) {
            super(null,"forward2Listener");
            this.target =  this;
            this.mApiObject = listener;
        }
        private FormatValueDelagateListener getListener() {
            return (FormatValueDelagateListener)this.mApiObject;
        }
        public String forward2Listener(com.belnevo.pelvorix.server.internal.ValueFormat sender, ChartDateValue cde) {
            return getListener().formatValueDelagate((ValueFormat)ValueFormat.Resolver.getAPIObject(sender),
            (DataUnit)DataUnit.Resolver.getAPIObject(cde));
        }
    }
}
