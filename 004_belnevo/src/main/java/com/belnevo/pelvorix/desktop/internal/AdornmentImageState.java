/*
 * Holds a Bounds value together with an optional Bitmap, and supports copying, cloning, value
 * equality, hashing and Java serialization of that pair. Instances start with a fresh Bounds and a
 * null image. setState, copyFrom and the two-argument constructor fill them, while resetFields
 * gives back only a fresh Bounds.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableBase;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AdornmentImageState  extends CloneableBase  implements Serializable 
{
	
	
	public Bounds state = new Bounds();
	public Bitmap image = (Bitmap)null;

	public void resetState()
	{
		state = new Bounds();
	}

	public AdornmentImageState()
	{
		init();
	}

	public AdornmentImageState(Bounds state, Bitmap image)
	{
		// Hands setState a copy of the caller's Bounds, and setState writes it into this object's
		// own Bounds field with set instead of storing the argument.
		setState(state.copy(), image);
	}

	@Override
	public Object copyFrom(Object __source)
	{
		super.copyFrom((AdornmentImageState) __source);
		state.set(((AdornmentImageState) __source).state);
		// The bitmap reference is shared with the source, not duplicated.
		image = ((AdornmentImageState) __source).image;
		return this;
	}

	@Override
	public void resetFields()
	{
		super.resetFields();
		// Only the bounds are reset; the image keeps its current reference.
		resetState();
	}

	public AdornmentImageState assignFrom(AdornmentImageState source)
	{
		return (AdornmentImageState)copyFrom(source);
	}

	public AdornmentImageState cloneState()
	{
		return (AdornmentImageState)memberwiseClone();
	}

	public static AdornmentImageState[] createArray(Int32 length)
	{
		AdornmentImageState[] result = new AdornmentImageState[length.mValue];
		Int32 i = new Int32(0);
		for (;Int32.lessThan(i, length).mValue; Int32.increment(i))
		{
			// Every slot gets its own new instance, so the array holds no nulls; a length of 0
			// yields an empty array.
			result[i.mValue] = new AdornmentImageState();
		}

		return result;
	}

	protected Boolean isEqualTo(Object comparand)
	{
		if (Object.areEqual(comparand, (Object)null).mValue)
		{
			return new Boolean(false);
		}

		if (Boolean.not(new Boolean(comparand instanceof AdornmentImageState)).mValue)
		{
			return new Boolean(false);
		}

		if (Boolean.not(state.netEquals(((AdornmentImageState)comparand).state.copy())).mValue)
		{
			return new Boolean(false);
		}

		// Two null images count as equal, while a null on only one side makes the states unequal.
		if (image == null ? ((AdornmentImageState)comparand).image != null : Boolean.not(image.netEquals(((AdornmentImageState)comparand).image)).mValue)
		{
			return new Boolean(false);
		}

		return new Boolean(true);
	}

	protected Int32 computeHash()
	{
		Int32 key = new Int32(0);
		Int32.combine(key, state.getHashCodeValue());
		// A null image adds 0 to the hash, which matches the null rule in isEqualTo.
		Int32.combine(key, image == null ? new Int32(0) : image.getHash());
		return key;
	}

	public void setState(Bounds state, Bitmap image)
	{
		this.state.set(state);
		this.image = image;
	}

	public void init()
	{
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Adornments();
	}

	public CloneableBase cloneBase()
	{
		return cloneState();
	}



	private static final long serialVersionUID = -1245920127L;

	private void writeObject(ObjectOutputStream oos)
			throws IOException
	{
		// Writes one zero byte ahead of the fields. readObject reads that byte first, then reads
		// state and image in the same order they are written here.
		oos.write(0x0);
		oos.writeObject(state);
		oos.writeObject(image);

	}

	private void readObject(ObjectInputStream ois)
			throws IOException, ClassNotFoundException
	{
		byte version = ois.readByte();
		resetState();
		state = (Bounds) ois.readObject();
		image = (Bitmap) ois.readObject();

	}




}
