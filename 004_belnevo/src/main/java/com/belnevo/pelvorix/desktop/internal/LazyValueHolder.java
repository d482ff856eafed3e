/*
 * Wraps a NetStream so that each read through getValue starts at the beginning. Serialization
 * writes that stream behind a one-byte marker.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NetStream;
import com.belnevo.sfxnet.internal.SeekOrigin;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class LazyValueHolder  extends Object  implements Serializable 
{
	public NetStream value = (NetStream)null;

	public LazyValueHolder(NetStream value)
	{
		this.value = value;
	}

	public NetStream getValue()
	{		
			if (NetStream.notEquals(value, (NetStream)null).mValue)
			{
				// Rewinds to offset 0 before each return. Because all callers share one stream
				// object, a read by one caller moves the position until getValue is called again.
				value.seek(new Int64(0L),SeekOrigin.BEGIN.mUnderlyingValue.getValue());
			}

			return value;		
	}

	@Override
	public Object copyFrom(Object __source)
	{
		super.copyFrom((LazyValueHolder) __source);
		value = ((LazyValueHolder) __source).value;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Annotation();
	}


	private static final long serialVersionUID = -277276976L;


	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// The zero byte written here is read first by readObject, before the stream object.
		oos.write(0x0);

		oos.writeObject(value);
	}
	private void readObject(ObjectInputStream ois)
			throws IOException, ClassNotFoundException
	{
		byte version = ois.readByte();

		value = (NetStream) ois.readObject();
	}
}
