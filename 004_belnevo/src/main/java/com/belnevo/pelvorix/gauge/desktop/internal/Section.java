/*
 * Models a gauge section: a value span with a fill color that belongs to at most one scale and
 * owns one SectionBar. The parent scale, set through setScale, drives gauge lookup, palette index
 * and bar appearance. Without a scale, getGauge returns null and the index is -1. Java
 * serialization writes a marker byte, then the bar, then the scale, and reading must follow that
 * same order.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSection;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Range;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Section extends BaseSection implements ScaleElement, Serializable {

	/**
	 * Created in the constructor with this section as owner; after that, only deserialization
	 * replaces it.
	 */
	private SectionBar bar = null;

	private Scale scale = null;

	/**
	 * Uses Range.defaultMin and Range.defaultMax as span and range.
	 */
	public Section() {
		this(Range.defaultMin, Range.defaultMax);
	}

	public Section(
			com.belnevo.sfxnet.System.Double pSpan,
			com.belnevo.sfxnet.System.Double pRange) {
		this(pSpan, pRange, Color.Empty);
	}

	public Section(
			com.belnevo.sfxnet.System.Double pSpan,
			com.belnevo.sfxnet.System.Double pRange,
			Color clrFillCol) {
		super(pSpan, pRange, clrFillCol);
		// Runs after super, because SectionBar is handed this section.
		this.bar = new SectionBar(this);
	}

	@Override
	public BaseGauge getGauge() {
		if (Scale.areNotEqual(resolveScale(), (Scale)null).mValue) {
			return resolveScale().getGauge();
		}
		return null;
	}

	@Override
	public PaletteMappingTarget.Underlying getPaletteMappingTarget() {
		// Palette target follows position: the third section in its scale passes index 2, and a
		// section with no scale passes -1.
		return PaletteIndexMapper.fromIndex(getValue().copy());
	}

	@Override
	public Scale resolveScale() {
		return Section.this.getParentScale();
	}

	/** The automatic tickmark steps of the section, which depend on the scale's size on the gauge. */
	public TickmarkCache getLayoutCache() {
		return getTickmarkSet().getLayoutCache();
	}

	public SectionBar getBar() {
		return bar;
	}

	@Override
	public ColorSource resolveHost() {
		return this.getBar();
	}

	public Scale getParentScale() {
		return scale;
	}

	/**
	 * Stores the scale before invalidating; passing null detaches the section.
	 */
	public void setScale(Scale value) {
		scale = value;
		invalidateGauge();
	}

	@Override
	protected void persistProperties(com.belnevo.sfxnet.System.Boolean pSameObject, com.belnevo.desktop.internal.ObjectSerializer pSerializer) {
		// Base properties go first, then the bar under the name "Bar" with the Reuse flag.
		super.persistProperties(pSameObject.copy(), pSerializer);
		pSerializer.serializeProperty(new com.belnevo.sfxnet.System.String("Bar"), bar, (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.copy());
	}

	// position of this section in its scale's collection, or -1 without a scale
	private Int32 getValue() {
		if (Scale.areNotEqual(resolveScale(), (Scale)null).mValue) {
			// SectionCollection.indexOf returns the last matching position.
			return resolveScale().getSections().indexOf(Section.this);
		}
		return Int32.negate(new Int32(1));
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object pSrc) {
		// Copies base state and the scale reference; this section keeps its own bar.
		super.copyFrom((Section)pSrc);
		this.scale = ((Section)pSrc).scale;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms_Gauge();
	}

	/**
	 * Marker byte, then bar, then scale; readObject reads in this same order.
	 */
	private void writeObject(ObjectOutputStream output) throws IOException {
		byte flags = 1;
		output.write(flags);
		output.writeObject(bar);
		output.writeObject(scale);
	}

	private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException {
		// a positive marker byte precedes the bar
		byte flags = input.readByte();
		if (flags > 0) {
			bar = (SectionBar)input.readObject();
		}
		scale = (Scale)input.readObject();
	}

	private static final long serialVersionUID = 694870411L;
}
