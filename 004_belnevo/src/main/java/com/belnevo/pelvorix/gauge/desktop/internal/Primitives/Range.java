/*
 * Holds a gauge element's lower and upper bound as two mutable number boxes and keeps the gauge in
 * step when they change. Each setter assigns into the box, fires its own change handler chain and
 * then invalidates the gauge. Subclasses supply the scale, host and min/max-allowed flags through
 * the abstract resolve hooks, which the public getters forward to. Bounds are persisted by
 * persistProperties only when the serializer's contents include data, and by Java serialization as
 * a format byte followed by the bounds and both handler chains.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Primitives;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.internal.ColorNames;
import com.belnevo.pelvorix.gauge.desktop.internal.ColorSource;
import com.belnevo.pelvorix.gauge.desktop.internal.FileContents;
import com.belnevo.pelvorix.gauge.desktop.internal.RangeChangedHandler;
import com.belnevo.pelvorix.gauge.desktop.internal.Scale;
import com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DoubleMath;

abstract public class Range extends BaseElementItem implements com.belnevo.pelvorix.gauge.desktop.internal.IRange,  java.io.Serializable
{
	public static final double defaultMinValue = 0.0D;

	/**
	 * The boxed defaults are the default argument handed to persistProperty, the value
	 * ShouldSerializeMin/Max compare against, and the value reset restores.
	 */
	public static final  com.belnevo.sfxnet.System.Double defaultMin = new  com.belnevo.sfxnet.System.Double(defaultMinValue);

	public static final double defaultMaxValue = 100.0D;

	public static final  com.belnevo.sfxnet.System.Double defaultMax = new  com.belnevo.sfxnet.System.Double(defaultMaxValue);

	/**
	 * Both bounds are boxes updated in place through assign by the constructors, setters and
	 * copyFrom; only initFields and readObject swap in new box objects.
	 */
	private  com.belnevo.sfxnet.System.Double min =  new  com.belnevo.sfxnet.System.Double(0.0D);

	private  com.belnevo.sfxnet.System.Double max =  new  com.belnevo.sfxnet.System.Double(0.0D);

	public Range() {
		this( defaultMin,  defaultMax);
	}

	public Range( com.belnevo.sfxnet.System.Double min,  com.belnevo.sfxnet.System.Double max) {
		this( min,  max,  Color.Empty);
	}

	public Range( com.belnevo.sfxnet.System.Double min,  com.belnevo.sfxnet.System.Double max,  Color color) {
		// The base class receives the color (Color.Empty by default); the bounds are then assigned
		// into the boxes made by the field initializers.
		super( color);

		(this.min).assign( min);
		(this.max).assign( max);
	}

	/**
	 * These getters only forward to the abstract resolve hooks, so each subclass decides where its
	 * scale, host and allowed flags come from.
	 */
	public Scale getScale() {
		return resolveScale();
	}

	public ColorSource getHost() {
		return resolveHost();
	}

	public  com.belnevo.sfxnet.System.Boolean isMinAllowed() {
		return resolveMinAllowed();
	}

	public  com.belnevo.sfxnet.System.Boolean isMaxAllowed() {
		return resolveMaxAllowed();
	}

	abstract public Scale resolveScale();

	abstract public ColorSource resolveHost();

	abstract public  com.belnevo.sfxnet.System.Boolean resolveMinAllowed();

	abstract public  com.belnevo.sfxnet.System.Boolean resolveMaxAllowed();

	@Override
	protected void persistProperties( com.belnevo.sfxnet.System.Boolean streaming,  ObjectSerializer serializer) {
		// Base properties are handled first, so the bounds follow them in the archive.
		super.persistProperties( streaming.copy(), serializer);

		// Min and Max are only persisted together with the data contents
		if (FileContents.Underlying.notEquals( FileContents.Underlying.and( FileContents.Underlying.valueOf( serializer.getContents()).copy(),  FileContents.Data.mUnderlyingValue),  new  FileContents.Underlying( 0)).mValue) {
			 ObjectSerializer archive = null;

			// Here the archive is the serializer itself; an override can hand back a different
			// archive for the two bounds.
			archive = createArchive( streaming.copy(), serializer);

			 ObjectSerializer.PropertyArg param = null;
			// Whatever value persistProperty leaves in param.value is assigned back into the
			// field, so the same sequence both hands the current value out and takes a returned
			// one in.
			param = new  ObjectSerializer.PropertyArg( new  com.belnevo.sfxnet.System.String("Min"),  min,  Range.defaultMin);

			archive.persistProperty( param).copy();

			(min).assign( param.value);

			param = new  ObjectSerializer.PropertyArg( new  com.belnevo.sfxnet.System.String("Max"),  max,  Range.defaultMax);

			archive.persistProperty( param).copy();

			(max).assign( param.value);
		}
	}

	public  ObjectSerializer createArchive( com.belnevo.sfxnet.System.Boolean streaming,  ObjectSerializer serializer) {
		return serializer;
	}

	public  com.belnevo.sfxnet.System.Boolean ShouldSerializeMin() {
		// An explicit entry in the gauge's property store forces serialization even when the value
		// equals the default, e.g. Min set to 0 through the store is still written; without a
		// gauge only a difference from 0 counts.
		if (BaseGauge.notEquals( getGauge(),  null).mValue && getGauge().getPropertyStore().isPropertySet( this,  new  com.belnevo.sfxnet.System.String("Min")).copy().mValue) {
			return  new  com.belnevo.sfxnet.System.Boolean( true);
		}

		return  com.belnevo.sfxnet.System.Double.notEquals( getMin(),  defaultMin);
	}

	/**
	 * The store entry is cleared before setMin runs, so the handlers and the redraw triggered by
	 * setMin already see Min as unset.
	 */
	public void resetMin() {
		if (BaseGauge.notEquals( getGauge(),  null).mValue) {
			getGauge().getPropertyStore().resetProperty( this,  new  com.belnevo.sfxnet.System.String("Min"));
		}

		setMin( defaultMin);
	}

	public  com.belnevo.sfxnet.System.Boolean ShouldSerializeMax() {
		if (BaseGauge.notEquals( getGauge(),  null).mValue && getGauge().getPropertyStore().isPropertySet( this,  new  com.belnevo.sfxnet.System.String("Max")).copy().mValue) {
			return  new  com.belnevo.sfxnet.System.Boolean( true);
		}

		return  com.belnevo.sfxnet.System.Double.notEquals( getMax(),  defaultMax);
	}

	public void resetMax() {
		if (BaseGauge.notEquals( getGauge(),  null).mValue) {
			getGauge().getPropertyStore().resetProperty( this,  new  com.belnevo.sfxnet.System.String("Max"));
		}

		setMax( defaultMax);
	}

	public  com.belnevo.sfxnet.System.Double getMin() {
		return min;
	}

	/**
	 * No check against Max is made here; the handlers are notified before invalidateGauge, so they
	 * run before the redraw request.
	 */
	public void setMin( com.belnevo.sfxnet.System.Double min) {
		(this.min).assign( min);

		if (ValueChangedHandler.notEquals( minChangedHandler,  null).mValue) {
			(minChangedHandler).invoke( 
				new  Object[] { this,  EventArgs.Empty});
		}

		invalidateGauge();
	}

	public  com.belnevo.sfxnet.System.Double getSpan() {
		return DoubleMath.span( getMin().doubleValue(),  getMax().doubleValue());
	}

	public  com.belnevo.sfxnet.System.Double getMax() {
		return max;
	}

	public void setMax( com.belnevo.sfxnet.System.Double max) {
		(this.max).assign( max);

		if (RangeChangedHandler.notEquals( maxChangedHandler,  null).mValue) {
			(maxChangedHandler).invoke( 
				new  Object[] { this,  EventArgs.Empty});
		}

		invalidateGauge();
	}

	public  com.belnevo.sfxnet.System.Double getAbsoluteSpan() {
		return DoubleMath.absoluteSpan( getMin().doubleValue(),  getMax().doubleValue());
	}

	public  com.belnevo.sfxnet.System.Double getStart() { return getSpan(); }

	public  com.belnevo.sfxnet.System.Double getEnd() { return getAbsoluteSpan(); }

	@Override
	public  com.belnevo.sfxnet.System.String describe() {
		return  ColorNames.format( this);
	}

	@Override
	public  com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object other) {
		// A non-Range argument fails the cast with ClassCastException; base state is copied first,
		// then both bounds go into this object's own boxes, and the handler chains are left as
		// they are.
		super.copyFrom(( Range)other);

		(this.min).assign( (( Range)other).min);
		(this.max).assign( (( Range)other).max);

		return this;
	}

	public void initialize() {
		// Base fields are reset before the bound boxes are replaced by initFields.
		super.resetFields();
		initFields();
	}

	@Override
	public void initFields() {
		// The no-argument boxes replace the old objects, so any reference held elsewhere to the
		// previous boxes no longer tracks this range.
		this.min =  new  com.belnevo.sfxnet.System.Double();
		this.max =  new  com.belnevo.sfxnet.System.Double();
	}

	public static Assembly GetAssembly() {
		return  new  PelvoRix_WinForms_Gauge();
	}

	private ValueChangedHandler minChangedHandler = null;

	public void addMinChanged( ValueChangedHandler handler) {
		// Handlers are chained through combine and taken out with remove; a null chain means
		// setMin fires nothing.
		minChangedHandler = ( ValueChangedHandler)ValueChangedHandler.combine( minChangedHandler,  handler);
	}

	public void removeMinChanged( ValueChangedHandler handler) {
		minChangedHandler = ( ValueChangedHandler)ValueChangedHandler.remove( minChangedHandler,  handler);
	}

	private RangeChangedHandler maxChangedHandler = null;

	private static final long serialVersionUID = -1057134543L;

	public void addMaxChanged( RangeChangedHandler handler) {
		maxChangedHandler = ( RangeChangedHandler)RangeChangedHandler.combine( maxChangedHandler,  handler);
	}

	public void removeMaxChanged( RangeChangedHandler handler) {
		maxChangedHandler = ( RangeChangedHandler)RangeChangedHandler.remove( maxChangedHandler,  handler);
	}

	private void writeObject( java.io.ObjectOutputStream s)
	throws java.io.IOException {	
		// The format byte 1 comes first, and the field order here must match readObject exactly.
		s.write( 1);
		s.writeObject( min);
		s.writeObject( max);
		s.writeObject( minChangedHandler);
		s.writeObject( maxChangedHandler);
	}

	private void readObject( java.io.ObjectInputStream s)
	throws java.io.IOException, ClassNotFoundException {

		int version;
		// readObject reads the format byte back; the handler chains are read only when it is above
		// 0, so a stream marked 0 holds just the two bounds.
		version = s.readByte();

		initFields();

		min = ( com.belnevo.sfxnet.System.Double)s.readObject();
		max = ( com.belnevo.sfxnet.System.Double)s.readObject();

		if (version > 0) {
			minChangedHandler = ( ValueChangedHandler)s.readObject();
			maxChangedHandler = ( RangeChangedHandler)s.readObject();
		}
	}
}
