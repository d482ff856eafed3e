/*
 * Puts a gauge's drawing onto a context: it keeps a ContextLifecycle and a RenderingFactory, asks
 * the factory for a RenderingTarget whenever the context is set, and forwards measurement,
 * transform and resource queries to that target, passing clones of value arguments. It subscribes
 * to the context's resize events through a ResizeHandler bound to renderingContext_Resize, and
 * re-raises them to its own handlers while filtering out repeated sizes. render sets the graphics'
 * smoothing and text hints from the antialiasing mode and prepends the target's frame transform.
 * The constructors build the target last, so forwarding methods have one to call.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.Orientation;
import com.belnevo.desktop.internal.Internal.SfxLicense;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;

public class ContextRenderingSystem extends com.belnevo.sfxnet.System.Object implements RenderingFactory, RenderingTarget, java.io.Serializable
{
    
    /**
     * With no provider, getAntialiasingMode falls back to All.
     */
    public ContextRenderingSystem(RenderingFactory factory, ContextLifecycle lifecycle)
    {
        this(factory, lifecycle, (SfxLicense) null, (AntialiasingProvider) null);
    }
    public ContextRenderingSystem(RenderingFactory factory, ContextLifecycle lifecycle, SfxLicense license, AntialiasingProvider provider)
    {
        // These fields are set before the listener and updateContext run, since updateContext
        // reads both the factory and the context; the field initializers below have already run by
        // now, so they do not overwrite these values.
        this.lifecycle = lifecycle;
        this.factory = factory;
        this.antialiasingProvider = provider;
        // The handler names this object's renderingContext_Resize; dispose and setRenderingContext
        // detach it by building an identical handler rather than keeping this one.
        this.lifecycle.addResizeListener(new ResizeHandler(this, new com.belnevo.sfxnet.System.String("renderingContext_Resize")));
        updateContext();
    }
    public ContextLifecycle getRenderingContext()
    {
        return lifecycle;
    }
    public ContextLifecycle getContext() { return getRenderingContext(); }
    public void setContext(ContextLifecycle value) { setRenderingContext(value); }
    public com.belnevo.sfxnet.internal.Size getSize() { return ((ContextBase) lifecycle).getSize(); }
    /** Nothing is drawn on a context that has no area yet. */
    public com.belnevo.sfxnet.System.Boolean isDrawingSuppressed() { return com.belnevo.sfxnet.System.Boolean.not(lifecycle.isInitialized()); }
    /** Lets go of the target and stops listening to the context. */
    public void dispose()
    {
        releaseResources();
        lifecycle.removeResizeListener(new ResizeHandler(this, new com.belnevo.sfxnet.System.String("renderingContext_Resize")));
    }
    public void setRenderingContext(ContextLifecycle value)
    {
        // The old context is detached before the field is replaced, so it stops calling into this
        // object.
        lifecycle.removeResizeListener(new ResizeHandler(this, new com.belnevo.sfxnet.System.String("renderingContext_Resize")));
        lifecycle = value;
        lifecycle.addResizeListener(new ResizeHandler(this, new com.belnevo.sfxnet.System.String("renderingContext_Resize")));
        updateContext();
        
        // Only an initialized context triggers an immediate resize check here; raiseResize then
        // fires if the new context's dimensions differ from the stored ones.
        if (lifecycle.isInitialized().mValue)
        {
            raiseResize(EventArgs.Empty);
        }
    }
    public AntialiasingModes.Underlying getAntialiasingMode()
    {
        // With no provider, every antialiasing kind is on, so render smooths both shapes and text.
        if (com.belnevo.sfxnet.System.Object.opEquality(antialiasingProvider, (AntialiasingProvider) null).mValue)
        {
            return AntialiasingModes.All.mUnderlyingValue;
        }
        
        return antialiasingProvider.getAntialiasing();
    }
    
    private ContextLifecycle lifecycle = (ContextLifecycle) null;
    /**
     * The last context dimensions seen; raiseResize compares against it and copies into it with
     * setFrom, keeping this instance rather than replacing it.
     */
    private com.belnevo.sfxnet.internal.Dimensions renderState = new com.belnevo.sfxnet.internal.Dimensions();
    private RenderingTarget target = (RenderingTarget) null;
    private RenderingFactory factory = (RenderingFactory) null;
    
    public Single getTolerance()
    {
        return new Single(0.03F);
    }

    public RenderFrame getRenderFrame()
    {
        return target.getRenderFrame();
    }

    public com.belnevo.sfxnet.System.Boolean hasChanges()
    {
           // True when the target's snapshot has any nonzero side: 0x0 gives false, 10x0 gives
           // true.
           com.belnevo.sfxnet.internal.Dimensions state = getSnapshot().cloneDimensions();
    return new com.belnevo.sfxnet.System.Boolean(((Int32.notEqual(state.getWidth(), new Int32(0))).mValue) || ((Int32.notEqual(state.getHeight(), new Int32(0))).mValue));
    }

    public com.belnevo.sfxnet.internal.Dimensions getSnapshot()
    {
        return target.getSnapshot();
    }

    public com.belnevo.sfxnet.internal.RectangleConverter getBrushes()
    {
        return target.getBrushes();
    }

    public com.belnevo.sfxnet.internal.RectangleConverter getPens()
    {
        return target.getPens();
    }

    public com.belnevo.sfxnet.internal.RectangleConverter getFonts()
    {
        return target.getFonts();
    }

    public com.belnevo.sfxnet.internal.Point getStateList()
    {
        return target.getStateList();
    }
    
    public Orientation.Underlying getOrientation()
    {
        return target.getOrientation();
    }
    public Single getScale()
    {
        return target.getScale();
    }
    public void releaseResources()
    {
        // Releasing casts the target to Cloneable, so every target the factory returns must
        // implement it or a ClassCastException is thrown.
        if (com.belnevo.sfxnet.System.Object.referenceNotEquals(target, (RenderingTarget) null).mValue)
        {
            ((com.belnevo.sfxnet.internal.Cloneable) target).release();
        }
    }
    public RenderingTarget createRenderingContext(ContextBase context)
    {
        return factory.createRenderingContext(context);
    }
    
    /**
     * Declared after the constructors, but like every field initializer it runs before their
     * bodies.
     */
    private AntialiasingProvider antialiasingProvider = (AntialiasingProvider) null;
    private void updateContext()
    {
        if (com.belnevo.sfxnet.System.Object.referenceNotEquals(target, (RenderingTarget) null).mValue)
        {
            ((com.belnevo.sfxnet.internal.Cloneable) target).release();
        }

        target = factory.createRenderingContext((ContextBase) getRenderingContext());
    }
    // Fires the resize event when no size was recorded yet or the context size changed.
    private void raiseResize(EventArgs e)
    {
        // With nothing recorded, the first call fires; after 200x100 is stored, another 200x100
        // stays silent and 250x100 fires again.
        if (((com.belnevo.sfxnet.internal.Dimensions.equal(renderState.cloneDimensions(), com.belnevo.sfxnet.internal.Dimensions.EMPTY.cloneDimensions())).mValue) || ((com.belnevo.sfxnet.internal.Dimensions.notEqual(((ContextBase) getRenderingContext()).getDimensions().cloneDimensions(), renderState.cloneDimensions())).mValue))
        {
            if (ResizeHandler.notEqual(resizeHandler, (ResizeHandler) null).mValue)
            {
                resizeHandler.invoke(new Object[]{this, e});
            }
        }
        
        // The size is recorded on every call, whether or not it fired, so the next comparison is
        // against the latest size.
        renderState.setFrom(((ContextBase) getRenderingContext()).getDimensions());
    }
    public void renderingContext_Resize(com.belnevo.sfxnet.System.Object sender, EventArgs e)
    {
        raiseResize(e);
    }

    public void render(com.belnevo.desktop.internal.TraceSink ts)
    {
        
        // Each hint is on only when all bits of its kind are set in the mode: mode & Graphic equal
        // to Graphic picks AntiAlias smoothing, otherwise None, and the text test chooses between
        // AntiAlias and SingleBitPerPixelGridFit.
        ts.getGraphics().setSmoothingMode(AntialiasingModes.Underlying.equal(AntialiasingModes.Underlying.bitAnd(getAntialiasingMode(), AntialiasingModes.Graphic.mUnderlyingValue), AntialiasingModes.Graphic.mUnderlyingValue).mValue ? com.belnevo.sfxnet.internal.SmoothingMode.AntiAlias.mUnderlyingValue : com.belnevo.sfxnet.internal.SmoothingMode.None.mUnderlyingValue);
        ts.getGraphics().setTextRenderingHint(AntialiasingModes.Underlying.equal(AntialiasingModes.Underlying.bitAnd(getAntialiasingMode(), AntialiasingModes.Text.mUnderlyingValue), AntialiasingModes.Text.mUnderlyingValue).mValue ? com.belnevo.sfxnet.internal.TextRenderingHint.AntiAlias.mUnderlyingValue : com.belnevo.sfxnet.internal.TextRenderingHint.SingleBitPerPixelGridFit.mUnderlyingValue);
        final com.belnevo.sfxnet.internal.TransformState transform;
        {
           // The target's frame is prepended to the sink's existing transform and disposed in
           // finally, even if applying it throws.
           transform = createFrame();
            try {
                ts.applyTransform(transform, com.belnevo.sfxnet.internal.MatrixOrder.Prepend.mUnderlyingValue);
            }
            finally {
                transform.dispose();
            }
        }

    }

    public com.belnevo.sfxnet.internal.Point transformPoint(com.belnevo.sfxnet.internal.Point point)
    {
        // The target receives a clone, not the caller's object; the forwarding methods below do
        // the same.
        return target.transformPoint(point.clonePoint());
    }

    public com.belnevo.sfxnet.internal.Point inverseTransformPoint(com.belnevo.sfxnet.internal.Point point)
    {
        return target.inverseTransformPoint(point.clonePoint());
    }

    public Single toDevice(Single point)
    {
        return target.toDevice(point.cloneSingle());
    }
    public Single toLogical(Single point)
    {
        return target.toLogical(point.cloneSingle());
    }
    public com.belnevo.sfxnet.internal.SizeCollection transformRect(com.belnevo.sfxnet.internal.SizeCollection rectangle)
    {
        return target.transformRect(rectangle.cloneCollection());
    }
    public Single scaleToDevice(Single size)
    {
        return target.scaleToDevice(size.cloneSingle());
    }
    public Single scaleToLogical(Single size)
    {
        return target.scaleToLogical(size.cloneSingle());
    }
    public com.belnevo.sfxnet.internal.SizeCollection inverseTransformRect(com.belnevo.sfxnet.internal.SizeCollection rectangle)
    {
        return target.inverseTransformRect(rectangle.cloneCollection());
    }
    public com.belnevo.sfxnet.internal.TransformState createFrame()
    {
        return target.createFrame();
    }

    public DrawingLayout getLayout()
    {
        return target.getLayout();
    }

    public com.belnevo.sfxnet.internal.RectangleConverter getDrawingBounds()
    {
        return target.getDrawingBounds();
    }

    public com.belnevo.sfxnet.internal.RectangleConverter getBounds()
    {
        // Rebuilt from its four parts, so the caller gets a new rectangle object rather than the
        // one the target returned.
        com.belnevo.sfxnet.internal.RectangleConverter bounds = getDrawingBounds();
        return new com.belnevo.sfxnet.internal.RectangleConverter(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
    }

    public Single scaleLength(Single length)
    {
        return target.scaleLength(length.cloneSingle());
    }

    /** A linear scale runs along the long axis, centred on the gauge. */
    public ScaleSpan getScaleBounds()
    {
        // If scaleLength(1) is 2, half is 1 and the span runs from -1 to 1.
        Single half = Single.divide(scaleLength(new Single(1.0F)), new Single(2.0F));
        return new ScaleSpan(Single.negate(half), half);
    }

    /** Elements are placed about the gauge's centre. */
    public com.belnevo.sfxnet.internal.ContentAlignment.Underlying getAlignment()
    {
        return com.belnevo.sfxnet.internal.ContentAlignment.MiddleCenter.mUnderlyingValue.copy();
    }

    /** The angle (degrees, clockwise from the positive x axis) of the point seen from the centre. */
    public Single getAngleAt(com.belnevo.sfxnet.internal.PointF point)
    {
        // atan2 takes y before x, and the result lies from -180 to 180: (1,0) gives 0, (0,1) gives
        // 90, (-1,0) gives 180.
        return new Single((float) Math.toDegrees(Math.atan2(point.getY().mValue, point.getX().mValue)));
    }

    /** Text not of fixed size is drawn as on a gauge of the default 300 pixels. */
    public Single getDefaultSize()
    {
        return new Single(1.0F / 300.0F);
    }
    @Override
public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj){
        // lifecycle, target and factory are shared with obj rather than duplicated, while
        // renderState's values are copied into this object's own Dimensions; antialiasingProvider
        // and resizeHandler keep this object's values.
        super.copyFrom((ContextRenderingSystem) obj);
ContextRenderingSystem o = (ContextRenderingSystem)obj;
        lifecycle = o.lifecycle;
        renderState.setFrom(o.renderState);
        target = o.target;
        factory = o.factory;
        return this; }
        @Override
        public void reinitialize(){
        super.reinitialize();
        resetState(); }
        public void resetState(){
        
            // Swaps in a new Dimensions object, so the next raiseResize compares against it
            // instead of the last recorded size.
            renderState= new com.belnevo.sfxnet.internal.Dimensions();
        }
                    public static Assembly GetAssembly()
    {
return new PelvoRix_WinForms_Gauge();

    }
private ResizeHandler resizeHandler = (ResizeHandler)null;
public void addResizeHandler(ResizeHandler handler)
{
    // Handlers are merged by ResizeHandler.combine into the single field that raiseResize invokes;
    // removeResizeHandler takes one out again through ResizeHandler.remove.
    resizeHandler = (ResizeHandler)ResizeHandler.combine(resizeHandler, handler);
}

public void removeResizeHandler(ResizeHandler handler)
{
    resizeHandler = (ResizeHandler)ResizeHandler.remove(resizeHandler, handler);
}
private static final long serialVersionUID = -1055422788L;
private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException
{
    // Format byte 1, written first: readObject reads the four fixed fields in this order and reads
    // the provider and handler only when the byte is above 0, so writes and reads must stay in
    // step.
    byte v = (byte)0x1;
s.write(v);
s.writeObject(lifecycle);
s.writeObject(renderState);
s.writeObject(target);
s.writeObject(factory);
s.writeObject(antialiasingProvider);

s.writeObject(resizeHandler);
}
private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException
{
// For a stream whose first byte is 0 or below, only the first four objects are read, and the
// provider and handler stay null.
byte v = s.readByte();
resetState();

lifecycle = (ContextLifecycle)s.readObject();
renderState = (com.belnevo.sfxnet.internal.Dimensions)s.readObject();
target = (RenderingTarget)s.readObject();
factory = (RenderingFactory)s.readObject();
if (v > 0)antialiasingProvider = (AntialiasingProvider)s.readObject();

if (v > 0)resizeHandler = (ResizeHandler)s.readObject();
}

}
