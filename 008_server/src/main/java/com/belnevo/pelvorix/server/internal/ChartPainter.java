/*
 * Declares the contract for a layoutable chart surface. It keeps a current and a saved
 * LayoutElement2 painter, a depth, bounds, a clip area and a set of IVisualElement frames. It can
 * render itself to a Bitmap or into a GraphicsHandle. Layout, measuring, painting and lookups each
 * take one of the small argument classes declared below, which only bundle a Canvas, a Rectangle
 * and integers as public fields. AsObject returns the module's assembly object.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.TextBlock;

public interface ChartPainter extends Layoutable
{
    LayoutElement2 getSavedPainter();

    void setSavedPainter(LayoutElement2 painter);

    LayoutElement2 getPainter();

    void setPainter(LayoutElement2 painter);

    void setCanvas(Canvas graphics, int mode);

    void drawItem(Canvas graphics, int index);

    boolean isOpen();

    boolean isBusy();

    int getDepth();

    void setDepth(int depth);

    Point getOffset();

    Rectangle getBounds();

    Rectangle getClipBounds();

    void applyRegion(Rectangle region);

    Padding getTheme();

    Enumerable getStyle();

    Drawable getCanvas();

    void setPinned(boolean flag);

    /**
     * The frame calls below all work on IVisualElement instances; addFrame and clearFrames each
     * also take a flag whose meaning is left to the implementation.
     */
    void notifyFrames(int id, com.belnevo.sfxnet.System.Object data);

    void addFrame(IVisualElement element, boolean flag);

    void onFrameChanged(IVisualElement element);

    void removeFrame(IVisualElement element);

    void clearFrames(boolean flag, com.belnevo.sfxnet.System.Object data);

    /**
     * renderBitmap returns the surface as a Bitmap for a requested size and flags, whereas
     * renderTo draws into a GraphicsHandle that the caller supplies.
     */
    Bitmap renderBitmap(TextBlock size, int flags);

    void notifyLayout(RegionArgs args);

    void renderTo(GraphicsHandle surface, TextBlock size);

    void layoutItem(LayoutArgs args);

    void measureItem(SizeArgs args);

    /**
     * Unlike the other layout calls, paint hands an int result back to the caller.
     */
    int paint(PaintArgs args);

    LayoutElement2 findPainter(ElementArgs args);

    int findIndex(IndexArgs args);

    void setTitle(com.belnevo.sfxnet.System.Object title);

    class AsObject { public static Assembly GetAssembly() { return new PelvoRix_WebForms(); } }

    /**
     * Every argument class gives its fields defaults that the constructor then overwrites, so
     * passing a null Rectangle leaves that field null rather than an empty rectangle.
     */
    class ElementArgs
    {
        public ChartStyle element = new ChartStyle();

        public ElementArgs(ChartStyle item) { this.element = item; }
    }

    /**
     * Carries what findIndex receives: a canvas, an area and an index.
     */
    class IndexArgs
    {
        public Canvas graphics = null;
        public Rectangle bounds = new Rectangle();
        public int index = 0;

        public IndexArgs(Canvas graphics, Rectangle bounds, int index)
        {
            this.graphics = graphics;
            this.bounds = bounds;
            this.index = index;
        }
    }

    /**
     * Adds x, y and flags to the canvas and bounds; SizeArgs below is the same without flags, and
     * RegionArgs keeps only x.
     */
    class LayoutArgs
    {
        public Canvas graphics = null;
        public Rectangle bounds = new Rectangle();
        public int x = 0;
        public int y = 0;
        public int flags = 0;

        public LayoutArgs(Canvas graphics, Rectangle bounds, int x, int y, int flags)
        {
            this.graphics = graphics;
            this.bounds = bounds;
            this.x = x;
            this.y = y;
            this.flags = flags;
        }
    }

    /**
     * Pairs the canvas and bounds with a mode value for paint.
     */
    class PaintArgs
    {
        public Canvas graphics = null;
        public Rectangle bounds = new Rectangle();
        public int mode = 0;

        public PaintArgs(Canvas graphics, Rectangle bounds, int mode)
        {
            this.graphics = graphics;
            this.bounds = bounds;
            this.mode = mode;
        }
    }

    class RegionArgs
    {
        public Canvas graphics = null;
        public Rectangle bounds = new Rectangle();
        public int x = 0;

        public RegionArgs(Canvas graphics, Rectangle bounds, int x)
        {
            this.graphics = graphics;
            this.bounds = bounds;
            this.x = x;
        }
    }

    class SizeArgs
    {
        public Canvas graphics = null;
        public Rectangle bounds = new Rectangle();
        public int x = 0;
        public int y = 0;

        public SizeArgs(Canvas graphics, Rectangle bounds, int x, int y)
        {
            this.graphics = graphics;
            this.bounds = bounds;
            this.x = x;
            this.y = y;
        }
    }
}
