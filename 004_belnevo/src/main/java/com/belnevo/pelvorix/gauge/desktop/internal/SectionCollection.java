/*
 * Keeps a typed list of sections for one scale, built on ScaleElementCollection. Each method
 * casts, or forwards to the base list and element operations. Java serialization of this class
 * writes only one marker byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.ScaleElementCollection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SectionCollection extends ScaleElementCollection implements Serializable {

	public SectionCollection(Scale pScale) {
		super(pScale);
	}

	public Section getItemSection(Int32 index) {
		// The cast throws ClassCastException if the item at that index is not a Section.
		return (Section)super.getList().getItemObject(index.copy());
	}

	public Int32 addItem(Section value) {
		return super.getList().add(value);
	}

	public void setItemSection(Int32 index, Section value) {
		super.insertElement(index.copy(), value);
	}

	/**
	 * Adds items in array order through addItem; a null array throws NullPointerException.
	 */
	public void addRange(Section[] value) {
		for (Section item: value) {
			this.addItem(item);
		}
	}

	public void removeItem(Section value) {
		super.addElement((GaugeElement2)value);
	}

	/**
	 * Returns the last matching position, so a section added twice reports its later index.
	 */
	public Int32 indexOf(Section value) {
		return super.lastIndexOfElement(value);
	}

	public com.belnevo.sfxnet.System.Boolean contains(Section value) {
		return super.containsElement(value);
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms_Gauge();
	}

	private static final long serialVersionUID = 376493309L;

	/**
	 * Writes only the marker byte and no elements; readObject consumes that byte.
	 */
	private void writeObject(ObjectOutputStream output) throws IOException {
		byte flags = 1;
		output.write(flags);
	}

	private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException {
		input.readByte();
	}
}
