/*
 * Stores the thickness and palette mapping of a border tied to a range element, and reaches the
 * owning gauge through that range's scale. Thickness is in gauge-relative units, starts at 0.005
 * and must stay above zero; getScaledThickness converts it to device units with the gauge's
 * rendering context. persistProperties, copyFrom and reset call the base class first and then
 * handle thickness, and readObject reads the fields in the order writeObject emits them.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseColorable;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.ArgumentException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class BarBorder extends BaseColorable implements AttributesSource, GaugeElement, Persistable, Serializable {

	/**
	 * Initializes a new instance of the BarBorder class.
	 * @param gauge Range element whose scale owns the border.
	 * @param activeMapping Initializes attributes mapping.
	 */
	public BarBorder(IRange gauge, PaletteMappingTarget.Underlying activeMapping) {
		super();
		this.gauge = gauge;
		// Keeps the border's own mapping object and assigns the given mapping into it.
		this.paletteMappingTarget.assign(activeMapping);

		this.thickness.assignSingle(BarBorder.defaultThickness);
	}

	/**
	 * Gets the gauge whose scale is the owner of the border.
	 */
	@Override
	public BaseGauge getGauge() {
		// Returns null when the range has no scale yet.
		return Scale.notEquals(this.gauge.getScale(), (Scale) null).mValue ? this.gauge.getScale().getGauge() : null;
	}

	/* <inheritdoc/> */
	@Override
	public PaletteMappingTarget.Underlying getPaletteMappingTarget() {
		return this.paletteMappingTarget;
	}

	/**
	 * Gets width of border by specific gauge dimension.
	 */
	public Single getThickness() {
		return this.thickness;
	}

	/**
	 * Sets width of border by specific gauge dimension.
	 */
	public void setThickness(Single value) {
		// Zero and negative widths throw ArgumentException before anything changes; for example 0
		// is rejected while 0.001 is stored, after which the owning gauge is invalidated.
		if (Single.lessThanOrEqual(value, new Single(0.0f)).mValue) {
			throw new ArgumentException(new com.belnevo.sfxnet.System.String("Width should be greater than zero."));
		}

		this.thickness.assignSingle(value);
		this.invalidateGauge();
	}

	/**
	 * Gets width of border by pixels.
	 */
	public Single getScaledThickness() {
		// Needs getGauge to be non-null, which means the range must have a scale; a copy of the
		// thickness is handed to the conversion.
		return this.getGauge().getRenderingContext().scaleToDevice(this.getThickness().copy());
	}

	/* <inheritdoc/> */
	@Override
	protected void persistProperties(com.belnevo.sfxnet.System.Boolean bSaving, ObjectSerializer saver) {
		super.persistProperties(bSaving.copyBoolean(), saver);
		ObjectSerializer.SingleProperty propThick = new ObjectSerializer.SingleProperty(new com.belnevo.sfxnet.System.String("Thickness"), this.thickness, BarBorder.defaultThickness);
		saver.serializeSingle(propThick).copyBoolean();
		// The value the serializer leaves in the property becomes the thickness, with 0.005 passed
		// as the default.
		this.thickness.assignSingle(propThick.singleValue);
	}

	/* <inheritdoc/> */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
		super.copyFrom((BarBorder) object);

		// Only thickness is copied at this level; the range and the mapping stay as they were.
		this.thickness.assignSingle(((BarBorder) object).thickness);
		return this;
	}

	/* <inheritdoc/> */
	@Override
	public void reset() {
		super.reset();
		// initFields swaps in a fresh Single, so the default has to be assigned afterwards, and a
		// reference from getThickness taken before reset no longer tracks the border.
		this.initFields();
		this.thickness.assignSingle(BarBorder.defaultThickness);
	}

	@Override
	public void initFields() {
		this.thickness = new Single();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms_Gauge();
	}

	/**
	 * Default thickness value.
	 */
	private static final float defaultThicknessValue = 0.005f;

	/**
	 * Thickness field.
	 */
	private Single thickness = new Single(0.0f);

	/**
	 * Range element providing the owning scale.
	 */
	private IRange gauge = null;

	/**
	 * Default thickness.
	 */
	private static final Single defaultThickness = new Single(defaultThicknessValue);

	/**
	 * Active attributes mapping.
	 */
	private PaletteMappingTarget.Underlying paletteMappingTarget = new PaletteMappingTarget.Underlying();

	private static final long serialVersionUID = 1006281303;

	private void writeObject(ObjectOutputStream oos) throws IOException {
		oos.write(1);
		oos.writeObject(this.thickness);
		oos.writeObject(this.gauge);
		oos.writeObject(this.paletteMappingTarget);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		int version = ois.readByte();
		this.initFields();

		this.thickness = (Single) ois.readObject();
		// Field initializers do not run during deserialization, so with a version byte of 0 the
		// range and the mapping stay null.
		if (version > 0) {
			this.gauge = (IRange) ois.readObject();
		}
		if (version > 0) {
			this.paletteMappingTarget = (PaletteMappingTarget.Underlying) ois.readObject();
		}
	}

}
