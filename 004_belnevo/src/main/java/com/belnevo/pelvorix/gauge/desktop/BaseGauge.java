/*
 * Presents an internal gauge object as a Swing component: its properties, exports, imports and hit
 * test convert Java arguments to the internal types, delegate to the protected gauge field and
 * convert the results back. Three listener kinds (pre-paint, post-paint and tip) are kept in
 * lazily created lists. Adding the first listener of a kind attaches one relay to the internal
 * gauge, and removing the last one detaches it and drops the list. The nested Resolver maps
 * between wrappers and internal objects by trying concrete gauge types in a fixed order. Swing
 * resizes are forwarded to the internal gauge, which paints into the supplied Graphics2D.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.ImageFormat;

import com.belnevo.pelvorix.gauge.desktop.internal.GetTipEventImpl;
import com.belnevo.pelvorix.gauge.desktop.internal.GetTipRelay;
import com.belnevo.pelvorix.gauge.desktop.internal.IGaugeComponent;
import com.belnevo.pelvorix.gauge.desktop.internal.IGaugeElement;
import com.belnevo.pelvorix.gauge.desktop.internal.IGaugeRoot;
import com.belnevo.pelvorix.gauge.desktop.internal.InternalPalette;
import com.belnevo.pelvorix.gauge.desktop.internal.CustomPaintEventArgs;
import com.belnevo.pelvorix.gauge.desktop.internal.PostPaintRelay;
import com.belnevo.pelvorix.gauge.desktop.internal.PrePaintRelay;
import com.belnevo.pelvorix.gauge.desktop.internal.TipTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.TipTargetCollection;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType;

import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.NativeImageFormat;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.PointConverter;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.StreamAdapter;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Locale;

import javax.swing.JComponent;

public abstract class BaseGauge extends JComponent implements IGaugeRoot, TipTarget, IGaugeElement, IGaugeComponent, Serializable, Cloneable {
    /**
     * Unchecked cast of the converted collection; the element type is not checked here.
     */
    public Collection<com.belnevo.pelvorix.gauge.desktop.internal.GaugeLayer> getZOrder() {
        return (Collection<com.belnevo.pelvorix.gauge.desktop.internal.GaugeLayer>)Collection.getAPIObject(this.gauge.getZOrder());
    }

    /**
     * Resolves the internal gauge's getSelf result through the Resolver, so the result is
     * whichever concrete wrapper type matches it.
     */
    public BaseGauge getRelatedGauge() {
        return (BaseGauge)Resolver.getAPIObject(this.gauge.getSelf());
    }

    /**
     * Static accessor for the internal class-level debug-mode flag; the setter writes the same
     * flag, so the value is shared by all instances rather than held per gauge.
     */
    public static boolean isSkipSerializationDifferences() {
        return com.belnevo.sfxnet.System.Boolean.toJava(com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge.getDebugMode());
    }
    
    public static void setSkipSerializationDifferences(boolean value) {
        com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge.setDebugMode(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }
    
    /**
     * Converts the internal culture object to and from java.util.Locale through CultureInfo.
     */
    public Locale getCulture() {
        return CultureInfo.toLocale(this.gauge.getCulture());
    }
    
    public void setCulture(Locale value) {
        this.gauge.setCulture(CultureInfo.fromLocale(value));
    }
    
    /**
     * Font, titles, images, inner gauges and palette follow one pattern: getters wrap the internal
     * object through that type's Resolver, and setters unwrap the argument through it.
     */
    public GaugeFont getGaugeFont() {
        return (GaugeFont)GaugeFont.Resolver.getAPIObject(this.gauge.getFont());
    }
    
    public void setGaugeFont(GaugeFont value) {
        this.gauge.setFont((com.belnevo.pelvorix.gauge.desktop.internal.GaugeFont)GaugeFont.Resolver.getNETObject(value));
    }
    
    public TitleCollection getTitles() {
        return (TitleCollection)TitleCollection.Resolver.getAPIObject(this.gauge.getTitles());
    }
    
    public void setTitles(TitleCollection value) {
        this.gauge.setTitles((com.belnevo.pelvorix.gauge.desktop.internal.TitleCollection)TitleCollection.Resolver.getNETObject(value));
    }
    
    public ImageCollection getImages() {
        return (ImageCollection)ImageCollection.Resolver.getAPIObject(this.gauge.getImages());
    }
    
    public void setImages(ImageCollection value) {
        this.gauge.setImages((com.belnevo.pelvorix.gauge.desktop.internal.ImageCollection)ImageCollection.Resolver.getNETObject(value));
    }
    
    public InnerGaugeCollection getInnerGauges() {
        return (InnerGaugeCollection)InnerGaugeCollection.Resolver.getAPIObject(this.gauge.getInnerGauges());
    }
    
    public void setInnerGauges(InnerGaugeCollection value) {
        this.gauge.setInnerGauges((com.belnevo.pelvorix.gauge.desktop.internal.InnerGaugeCollection)InnerGaugeCollection.Resolver.getNETObject(value));
    }
    
    /**
     * Converts the internal mask through AntialiasingModes.getEnumSetValue; an internal value of 1
     * comes back as {NONE, TEXT}, because NONE is added for every mask.
     */
    public EnumSet<AntialiasingModes> getAntialiasing() {
        return AntialiasingModes.getEnumSetValue(this.gauge.getAntialiasing().mValue);
    }
    
    /**
     * ORs the set into a mask and wraps it in the internal Underlying type: {TEXT, GRAPHIC}
     * becomes 3, and an empty set or {NONE} both give 0.
     */
    public void setAntialiasing(EnumSet<AntialiasingModes> value) {
        this.gauge.setAntialiasing(new com.belnevo.pelvorix.gauge.desktop.internal.AntialiasingModes.Underlying(AntialiasingModes.getUnderlyingValue(value)));
    }
    
    /**
     * The context-menu property is stored as the internal gauge's customizable flag.
     */
    public boolean isContextMenus() {
        return com.belnevo.sfxnet.System.Boolean.toJava(this.gauge.isCustomizable());
    }
    
    public void setContextMenus(boolean value) {
        this.gauge.setCustomizable(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }
    
    public Palette getPalette() {
        return (Palette)Palette.Resolver.getAPIObject(this.gauge.getPalette());
    }
    
    public void setPalette(Palette value) {
        this.gauge.setPalette((InternalPalette)Palette.Resolver.getNETObject(value));
    }
    
    public boolean isToolTipEnabled() {
        return com.belnevo.sfxnet.System.Boolean.toJava(this.gauge.getToolTipEnabled());
    }
    
    public void setToolTipEnabled(boolean value) {
        this.gauge.setToolTipEnabled(com.belnevo.sfxnet.System.Boolean.fromJava(value));
    }
    
    /**
     * Read-only; no setter exists for the displayed tool tip, unlike the getToolTip and setToolTip
     * pair below.
     */
    public String getDisplayedToolTip() {
        return com.belnevo.sfxnet.System.String.toJava(this.gauge.getDisplayedToolTip());
    }
    
    public String getToolTip() {
        return com.belnevo.sfxnet.System.String.toJava(this.gauge.getToolTip());
    }
    
    public void setToolTip(String value) {
        this.gauge.setToolTip(com.belnevo.sfxnet.System.String.fromJava(value));
    }
    
    /**
     * Static: the key goes to the internal class, not to this instance, and isLicensed reads its
     * answer from that same class.
     */
    public static void setLicenseString(String value) {
        com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge.setLicenseKey(com.belnevo.sfxnet.System.String.fromJava(value));
    }
    
    public static boolean isLicensed() {
        return com.belnevo.sfxnet.System.Boolean.toJava(com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge.isLicensed());
    }
    
    /**
     * Asks the internal gauge to refresh; it does not call Swing's repaint on this component.
     */
    public void invalidateGauge() {
        this.gauge.refresh();
    }
    
    /**
     * The FileFormat overloads wrap the format's integer value in the internal Underlying type and
     * adapt the stream or file name. The ImageFormat overloads instead unwrap the format through
     * ImageFormat.Resolver.
     */
    public void export(FileFormat format, OutputStream stm) throws IOException {
        this.gauge.exportToStream(new com.belnevo.pelvorix.gauge.desktop.internal.FileFormat.Underlying(FileFormat.getUnderlyingValue(format)), StreamAdapter.fromOutputStream(stm));
    }
    
    public void export(FileFormat format, String filename) throws IOException {
        this.gauge.exportToFile(new com.belnevo.pelvorix.gauge.desktop.internal.FileFormat.Underlying(FileFormat.getUnderlyingValue(format)), com.belnevo.sfxnet.System.String.fromJava(filename));
    }
    
    public void export(ImageFormat format, String filename) throws IOException {
        this.gauge.exportToFileFormat((NativeImageFormat)ImageFormat.Resolver.getNETObject(format), com.belnevo.sfxnet.System.String.fromJava(filename));
    }
    
    public void export(ImageFormat format, OutputStream stream) throws IOException {
        this.gauge.exportToStreamDefault((NativeImageFormat)ImageFormat.Resolver.getNETObject(format), StreamAdapter.fromOutputStream(stream));
    }
    
    public void export(ImageFormat format, OutputStream stream, Dimension size) throws IOException {
        this.gauge.exportToStreamSized((NativeImageFormat)ImageFormat.Resolver.getNETObject(format), StreamAdapter.fromOutputStream(stream), Size.fromDimension(size));
    }
    
    public void export(ImageFormat format, String filename, Dimension size) throws IOException {
        this.gauge.exportToFileSized((NativeImageFormat)ImageFormat.Resolver.getNETObject(format), com.belnevo.sfxnet.System.String.fromJava(filename), Size.fromDimension(size));
    }
    
    /**
     * Exports a single layer: the GaugeLayer is mapped to the internal layer type through
     * toUnderlying, and drawTransparent is passed as an internal Boolean.
     */
    public void export(ImageFormat format, OutputStream stream, Dimension size, GaugeLayer layer, boolean drawTransparent) throws IOException {
        this.gauge.exportImageLayer((NativeImageFormat)ImageFormat.Resolver.getNETObject(format), StreamAdapter.fromOutputStream(stream), Size.fromDimension(size), new GaugeLayerType.Underlying(GaugeLayer.toUnderlying(layer)), com.belnevo.sfxnet.System.Boolean.fromJava(drawTransparent));
    }
    
    /**
     * Imports into the internal gauge from a stream, converting the format the same way as the
     * FileFormat export overloads.
     */
    public void Import(FileFormat format, InputStream stream) throws IOException {
        this.gauge.importFromStream(new com.belnevo.pelvorix.gauge.desktop.internal.FileFormat.Underlying(FileFormat.getUnderlyingValue(format)), StreamAdapter.fromInputStream(stream));
    }
    
    public void Import(FileFormat format, String filename) throws IOException {
        this.gauge.importFromFile(new com.belnevo.pelvorix.gauge.desktop.internal.FileFormat.Underlying(FileFormat.getUnderlyingValue(format)), com.belnevo.sfxnet.System.String.fromJava(filename));
    }
    
    /**
     * Converts the AWT point to the internal type and wraps the internal hit-test stack as a
     * TipTargetCollection.
     */
    public TipTargetCollection hitTest(Point point) {
        return (TipTargetCollection)TipTargetCollection.Resolver.getAPIObject(this.gauge.hitTestStack(PointConverter.fromJava(point)));
    }
    
    /**
     * Null until the first listener is added and reset to null when the last is removed; the relay
     * field follows the same lifecycle.
     */
    private ArrayList<PrePaintListener> prePaintListeners = null;
    private PrePaintRelay prePaintRelay = null;
    
    /**
     * Creates the list on demand so that callers never see null; the getter, add and remove all go
     * through here.
     */
    protected ArrayList<PrePaintListener> ensurePrePaintListeners() {
        if (prePaintListeners == null) {
            prePaintListeners = new ArrayList<PrePaintListener>();
        }
        return prePaintListeners;
    }
    
    /**
     * Returns a copy as an array, so dispatch iterates over a snapshot and a listener may add or
     * remove listeners during a callback without disturbing the loop.
     */
    public PrePaintListener[] getPrePaintListeners() {
        return ensurePrePaintListeners().toArray(new PrePaintListener[0]);
    }
    
    /**
     * Called through the relay with the internal sender and paint arguments; each listener gets
     * its own CustomPaintEvent, built from the converted sender and those arguments.
     */
    public void prePaintRely(com.belnevo.sfxnet.System.Object sender, CustomPaintEventArgs paintEventArgs) {
        for (PrePaintListener prePaint : getPrePaintListeners()) {
            prePaint.prePaintEventHandler((CustomPaintEvent)CustomPaintEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), paintEventArgs));
        }
    }
    
    /**
     * Duplicates are kept, so a listener added twice is called twice and needs two removals.
     */
    public void addPrePaintListener(PrePaintListener prePaint) {
        ensurePrePaintListeners().add(prePaint);
        // Only the add that finds no relay creates and attaches one, so later adds extend the list
        // without attaching further before-draw handlers.
        if (PrePaintRelay.areEqual(prePaintRelay, null).mValue) {
            // The relay receives this component and the string prePaintRely, which is the name of
            // the dispatch method above.
            prePaintRelay = new PrePaintRelay(this, new com.belnevo.sfxnet.System.String("prePaintRely"));
            this.gauge.addBeforeDrawHandler(prePaintRelay);
        }
    }
    
    public void removePrePaintListener(PrePaintListener prePaint) {
        ensurePrePaintListeners().remove(prePaint);
        // When the list becomes empty, the relay is detached and both fields are cleared, so a
        // later add starts over with a new relay.
        if (Int32.areEqual(new Int32(getPrePaintListeners().length), new Int32(0)).mValue) {
            this.gauge.removeBeforeDrawHandler(prePaintRelay);
            prePaintRelay = null;
            prePaintListeners = null;
        }
    }
    
    /**
     * Same lazy lifecycle as the pre-paint fields, but for handlers that run after drawing.
     */
    private ArrayList<PostPaintListener> postPaintListeners = null;
    private PostPaintRelay postPaintRelay = null;
    
    protected ArrayList<PostPaintListener> ensurePostPaintListeners() {
        if (postPaintListeners == null) {
            postPaintListeners = new ArrayList<PostPaintListener>();
        }
        return postPaintListeners;
    }
    
    public PostPaintListener[] getPostPaintListeners() {
        return ensurePostPaintListeners().toArray(new PostPaintListener[0]);
    }
    
    /**
     * Dispatches over a snapshot array to each post-paint listener, building one CustomPaintEvent
     * per listener.
     */
    public void postPaintRely(com.belnevo.sfxnet.System.Object sender, CustomPaintEventArgs paintEventArgs) {
        for (PostPaintListener postPaint : getPostPaintListeners()) {
            postPaint.postPaintEventHandler((CustomPaintEvent)CustomPaintEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), paintEventArgs));
        }
    }
    
    public void addPostPaintListener(PostPaintListener postPaint) {
        ensurePostPaintListeners().add(postPaint);
        // A single relay, named for postPaintRely, is attached as an after-draw handler, and only
        // while none exists.
        if (PostPaintRelay.areEqual(postPaintRelay, null).mValue) {
            postPaintRelay = new PostPaintRelay(this, new com.belnevo.sfxnet.System.String("postPaintRely"));
            this.gauge.addAfterDrawHandler(postPaintRelay);
        }
    }
    
    public void removePostPaintListener(PostPaintListener postPaint) {
        ensurePostPaintListeners().remove(postPaint);
        // Removing the last listener detaches the after-draw relay and clears both fields.
        if (Int32.areEqual(new Int32(getPostPaintListeners().length), new Int32(0)).mValue) {
            this.gauge.removeAfterDrawHandler(postPaintRelay);
            postPaintRelay = null;
            postPaintListeners = null;
        }
    }
    
    /**
     * Tip listeners share the lazy list-and-relay lifecycle, but their relay is registered with
     * the internal gauge's render handlers rather than its draw handlers.
     */
    private ArrayList<GetTipListener> getTipListeners = null;
    private GetTipRelay getTipRelay = null;
    
    protected ArrayList<GetTipListener> ensureGetTipListeners() {
        if (getTipListeners == null) {
            getTipListeners = new ArrayList<GetTipListener>();
        }
        return getTipListeners;
    }
    
    public GetTipListener[] getGetTipListeners() {
        return ensureGetTipListeners().toArray(new GetTipListener[0]);
    }
    
    /**
     * Converts the sender and wraps the internal tip arguments as a GetTipEvent for each listener,
     * iterating over a snapshot copy.
     */
    public void getTipRely(com.belnevo.sfxnet.System.Object sender, GetTipEventImpl args) {
        for (GetTipListener getTip : getGetTipListeners()) {
            getTip.getTipEventHandler((GetTipEvent)GetTipEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
        }
    }
    
    public void addGetTipListener(GetTipListener getTip) {
        ensureGetTipListeners().add(getTip);
        if (GetTipRelay.areEqual(getTipRelay, null).mValue) {
            getTipRelay = new GetTipRelay(this, new com.belnevo.sfxnet.System.String("getTipRely"));
            this.gauge.addRenderHandler(getTipRelay);
        }
    }
    
    public void removeGetTipListener(GetTipListener getTip) {
        ensureGetTipListeners().remove(getTip);
        // When no tip listeners remain, the render handler is removed and both fields are reset to
        // null.
        if (Int32.areEqual(new Int32(getGetTipListeners().length), new Int32(0)).mValue) {
            this.gauge.removeRenderHandler(getTipRelay);
            getTipRelay = null;
            getTipListeners = null;
        }
    }
    
    /**
     * Stores the given internal gauge as it is; every delegating member dereferences it, so
     * passing null makes those calls throw NullPointerException.
     */
    public BaseGauge(com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge obj) {
        this.gauge = obj;
    }
    
    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJava(this.gauge.toNetString());
    }
    
    @Override
    public boolean equals(Object obj) {
        // Null or a non-BaseGauge gives false; otherwise the two internal gauges decide through
        // netEquals.
        BaseGauge apiObject = (obj instanceof BaseGauge) ? (BaseGauge)obj : null;
        if (apiObject == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }
        return com.belnevo.sfxnet.System.Boolean.toJava(this.gauge.netEquals(apiObject.gauge));
    }
    
    /**
     * Holds the internal gauge that all delegation in this class reads; subclasses can reach it
     * because it is protected.
     */
    protected com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge gauge = null;
    private static final long serialVersionUID = 452654607L;
    
    static {
        // Runs when the class is initialized and registers the wrapper and internal pair with
        // TypeRegistry.
        Resolver.init();
    }
    
    public static class Resolver {
        public static void init() {
            TypeRegistry.register(BaseGauge.class, com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge.class);
        }
        
        // Tries each concrete gauge type in turn until one resolves the object.
        public static Object getNETObject(Object obj_) {
            // Null maps to null. Otherwise the order is DigitalPanel, Gauge, HorizontalGauge,
            // LinearGauge, RadialGauge and then VerticalGauge, and the first non-null result is
            // returned.
            if (obj_ == null) {
                return null;
            }
            Object obj = null;
            try {
                obj = ObjectResolver.toNetObject("com.belnevo.pelvorix.gauge.desktop.DigitalPanel", obj_);
            } finally {
                // The finally block returns only on a non-null result. If toNetObject throws, obj
                // stays null, so nothing is returned here and the exception propagates instead of
                // the next type being tried.
                if (obj != null) {
                    return obj;
                }
            }
            try {
                obj = ObjectResolver.toNetObject("com.belnevo.pelvorix.gauge.desktop.Gauge", obj_);
            } finally {
                if (obj != null) {
                    return obj;
                }
            }
            try {
                obj = ObjectResolver.toNetObject("com.belnevo.pelvorix.gauge.desktop.HorizontalGauge", obj_);
            } finally {
                if (obj != null) {
                    return obj;
                }
            }
            try {
                obj = ObjectResolver.toNetObject("com.belnevo.pelvorix.gauge.desktop.LinearGauge", obj_);
            } finally {
                if (obj != null) {
                    return obj;
                }
            }
            try {
                obj = ObjectResolver.toNetObject("com.belnevo.pelvorix.gauge.desktop.RadialGauge", obj_);
            } finally {
                if (obj != null) {
                    return obj;
                }
            }
            try {
                obj = ObjectResolver.toNetObject("com.belnevo.pelvorix.gauge.desktop.VerticalGauge", obj_);
            } finally {
                if (obj != null) {
                    return obj;
                }
            }
            // Reached only when every type attempt returned null.
            throw new IllegalArgumentException();
        }
        
        /**
         * Mirrors getNETObject: each attempt names both the wrapper class and its internal class,
         * in the same order. Null gives null and no match throws IllegalArgumentException.
         */
        public static Object getAPIObject(Object obj_) {
            if (obj_ == null) {
                return null;
            }
            Object obj = null;
            try {
                obj = ObjectResolver.toApiObject("com.belnevo.pelvorix.gauge.desktop.DigitalPanel", "com.belnevo.pelvorix.gauge.desktop.internal.DigitalPanel", obj_);
            } finally {
                if (obj != null) {
                    return obj;
                }
            }
            try {
                obj = ObjectResolver.toApiObject("com.belnevo.pelvorix.gauge.desktop.Gauge", "com.belnevo.pelvorix.gauge.desktop.internal.Gauge", obj_);
            } finally {
                if (obj != null) {
                    return obj;
                }
            }
            try {
                obj = ObjectResolver.toApiObject("com.belnevo.pelvorix.gauge.desktop.HorizontalGauge", "com.belnevo.pelvorix.gauge.desktop.internal.HorizontalGauge", obj_);
            } finally {
                if (obj != null) {
                    return obj;
                }
            }
            try {
                obj = ObjectResolver.toApiObject("com.belnevo.pelvorix.gauge.desktop.LinearGauge", "com.belnevo.pelvorix.gauge.desktop.internal.LinearGauge", obj_);
            } finally {
                if (obj != null) {
                    return obj;
                }
            }
            try {
                obj = ObjectResolver.toApiObject("com.belnevo.pelvorix.gauge.desktop.RadialGauge", "com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge", obj_);
            } finally {
                if (obj != null) {
                    return obj;
                }
            }
            try {
                obj = ObjectResolver.toApiObject("com.belnevo.pelvorix.gauge.desktop.VerticalGauge", "com.belnevo.pelvorix.gauge.desktop.internal.VerticalGauge", obj_);
            } finally {
                if (obj != null) {
                    return obj;
                }
            }
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Writes only the internal gauge for this class. The listener lists and relays are not
     * written, so a deserialized component starts with no listeners and no relays attached by it.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(this.gauge);
    }
    
    /**
     * Restores the internal gauge; the listener and relay fields stay null until the first add.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        this.gauge = (com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge)ois.readObject();
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Goes through the resolver instead of Object.clone, so the result is whichever concrete
        // wrapper type matches the internal gauge's copy.
        return (BaseGauge)Resolver.getAPIObject(this.gauge.cloneGauge());
    }
    
    /**
     * Paints the internal gauge into a caller-supplied Graphics2D; with x = 10 and y = 20, what
     * the gauge draws at its own (0, 0) lands at (10, 20) on g.
     */
    public void paint(Graphics2D g, int x, int y) {
        AffineTransform savedTransform = null;
        // A non-zero offset adds a translation to g's transform for the call and
        // restores the saved transform afterwards; (0, 0) leaves g untouched.
        if (x != 0 || y != 0) {
            savedTransform = g.getTransform();
            g.translate(x, y);
        }
        gauge.paint(g);
        if (savedTransform != null) {
            g.setTransform(savedTransform);
        }
    }
    
    @Override
    public Dimension getPreferredSize() {
        // Fixed at 400 by 300; this override does not consult setPreferredSize, so a value set
        // that way is not returned here.
        return new Dimension(400, 300);
    }
    
    /**
     * These sizes go to the internal gauge and to the Swing bounds.
     */
    public void setWidth(int width) {
        // setSize runs through reshape, which already forwards both sides to the internal gauge;
        // the width is then set on it once more.
        setSize(width, getHeight()); gauge.setWidth(new Int32(width));
    }
    
    public void setHeight(int height) {
        // Works like setWidth but for the height, keeping the current width.
        setSize(getWidth(), height); gauge.setHeight(new Int32(height));
    }
    
    /**
     * Every Swing move or resize (setSize, setBounds, a layout manager) ends here; the internal
     * gauge lays itself out in the size it is shown at.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void reshape(int x, int y, int width, int height) {
        super.reshape(x, y, width, height);
        // gauge can be null when reshape runs before it has been assigned, so forwarding is
        // skipped then; the Swing bounds are updated regardless.
        if (gauge != null) {
            gauge.setWidth(new Int32(width)); gauge.setHeight(new Int32(height));
        }
    }
    
    /**
     * super.paintComponent runs first so that the UI delegate can fill the background of an opaque
     * component, and the internal gauge then draws over it; the cast relies on Swing passing a
     * Graphics2D.
     */
    @Override
    protected void paintComponent(final Graphics g) {
        super.paintComponent(g);
        gauge.paint((Graphics2D)g);    
    }
}
