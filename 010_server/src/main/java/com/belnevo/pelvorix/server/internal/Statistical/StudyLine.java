/*
 * Abstract study drawn as a line: subclasses implement paintStudy, and the base decides which
 * paint pass calls it. PaintBefore draws only when behind is set and PaintAfter only when it is
 * not, so a study is drawn in just one of the two passes. Both passes return false without drawing
 * when there is no statistics object or chart. The pen uses the line's own color or, if that is
 * empty, the study's palette color, and the Line object is created lazily on first use.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Internal.ElementColor;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Line;
import com.belnevo.pelvorix.server.internal.Canvas;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.statistical.internal.IStatisticsPainter;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Pen;

public abstract class StudyLine extends StudyInteractive implements IStatisticsPainter
{
    private Line line = (Line)null;
    private com.belnevo.sfxnet.System.Boolean behind = new com.belnevo.sfxnet.System.Boolean(false);


    /**
     * Each constructor makes behind true, so the default is to draw in the before pass.
     */
    public StudyLine()
    {
        behind = new com.belnevo.sfxnet.System.Boolean(true);
    }


    @Override
    public com.belnevo.sfxnet.System.String getSeriesName(Int32 index)
    {
        return (com.belnevo.sfxnet.System.String)null;
    }

    /**
     * Receives copies of the bounds, orientation and coordinates, so changes made inside it do not
     * reach the caller's values.
     */
    protected abstract com.belnevo.sfxnet.System.Boolean paintStudy(Canvas args, Bounds graphics, com.belnevo.sfxnet.System.Boolean horizontal, Int32 x, Int32 y);

    public StudyLine(Int32 id)
    {
        super(id);
        behind = new com.belnevo.sfxnet.System.Boolean(true);
    }

    public StudyLine(StudyType.Underlying type, Int32 id)
    {
        super(type, id);
        behind = new com.belnevo.sfxnet.System.Boolean(true);
    }

    /**
     * Reads the field directly, so asking for the border color never creates the line; with no
     * line, or a line whose color is empty, the study color is used.
     */
    @Override
    public Color getBorderColor()
    {
        if (Line.equal(line, (Line)null).mValue || line.getColor().isEmpty().mValue)
            return getStudyColor();
        else
            return getLine().getColor();
    }

    /**
     * Created on first access with the CustomGridLines element color.
     */
    public Line getLine()
    {
        if (Line.equal(line, (Line)null).mValue)
        {
            line = new Line(ElementColor.CustomGridLines.mUnderlyingValue.mValue);
        }
        return line;
    }

    public com.belnevo.sfxnet.System.Boolean isBehind()
    {
        return behind;
    }

    /**
     * Invalidates so the study moves to the other paint pass on the next repaint.
     */
    public void setBehind(com.belnevo.sfxnet.System.Boolean value)
    {
        behind.set(value);
        invalidate();
    }

    /**
     * With behind true, drawing happens here and PaintAfter returns false.
     */
    @Override
    public com.belnevo.sfxnet.System.Boolean PaintBefore(Canvas pa, Bounds dc, com.belnevo.sfxnet.System.Boolean horizontal, Int32 x, Int32 y)
    {
        if (Statistics.equal(getStatistics(), (Statistics)null).mValue || Chart.equal(getStatistics().getChart(), (Chart)null).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);

        if (behind.mValue)
            return paintStudy(pa, dc.copy(), horizontal.copy(), x.copy(), y.copy());
        else
            return new com.belnevo.sfxnet.System.Boolean(false);
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean PaintAfter(Canvas pa, Bounds dc, com.belnevo.sfxnet.System.Boolean horizontal, Int32 x, Int32 y)
    {
        if (Statistics.equal(getStatistics(), (Statistics)null).mValue || Chart.equal(getStatistics().getChart(), (Chart)null).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);

        if (com.belnevo.sfxnet.System.Boolean.not(behind).mValue)
            return paintStudy(pa, dc.copy(), horizontal.copy(), x.copy(), y.copy());
        else
            return new com.belnevo.sfxnet.System.Boolean(false);
    }

    protected Pen createPen() { return getLineStyle(); }

    /**
     * getLine creates the line if needed; the color is copied first, so the palette fallback does
     * not change the line's stored color.
     */
    protected Pen getLineStyle()
    {
        Line _line = getLine();

        Color color = _line.getColor().copy();
        if (color.isEmpty().mValue)
            color.set(getStudyColor());

        return _line.createPen(color.copy());
    }

    /**
     * The Line object is shared by reference with the source study.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
    {
        super.copyFrom((StudyLine)obj);

        StudyLine origin = (StudyLine)obj;

        line = origin.line;
        behind.set(origin.behind);
        return this;
    }

    @Override
    public void reinitialize()
    {
        super.reinitialize();
        resetFields();
    }
    /**
     * This override does not call super, so StudyInteractive's reset of the selected and enabled
     * flags does not run for line studies; reinitialize reaches this method twice, once through
     * the base reinitialize's virtual call and once directly.
     */
    @Override
    public void resetFields()
    {
        behind = new com.belnevo.sfxnet.System.Boolean();
    }

    /**
     * Base fields are serialized first, then "Behind" with a default of true, then the "Line"
     * object.
     */
    @Override
    protected void serializeFields(com.belnevo.sfxnet.System.Boolean serializing, PropertyStore properties)
    {
        super.serializeFields(serializing.copy(), properties);
        PropertyStore.BoolParameter behindParameter = new PropertyStore.BoolParameter(new com.belnevo.sfxnet.System.String("Behind"), behind, new com.belnevo.sfxnet.System.Boolean(true));
        properties.serialize(behindParameter).copy();         behind.set(behindParameter.value);

        line = (Line)properties.serializeObject(new com.belnevo.sfxnet.System.String("Line"), line, ((com.belnevo.sfxnet.System.String) null),
        ObjFlags.None.mUnderlyingValue.cloneEnum());
    }

    public static Assembly GetAssembly() {        return new PelvoRix_WebForms_Statistical();    }}
