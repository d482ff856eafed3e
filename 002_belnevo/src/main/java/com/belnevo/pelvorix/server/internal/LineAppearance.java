/*
 * Holds the resolved drawing settings for one line: pen, color, font, label style, position and
 * visibility. It releases the font, pen and label style it holds. applyGridLine works out
 * visibility from the grid line and then calls applyLine, which stores the position and fetches
 * the pen from the paint context.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Disposable;

public class LineAppearance extends com.belnevo.sfxnet.System.Object implements Disposable {
    public Color color = new Color();

    public boolean visible;

    public Font font = null;

    public boolean showLabels;

    public boolean selected;

    public Pen pen = null;

    public boolean visibleFlag;

    public int position;

    public TextElement labelStyle = null;

    public LineAppearance copy()
    {
        return (LineAppearance)super.memberwiseClone();
    }

    public void dispose()
    {
        release();
    }

    /**
     * Each resource is released and its field set to null, so a second call does not release the
     * same object again.
     */
    public void release()
    {
        if (this.font != null)
        {
            this.font.release();
            this.font = null;
        }

        if (this.labelStyle != null)
        {
            this.labelStyle.release();
            this.labelStyle = null;
        }

        if (this.pen != null)
        {
            this.pen.release();
            this.pen = null;
        }
    }

    public void applyGridLine(PaintContext gc, GridLine line, int pos, boolean selected)
    {
        // The line is visible only when it is itself visible and it is either selected or
        // ShouldSerializeVisible returns true. For example, with selected false and
        // ShouldSerializeVisible false the line stays hidden even if getVisible is true.
        boolean visible = selected || line.ShouldSerializeVisible();
        visible = visible && line.getVisible();
        applyLine(gc, line, line.getTickMark(), visible, pos);
    }

    public void applyLine(PaintContext gc, Line line, int position, boolean visible, int pos)
    {
        this.position = position;
        visibleFlag = visible;

        pen = gc.getLinePen(line, pos);
        // visible becomes true only when item flag 256 is clear on the context and the pen has a
        // non-zero width. The visibleFlag argument is stored separately and does not affect this
        // result.
        this.visible = !gc.hasItemFlag(256) && pen.getWidth() != 0;
    }

    /**
     * Copies the fields of the given object into this instance.
     *
     * @return This instance.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super._shallowCopyFrom((LineAppearance) source);

        // The color is copied by value, but font, pen and label style are shared references.
        // Releasing either instance therefore releases those objects for the other one as well.
        color.copyFrom(((LineAppearance) source).color);
        this.visible = ((LineAppearance) source).visible;
        this.font = ((LineAppearance) source).font;
        this.showLabels = ((LineAppearance) source).showLabels;
        this.selected = ((LineAppearance) source).selected;
        this.pen = ((LineAppearance) source).pen;
        this.visibleFlag = ((LineAppearance) source).visibleFlag;
        this.position = ((LineAppearance) source).position;
        this.labelStyle = ((LineAppearance) source).labelStyle;

        return this;
    }

    @Override
    public void _initializeValueTypeFields() {
        super._initializeValueTypeFields();

        initColor();
    }

    public void initColor() {
        this.color = new Color();
    }

    /**
     * Returns the assembly this type is declared in.
     *
     * @return The assembly this type is declared in.
     */
    public static Assembly GetAssembly()
    {
        return (new PelvoRix_WebForms_8());
    }
}
