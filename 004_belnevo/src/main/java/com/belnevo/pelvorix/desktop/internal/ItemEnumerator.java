/*
 * Holds the child-node list captured at construction and an Int32 cursor that starts at -1.
 * moveNext advances the cursor before checking the bounds, and current reads the item at the
 * cursor. Copying and serialization carry both the list reference and the cursor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.XmlNode;
import com.belnevo.sfxnet.internal.XmlNodeList;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Walks the child nodes of an XmlNode. It serves as its own iterable, so all callers share one
 * position; a new pass needs reset().
 */
public final class ItemEnumerator extends Object implements Enumerable, Enumerator, Serializable
{

	public ItemEnumerator(XmlNode barParams)
	{
		// start before the first item
		index.assign(Int32.negate(new Int32(1)));
		// The child list is read once, here.
		source = barParams.getChildNodes();
	}

	public Object current()
	{
		// Meaningful only after moveNext has returned true; before that the cursor is at -1.
		return this.source.getItem(this.index.copy());
	}

	public Object getCurrent() { return current(); }

	public Boolean moveNext()
	{
		// counter is the same object as index, so the increment moves the cursor. With two
		// children, the calls return true, true, then false.
		Int32 counter = this.index;
		Int32.increment(counter);
		return Int32.lessThan(this.index, this.source.getCount());
	}

	public void reset()
	{
		this.index.assign(Int32.negate(new Int32(1)));
	}

	public Enumerator getEnumerator()
	{
		return this;
	}

	@Override
	public Object copyFrom(Object value)
	{
		super.copyFrom(value);
		ItemEnumerator other = (ItemEnumerator)value;
		this.source = other.source;
		// The list is shared with other, and the cursor value is copied.
		this.index.assign(other.index);
		return this;
	}

	public void clear()
	{
		super.initializeClone();
		this.initFields();
	}

	private XmlNodeList source = (XmlNodeList)null;

	private Int32 index = new Int32(0);

	public void initFields()
	{
		// Only the cursor is reset; source keeps its list.
		this.index = new Int32();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	private void writeObject(ObjectOutputStream out)
		throws IOException
	{
		int nullMask = 0;
		// readObject reads the leading byte and the fields in this same order.
		out.write(nullMask);
		out.writeObject(this.source);
		out.writeObject(this.index);
	}

	private void readObject(ObjectInputStream in)
		throws IOException, ClassNotFoundException
	{
		int nullMask = in.readByte();
		this.initFields();
		this.source = (XmlNodeList)in.readObject();
		this.index = (Int32)in.readObject();
	}

	private static final long serialVersionUID = 1015434854L;
}
