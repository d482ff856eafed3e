/*
 * Implements AdornmentContext over a resource table and over an lc object built from the bytes of
 * one string resource. The constructor loads the table straight from a file when baseName is null,
 * and otherwise through a ResourceManager resolved from baseName plus fileName. findItem and
 * loadImage look entries up in that table. containsKey replaces the reader with one over a string
 * entry's bytes, and getCount and getName then read from it, so they need a successful containsKey
 * first. refresh drops the reader, and disposeResources also closes and drops the table.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Adornments.NameFlags;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.lc;
import com.belnevo.sfxnet.internal.mu;
import com.belnevo.sfxnet.internal.wn;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ResourceReader extends Object implements AdornmentContext, Serializable {
	private lc reader = null;
	private ResourceManager resourceFile = null;
	private com.belnevo.sfxnet.internal.ResourceSet resourceTable = null;
	private Byte[] resourceBytes = null;
	private String baseName = null;
	public final static String RESOURCE_PREFIX = new String("Res.");
    private static final long serialVersionUID = -1487070522L;
	
	public ResourceReader(final String baseName, final String fileName) {
		this.baseName = baseName;
		// With a null baseName, resourceFile stays null, which later makes getContext return null
		// for any path other than ".".
		if (String.equal(this.baseName, null).mValue)
			this.resourceTable = new com.belnevo.sfxnet.internal.ResourceSet(fileName.mValue);
		else {
			resourceFile = AdornmentRenderer.resolveType(String.concatValues(this.baseName, fileName));
			resourceTable = resourceFile.getResourceSet(CultureInfo.getDefault(), new Boolean(true), new Boolean(true));
		}
	}
	
	public void refresh() {
		if (lc.notEqual(this.reader, (lc)null).mValue)	{
			this.reader.dz();	
			this.reader = null;
		}
	}
	public Int32 getCount() {
		// reader is null until containsKey succeeds and again after refresh, so calling this
		// method or getName at those times throws NullPointerException.
		return Int32.valueOf(this.reader.kI());
	}
	public String getName() {
		return this.reader.kM();
	}

	public Object findItem(final String itemName) {
		return this.resourceTable.getObject(itemName, new Boolean(true));
	}
	public Image loadImage(final String itemName) 	{
		return (Image)this.resourceTable.getObject(itemName, new Boolean(true));
	}
	public Boolean containsKey(final String key) {
		final String value = (String)this.resourceTable.getObject(key, new Boolean(true));
		// A null lookup result gives false and leaves the current reader untouched; a non-string
		// entry makes the cast above throw ClassCastException.
		if (String.equal(value, null).mValue)
			return new Boolean(false);
		this.resourceBytes = wn.bS(value);
		
		final mu stream = new mu(this.resourceBytes, new Boolean(false));
		this.reader = new lc(stream);
		return new com.belnevo.sfxnet.System.Boolean(true);
	}
	/**
	 * Parts are appended in order: folder and separator (unless NoPath is set), name, optional "{0:d2}", then itemPath or
	 * a tail derived from itemName.
	 */
	public String buildName(final String folder, final String itemName, final String itemPath, final NameFlags.Underlying flags) {
		final String name = com.belnevo.sfxnet.internal.ad.q(itemName);
		final com.belnevo.sfxnet.internal.bg s = new com.belnevo.sfxnet.internal.bg(new Int32(128));
		
		String prefix = com.belnevo.sfxnet.internal.ad.n(folder);
		// The folder part is added only when ad.n gives a non-empty string and the NoPath bit is
		// clear; each flag test ANDs flags with one mask and compares the result with 0.
		if (String.notEqual(prefix, null).mValue && Int32.notEqual(prefix.getLength(), new Int32(0)).mValue && NameFlags.Underlying.equal(NameFlags.Underlying.and(flags, NameFlags.NoPath.mUnderlyingValue), new NameFlags.Underlying(0)).mValue) {
			s.v(prefix);
			s.b(com.belnevo.sfxnet.internal.ad.ad.Copy());
		}
		s.v(name);
		// a trailing "01" is cut off unless DontRemove01 is set
		if (NameFlags.Underlying.equal(NameFlags.Underlying.and(flags, NameFlags.DontRemove01.mUnderlyingValue), new NameFlags.Underlying(0)).mValue && name.endsWith(new String("01")).mValue)
			s.D(Int32.opSubtraction(s.bn(), new Int32(2)));
		// For example, flags holding both NoPath and AddParam skip the folder but insert the
		// literal "{0:d2}" between the name and the tail.
		if (NameFlags.Underlying.notEqual(NameFlags.Underlying.and(flags, NameFlags.AddParam.mUnderlyingValue), new NameFlags.Underlying(0)).mValue) {
			s.v(new String("{0:d2}"));
		}
		// A non-null itemPath is used as given; only a null itemPath makes the tail come from
		// itemName through ad.o.
		s.v(String.equal(itemPath, null).mValue ? com.belnevo.sfxnet.internal.ad.o(itemName) : itemPath);
		return s.n();
	}
	public AdornmentContext getContext(final String startPath) {
		String start = null;	
		// "." returns this same object, not a copy, so the caller shares its reader and table.
		if (String.equal(startPath, new String(".")).mValue)
			return this;
		if (ResourceManager.areEqual(this.resourceFile, (ResourceManager)null).mValue)
			return (ResourceReader)null;
		start = com.belnevo.sfxnet.internal.ad.n(startPath);
		// Only one leading "..\" (three characters) is stripped, so "..\Icons" becomes "Icons",
		// and the new reader resolves it against the same baseName.
		if (start.startsWith(new String("..\\")).mValue)
			start = start.substring(new Int32(3));
		return new ResourceReader(this.baseName, start);
	}

	public void disposeResources() {
		// refresh is called first, so the reader is handled before the table is closed; the
		// manager reference is dropped without any call on it.
		this.refresh();
		this.resourceFile = null;
		if (com.belnevo.sfxnet.internal.ResourceSet.notEqual(this.resourceTable, (com.belnevo.sfxnet.internal.ResourceSet)null).mValue) {
			this.resourceTable.close();
			this.resourceTable = null;
		}
	}

	@Override
	public Object a(final Object source) {
		super.a((ResourceReader)source);
		// All five fields are copied by reference, so both objects share one reader and one table,
		// and disposeResources on either closes the table the other still holds.
		this.reader = ((ResourceReader)source).reader;
		this.resourceFile = ((ResourceReader)source).resourceFile;
		this.resourceTable = ((ResourceReader)source).resourceTable;
		this.resourceBytes = ((ResourceReader)source).resourceBytes;
		this.baseName = ((ResourceReader)source).baseName;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms_Adornments();
	}
	
	private void writeObject(final ObjectOutputStream out) throws IOException {
		// The leading zero byte and the five objects must be read back in exactly this order, and
		// each field's runtime type must be serializable or writeObject throws
		// NotSerializableException.
		out.writeByte((byte)0);	
		out.writeObject(this.reader);
		out.writeObject(this.resourceFile);
		out.writeObject(this.resourceTable);
		out.writeObject(this.resourceBytes);
		out.writeObject(this.baseName);
	}
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
		final int flags = in.readByte();	
		this.reader = (lc)in.readObject();
		this.resourceFile = (ResourceManager)in.readObject();
		this.resourceTable = (com.belnevo.sfxnet.internal.ResourceSet)in.readObject();
		this.resourceBytes = (com.belnevo.sfxnet.System.Byte[])(com.belnevo.sfxnet.System.Byte[])in.readObject();
		this.baseName =  (String)in.readObject();
	}
}
