/*
 * Serves as a base whose state is a flags value, two Int32 values, a CultureInfo and a
 * CreateObjectEventHandler context, plus a static helper that maps type codes to system types. The
 * a override copies all five fields from another instance, and gk clears flags and both values
 * through resetFields. Java serialization writes one marker byte and then the five fields in a
 * fixed order, and readObject consumes the byte and reads them back in that same order, so the two
 * methods must change together. The byte and short constants are protected so subclasses can use
 * them.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.TypeCode;
import com.belnevo.sfxnet.internal.CreateObjectEventHandler;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PersistentBase extends com.belnevo.sfxnet.System.Object implements Serializable {
	private static final long serialVersionUID = 1418744433L;

	/**
	 * Setters call assign on these existing objects instead of replacing the reference, so only
	 * resetFields and readObject put new objects into these fields.
	 */
	protected PersFlags.Underlying flags = new PersFlags.Underlying();
	protected Int32 xValue = new Int32(0);
	protected Int32 yValue = new Int32(0);
	protected CultureInfo culture = (CultureInfo) null;
	protected CreateObjectEventHandler context = (CreateObjectEventHandler) null;
	
	protected static final long zeroLongValue = 0L;
	protected static final Int64 zeroInt64Value = new Int64(0L);

	/**
	 * Each Byte constant is built in the static block from the short constant paired with it, so
	 * twoByteCode wraps 2 and fourByteCodeB wraps 4.
	 */
	protected static final com.belnevo.sfxnet.System.Byte oneByteCode;
	protected static final short oneShortCode = 1;
	
	protected static final short zeroShortCodeA = 0;
	protected static final com.belnevo.sfxnet.System.Byte zeroByteCodeA;
	
	protected static final short zeroShortCodeB = 0;
	protected static final com.belnevo.sfxnet.System.Byte zeroByteCodeB;

	protected static final com.belnevo.sfxnet.System.Byte oneByteCodeB;
	protected static final short oneShortCodeB = 1;
	
	protected static final com.belnevo.sfxnet.System.Byte twoByteCode;
	protected static final short twoShortCode = 2;
	
	protected static final com.belnevo.sfxnet.System.Byte threeByteCode;
	protected static final short threeShortCode = 3;
	
	
	protected static final short zeroShortCodeC = 0;
	protected static final com.belnevo.sfxnet.System.Byte zeroByteCodeC;

	protected static final com.belnevo.sfxnet.System.Byte oneByteCodeC;
	protected static final short oneShortCodeC = 1;
	
	protected static final com.belnevo.sfxnet.System.Byte twoByteCodeB;
	protected static final short twoShortCodeB = 2;
	
	protected static final com.belnevo.sfxnet.System.Byte threeByteCodeB;
	protected static final short threeShortCodeB = 3;

	protected static final com.belnevo.sfxnet.System.Byte fourByteCode;
	protected static final short fourShortCode = 4;

	protected static final com.belnevo.sfxnet.System.Byte fiveByteCode;
	protected static final short fiveShortCode = 5;

	
	protected static final short zeroShortCodeD = 0;
	protected static final com.belnevo.sfxnet.System.Byte zeroByteCodeD;

	protected static final com.belnevo.sfxnet.System.Byte oneByteCodeD;
	protected static final short oneShortCodeD = 1;

	protected static final com.belnevo.sfxnet.System.Byte fourByteCodeB;
	protected static final short fourShortCodeB = 4;
	
	static {
		oneByteCode = new com.belnevo.sfxnet.System.Byte(oneShortCode);
		
		zeroByteCodeA = new com.belnevo.sfxnet.System.Byte(zeroShortCodeA);
		zeroByteCodeB = new com.belnevo.sfxnet.System.Byte(zeroShortCodeB);
		
		oneByteCodeB = new com.belnevo.sfxnet.System.Byte(oneShortCodeB);
		twoByteCode = new com.belnevo.sfxnet.System.Byte(twoShortCode);
		threeByteCode = new com.belnevo.sfxnet.System.Byte(threeShortCode);
		
		zeroByteCodeC = new com.belnevo.sfxnet.System.Byte(zeroShortCodeC);
		oneByteCodeC = new com.belnevo.sfxnet.System.Byte(oneShortCodeC);
		
		twoByteCodeB = new com.belnevo.sfxnet.System.Byte(twoShortCodeB);
		threeByteCodeB = new com.belnevo.sfxnet.System.Byte(threeShortCodeB);
		
		fourByteCode = new com.belnevo.sfxnet.System.Byte(fourShortCode);

		fiveByteCode = new com.belnevo.sfxnet.System.Byte(fiveShortCode);
		
		zeroByteCodeD = new com.belnevo.sfxnet.System.Byte(zeroShortCodeD);
		oneByteCodeD = new com.belnevo.sfxnet.System.Byte(oneShortCodeD);
		fourByteCodeB = new com.belnevo.sfxnet.System.Byte(fourShortCodeB);
	}

	public PersistentBase() {
		// Only this constructor sets the default culture; the field initializer leaves it null,
		// and a deserialized instance takes its culture from the stream instead.
		culture = CultureInfo.getDefault();
	}

	public PersFlags.Underlying getFlags() {
		return flags;
	}

	public void setFlags(PersFlags.Underlying paramOfUnderlyingValue) {
		flags.assign(paramOfUnderlyingValue);
	}

	public Int32 getXValue() {
		return xValue;
	}

	public void setXValue(Int32 paramInt32) {
		xValue.assign(paramInt32);
	}

	public Int32 getYValue() {
		return yValue;
	}

	public void setYValue(Int32 paramInt32) {
		yValue.assign(paramInt32);
	}

	public CultureInfo getCulture() {
		return culture;
	}

	public void setCulture(CultureInfo paramCultureInfo) {
	}

	public CreateObjectEventHandler getContext() {
		return context;
	}

	public void setContext(CreateObjectEventHandler paramqn) {
		context = paramqn;
	}

	/**
	 * Returns true for any name, null included; subclasses may override it to filter names.
	 */
	public com.belnevo.sfxnet.System.Boolean acceptsName(com.belnevo.sfxnet.System.String paramString) {
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	public void onInit() {
	}

	protected static Type toSystemType(TypeCode.Underlying paramOfLqValue) {
		// Switches on the raw code value: 3, 4, 6, 7, 9, 11, 14, 15 and 16 map to Boolean, Char,
		// Byte, Int16, Int32, Int64, Double, Decimal and DateTime in that order, and any other
		// code, such as 5, returns null.
		switch (paramOfLqValue.mValue) {
		case 3:
			return Type.fromClass(com.belnevo.sfxnet.System.Boolean.class);
		case 4:
			return Type.fromClass(Char.class);
		case 6:
			return Type.fromClass(com.belnevo.sfxnet.System.Byte.class);
		case 7:
			return Type.fromClass(Int16.class);
		case 9:
			return Type.fromClass(Int32.class);
		case 11:
			return Type.fromClass(Int64.class);
		case 14:
			return Type.fromClass(com.belnevo.sfxnet.System.Double.class);
		case 15:
			return Type.fromClass(Decimal.class);
		case 16:
			return Type.fromClass(DateTime.class);
		}
		return (Type) null;
	}

	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object paramObject) {
		super.a((PersistentBase) paramObject);
		flags.assign(((PersistentBase) paramObject).flags);
		xValue.assign(((PersistentBase) paramObject).xValue);
		yValue.assign(((PersistentBase) paramObject).yValue);
		// Culture and context are shared by reference with the source, while the other three
		// fields receive values via assign.
		culture = ((PersistentBase) paramObject).culture;
		context = ((PersistentBase) paramObject).context;
		return this;
	}

	@Override
	public void gk() {
		super.gk();
		resetFields();
	}

	/**
	 * Culture and context are left as they are; only the three value objects are replaced with
	 * fresh defaults.
	 */
	public void resetFields() {
		flags = new PersFlags.Underlying();
		xValue = new Int32();
		yValue = new Int32();
	}
	
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		// One leading byte precedes the fields, and readObject discards it with readByte before
		// reading, so dropping it on either side shifts every later read.
		out.write(0);

		out.writeObject(flags);
		out.writeObject(xValue);
		out.writeObject(yValue);
		out.writeObject(culture);
		out.writeObject(context);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.readByte();
		// Deserialization skips this class's constructor and field initializers, so resetFields
		// runs first. The stored objects then replace the fields in write order: flags, xValue,
		// yValue, culture, context.
		resetFields();

		flags = (PersFlags.Underlying) in.readObject();
		xValue = (Int32) in.readObject();
		yValue = (Int32) in.readObject();
		culture = (CultureInfo) in.readObject();
		context = (CreateObjectEventHandler) in.readObject();
	}
}
