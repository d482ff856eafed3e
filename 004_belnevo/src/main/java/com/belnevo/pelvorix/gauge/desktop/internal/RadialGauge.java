/*
 * Specializes the general gauge for a round layout by returning radial parts from its factory
 * methods: RadialScale scales in a RadialScaleCollection, Needle indicators, a RadialBorder and a
 * RadialRenderingFactory built on the current border. The default size is 200 by 200. The typed
 * getters cast the base class's values to the radial types.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class RadialGauge extends Gauge implements Serializable {

	public RadialGauge() {
	}

	@Override
	protected com.belnevo.sfxnet.internal.Size getDefaultSize() {
		return new com.belnevo.sfxnet.internal.Size(new Int32(200), new Int32(200));
	}

	/**
	 * Same result as getRadialBorder.
	 */
	public RadialBorder getBorder3() { return getRadialBorder(); }

	public RadialBorder getRadialBorder() {
		// Throws ClassCastException if the base border is not a RadialBorder.
		return (RadialBorder) getBorder();
	}

	public RadialScaleCollection getRadialScales() {
		return (RadialScaleCollection) getScales();
	}

	public void setScales(RadialScaleCollection value) {
		setScales((ScaleCollection) value);
	}

	public RadialScale getScale() {
		return (RadialScale) getActiveScale();
	}

    @Override
    public RenderingFactory createSurface() {
        return new RadialRenderingFactory(getBorder());
    }

	@Override
	public Scale createScale() {
		return new RadialScale();
	}

	@Override
	public ScaleCollection createScaleCollection() {
		return new RadialScaleCollection(this);
	}

	@Override
	public Indicator createIndicator() {
		return new Needle();
	}

	@Override
	public Border createBorder() {
		return new RadialBorder(this);
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms_Gauge();
	}

	private static final long serialVersionUID = -1443881242;

	private void writeObject(ObjectOutputStream s) throws IOException {
		int mask = 1;

		// Only a version byte is written, and this class adds no fields of its own to the stream.
		s.write(mask);
	}

	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		int mask = s.readByte();
	}

	public RadialGauge(int i) {
		super(i);
	}

}
