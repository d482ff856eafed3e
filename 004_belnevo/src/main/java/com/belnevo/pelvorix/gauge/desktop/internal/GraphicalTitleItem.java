/*
 * Draws one title's label text. The text's font, colour, alignment and box all come from the
 * layout info given at construction. The item's size scales everything drawn, and the sink's
 * drawing state is saved before drawing and restored afterwards.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.TraceSink;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.RenderState;
import com.belnevo.sfxnet.internal.StringFormat;

/**
 * The text of a title in the gauge's tree: its label text in its font and colour, laid out in the
 * measured text box and drawn at the item size (gauge units per measured unit).
 */
public class GraphicalTitleItem extends GraphicalTreeItem implements Renderable
{
    private static final long serialVersionUID = 1L;

    private final ILayoutInfo layoutInfo;
    /**
     * A size of 1 draws the text at its measured size.
     */
    private Single size = new Single(1.0f);

    public GraphicalTitleItem(CharacterRenderable owner, ILayoutInfo layoutInfo)
    {
        this.setOwner(owner);
        this.layoutInfo = layoutInfo;
    }

    public ILayoutInfo getLayoutInfo()
    {
        return this.layoutInfo;
    }

    public Single getItemSize()
    {
        return this.size.copy();
    }

    public void setSize(Single value)
    {
        this.size = value.copy();
    }

    public void render(TraceSink sink)
    {
        // The saved state lets the finally block undo the scaling added below, so later items are
        // drawn with the sink's original transform.
        RenderState state = sink.save();
        Matrix scaling = new Matrix();
        SolidBrush brush = new SolidBrush(this.layoutInfo.getTextColor());
        StringFormat format = new StringFormat();
        try
        {
            scaling.scale(this.size, this.size);
            // Prepend makes the scale act in the item's own coordinates before the sink's existing
            // transform. At size 0.5, a measured box of 100 by 20 covers 50 by 10 gauge units.
            sink.applyTransform(scaling, MatrixOrder.Prepend.mUnderlyingValue);
            format.setAlignment(this.layoutInfo.getHorizontalAlignment());
            format.setLineAlignment(this.layoutInfo.getVerticalAlignment());
            com.belnevo.sfxnet.internal.SizeCollection layout = this.layoutInfo.getLayout();
            // The box starts at the origin with the measured layout's width and height, and the
            // format's alignments place the text within that box.
            sink.drawString(this.layoutInfo.getLabelText(), this.layoutInfo.getTextFont().getFont(), brush,
                new RectangleConverter(new Single(0.0f), new Single(0.0f), layout.getWidth(), layout.getHeight()), format);
        }
        finally
        {
            brush.dispose();
            scaling.dispose();
            // Restoring last, after the brush and matrix are released, holds even when drawing
            // throws.
            sink.restore(state);
        }
    }
}
