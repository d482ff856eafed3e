/*
 * Gives a section's bar a drawing shape through a lazily built adapter. The adapter reads most
 * appearance values from the owning scale's bar on every call. It takes back color and value range
 * from the section itself. Because each delegated read goes through section.resolveScale(), the
 * section must have a scale before such a property is read. Serialization writes marker bytes
 * ahead of the adapter and ahead of the adapter's section.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSectionBar;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SectionBar extends BaseSectionBar implements Serializable {

	public SectionBar(Section pSection) {
		super(pSection);
	}

	/**
	 * The first call builds the adapter; later calls return that same object.
	 */
	@Override
	public ScaleAppearance getSectionShape() {
		if (SectionBarProperties.areEqual(adapter, (SectionBarProperties)null).mValue) {
			adapter = new SectionBarProperties((Section)section);
		}
		return adapter;
	}

	// appearance taken from the scale's bar, except for the section's own color and range
	private static final class SectionBarProperties extends com.belnevo.sfxnet.System.Object implements ScaleAppearance, Serializable {

		private Section section = null;

		public SectionBarProperties(Section pSection) {
			this.section = pSection;
		}

		/**
		 * Needs the section to have a scale; with none, resolveScale returns null and this throws
		 * NullPointerException.
		 */
		private ScaleAppearance getSourceProperties() {
			return section.resolveScale().getBar().getSectionShape();
		}

		@Override
		public Single getBorderWidth() {
			return getSourceProperties().getBorderWidth();
		}

		@Override
		public Single getBarWidth() {
			return getSourceProperties().getBarWidth();
		}

		@Override
		public BarBorder getBorder() {
			return getSourceProperties().getBorder();
		}

		@Override
		public Color getFillColor() {
			return getSourceProperties().getFillColor();
		}

		/**
		 * Back color comes from the section's own base color, not from the scale's bar.
		 */
		@Override
		public Color getBackColor() {
			return ((ColorSource)section).getBaseColor();
		}

		@Override
		public HatchStyle.Underlying getHatchStyle() {
			return getSourceProperties().getHatchStyle();
		}

		@Override
		public StripFillType.Underlying getStripFillType() {
			return getSourceProperties().getStripFillType();
		}

		/**
		 * The minimum is the section's span and the maximum its absolute span.
		 */
		@Override
		public com.belnevo.sfxnet.System.Double getMinValue() {
			return section.getSpan();
		}

		@Override
		public com.belnevo.sfxnet.System.Double getMaxValue() {
			return section.getAbsoluteSpan();
		}

		/**
		 * Section bars always report themselves as not interactive.
		 */
		@Override
		public com.belnevo.sfxnet.System.Boolean isInteractive() {
			return new com.belnevo.sfxnet.System.Boolean(false);
		}

		private static final long serialVersionUID = 511461014L;

		private void writeObject(ObjectOutputStream output) throws IOException {
			byte flags = 1;
			output.write(flags);
			output.writeObject(section);
		}

		/**
		 * The section is read only when the marker byte is positive.
		 */
		private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException {
			byte flags = input.readByte();
			if (flags > 0) {
				section = (Section)input.readObject();
			}
		}
	}

	private SectionBarProperties adapter = null;

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object pSrc) {
		super.copyFrom((SectionBar)pSrc);
		// Shares the source's adapter object, which still refers to the source's section.
		this.adapter = ((SectionBar)pSrc).adapter;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms_Gauge();
	}

	private static final long serialVersionUID = 212030332L;

	private void writeObject(ObjectOutputStream output) throws IOException {
		byte flags = 1;
		output.write(flags);
		output.writeObject(adapter);
	}

	/**
	 * The marker byte is read and ignored; the adapter is always read.
	 */
	private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException {
		input.readByte();
		adapter = (SectionBarProperties)input.readObject();
	}
}
