/*
 * Field value that reads one column of the current row by position: normalize treats its argument
 * as a DataReader and returns the item at the stored index, boxed for the call.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataReader;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CrosstabIndexField extends TypedValue implements Serializable
{
	private Int32 index = new Int32(0);

	/**
	 * The label and type go to TypedValue; value is the column index that normalize later reads,
	 * stored into the field's own Int32.
	 */
	public CrosstabIndexField(com.belnevo.sfxnet.System.String label, Int32 value, Type type)
	{
		super(label, type);
		this.index.set(value);
	}

	@Override
	public com.belnevo.sfxnet.System.Object normalize(com.belnevo.sfxnet.System.Object valueToCheck)
	{
		return ((DataReader) valueToCheck).getItemObject(this.index.box());
	}

	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object source)
	{
		super.assign((CrosstabIndexField) source);
		this.index.set(((CrosstabIndexField) source).index);
		return (com.belnevo.sfxnet.System.Object) this;
	}

	@Override
	public void initializeFields()
	{
		super.initializeFields();
		resetIndex();
	}

	public void resetIndex()
	{
		this.index = new Int32();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	private static final long serialVersionUID = -407196452L;

	/**
	 * Writes a marker byte and then the index; readObject skips the byte and reads the index back,
	 * replacing the Int32 that resetIndex creates.
	 */
	private void writeObject(ObjectOutputStream objectoutputstream) throws IOException
	{
		objectoutputstream.write(0);
		objectoutputstream.writeObject(this.index);
	}

	private void readObject(ObjectInputStream objectinputstream) throws IOException, ClassNotFoundException
	{
		objectinputstream.readByte();
		resetIndex();
		this.index = (Int32) objectinputstream.readObject();
	}
}
