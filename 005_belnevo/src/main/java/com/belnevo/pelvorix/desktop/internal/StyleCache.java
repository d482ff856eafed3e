package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributesFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;

import java.io.Serializable;

/**
 * Style of one axis paint pass (labels, ticks and grid lines): the label font and text painter,
 * the axis line colour, the grid's tick mark, visibility and pen, and the interlace settings.
 * font, textPainter and pen are references shared by assign; the other fields are values copied
 * into this cache's own holders. An active cache owns the font, painter and pen recorded in it
 * (section overrides) and disposes them on reset.
 */
public class StyleCache extends com.belnevo.sfxnet.System.Object implements Serializable {
    private static final long serialVersionUID = 1L;

    public Font font = (Font) null;
    public RichTextPainter textPainter = (RichTextPainter) null;
    public Color lineColor = new Color();
    public Color interlaceColor = new Color();
    // Whether the grid line (or the axis line, for a label cache) is drawn.
    public Boolean visible = new Boolean(false);
    public TickMark.Underlying tickMark = new TickMark.Underlying();
    public Pen pen = (Pen) null;
    public Boolean major = new Boolean(false);
    public Boolean interlaced = new Boolean(false);
    // Set for a dashed grid line of a 2D chart, whose ticks and lines are drawn without smoothing.
    public Boolean disableSmoothing = new Boolean(false);
    private boolean active;

    public StyleCache() {
    }

    /**
     * Takes the grid line's tick mark and visibility, and the pen the tester gives the line in
     * the highlight state.
     */
    public void prepare(ChartHitTester owner, GridLine grid, HighlightState.Underlying highlight) {
        this.tickMark.assign(grid.getTickMark());
        this.visible.assign(grid.getVisible());
        // The pen is made before disableSmoothing, which reads it.
        this.pen = owner.createHighlightBrush(grid, highlight.copy());
        this.disableSmoothing.assign(new Boolean(!owner.hasAttribute(AttributesFlags.Show3D.mUnderlyingValue).mValue && this.pen != null && this.pen.getDashStyle() != 0));
    }

    /**
     * From now on the font, painter and pen recorded in this cache are its own.
     */
    public void activate() {
        active = true;
    }

    /**
     * An active cache disposes what was recorded in it; the references are cleared either way.
     */
    public void reset() {
        if (active) {
            if (font != null)
                font.dispose();
            if (textPainter != null)
                textPainter.dispose();
            if (pen != null)
                pen.dispose();
        }
        active = false;
        font = (Font) null;
        textPainter = (RichTextPainter) null;
        pen = (Pen) null;
    }

    public void dispose() {
        reset();
    }

    /**
     * font, textPainter and pen are shared with source; the values are copied.
     */
    public StyleCache assign(StyleCache source) {
        this.font = source.font;
        this.textPainter = source.textPainter;
        this.pen = source.pen;
        this.lineColor.assign(source.lineColor);
        this.interlaceColor.assign(source.interlaceColor);
        this.visible.assign(source.visible);
        this.tickMark.assign(source.tickMark);
        this.major.assign(source.major);
        this.interlaced.assign(source.interlaced);
        this.disableSmoothing.assign(source.disableSmoothing);
        return this;
    }

    public StyleCache copyFrom(StyleCache source) {
        return assign(source);
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }
}
