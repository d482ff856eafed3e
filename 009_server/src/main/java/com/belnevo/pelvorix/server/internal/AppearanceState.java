/*
 * Holds the drawing state for one chart line: font, label renderer, pen, color, tick mark and
 * several flags. applyToLine fills the tick mark, visibility, pen and 3D flag from a chart and a
 * line, and applyToGridLine gives it a grid line's own tick mark and visibility. copyFrom, isEqual
 * and computeHash cover the same nine fields, so a field added here must go into each of them.
 * When copied, the font, label renderer and pen are shared by reference, and dispose releases
 * them, so a copy and its source hold the same objects.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.AttributesFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AdornmentBase;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.StructBase;

public final class AppearanceState extends StructBase implements AdornmentBase
{
	public Font font = (Font)null;
	public LabelRenderer textPainter = (LabelRenderer)null;
	public Color color = new Color();
	public Boolean visible = new Boolean(false);
	public TickMark.Underlying tickMark = new TickMark.Underlying();
	public Boolean shadow = new Boolean(false);
	public Boolean highlighted = new Boolean(false);
	public Boolean render3D = new Boolean(false);
	/**
	 * The pen is set by applyToLine from chart.getLineStyle, and dispose releases it and sets it
	 * back to null.
	 */
	public Pen brush = (Pen)null;
	
	public AppearanceState()
	{
		init();
	}
	
	/**
	 * Releases only the reference fields that are set and nulls each one, so a second call does
	 * nothing more; the value fields are left as they are.
	 */
	public void dispose()
	{
		if(Font.opInequality(font, (Font)null).mValue)
		{
			font.dispose();
			font = (Font)null;
		}
		if(LabelRenderer.opInequality(textPainter, (LabelRenderer)null).mValue)
		{
			textPainter.dispose();
			textPainter = (LabelRenderer)null;
		}
		if(Pen.opInequality(brush, (Pen)null).mValue)
		{
			brush.dispose();
			brush = (Pen)null;
		}
	}

	/**
	 * Reads the tick mark and visibility from the grid line itself, then runs the same steps as
	 * applyToLine.
	 */
	public void applyToGridLine(ChartModelBase chart, GridLine gridLine, HighlightState.Underlying highlight)
	{
		applyToLine(chart, gridLine, new TickMark.Underlying(gridLine.getTickMark()), new Boolean(gridLine.isVisible()), highlight);
	}

	public void applyToLine(ChartModelBase chart, Line line, TickMark.Underlying tickMarkValue, Boolean visibleValue, HighlightState.Underlying highlight)
	{
		// Tick mark and visibility are updated in place through assign, so the field objects are
		// kept rather than replaced.
		tickMark.assign(tickMarkValue);
		visible.assign(visibleValue);
		// The chart picks the pen from the line and the raw highlight value; this must happen
		// before the next line, which tests the new pen.
		brush = chart.getLineStyle(line, highlight.mValue);
		// render3D ends true only when the chart lacks the Show3D style flag and
		// ChartRenderHelper.isSolidPen reports false for the new pen; if either condition fails it
		// is false.
		render3D.assign(new Boolean(!chart.hasStyleFlag(AttributesFlags.Show3D.mUnderlyingValue.mValue) && !ChartRenderHelper.isSolidPen(brush)));
	}

	/**
	 * Returns this instance after copyFrom, cast back to AppearanceState.
	 */
	public AppearanceState assignFrom(AppearanceState other)
	{
		return (AppearanceState)copyFrom(other);
	}

	// The 008 Axis's names for the same operations, with its plain int and boolean arguments.
	public void applyToGridLine(ChartModelBase chart, GridLine gridLine, int highlight) { applyToGridLine(chart, gridLine, new HighlightState.Underlying(highlight)); }
	public void applyToLine(ChartModelBase chart, Line line, int tickMark, boolean visible, int highlight) { applyToLine(chart, line, new TickMark.Underlying(tickMark), new Boolean(visible), new HighlightState.Underlying(highlight)); }
	
	/**
	 * Fills every slot with its own new instance, so no two elements share state; a count of zero
	 * gives an empty array, and a negative count makes the Java array allocation throw.
	 */
	public static AppearanceState[] createArray(Int32 count)
	{
		AppearanceState result[] = new AppearanceState[count.mValue];
		for(Int32 index = new Int32(0); Int32.opLessThan(index, count).mValue; Int32.increment(index))
			result[index.mValue] = new AppearanceState();

		return result;
	}

	@Override
	public Object copyFrom(Object obj)
	{
		// The cast throws ClassCastException when obj is some other type.
		super.copyFrom((AppearanceState)obj);
		// font, textPainter and brush take the other instance's references, while the value fields
		// below are assigned into this instance's own objects.
		font = ((AppearanceState)obj).font;
		textPainter = ((AppearanceState)obj).textPainter;
		color.assign(((AppearanceState)obj).color);
		visible.assign(((AppearanceState)obj).visible);
		brush = ((AppearanceState)obj).brush;
		tickMark.assign(((AppearanceState)obj).tickMark);
		shadow.assign(((AppearanceState)obj).shadow);
		highlighted.assign(((AppearanceState)obj).highlighted);
		render3D.assign(((AppearanceState)obj).render3D);
		return this;
	}
	
	public AppearanceState copy()
	{
		return (AppearanceState)cloneObject();
	}
	
	@Override
	public void resetValues()
	{
		super.resetValues();
		// Each value field gets a new default instance, so objects handed out earlier are no
		// longer linked to this one; font, textPainter and brush are not touched.
		color = new Color();
		visible = new Boolean();
		tickMark = new TickMark.Underlying();
		shadow = new Boolean();
		highlighted = new Boolean();
		render3D = new Boolean();
	}
	
	/**
	 * Compares field by field and stops at the first difference; the three reference fields count
	 * as equal when both are null, and otherwise through their own equality methods.
	 */
	protected Boolean isEqual(Object object)
	{
		if(Object.opEquality(object, (Object)null).mValue)
			return new Boolean(false);
		if(Boolean.opLogicalNot(new Boolean(object instanceof AppearanceState)).mValue)
			return new Boolean(false);
		if(font == null ? ((AppearanceState)object).font != null : Boolean.opLogicalNot(font.equalsObject(((AppearanceState)object).font)).mValue)
			return new Boolean(false);
		if(textPainter == null ? ((AppearanceState)object).textPainter != null : Boolean.opLogicalNot(textPainter.equalsBoxed(((AppearanceState)object).textPainter)).mValue)
			return new Boolean(false);
		// The other side's value fields are passed as copies made by copyValue.
		if(Boolean.opLogicalNot(color.equalsObject(((AppearanceState)object).color.copyValue())).mValue)
			return new Boolean(false);
		if(Boolean.opLogicalNot(visible.equalsObject(((AppearanceState)object).visible.copyValue())).mValue)
			return new Boolean(false);
		if(brush == null ? ((AppearanceState)object).brush != null : Boolean.opLogicalNot(brush.equalsObject(((AppearanceState)object).brush)).mValue)
			return new Boolean(false);
		if(Boolean.opLogicalNot(tickMark.equalsBoxed(((AppearanceState)object).tickMark.copyValue())).mValue)
			return new Boolean(false);
		if(Boolean.opLogicalNot(shadow.equalsObject(((AppearanceState)object).shadow.copyValue())).mValue)
			return new Boolean(false);
		if(Boolean.opLogicalNot(highlighted.equalsObject(((AppearanceState)object).highlighted.copyValue())).mValue)
			return new Boolean(false);
		if(Boolean.opLogicalNot(render3D.equalsObject(((AppearanceState)object).render3D.copyValue())).mValue)
			return new Boolean(false);
		else
			return new Boolean(true);
	}
	
	/**
	 * Starts from zero and combines the fields in a fixed order, skipping font, textPainter or
	 * brush when null, so a null reference field adds nothing to the hash.
	 */
	protected Int32 computeHash()
	{
		Int32 hash = new Int32(0);
		if(font != null)
			Int32.combine(hash, font.hashValue());
		if(textPainter != null)
			Int32.combine(hash, textPainter.getHashCodeValue());
		Int32.combine(hash, color.hashValue());
		Int32.combine(hash, visible.hashValue());
		if(brush != null)
			Int32.combine(hash, brush.hashValue());
		Int32.combine(hash, tickMark.getHashCodeValue());
		Int32.combine(hash, shadow.hashValue());
		Int32.combine(hash, highlighted.hashValue());
		Int32.combine(hash, render3D.hashValue());
		return hash;
	}
	
	/**
	 * Empty, and called by the constructor after the field initializers have run.
	 */
	public void init()
	{
	}
	
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
	
	/**
	 * Returns the clone that copy makes through cloneObject, typed as the base class.
	 */
	public StructBase copyAsBase()
	{
		return copy();
	}
}
