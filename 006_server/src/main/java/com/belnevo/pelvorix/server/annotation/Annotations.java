/*
 * Presents the chart's annotation support as an API extension by forwarding to an internal
 * Annotations object held in underlying. Properties and hitTest convert values across the boundary
 * with each type's Resolver, so callers see API wrappers and AWT colors while the internal object
 * keeps its own types. Listeners come in three families: click, internal command and user command.
 * Each family has a lazily created ListenerMap that its add and remove methods pass to the
 * listener resolver, and the map is dropped again once emptied. The constructor links the internal
 * object back to this wrapper so later conversions return the same instance.
 */
package com.belnevo.pelvorix.server.annotation;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.IExtension;
import com.belnevo.pelvorix.server.internal.annotation.ElementEventHandler;
import com.belnevo.pelvorix.server.internal.annotation.HandledEventHandler;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ListenerMap;

public class Annotations implements IExtension {



    /**
     * Creates a new internal Annotations object and wraps it through the constructor that sets the
     * back-reference.
     */
    public Annotations() {
        this(new com.belnevo.pelvorix.server.internal.Annotation.Annotations());
    }
    
    
    /**
     * The internal chart is turned into its API Chart through the chart resolver; setChart
     * converts back before storing.
     */
    public Chart getChart() {
        return (Chart) com.belnevo.pelvorix.server.Chart.Resolver.getAPIObject(underlying.getChart());
    }

    public void setChart(Chart value) {
        underlying.setChart((com.belnevo.pelvorix.server.internal.Chart) com.belnevo.pelvorix.server.Chart.Resolver.getNETObject(value));
    }


    /**
     * Read-only here: the command collection comes from the internal object and is only converted
     * to its API wrapper.
     */
    public com.belnevo.pelvorix.server.CommandCollection getCommands() {
        return (com.belnevo.pelvorix.server.CommandCollection) com.belnevo.pelvorix.server.CommandCollection.Resolver.getAPIObject(underlying.getCommands());
    }


    /**
     * The default border and fill colors are stored internally as BorderColor and FillColor and
     * pass through the color resolver in both directions.
     */
    public java.awt.Color getDefaultBorderColor() {
        return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(underlying.getBorderColor());
    }

    public void setDefaultBorderColor(java.awt.Color value) {
        underlying.setBorderColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
    }


    public java.awt.Color getDefaultFillColor() {
        return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(underlying.getFillColor());
    }

    public void setDefaultFillColor(java.awt.Color value) {
        underlying.setFillColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
    }


    /**
     * Backed by the internal fixed-size flag, read and written directly.
     */
    public boolean isEnableViewState() {
        return underlying.isFixedSize();
    }

    public void setEnableViewState(boolean value) {
        underlying.setFixedSize(value);
    }


    /**
     * Backed by the internal allow-overlap flag, read and written directly.
     */
    public boolean isDirty() {
        return underlying.isAllowOverlap();
    }

    public void setDirty(boolean value) {
        underlying.setAllowOverlap(value);
    }


    /**
     * Returns the wrapper for the internal annotation list; the selection list is taken from a
     * separate internal list base.
     */
    public AnnotationList getList() {
        return (AnnotationList) com.belnevo.pelvorix.server.annotation.AnnotationList.Resolver.getAPIObject(underlying.getAnnotationList());
    }


    /**
     * A missing internal type gives null instead of calling getJavaClass on it.
     */
    public Class<?> getNewObjectType() {
        return underlying.getAnnotationType() == null ? null : underlying.getAnnotationType().getJavaClass();
    }

    /**
     * Null clears the type; any other class is wrapped with Type.fromClass before storing.
     */
    public void setNewObjectType(Class<?> value) {
        underlying.setAnnotationType(value == null ? null : Type.fromClass(value));
    }


    public AnnotationListBase getSelectionList() {
        return (AnnotationListBase) com.belnevo.pelvorix.server.annotation.AnnotationListBase.Resolver.getAPIObject(underlying.getAnnotationListBase());
    }


    /**
     * Finds the internal annotation at the given point and converts it to its API wrapper through
     * the AnnotationObject resolver.
     */
    public com.belnevo.pelvorix.server.annotation.AnnotationObject hitTest(int x, int y) {
        return (com.belnevo.pelvorix.server.annotation.AnnotationObject) com.belnevo.pelvorix.server.annotation.AnnotationObject.Resolver.getAPIObject(underlying.getAnnotationAt(x, y));
    }




    // Maps API listeners to their internal event handlers; created lazily
    private ListenerMap<Object, ElementEventHandler> clickListeners = null;

    /**
     * Creates the click map on first need; add and remove both go through this method, so they
     * work on the same map.
     */
    private ListenerMap<Object, ElementEventHandler> ensureClickListeners() {
        if (clickListeners == null) {
            clickListeners = new ListenerMap<Object, ElementEventHandler>();
        }

        return clickListeners;
    }

    /**
     * Drops the listener's entry and releases the whole map when nothing is left, returning the
     * field to null.
     */
    private void removeClickListenerIfEmpty(com.belnevo.pelvorix.server.annotation.AnnotationListener internalListener) {
        if (clickListeners == null) {
            return;
        }

        clickListeners.removeKey(internalListener);
        if (clickListeners.isEmpty()) {
            clickListeners = null;
        }
    }

    /**
     * The listener resolver turns the API listener into an internal handler using the click map,
     * and that handler is attached to the internal changed event.
     */
    public void addClickListener(com.belnevo.pelvorix.server.annotation.AnnotationListener value) {
        underlying.addAnnotationChanged((com.belnevo.pelvorix.server.internal.annotation.ElementEventHandler) com.belnevo.pelvorix.server.annotation.AnnotationListener.Resolver.getNETObject(ensureClickListeners(), value));
    }

    /**
     * Ensuring the map first lets removal run even before any add; in that case the fresh map is
     * discarded again by the cleanup that follows.
     */
    public void removeClickListener(com.belnevo.pelvorix.server.annotation.AnnotationListener value) {
        underlying.removeAnnotationChanged((com.belnevo.pelvorix.server.internal.annotation.ElementEventHandler) com.belnevo.pelvorix.server.annotation.AnnotationListener.Resolver.getNETObject(ensureClickListeners(), value));
        removeClickListenerIfEmpty(value);
    }



    /**
     * Same lazy-map scheme as the click listeners, for handlers on the internal annotation event.
     */
    private ListenerMap<Object, HandledEventHandler> internalCommandListeners = null;

    private ListenerMap<Object, HandledEventHandler> ensureInternalCommandListeners() {
        if (internalCommandListeners == null) {
            internalCommandListeners = new ListenerMap<Object, HandledEventHandler>();
        }

        return internalCommandListeners;
    }

    private void removeInternalCommandListenerIfEmpty(com.belnevo.pelvorix.server.annotation.AnnotationCommandListener internalListener) {
        if (internalCommandListeners == null) {
            return;
        }

        internalCommandListeners.removeKey(internalListener);
        if (internalCommandListeners.isEmpty()) {
            internalCommandListeners = null;
        }
    }

    /**
     * Attaches through addAnnotationEvent; removal detaches through removeAnnotationEvent using
     * the same map.
     */
    public void addInternalCommandListener(com.belnevo.pelvorix.server.annotation.AnnotationCommandListener value) {
        underlying.addAnnotationEvent((com.belnevo.pelvorix.server.internal.annotation.HandledEventHandler) com.belnevo.pelvorix.server.annotation.AnnotationCommandListener.Resolver.getNETObject(ensureInternalCommandListeners(), value));
    }

    public void removeInternalCommandListener(com.belnevo.pelvorix.server.annotation.AnnotationCommandListener value) {
        underlying.removeAnnotationEvent((com.belnevo.pelvorix.server.internal.annotation.HandledEventHandler) com.belnevo.pelvorix.server.annotation.AnnotationCommandListener.Resolver.getNETObject(ensureInternalCommandListeners(), value));
        removeInternalCommandListenerIfEmpty(value);
    }



    /**
     * A separate map from the internal command family, so one listener registered in both families
     * holds an entry in each.
     */
    private ListenerMap<Object, HandledEventHandler> userCommandListeners = null;

    private ListenerMap<Object, HandledEventHandler> ensureUserCommandListeners() {
        if (userCommandListeners == null) {
            userCommandListeners = new ListenerMap<Object, HandledEventHandler>();
        }

        return userCommandListeners;
    }

    private void removeUserCommandListenerIfEmpty(com.belnevo.pelvorix.server.annotation.AnnotationCommandListener internalListener) {
        if (userCommandListeners == null) {
            return;
        }

        userCommandListeners.removeKey(internalListener);
        if (userCommandListeners.isEmpty()) {
            userCommandListeners = null;
        }
    }

    /**
     * Attaches to the internal notify event rather than to the event used by internal command
     * listeners.
     */
    public void addUserCommandListener(com.belnevo.pelvorix.server.annotation.AnnotationCommandListener value) {
        underlying.addAnnotationNotify((com.belnevo.pelvorix.server.internal.annotation.HandledEventHandler) com.belnevo.pelvorix.server.annotation.AnnotationCommandListener.Resolver.getNETObject(ensureUserCommandListeners(), value));
    }

    public void removeUserCommandListener(com.belnevo.pelvorix.server.annotation.AnnotationCommandListener value) {
        underlying.removeAnnotationNotify((com.belnevo.pelvorix.server.internal.annotation.HandledEventHandler) com.belnevo.pelvorix.server.annotation.AnnotationCommandListener.Resolver.getNETObject(ensureUserCommandListeners(), value));
        removeUserCommandListenerIfEmpty(value);
    }



    /**
     * The internal object that every member forwards to; set by the wrapping constructor.
     */
    protected com.belnevo.pelvorix.server.internal.Annotation.Annotations underlying = null;

    /**
     * Stores impl and writes this wrapper into impl.mApiObject, which Resolver.getAPIObject later
     * returns; a null impl fails with NullPointerException on that write.
     */
    public Annotations(com.belnevo.pelvorix.server.internal.Annotation.Annotations impl) {
        this.underlying = impl;
        impl.mApiObject = this;
    }


    public String toString() {
        return underlying.ToString();
    }

    /**
     * Equality follows the internal objects' Equals; null or a non-Annotations argument is never
     * equal.
     */
    public boolean equals(Object obj) {
        Annotations net_obj = obj instanceof Annotations ? (Annotations) obj : null;

        if (net_obj == null) {
            return false;
        }

        return underlying.Equals(net_obj.underlying);
    }


    /**
     * Converts between Annotations wrappers and internal Annotations objects.
     */
    public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {


        public static void init() {
            com.belnevo.sfxnet.internal.TypeRegistry.register(Annotations.class, com.belnevo.pelvorix.server.internal.Annotation.Annotations.class);
        }

        private static com.belnevo.sfxnet.internal.ObjectResolver instance = null;

        /**
         * Null gives null, a wrapper gives its underlying object, and anything else throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObj) {
            if (apiObj == null) {
                return null;
            }

            if (apiObj instanceof com.belnevo.pelvorix.server.annotation.Annotations) {
                return ((com.belnevo.pelvorix.server.annotation.Annotations) apiObj).underlying;
            }


            throw new IllegalArgumentException();
        }


        /**
         * Prefers the wrapper recorded in mApiObject; because the wrapping constructor always
         * records it, a new wrapper is made only for an internal object that has none yet.
         */
        public static Object getAPIObject(Object netObj) {
            if (netObj == null) {
                return null;
            }

            if ((netObj instanceof com.belnevo.pelvorix.server.internal.Annotation.Annotations) && (((com.belnevo.pelvorix.server.internal.Annotation.Annotations) netObj).mApiObject != null)) {
                return ((com.belnevo.pelvorix.server.internal.Annotation.Annotations) netObj).mApiObject;
            }

            if (netObj instanceof com.belnevo.pelvorix.server.internal.Annotation.Annotations) {
                return new com.belnevo.pelvorix.server.annotation.Annotations((com.belnevo.pelvorix.server.internal.Annotation.Annotations) netObj);
            }


            throw new IllegalArgumentException();
        }

        public Object getNetObject(Object apiObj) {
            return getNETObject(apiObj);
        }

        public Object getApiObject(Object netObj) {
            return getAPIObject(netObj);
        }

        /**
         * Lazily creates the shared resolver instance on first call.
         */
        public static com.belnevo.sfxnet.internal.ObjectResolver getResolver() {
            if (instance == null) {
                instance = new Resolver();
            }

            return instance;
        }
    }

    static {
        // Registers the class pair with the type registry when the class is initialized.
        Resolver.init();
    }

}
