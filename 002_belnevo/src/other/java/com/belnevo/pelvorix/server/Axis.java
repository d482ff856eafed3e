package com.belnevo.pelvorix.server;

import com.belnevo.StringTrimming;
import com.belnevo.TimeSpan;
import com.belnevo.pelvorix.server.internal.fromapi.AxisSectionCollection;
import com.belnevo.pelvorix.server.internal.fromapi.CustomGridLineCollection;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** An object that represents one Axis in a Chart Object.
 * @see AxisX
 * @see AxisY
 * 
*/
public abstract class Axis
    extends AxisSectionBase
    implements ILegendBoxItemCollection
{
    static { Resolver.init(); }
    
    /** Determines whether the axis scale is calculated automatically.
     */
    public boolean isAutoScale()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).isAutoScale();
    }
    /** @see #isAutoScale
     */
    public void setAutoScale(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setAutoScale(value);
    }
    
    /** Specifies whether the control adjusts the current scroll view
    	to retrieve and display all the data points for the current view.
     */
    public boolean isAutoScroll()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).isAutoScroll();
    }
    /** @see #isAutoScroll
     */
    public void setAutoScroll(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setAutoScroll(value);
    }
    
    /** Returns or sets the baseline value of this Axis.
     */
    public double getBaseline()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getBaseline();
    }
    public void setBaseline(double value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setBaseline(value);
    }
    
    /** Allows you to insert custom grid lines at specific positions of the Axis.
     */
    public java.util.List<CustomGridLine> getCustomGridLines()
    {
        // The internal grid-line collection is converted through
        // CustomGridLineCollection.Resolver.
        return (java.util.List<CustomGridLine>)CustomGridLineCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getCustomGridLines());
    }
    
    /** Provides the ability to customize a set of intervals between labels. */
    public double[] getCustomSteps()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getCustomSteps();
    }
    /** @see #getCustomSteps
     */
    public void setCustomSteps(double[] value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setCustomSteps(value);
    }
    
    /** Returns the format of the axis data values. */
    public ValueFormat getDataFormat()
    {
        return (ValueFormat)ValueFormat.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getLabelsFormat());
    }
    
    /** Specifies which data label is the first visible label of the axis. */
    public int getFirstLabel()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getFirstLabel();
    }
    /** @see #getFirstLabel
     */
    public void setFirstLabel(int value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setFirstLabel(value);
    }
    
    /** Determines the font of the AxisSection text. */
    public java.awt.Font getFont()
    {
        // This returns the font as resolved by the internal axis, converted to java.awt.Font
        // through the Font resolver. setFont converts in the opposite direction.
        return (java.awt.Font)com.belnevo.sfxnet.System.Drawing.Font.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getResolvedFont());
    }
    /** @see #getFont
     */
    public void setFont(java.awt.Font value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setFont((com.belnevo.sfxnet.System.Drawing.Font)com.belnevo.sfxnet.System.Drawing.Font.Resolver.getNETObject(value));
    }
    
    /** Forces the baseline to the origin of the Axis scale.
     */
    public boolean isForceBaseline()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).isForceBaseline();
    }
    /** @see #isForceBaseline
     */
    public void setForceBaseline(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setForceBaseline(value);
    }
    
    /** Forces the origin of the scale to be zero.
     */
    public boolean isForceZero()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).isForceZero();
    }
    /** @see #isForceZero
     */
    public void setForceZero(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setForceZero(value);
    }
    
    /** Returns whether the axis is horizontal. */
    public boolean isHorizontal()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).isAligned();
    }
    
    /** Determines if the axis is inverted. When you invert an Axis, you invert
        the values and labels along the axis. */
    public boolean isInverted()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getInverted();
    }
    /** @see #isInverted
     */
    public void setInverted(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setInverted(value);
    }
    
    /** Returns a collection of the KeyLabels contained in the axis */
    public java.util.List<String> getKeyLabels()
    {
        return (java.util.List<String>)com.belnevo.sfxnet.System.Collections.Generic.IList.Resolver.wrapList(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getLabels(), com.belnevo.sfxnet.System.String.Resolver.getResolver());
    }
    
    /** Determines the angle of the axis labels.
     */
    public short getLabelAngle()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getLabelAngle();
    }
    /** @see #getLabelAngle
     */
    public void setLabelAngle(short value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setLabelAngle(value);
    }
    
    /** Returns the labels of the axis. */
    public java.util.List<String> getLabels()
    {
        return (java.util.List<String>)com.belnevo.sfxnet.System.Collections.Generic.IList.Resolver.wrapList(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getKeyLabels(), com.belnevo.sfxnet.System.String.Resolver.getResolver());
    }
    
    /** Returns the format used for the axis labels.
     */
    public ValueFormat getLabelsFormat()
    {
        return (ValueFormat)ValueFormat.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getDataFormat());
    }
    
    /** Determines how axis labels are trimmed.
     */
    public StringTrimming getLabelTrimming()
    {
        return com.belnevo.sfxnet.System.Drawing.StringTrimming.Underlying.Resolver.getAPIValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getLabelTrimming());
    }
    /** @see #getLabelTrimming
     */
    public void setLabelTrimming(StringTrimming value)
    {
        // A null trimming is refused before the internal axis is touched, because
        // value.getUnderlyingValue() would otherwise be called on null. The previous setting stays
        // in place.
        if(value == null)
            throw new IllegalArgumentException();
        else
            ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setLabelTrimming(value.getUnderlyingValue());
    }
    
    /** Returns or sets the label value of the axis.
     */
    public DataUnit getLabelValue()
    {
        return (DataUnit)DataUnit.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleStepValue());
    }
    /** @see #getLabelValue
     */
    public void setLabelValue(DataUnit value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleStepValue((com.belnevo.pelvorix.server.internal.ChartDateValue)DataUnit.Resolver.getNETObject(value));
    }
    
    /** @see #getLabelValue
     */
    public double getLabelValueDouble()
    {
        return (double)com.belnevo.pelvorix.server.internal.ChartDateValue.toDouble(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleStepValue());
    }
    /** @see #getLabelValue
     */
    public java.util.Date getLabelValueDateTime()
    {
        return (java.util.Date)com.belnevo.sfxnet.System.DateTime.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toDateTimeValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleStepValue()));
    }
    /** @see #getLabelValue
     */
    public TimeSpan getLabelValueTimeSpan()
    {
        return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toTimeSpanValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleStepValue()));
    }
    /** @see #getLabelValue
     */
    public void setLabelValue(double value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleStepValue(com.belnevo.pelvorix.server.internal.ChartDateValue.of(value));
    }
    /** @see #getLabelValue
     */
    public void setLabelValue(java.util.Date value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleStepValue(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapDateTime((com.belnevo.sfxnet.System.DateTime)com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject(value)));
    }
    /** @see #getLabelValue
     */
    public void setLabelValue(TimeSpan value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleStepValue(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
    }
    
    /** Returns the Line object of the axis. */
    public Line getLine()
    {
        // The internal line object is converted through Line.Resolver on each call.
        return (Line)Line.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getLine());
    }
    
    /** LineSpacing determines the spacing between the lines of the axis labels */
    public double getLineSpacing()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getLineSpacing();
    }
    /** @see #getLineSpacing
     */
    public void setLineSpacing(double value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setLineSpacing(value);
    }
    
    /** Returns or sets the logarithmic base of the axis. */
    public double getLogBase()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getLogBase();
    }
    /** @see #getLogBase
     */
    public void setLogBase(double value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setLogBase(value);
    }
    
    /** Returns or sets the margin at the maximum end of the axis.
     */
    public int getMarginFromMax()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getMarginFromMax();
    }
    /** @see #getMarginFromMax
     */
    public void setMarginFromMax(int value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setMarginFromMax(value);
    }
    
    /** Returns or sets the margin at the minimum end of the axis.
     */
    public int getMarginFromMin()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getMarginFromMin();
    }
    /** @see #getMarginFromMin
     */
    public void setMarginFromMin(int value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setMarginFromMin(value);
    }
    
    /** Value of the highest unit displayed in the axis. */
    public DataUnit getMax()
    {
        return (DataUnit)DataUnit.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getLastScaleMinimum());
    }
    /** @see #getMax
     */
    public void setMax(DataUnit value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setLastScaleMinimum((com.belnevo.pelvorix.server.internal.ChartDateValue)DataUnit.Resolver.getNETObject(value));
    }
    
    /** @see #getMax
     */
    public double getMaxDouble()
    {
        return (double)com.belnevo.pelvorix.server.internal.ChartDateValue.toDouble(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getLastScaleMinimum());
    }
    /** @see #getMax
     */
    public java.util.Date getMaxDateTime()
    {
        return (java.util.Date)com.belnevo.sfxnet.System.DateTime.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toDateTimeValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getLastScaleMinimum()));
    }
    /** @see #getMax
     */
    public TimeSpan getMaxTimeSpan()
    {
        return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toTimeSpanValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getLastScaleMinimum()));
    }
    /** @see #getMax
     */
    public void setMax(double value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setLastScaleMinimum(com.belnevo.pelvorix.server.internal.ChartDateValue.of(value));
    }
    /** @see #getMax
     */
    public void setMax(java.util.Date value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setLastScaleMinimum(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapDateTime((com.belnevo.sfxnet.System.DateTime)com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject(value)));
    }
    /** @see #getMax
     */
    public void setMax(TimeSpan value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setLastScaleMinimum(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
    }
    
    /** Specifies the maximum percentage of Axis total size that the text/labels can fill.
     */
    public int getMaxSizePercentage()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getMaxSizePercentage();
    }
    /** @see #getMaxSizePercentage
     */
    public void setMaxSizePercentage(int value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setMaxSizePercentage(value);
    }
    
    /** Value of the lowest unit displayed in the axis. */
    public DataUnit getMin()
    {
        return (DataUnit)DataUnit.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getFirstScaleMinimum());
    }
    /** @see #getMin
     */
    public void setMin(DataUnit value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setFirstScaleMinimum((com.belnevo.pelvorix.server.internal.ChartDateValue)DataUnit.Resolver.getNETObject(value));
    }
    
    /** @see #getMin
     */
    public double getMinDouble()
    {
        return (double)com.belnevo.pelvorix.server.internal.ChartDateValue.toDouble(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getFirstScaleMinimum());
    }
    /** @see #getMin
     */
    public java.util.Date getMinDateTime()
    {
        return (java.util.Date)com.belnevo.sfxnet.System.DateTime.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toDateTimeValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getFirstScaleMinimum()));
    }
    /** @see #getMin
     */
    public TimeSpan getMinTimeSpan()
    {
        return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toTimeSpanValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getFirstScaleMinimum()));
    }
    /** @see #getMin
     */
    public void setMin(double value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setFirstScaleMinimum(com.belnevo.pelvorix.server.internal.ChartDateValue.of(value));
    }
    /** @see #getMin
     */
    public void setMin(java.util.Date value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setFirstScaleMinimum(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapDateTime((com.belnevo.sfxnet.System.DateTime)com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject(value)));
    }
    /** @see #getMin
     */
    public void setMin(TimeSpan value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setFirstScaleMinimum(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
    }
    
    /** Specifies the minor step of the axis. */
    public DataUnit getMinorStep()
    {
        return (DataUnit)DataUnit.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleDelta());
    }
    /** @see #getMinorStep
     */
    public void setMinorStep(DataUnit value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleDelta((com.belnevo.pelvorix.server.internal.ChartDateValue)DataUnit.Resolver.getNETObject(value));
    }
    
    /** @see #getMinorStep
     */
    public double getMinorStepDouble()
    {
        return (double)com.belnevo.pelvorix.server.internal.ChartDateValue.toDouble(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleDelta());
    }
    /** @see #getMinorStep
     */
    public java.util.Date getMinorStepDateTime()
    {
        return (java.util.Date)com.belnevo.sfxnet.System.DateTime.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toDateTimeValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleDelta()));
    }
    /** @see #getMinorStep
     */
    public TimeSpan getMinorStepTimeSpan()
    {
        return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toTimeSpanValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleDelta()));
    }
    /** @see #getMinorStep
     */
    public void setMinorStep(double value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleDelta(com.belnevo.pelvorix.server.internal.ChartDateValue.of(value));
    }
    /** @see #getMinorStep
     */
    public void setMinorStep(java.util.Date value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleDelta(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapDateTime((com.belnevo.sfxnet.System.DateTime)com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject(value)));
    }
    /** @see #getMinorStep
     */
    public void setMinorStep(TimeSpan value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleDelta(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
    }
    
    /** Determines whether notifications are raised for this axis.
     */
    public boolean isNotify()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getNotify();
    }
    /** @see #isNotify
     */
    public void setNotify(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setNotify(value);
    }
    
    /** Specifies the number of pixels that corresponds to a unit. */
    public double getPixelsPerUnit()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getPixelsPerUnit();
    }
    /** @see #getPixelsPerUnit
     */
    public void setPixelsPerUnit(double value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setPixelsPerUnit(value);
    }
    
    /** Specifies the position of the axis in the control area. */
    public AxisPosition getPosition()
    {
        // The internal position value is mapped back to the AxisPosition enum through its resolver
        // on each call.
        return (AxisPosition)AxisPosition.Resolver.getEnumValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getPosition());
    }
    /** @see #getPosition
     */
    public void setPosition(AxisPosition value)
    {
        // A null position is refused before the internal axis is touched, because
        // value.getUnderlyingValue() would otherwise be called on null. The previous setting stays
        // in place.
        if(value == null)
            throw new IllegalArgumentException();
        else
            ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setPosition(value.getUnderlyingValue());
    }
    
    /** Returns or sets the scale unit of the axis.
     */
    public DataUnit getScaleUnit()
    {
        return (DataUnit)DataUnit.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleUnitValue());
    }
    /** @see #getScaleUnit
     */
    public void setScaleUnit(DataUnit value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleUnitValue((com.belnevo.pelvorix.server.internal.ChartDateValue)DataUnit.Resolver.getNETObject(value));
    }
    
    /** @see #getScaleUnit
     */
    public double getScaleUnitDouble()
    {
        return (double)com.belnevo.pelvorix.server.internal.ChartDateValue.toDouble(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleUnitValue());
    }
    /** @see #getScaleUnit
     */
    public java.util.Date getScaleUnitDateTime()
    {
        return (java.util.Date)com.belnevo.sfxnet.System.DateTime.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toDateTimeValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleUnitValue()));
    }
    /** @see #getScaleUnit
     */
    public TimeSpan getScaleUnitTimeSpan()
    {
        return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toTimeSpanValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleUnitValue()));
    }
    /** @see #getScaleUnit
     */
    public void setScaleUnit(double value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleUnitValue(com.belnevo.pelvorix.server.internal.ChartDateValue.of(value));
    }
    /** @see #getScaleUnit
     */
    public void setScaleUnit(java.util.Date value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleUnitValue(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapDateTime((com.belnevo.sfxnet.System.DateTime)com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject(value)));
    }
    /** @see #getScaleUnit
     */
    public void setScaleUnit(TimeSpan value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleUnitValue(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
    }
    
    /** Returns or sets the current scroll position inside the scroll bar
    	of the current axis.
     */
    public int getScrollPosition()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScrollPosition();
    }
    /** @see #getScrollPosition
     */
    public void setScrollPosition(int value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScrollPosition(value);
    }
    
    /** Returns or sets the scroll position as a percentage value. */
    public double getScrollPositionPercentage()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScrollPositionPercentage();
    }
    /** @see #getScrollPositionPercentage
     */
    public void setScrollPositionPercentage(double value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScrollPositionPercentage(value);
    }
    
    /** Returns or sets the current scroll position as a value in pixels. */
    public int getScrollPositionPixel()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScrollPositionPixel();
    }
    /** @see #getScrollPositionPixel
     */
    public void setScrollPositionPixel(int value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScrollPositionPixel(value);
    }
    
    /** Returns the scroll size of the axis. */
    public int getScrollSize()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScrollSize();
    }
    
    /** Returns the maximum value of the axis that is currently in view.
     */
    public DataUnit getScrollViewMax()
    {
        return (DataUnit)DataUnit.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getMaxValue());
    }
    
    /** @see #getScrollViewMax
     */
    public double getScrollViewMaxDouble()
    {
        return (double)com.belnevo.pelvorix.server.internal.ChartDateValue.toDouble(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getMaxValue());
    }
    /** @see #getScrollViewMax
     */
    public java.util.Date getScrollViewMaxDateTime()
    {
        return (java.util.Date)com.belnevo.sfxnet.System.DateTime.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toDateTimeValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getMaxValue()));
    }
    /** @see #getScrollViewMax
     */
    public TimeSpan getScrollViewMaxTimeSpan()
    {
        return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toTimeSpanValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getMaxValue()));
    }
    
    /** Returns the minimum value of the range of values that is currently in view.
     */
    public DataUnit getScrollViewMin()
    {
        return (DataUnit)DataUnit.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getMinValue());
    }
    
    /** @see #getScrollViewMin
     */
    public double getScrollViewMinDouble()
    {
        return (double)com.belnevo.pelvorix.server.internal.ChartDateValue.toDouble(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getMinValue());
    }
    /** @see #getScrollViewMin
     */
    public java.util.Date getScrollViewMinDateTime()
    {
        return (java.util.Date)com.belnevo.sfxnet.System.DateTime.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toDateTimeValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getMinValue()));
    }
    /** @see #getScrollViewMin
     */
    public TimeSpan getScrollViewMinTimeSpan()
    {
        return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toTimeSpanValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getMinValue()));
    }
    
    /** Gets the list of sections of the axis. */
    public java.util.List<AxisSection> getSections()
    {
        // The internal section list is converted through AxisSectionCollection.Resolver.
        return (java.util.List<AxisSection>)AxisSectionCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getSections());
    }
    
    /** Separation represents a number expressed in pixels that indicates
    	how far apart two labels on an axis should be from each other.
     */
    public int getSeparation()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getSeparation();
    }
    /** @see #getSeparation
     */
    public void setSeparation(int value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setSeparation(value);
    }
    
    /** Determines if the grid labels appear in a staggered format.
     */
    public boolean isStaggered()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).isStaggered();
    }
    /** @see #isStaggered
     */
    public void setStaggered(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setStaggered(value);
    }
    
    /** Specifies the space between the labels along the axis. */
    public DataUnit getStep()
    {
        return (DataUnit)DataUnit.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleRange());
    }
    /** @see #getStep
     */
    public void setStep(DataUnit value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleRange((com.belnevo.pelvorix.server.internal.ChartDateValue)DataUnit.Resolver.getNETObject(value));
    }
    
    /** @see #getStep
     */
    public double getStepDouble()
    {
        return (double)com.belnevo.pelvorix.server.internal.ChartDateValue.toDouble(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleRange());
    }
    /** @see #getStep
     */
    public java.util.Date getStepDateTime()
    {
        return (java.util.Date)com.belnevo.sfxnet.System.DateTime.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toDateTimeValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleRange()));
    }
    /** @see #getStep
     */
    public TimeSpan getStepTimeSpan()
    {
        return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toTimeSpanValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getScaleRange()));
    }
    /** @see #getStep
     */
    public void setStep(double value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleRange(com.belnevo.pelvorix.server.internal.ChartDateValue.of(value));
    }
    /** @see #getStep
     */
    public void setStep(java.util.Date value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleRange(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapDateTime((com.belnevo.sfxnet.System.DateTime)com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject(value)));
    }
    /** @see #getStep
     */
    public void setStep(TimeSpan value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScaleRange(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
    }
    
    /** Sets or returns the visual style for the axis.
     */
    public java.util.EnumSet<AxisStyles> getStyle()
    {
        // The internal flag value is turned back into an EnumSet on each call. The returned set is
        // built by the resolver and is not the object last passed to setStyle.
        return (java.util.EnumSet<AxisStyles>)AxisStyles.Resolver.getEnumSetValue(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getFlags());
    }
    /** @see #getStyle
     */
    public void setStyle(java.util.EnumSet<AxisStyles> value)
    {
        // A null set is refused before the internal flags are touched. A non-null set is converted
        // as a whole by AxisStyles.getUnderlyingValue.
        if(value == null)
            throw new IllegalArgumentException();
        else
            ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setFlags(AxisStyles.getUnderlyingValue(value));
    }
    
    /** Returns and allows access to the Title object of the axis. */
    public Title getTitle()
    {
        // The internal title object is converted through Title.Resolver on each call. setTitle
        // converts in the opposite direction.
        return (Title)Title.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).getTitleObject());
    }
    /** @see #getTitle
     */
    public void setTitle(Title value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setTitleObject((com.belnevo.pelvorix.server.internal.Title)Title.Resolver.getNETObject(value));
    }
    
    /** Controls the visibility of the axis. */
    public boolean isVisible()
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).isVisible();
    }
    /** @see #isVisible
     */
    public void setVisible(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setVisible(value);
    }
    
    /** Recalculates the axis scale.
     */
    public void adjustScale()
    {
            ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).autoScale();
    }
    
    /** Fills the given arguments with the current scroll view range of the axis.
     */
    public void getScrollView(GetScrollViewArgs args)
    {
            ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).fillScalePair((com.belnevo.pelvorix.server.internal.Axis.ScalePair)GetScrollViewArgs.Resolver.getNETObject(args));
    }
    
    /** Gets a DataUnit value that corresponds to the pixel you specify. */
    public DataUnit pixelToValue(int pixel)
    {
        // This is the inverse direction of valueToPixel. The internal axis turns the pixel into a
        // scale value, which is then converted to a DataUnit.
        return (DataUnit)DataUnit.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).toScaleValue(pixel));
    }
    
    /** Sets the Baseline property to its default value. */
    public void resetBaseline()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetBaseline();
    }
    /** Sets the Font property to its default value. */
    public void resetFont()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetFont();
    }
    /** Sets the ForceBaseline property to its default value. */
    public void resetForceBaseline()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetForceBaseline();
    }
    /** Sets the Inverted property to its default value. */
    public void resetInverted()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetInverted();
    }
    /** Sets the LabelAngle property to its default value. */
    public void resetLabelAngle()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetLabelAngle();
    }
    /** Sets the LabelTrimming property to its default value. */
    public void resetLabelTrimming()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetLabelTrimming();
    }
    /** Sets the LineSpacing property to its default value. */
    public void resetLineSpacing()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetLineSpacing();
    }
    /** Sets the MarginFromMax property to its default value. */
    public void resetMarginFromMax()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetMarginFromMax();
    }
    /** Sets the MarginFromMin property to its default value. */
    public void resetMarginFromMin()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetMarginFromMin();
    }
    /** Sets the Max property to its default value. */
    public void resetMax()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetMax();
    }
    /** Sets the MaxSizePercentage property to its default value. */
    public void resetMaxSizePercentage()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetMaxSizePercentage();
    }
    /** Sets the Min property to its default value. */
    public void resetMin()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetMin();
    }
    /** Sets the Notify property to its default value. */
    public void resetNotify()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetNotify();
    }
    /** Sets the PixelsPerUnit property to its default value. */
    public void resetPixelsPerUnit()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).clearPixelsPerUnit();
    }
    /** Sets the Position property to its default value. */
    public void resetPosition()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetPosition();
    }
    /** Sets the Scale property to its default value. */
    public void resetScale()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetScale();
    }
    /** Resets the Scale property. */
    public void resetScale(boolean empty)
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetScale(empty);
    }
    /** Sets the ScrollPositionPixel property to its default value. */
    public void resetScrollPositionPixel()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetScrollPositionPixel();
    }
    /** Sets the Separation property to its default value. */
    public void resetSeparation()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetSeparation();
    }
    /** Sets the Staggered property to its default value. */
    public void resetStaggered()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetStaggered();
    }
    /** Sets the Style property to its default value. */
    public void resetStyle()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetStyle();
    }
    /** Sets the TotalSizeInPixels property to its default value. */
    public void resetTotalSizeInPixels()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).invalidateLayout();
    }
    /** Sets the Visible property to its default value. */
    public void resetVisible()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetVisible();
    }
    /** Sets the Zoomed property to its default value. */
    public void resetZoomed()
    {
        ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).resetZoomed();
    }
    
    /** Sets the scroll view of the axis to the given minimum and maximum values.
     */
    public void setScrollView(DataUnit min, DataUnit max)
    {
            ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScrollView((com.belnevo.pelvorix.server.internal.ChartDateValue)DataUnit.Resolver.getNETObject(min), (com.belnevo.pelvorix.server.internal.ChartDateValue)DataUnit.Resolver.getNETObject(max));
    }
    
    /** @see #setScrollView
     */
    public void setScrollView(double min, double max)
    {
            ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScrollView(com.belnevo.pelvorix.server.internal.ChartDateValue.of(min), com.belnevo.pelvorix.server.internal.ChartDateValue.of(max));
    }
    
    /** @see #setScrollView
     */
    public void setScrollView(java.util.Date min, java.util.Date max)
    {
            ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScrollView(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapDateTime((com.belnevo.sfxnet.System.DateTime)com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject(min)), com.belnevo.pelvorix.server.internal.ChartDateValue.wrapDateTime((com.belnevo.sfxnet.System.DateTime)com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject(max)));
    }
    
    /** @see #setScrollView
     */
    public void setScrollView(TimeSpan min, TimeSpan max)
    {
            ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setScrollView(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(min)), com.belnevo.pelvorix.server.internal.ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(max)));
    }
    
    /** Gets the pixel corresponding to the DataUnit value you specify. */
    public int valueToPixel(DataUnit value)
    {
        // The DataUnit is converted to an internal ChartDateValue before the pixel is computed.
        // The double, Date and TimeSpan overloads below reach the same unitToPixel call.
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).unitToPixel((com.belnevo.pelvorix.server.internal.ChartDateValue)DataUnit.Resolver.getNETObject(value));
    }
    
    /** @see #valueToPixel
     */
    public int valueToPixel(double value)
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).unitToPixel(com.belnevo.pelvorix.server.internal.ChartDateValue.of(value));
    }
    
    /** @see #valueToPixel
     */
    public int valueToPixel(java.util.Date value)
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).unitToPixel(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapDateTime((com.belnevo.sfxnet.System.DateTime)com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject(value)));
    }
    
    /** @see #valueToPixel
     */
    public int valueToPixel(TimeSpan value)
    {
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).unitToPixel(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
    }
    
    /** Allows you to zoom the axis by specifying the desired range of values that
    	should be displayed. You can turn the zooming feature off by calling the ZoomOff method.
     */
    public void zoom(DataUnit min, DataUnit max)
    {
            ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setRange((com.belnevo.pelvorix.server.internal.ChartDateValue)DataUnit.Resolver.getNETObject(min), (com.belnevo.pelvorix.server.internal.ChartDateValue)DataUnit.Resolver.getNETObject(max));
    }
    
    /** @see #zoom
     */
    public void zoom(double min, double max)
    {
            ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setRange(com.belnevo.pelvorix.server.internal.ChartDateValue.of(min), com.belnevo.pelvorix.server.internal.ChartDateValue.of(max));
    }
    
    /** @see #zoom
     */
    public void zoom(java.util.Date min, java.util.Date max)
    {
            ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setRange(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapDateTime((com.belnevo.sfxnet.System.DateTime)com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject(min)), com.belnevo.pelvorix.server.internal.ChartDateValue.wrapDateTime((com.belnevo.sfxnet.System.DateTime)com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject(max)));
    }
    
    /** @see #zoom
     */
    public void zoom(TimeSpan min, TimeSpan max)
    {
            ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).setRange(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(min)), com.belnevo.pelvorix.server.internal.ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(max)));
    }
    
    /** Turns the zooming feature off.
     */
    public void zoomOff()
    {
            ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).endUpdate();
    }
    
    /** Listener invoked through the axis label layout delegate.
    */
    public interface SetLabelLayoutDelegateListener extends java.util.EventListener
    {
        /**
         * A listener implements this method. When the listener was handed to the internal side as
         * a DelegateImpl, forward2Listener calls it.
         */
        public void setLabelLayoutDelegate();
        /**
         * This wraps an internal StepDelegate so it can be returned as a listener. Calling
         * setLabelLayoutDelegate invokes that delegate.
         */
        static class ListenerImpl implements SetLabelLayoutDelegateListener
        {
            private com.belnevo.pelvorix.server.internal.Axis.StepDelegate m_delegate = null;
            
            private ListenerImpl(com.belnevo.pelvorix.server.internal.Axis.StepDelegate value)
            {
                    m_delegate = value;
                    // This is the back-link from the internal delegate to this wrapper.
                    // Resolver.getAPIObject checks it, so later lookups of the same delegate
                    // return this instance rather than building a new ListenerImpl.
                    m_delegate.mApiObject = this;
            }
            
            public void setLabelLayoutDelegate()
            {
                m_delegate.Invoke();
            }
            
        }
        
        /**
         * This wraps a caller's listener as an internal StepDelegate, which is the opposite
         * direction from ListenerImpl.
         */
        static class DelegateImpl extends com.belnevo.pelvorix.server.internal.Axis.StepDelegate
        {
            // The target is set after construction because "this" is not available in the super call.
            private DelegateImpl(SetLabelLayoutDelegateListener value)
            {
                    // The name passed here matches the forward2Listener method below. If either is
                    // renamed, the other must change with it.
                    super(null, "forward2Listener");
                    this.target = this;
                    // getListener reads this back for every call. Resolver.getAPIObject also
                    // returns it when it is non-null, so a delegate built here resolves to the
                    // caller's own listener object rather than to a ListenerImpl.
                    this.mApiObject = value;
            }
            
            /**
             * mApiObject was set to the listener in the constructor. The cast holds for any
             * DelegateImpl built through that constructor.
             */
            private SetLabelLayoutDelegateListener getListener()
            {
                return (SetLabelLayoutDelegateListener)mApiObject;
            }
            
            /**
             * This is the method named in the super call. Resolver.getNETObject returns null for a
             * null listener before it ever builds a DelegateImpl, so for instances made there
             * getListener() is non-null.
             */
            public void forward2Listener()
                           {
                getListener().setLabelLayoutDelegate();
            }
            
        }
        
        static class Resolver implements ObjectResolver
        {
            /**
             * This holds the shared instance handed out by getResolver. It stays null until the
             * first call.
             */
            private static ObjectResolver resolver = null;
            
            public static Object getNETObject(Object apiObj)
            {
                // A null listener maps to a null delegate, so no DelegateImpl is ever created
                // around null.
                if(apiObj == null)
                    return null;
                // A ListenerImpl is turned back into the delegate it wraps. A round trip of
                // delegate, listener, delegate therefore returns the original object instead of
                // nesting another wrapper around it.
                if(apiObj instanceof ListenerImpl)
                    return ((ListenerImpl)apiObj).m_delegate;
                else
                    return new DelegateImpl((SetLabelLayoutDelegateListener)apiObj);
            }
            
            
            public static Object getAPIObject(Object netObj)
            {
                // A null internal delegate maps to a null listener.
                if(netObj == null)
                    return null;
                // Only a StepDelegate whose mApiObject is already set is returned as is. Any other
                // non-null type reaches the cast below and fails with ClassCastException, not
                // IllegalArgumentException.
                if(netObj instanceof com.belnevo.pelvorix.server.internal.Axis.StepDelegate
                        && ((com.belnevo.pelvorix.server.internal.Axis.StepDelegate)netObj).mApiObject != null)
                    return ((com.belnevo.pelvorix.server.internal.Axis.StepDelegate)netObj).mApiObject;
                else
                    return new ListenerImpl((com.belnevo.pelvorix.server.internal.Axis.StepDelegate)netObj);
            }
            
            
            /**
             * This is the instance form required by ObjectResolver. It behaves exactly like the
             * static getNETObject, including the null result for null input.
             */
            public Object getNetObject(Object apiObj)
            {
                return getNETObject(apiObj);
            }
            
            /**
             * This is the instance form required by ObjectResolver. It behaves exactly like the
             * static getAPIObject, including the cached-wrapper lookup.
             */
            public Object getApiObject(Object netObj)
            {
                return getAPIObject(netObj);
            }
            
            public static ObjectResolver getResolver()
            {
                // The instance is created on the first call and the same one is returned
                // afterwards.
                return (resolver==null) ? (resolver = new Resolver()):(resolver);
            }
            
        }
    }
    
    /** A pair of Minimum and Maximum values for the axis Scroll range.
    */
    public static class GetScrollViewArgs 
    {
        static { Resolver.init(); }
        /**
         * Each typed constructor converts min and max and builds a ScalePair in that order. It
         * then passes the pair to the ScalePair constructor, so first holds the minimum and second
         * the maximum.
         */
        public GetScrollViewArgs(DataUnit min, DataUnit max)
        {
            this(new com.belnevo.pelvorix.server.internal.Axis.ScalePair((com.belnevo.pelvorix.server.internal.ChartDateValue)DataUnit.Resolver.getNETObject(min), (com.belnevo.pelvorix.server.internal.ChartDateValue)DataUnit.Resolver.getNETObject(max)));
        }
        
        public GetScrollViewArgs(double min, double max)
        {
            this(new com.belnevo.pelvorix.server.internal.Axis.ScalePair(com.belnevo.pelvorix.server.internal.ChartDateValue.of(min), com.belnevo.pelvorix.server.internal.ChartDateValue.of(max)));
        }
        
        public GetScrollViewArgs(java.util.Date min, java.util.Date max)
        {
            this(new com.belnevo.pelvorix.server.internal.Axis.ScalePair(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapDateTime((com.belnevo.sfxnet.System.DateTime)com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject(min)), com.belnevo.pelvorix.server.internal.ChartDateValue.wrapDateTime((com.belnevo.sfxnet.System.DateTime)com.belnevo.sfxnet.System.DateTime.Resolver.getNETObject(max))));
        }
        
        public GetScrollViewArgs(TimeSpan min, TimeSpan max)
        {
            this(new com.belnevo.pelvorix.server.internal.Axis.ScalePair(com.belnevo.pelvorix.server.internal.ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(min)), com.belnevo.pelvorix.server.internal.ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(max))));
        }
        
        /** Gets the minimum value of the scalepair.*/
        public DataUnit getMin()
        {
            // The minimum is read from getFirst, which matches the argument order used by the
            // constructors. The Double, Date and TimeSpan forms below convert that same stored
            // value.
            return (DataUnit)DataUnit.Resolver.getAPIObject(underlyingArgs.getFirst());
        }
        
        /** @see #getMin
         */
        public double getMinDouble()
        {
            return (double)com.belnevo.pelvorix.server.internal.ChartDateValue.toDouble(underlyingArgs.getFirst());
        }
        
        /** @see #getMin
         */
        public java.util.Date getMinDateTime()
        {
            return (java.util.Date)com.belnevo.sfxnet.System.DateTime.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toDateTimeValue(underlyingArgs.getFirst()));
        }
        
        /** @see #getMin
         */
        public TimeSpan getMinTimeSpan()
        {
            return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toTimeSpanValue(underlyingArgs.getFirst()));
        }
        
        /** Gets the maximum value of the Scalepair.*/
        public DataUnit getMax()
        {
            // The maximum is read from getSecond, which matches the argument order used by the
            // constructors. The Double, Date and TimeSpan forms below convert that same stored
            // value.
            return (DataUnit)DataUnit.Resolver.getAPIObject(underlyingArgs.getSecond());
        }
        
        /** @see #getMax
         */
        public double getMaxDouble()
        {
            return (double)com.belnevo.pelvorix.server.internal.ChartDateValue.toDouble(underlyingArgs.getSecond());
        }
        
        /** @see #getMax
         */
        public java.util.Date getMaxDateTime()
        {
            return (java.util.Date)com.belnevo.sfxnet.System.DateTime.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toDateTimeValue(underlyingArgs.getSecond()));
        }
        
        /** @see #getMax
         */
        public TimeSpan getMaxTimeSpan()
        {
            return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(com.belnevo.pelvorix.server.internal.ChartDateValue.toTimeSpanValue(underlyingArgs.getSecond()));
        }
        
        /**
         * All getters dereference this field without a null check. A GetScrollViewArgs built from
         * a null ScalePair therefore fails on the first read.
         */
        protected com.belnevo.pelvorix.server.internal.Axis.ScalePair underlyingArgs = null;
        /**
         * The pair is stored as given, not copied here. Any change made through the internal axis
         * to this ScalePair is visible through the getters.
         */
        public GetScrollViewArgs(com.belnevo.pelvorix.server.internal.Axis.ScalePair value)
        {
                underlyingArgs = value;
        }
        
        public static class Resolver implements ObjectResolver
        {
            /**
             * This holds the shared instance handed out by getResolver. It stays null until the
             * first call.
             */
            private static ObjectResolver resolver = null;
            
            public static void init()
            {
                    // This records the pairing between GetScrollViewArgs and the internal
                    // ScalePair. It runs from the static block of GetScrollViewArgs, where the
                    // simple name Resolver means this nested class, not Axis.Resolver.
                    TypeRegistry.register(com.belnevo.pelvorix.server.Axis.GetScrollViewArgs.class,com.belnevo.pelvorix.server.internal.Axis.ScalePair.class);
            }
            
            
            public static Object getNETObject(Object apiObj)
            {
                if(apiObj == null)
                    return null;
                // Only GetScrollViewArgs is accepted, and the result is its own underlyingArgs,
                // not a copy made here. Any other non-null type gets IllegalArgumentException.
                if(apiObj instanceof com.belnevo.pelvorix.server.Axis.GetScrollViewArgs)
                    return ((Axis.GetScrollViewArgs)apiObj).underlyingArgs;
                else
                    throw new IllegalArgumentException();
            }
            
            
            public static Object getAPIObject(Object netObj)
            {
                if(netObj == null)
                    return null;
                // A new GetScrollViewArgs is built on every call, with no cache. Two calls on the
                // same ScalePair give distinct objects that share that pair. This class does not
                // override equals, so those objects compare unequal.
                if(netObj instanceof com.belnevo.pelvorix.server.internal.Axis.ScalePair)
                    return new com.belnevo.pelvorix.server.Axis.GetScrollViewArgs((com.belnevo.pelvorix.server.internal.Axis.ScalePair)netObj);
                else
                    throw new IllegalArgumentException();
            }
            
            
            /**
             * This is the instance form required by ObjectResolver. It behaves exactly like the
             * static getNETObject.
             */
            public Object getNetObject(Object apiObj)
            {
                return getNETObject(apiObj);
            }
            
            /**
             * This is the instance form required by ObjectResolver. It behaves exactly like the
             * static getAPIObject.
             */
            public Object getApiObject(Object netObj)
            {
                return getAPIObject(netObj);
            }
            
            public static ObjectResolver getResolver()
            {
                // The instance is created on the first call and the same one is returned
                // afterwards.
                return (resolver==null) ? (resolver = new Resolver()):(resolver);
            }
            
        }
        
    }
    
    public static class Resolver implements ObjectResolver
    {
        /**
         * This holds the shared instance handed out by getResolver. It stays null until the first
         * call.
         */
        private static ObjectResolver resolver = null;
        
        public static void init()
        {
                // This records the pairing between Axis and the internal Axis. It runs from the
                // static block of Axis when the class loads, before any wrapper is constructed.
                TypeRegistry.register(com.belnevo.pelvorix.server.Axis.class,com.belnevo.pelvorix.server.internal.Axis.class);
        }
        
        
        public static Object getNETObject(Object apiObj)
        {
            if(apiObj == null)
                return null;
            // Conversion is handed to the concrete subclass resolver. Only AxisX and AxisY are
            // accepted, and any other Axis subclass gets IllegalArgumentException, so a new
            // subclass needs a branch here and in getAPIObject.
            if(apiObj instanceof com.belnevo.pelvorix.server.AxisX)
                return com.belnevo.pelvorix.server.AxisX.Resolver.getNETObject(apiObj);
            else if(apiObj instanceof com.belnevo.pelvorix.server.AxisY)
                return com.belnevo.pelvorix.server.AxisY.Resolver.getNETObject(apiObj);
            else
                throw new IllegalArgumentException();
        }
        
        
        public static Object getAPIObject(Object netObj)
        {
            if(netObj == null)
                return null;
            // A wrapper already recorded on the internal axis is returned first. Once mApiObject
            // is set, the same internal axis keeps resolving to that one API object, and the
            // subclass dispatch below is skipped.
            if(netObj instanceof com.belnevo.pelvorix.server.internal.Axis
                    && ((com.belnevo.pelvorix.server.internal.Axis)netObj).mApiObject != null)
                return ((com.belnevo.pelvorix.server.internal.Axis)netObj).mApiObject;
            // This branch is reached only when no wrapper is cached yet. Only the internal AxisX
            // and AxisY types are handled; any other type, including a plain internal Axis with no
            // cached wrapper, gets IllegalArgumentException.
            if(netObj instanceof com.belnevo.pelvorix.server.internal.AxisX)
                return com.belnevo.pelvorix.server.AxisX.Resolver.getAPIObject(netObj);
            else if(netObj instanceof com.belnevo.pelvorix.server.internal.AxisY)
                return com.belnevo.pelvorix.server.AxisY.Resolver.getAPIObject(netObj);
            else
                throw new IllegalArgumentException();
        }
        
        
        /**
         * This is the instance form required by ObjectResolver. It behaves exactly like the static
         * getNETObject.
         */
        public Object getNetObject(Object apiObj)
        {
            return getNETObject(apiObj);
        }
        
        /**
         * This is the instance form required by ObjectResolver. It behaves exactly like the static
         * getAPIObject.
         */
        public Object getApiObject(Object netObj)
        {
            return getAPIObject(netObj);
        }
        
        public static ObjectResolver getResolver()
        {
            // The instance is created on the first call and the same one is returned afterwards.
            return (resolver==null) ? (resolver = new Resolver()):(resolver);
        }
        
    }
    
    /**
     * Every member casts m_underlyingSection to the internal Axis, so the object given here must
     * stay that type. This wrapper declares no fields of its own, and all axis state lives in the
     * internal object.
     */
    public Axis(com.belnevo.pelvorix.server.internal.Axis underlyingObject)
    {
        super(underlyingObject);
    }
    
    /** Returns a string that represents the current object
     * @return a string that represents the current object
    */
    @Override
    public String toString()
    {
        // The text comes entirely from the internal axis. This wrapper adds nothing to it.
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).ToString();
    }
    
    /** Determines whether the specified object is equal to this given object.
     * @param obj The object to compare with this object
     * @return true if the specified object is equal to this object; otherwise false
    */
    @Override
    public boolean equals(Object obj)
    {
        // A null argument or any non-Axis object gives false without consulting the internal axis.
        Axis toCompare = (obj instanceof Axis)? (Axis)obj:null;
        if(toCompare==null)
            return false;
        // Equality is decided by the internal axes. Two distinct wrappers around the same internal
        // axis therefore compare equal.
        return ((com.belnevo.pelvorix.server.internal.Axis)m_underlyingSection).Equals(toCompare.m_underlyingSection);
    }
    
}
