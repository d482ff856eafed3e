/*
 * Wraps a ChartElement so callers work with Java types: each property getter and setter forwards
 * to the wrapped element, converting colors between java.awt.Color and the library's color type,
 * and dock and border values through the DockArea and DockBorder enums. Visibility-change
 * notifications are bridged lazily. The first added listener registers one handler on the element,
 * and the element calls back into visibleChangedRely, which passes the call to every listener.
 * Removing the last listener unregisters that handler. The nested Resolver classes convert between
 * wrapper and wrapped objects and are registered with TypeRegistry when each class loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ChartElement;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.EventObject;

public abstract class DockableBar {
    /**
     * Every method below dereferences the stored element, so a subclass must pass a non-null one.
     */
    public DockableBar(ChartElement _internalBar) {
        this.internalBar = _internalBar;
    }

    public Color getBackColor() {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(this.internalBar.getBackColor());
    }

    public void setBackColor(Color value) {
        this.internalBar.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /**
     * The border is kept as the int read through getX, and DockBorder.getEnumValue throws
     * IllegalArgumentException for any value other than 0, 1 or 2.
     */
    public DockBorder getBorder() {
        return DockBorder.getEnumValue(this.internalBar.getX());
    }

    public void setBorder(DockBorder value) {
        this.internalBar.setX(com.belnevo.pelvorix.server.DockBorder.getUnderlyingValue(value));
    }

    public int getZOrder() {
        return this.internalBar.getZOrder();
    }

    public void setZOrder(int value) {
        this.internalBar.setZOrder(value);
    }

    public boolean isAutoSize() {
        return this.internalBar.isAutoSize();
    }

    public void setAutoSize(boolean value) {
        this.internalBar.setAutoSize(value);
    }

    public boolean isVisible() {
        return this.internalBar.isVisible();
    }

    public void setVisible(boolean value) {
        this.internalBar.setVisible(value);
    }

    public int getWidth() {
        return this.internalBar.getWidth();
    }

    public void setWidth(int value) {
        this.internalBar.setWidth(value);
    }

    public int getHeight() {
        return this.internalBar.getHeight();
    }

    public void setHeight(int value) {
        this.internalBar.setHeight(value);
    }

    /**
     * The dock side is kept as the element's index, and DockArea.getEnumValue throws
     * IllegalArgumentException for anything outside 0 to 3.
     */
    public DockArea getDock() {
        return DockArea.getEnumValue(this.internalBar.getIndex());
    }

    public void setDock(DockArea value) {
        this.internalBar.setIndex(com.belnevo.pelvorix.server.DockArea.getUnderlyingValue(value));
    }

    public void resetBackColor() {
        this.internalBar.resetBackColor();
    }

    /**
     * Both fields stay null until the first listener is added and go back to null when the last
     * one is removed. The handler is the single registration held on the wrapped element for all
     * listeners.
     */
    private ArrayList<DockableBar.VisibleChangedListener> visibleChangedListeners = null;
    private ChartElement.VisibilityChangedHandler visibleChangedHandler = null;

    /**
     * Creates the list on first use so callers never see null, which means even a read through
     * getVisibleChangedListeners allocates it.
     */
    protected ArrayList<DockableBar.VisibleChangedListener> getOrCreateVisibleChangedListeners()
    {
        if(this.visibleChangedListeners == null) {
            this.visibleChangedListeners = new ArrayList<>();
        }

        return this.visibleChangedListeners;
    }

    /**
     * Returns the listeners as a new array, so changes to the list while a caller iterates over
     * the result do not affect that iteration.
     */
    public DockableBar.VisibleChangedListener[] getVisibleChangedListeners()
    {
        return this.getOrCreateVisibleChangedListeners().toArray(new DockableBar.VisibleChangedListener[0]);
    }

    /**
     * Called back through the handler, which is built from this object and this method's name as a
     * string, so a rename must be matched in addVisibleChangedListener. Dispatch runs over a
     * snapshot array, so listeners may add or remove themselves during it. Each listener gets its
     * own new VisibleChangedEvent whose source is the API-side object resolved from sender.
     */
    public void visibleChangedRely(com.belnevo.sfxnet.System.Object sender, ChartElement.VisibilityEventArgs args)
    {
        DockableBar.VisibleChangedListener[] toDispatch = this.getVisibleChangedListeners();
        DockableBar.VisibleChangedListener[] e = toDispatch;
        int lenE = e.length;

        for(int i = 0; i < lenE; ++i) {
            DockableBar.VisibleChangedListener listener = e[i];
            listener.visibleChangedEventHandler((DockableBar.VisibleChangedEvent)DockableBar.VisibleChangedEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }

    }

    /**
     * The list accepts duplicates, so a listener added twice is called twice. Only an add made
     * while no handler exists creates and registers one, so the element holds a single
     * registration however many listeners there are.
     */
    public void addVisibleChangedListener(DockableBar.VisibleChangedListener listener)
    {
        this.getOrCreateVisibleChangedListeners().add(listener);
        if(ChartElement.VisibilityChangedHandler.areEqual(this.visibleChangedHandler, (ChartElement.VisibilityChangedHandler)null).mValue) {
            this.visibleChangedHandler = new ChartElement.VisibilityChangedHandler(this, "visibleChangedRely");
            this.internalBar.addListener(this.visibleChangedHandler);
        }

    }

    /**
     * Removes one occurrence of the listener. Once the list is empty, the handler is unregistered
     * and both fields return to null, so a later add registers a fresh handler. For example, add
     * A, add B, remove A keeps the handler, and then remove B drops it.
     */
    public void removeVisibleChangedListener(DockableBar.VisibleChangedListener listener)
    {
        this.getOrCreateVisibleChangedListeners().remove(listener);
        if(Int32.areEqual(new Int32(this.getVisibleChangedListeners().length), new Int32(0)).mValue) {
            this.internalBar.removeListener(this.visibleChangedHandler);
            this.visibleChangedHandler = (ChartElement.VisibilityChangedHandler)null;
            this.visibleChangedListeners = (ArrayList)null;
        }

    }

    @Override
    public String toString() {
        return this.internalBar.ToString();
    }

    @Override
    public boolean equals(Object obj) {
        // Any object that is not a DockableBar, null included, yields false. Otherwise two
        // wrappers are equal when their wrapped elements are Equals, so distinct wrappers around
        // one element compare equal.
        DockableBar o = obj instanceof DockableBar ? (DockableBar)obj : null;
        if(o == null) {
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        } else {
            return this.internalBar.Equals(o.internalBar);
        }
    }

    protected ChartElement internalBar = null;

    static {
        // Registers the DockableBar to ChartElement pairing when the class is first initialized,
        // before any TypeRegistry lookup can need it.
        DockableBar.Resolver.init();
    }

    /**
     * Carries the element's visibility event arguments, and both equality and toString delegate to
     * those arguments.
     */
    public static final class VisibleChangedEvent extends EventObject {
        public VisibleChangedEvent(Object source, ChartElement.VisibilityEventArgs args) {
            super(source);
            this.changedArgs = args;
        }

        @Override
        public String toString() {
            return this.changedArgs.ToString();
        }

        @Override
        public boolean equals(Object obj) {
            DockableBar.VisibleChangedEvent o = obj instanceof DockableBar.VisibleChangedEvent ? (DockableBar.VisibleChangedEvent)obj : null;
            if(o == null) {
                return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
            } else {
                return this.changedArgs.Equals(o.changedArgs);
            }
        }

        protected ChartElement.VisibilityEventArgs changedArgs = null;

        static {
            DockableBar.VisibleChangedEvent.Resolver.init();
        }

        /**
         * getNETObject unwraps an event to its arguments, and getAPIObject wraps arguments with
         * the given source. Both return null for null and throw IllegalArgumentException for any
         * other type.
         */
        public static class Resolver {
            public static void init() {
                TypeRegistry.register(DockableBar.VisibleChangedEvent.class, ChartElement.VisibilityEventArgs.class);
            }

            public static Object getNETObject(Object o) {
                if(o == null) {
                    return null;
                } else if(o instanceof DockableBar.VisibleChangedEvent) {
                    return ((DockableBar.VisibleChangedEvent)o).changedArgs;
                } else {
                    throw new IllegalArgumentException();
                }
            }

            public static Object getAPIObject(Object source, Object o) {
                if(o == null) {
                    return null;
                } else if(o instanceof ChartElement.VisibilityEventArgs) {
                    return new DockableBar.VisibleChangedEvent(source, (ChartElement.VisibilityEventArgs)o);
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }
    }

    public interface VisibleChangedListener extends EventListener {
        void visibleChangedEventHandler(DockableBar.VisibleChangedEvent event);
    }

    public static class Resolver {
        public static void init() {
            TypeRegistry.register(com.belnevo.pelvorix.server.DockableBar.class, ChartElement.class);
        }

        /**
         * Tries the DataGrid, LegendBox and ToolBar wrappers in turn, then asks ObjectResolver
         * about one further type named by string. An object that none of these accepts causes
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object o) {
            if(o == null) {
                return null;
            } else if(o instanceof DataGrid) {
                return DataGrid.Resolver.getNETObject(o);
            } else if(o instanceof LegendBox) {
                return LegendBox.Resolver.getNETObject(o);
            } else if(o instanceof ToolBar) {
                return ToolBar.Resolver.getNETObject(o);
            }
            Object resolved = ObjectResolver.getNETObject("com.belnevo.pelvorix.server.statistical.LegendBox", o);
            if(resolved != null) {
                return resolved;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Mirror of getNETObject for the wrapped side. It checks the internal DataGrid, LegendBox
         * and ToolBar types, then the named pair handed to ObjectResolver, and throws
         * IllegalArgumentException when none matches.
         */
        public static Object getAPIObject(Object o) {
            if(o == null) {
                return null;
            } else if(o instanceof com.belnevo.pelvorix.server.internal.DataGrid) {
                return DataGrid.Resolver.getAPIObject(o);
            } else if(o instanceof com.belnevo.pelvorix.server.internal.LegendBox) {
                return LegendBox.Resolver.getAPIObject(o);
            } else if(o instanceof com.belnevo.pelvorix.server.internal.ToolBar) {
                return ToolBar.Resolver.getAPIObject(o);
            }
            Object resolved = ObjectResolver.getAPIObject("com.belnevo.pelvorix.server.statistical.LegendBox",
                    "com.belnevo.pelvorix.server.internal.Statistical.LegendBox", o);
            if(resolved != null) {
                return resolved;
            }
            throw new IllegalArgumentException();
        }
    }
}
