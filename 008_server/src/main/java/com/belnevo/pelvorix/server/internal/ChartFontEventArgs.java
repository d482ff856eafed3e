/*
 * Event data holding a ChartGraphics, a font, an index and a style, all set by the constructor,
 * plus two ints a handler can change. The Height and Width accessors are boxed views of hitIndex
 * and hitSubIndex, so a value written through either pair is read back through the other. assign
 * copies all six fields from another instance.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ChartGraphics;

public final class ChartFontEventArgs extends EventArgs {
    private ChartGraphics chart = null;
    private int index = 0;
    private int hitIndex = 0;
    private int hitSubIndex = 0;
    /**
     * The field is public, so a handler can replace the font, and getFont returns whatever was
     * last stored.
     */
    public Font font = null;
    private int style = 0;

    public ChartFontEventArgs(ChartGraphics chartGraphics, Font font, int index, int style) {
        this.chart = chartGraphics;
        this.index = index;
        this.font = font;
        this.style = style;
    }

    public ChartGraphics getChart() {
        return this.chart;
    }

    public int getIndex() {
        return this.index;
    }

    public int getHitIndex() {
        return this.hitIndex;
    }

    public void setHitIndex(int i) {
        this.hitIndex = i;
    }

    public int getHitSubIndex() {
        return this.hitSubIndex;
    }

    public void setHitSubIndex(int i) {
        this.hitSubIndex = i;
    }

    /** The command painter's names (.NET MeasureItemEventArgs): hitIndex is the item's height, hitSubIndex its width. */
    public com.belnevo.sfxnet.System.Int32 getHeight() { return new com.belnevo.sfxnet.System.Int32(hitIndex); }
    /**
     * Unboxes value, so a null argument throws; the stored int is then also what getHitIndex
     * returns.
     */
    public void setHeight(com.belnevo.sfxnet.System.Int32 value) { hitIndex = value.mValue; }
    public com.belnevo.sfxnet.System.Int32 getWidth() { return new com.belnevo.sfxnet.System.Int32(hitSubIndex); }
    public void setWidth(com.belnevo.sfxnet.System.Int32 value) { hitSubIndex = value.mValue; }
    /**
     * Returns the same object as getChart.
     */
    public ChartGraphics getGraphics() { return chart; }

    public Font getFont() {
        return this.font;
    }

    public int getStyle() {
        return this.style;
    }

    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object obj) {
        // The cast throws when obj is not a ChartFontEventArgs; the base class's state is copied
        // before the fields below.
        super.assign((ChartFontEventArgs) obj);
        this.chart = ((ChartFontEventArgs) obj).chart;
        this.index = ((ChartFontEventArgs) obj).index;
        this.hitIndex = ((ChartFontEventArgs) obj).hitIndex;
        this.hitSubIndex = ((ChartFontEventArgs) obj).hitSubIndex;
        this.font = ((ChartFontEventArgs) obj).font;
        this.style = ((ChartFontEventArgs) obj).style;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
