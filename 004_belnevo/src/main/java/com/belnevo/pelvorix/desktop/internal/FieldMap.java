/*
 * Holds one data field's name, optional display name and usage, and round-trips them through both
 * the PersistenceHost state callback and Java serialization. onStateChanged hands each value to
 * the host and takes back whatever the host leaves, so the same call serves saving and loading.
 * The setters, constructor and assignFrom write into the usage holder the map already owns, and
 * only resetUsage and readObject put a new holder in its place.
 */
package com.belnevo.pelvorix.desktop.internal;

import java.io.Serializable;

public class FieldMap
	extends com.belnevo.sfxnet.System.Object
	implements StateListener, Serializable
{
	private com.belnevo.sfxnet.System.String name = (com.belnevo.sfxnet.System.String)null;
	private com.belnevo.sfxnet.System.String displayName = (com.belnevo.sfxnet.System.String)null;
	private FieldUsage.Underlying usage = new FieldUsage.Underlying();

	private static final long serialVersionUID = -1594186753L;

	public FieldMap()
	{
	}
	
	public FieldMap(com.belnevo.sfxnet.System.String Name, FieldUsage.Underlying Usage)
	{
		this.name = Name;
		// Writes into the holder this map already owns rather than keeping the caller's reference.
		this.usage.copyFrom(Usage);
	}

	public com.belnevo.sfxnet.System.String getName()
	{
		return this.name;
	}
	
	public void setName(com.belnevo.sfxnet.System.String Name)
	{
		this.name = Name;
	}

	public com.belnevo.sfxnet.System.String getDisplayName()
	{
		// Falls back to name when no display name is set, so a label is returned unless both
		// values are null.
		if (com.belnevo.sfxnet.System.String.isEqual(this.displayName, (com.belnevo.sfxnet.System.String)null).mValue)
		{
			return this.name;
		}
        else
        {
            return this.displayName;
        }
	}

	public void setDisplayName(com.belnevo.sfxnet.System.String Name)
	{
		this.displayName = Name;
	}

	public FieldUsage.Underlying getUsage()
	{
		// Returns the owned holder itself, so changing it changes this map's usage.
		return this.usage;
	}
	
	public void setUsage(FieldUsage.Underlying NewUsage)
	{
		this.usage.copyFrom(NewUsage);
	}

	public void onStateChanged(com.belnevo.sfxnet.System.Boolean storingState, PersistenceHost persistenceHost)
	{
		// The host may rewrite textCE.text, so the field is read back from it after the call; the
		// value the call returns is discarded.
		PersistenceHost.TextEntry textCE = new PersistenceHost.TextEntry(new com.belnevo.sfxnet.System.String("Name"), this.name);
		persistenceHost.persistText(textCE).duplicate();
		this.name = textCE.text;

		textCE = new PersistenceHost.TextEntry(new com.belnevo.sfxnet.System.String("DisplayName"), this.displayName);
		persistenceHost.persistText(textCE).duplicate();
		this.displayName = textCE.text;

		// Passes copies of the current usage and of the Default usage as the fallback, then copies
		// whatever comes back into the owned holder.
		this.usage.copyFrom((FieldUsage.Underlying)persistenceHost.persistValue(new com.belnevo.sfxnet.System.String("Usage"), this.usage.copy(), FieldUsage.Default.mUnderlyingValue.copy()));
	}

	@Override
	public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object pObj)
	{
		super.assignFrom((FieldMap)pObj);
		
		// Shares the String references; usage, by contrast, is copied into this map's own holder.
		this.name = ((FieldMap)pObj).name;

		this.displayName = ((FieldMap)pObj).displayName;

		this.usage.copyFrom(((FieldMap)pObj).usage);
		
		return this;
	}

	@Override
	public void gk()
	{
		super.gk();
		// After the base step, puts a new default holder in place of the usage.
		this.resetUsage();
	}

	public void resetUsage()
	{
        this.usage = new FieldUsage.Underlying();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();
	}

	private void writeObject(java.io.ObjectOutputStream s)
		throws java.io.IOException
	{
		// Writes a single version byte ahead of the three objects; readObject has to read them in
		// this same order.
		s.write(0); // version 0
		s.writeObject(this.name);
		s.writeObject(this.displayName);
		s.writeObject(this.usage);
	}

	private void readObject(java.io.ObjectInputStream s)
		throws java.io.IOException, java.lang.ClassNotFoundException
	{
		int version = 0;
		// Consumes the version byte so the reads that follow line up with the order used by
		// writeObject.
		version = s.readByte();

		resetUsage();
		this.name = (com.belnevo.sfxnet.System.String)s.readObject();
		this.displayName = (com.belnevo.sfxnet.System.String)s.readObject();
		this.usage = (com.belnevo.pelvorix.desktop.internal.FieldUsage.Underlying)s.readObject();
	}
}
