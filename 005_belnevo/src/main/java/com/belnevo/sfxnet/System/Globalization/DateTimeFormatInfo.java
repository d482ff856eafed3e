/*
 * Wraps a java.text.DateFormat so it can be handed out as a format provider; CultureInfo creates
 * one per culture from its locale. duplicate clones the wrapped formatter so a copy can change
 * independently, and custom serialization stores a version byte before the formatter.
 */
package com.belnevo.sfxnet.System.Globalization;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ICloneable;
import com.belnevo.sfxnet.internal.IFormatProvider;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * 	Provides culture-specific information about the format of date and time values.
 *
 */

public final class DateTimeFormatInfo extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.FormatProvider, ICloneable, Serializable {
	/**
	 * getDateFormat returns this very object, so changes a caller makes to it affect this instance
	 * and every culture that holds it.
	 */
	private DateFormat dateFormat;

	private static final long serialVersionUID = 6613238223349442322L;

	public DateTimeFormatInfo(DateFormat dateFormat) {
		this.dateFormat = dateFormat;
	}

	public DateTimeFormatInfo() {
		// A SimpleDateFormat built this way uses the default pattern and the default locale.
		dateFormat = new SimpleDateFormat();
	}

	/**
	 * 	Gets the localized short date pattern of the default locale.
	 */
	public com.belnevo.sfxnet.System.String getPattern() {
		// Reads the default locale's SHORT date format instead of the wrapped dateFormat, so every
		// instance returns the same pattern.
		SimpleDateFormat dateFormat = (SimpleDateFormat) java.text.DateFormat.getDateInstance(DateFormat.SHORT);
		return new com.belnevo.sfxnet.System.String(dateFormat.toLocalizedPattern());
	}

	/**
	 * 	Has no effect.
	 * @param value
	 */
	public void setPattern(com.belnevo.sfxnet.System.String value) {
	}

	//-------------------------------------------------------------------------------------------
	//  ICloneable implementation
	//-------------------------------------------------------------------------------------------
	public com.belnevo.sfxnet.System.Object duplicate() {
		// Cloning the formatter keeps the copy's pattern and settings separate from the
		// original's.
		return new DateTimeFormatInfo((DateFormat) dateFormat.clone());
	}

	//-------------------------------------------------------------------------------------------
	//  IFormatProvider implementation
	//-------------------------------------------------------------------------------------------
	public com.belnevo.sfxnet.System.Object getFormat(Type t) {
		// Exact class match only: any other requested type, including a supertype, yields null.
		if (t.getJavaClass().equals(DateTimeFormatInfo.class))
			return this;
		else
			return null;
	}

	public DateFormat getDateFormat() {
		return dateFormat;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		return new mscorlib();
	}

	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
		stream.writeByte(1); // Version

		stream.writeObject(dateFormat);
	}

	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, ClassNotFoundException {
		// Read before the formatter to match the order in which writeObject wrote them.
		byte version = (byte) stream.readByte();

		dateFormat = (DateFormat) stream.readObject();
	}
}
