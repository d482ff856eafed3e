package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.IFormatProvider;
import com.belnevo.sfxnet.internal.ServiceProvider;
import com.belnevo.sfxnet.internal.TypeCode;

/**
 * Common part of the binary chart writer (BinaryStateWriter) and reader (ChartObjectSerializer):
 * the persistence flags and culture both expose as a PersistenceContext, and the marker bytes of
 * the binary format, under the writer's names (..._TAG) and the reader's names (..._MARKER).
 * Markers of one group are told apart only within that group (the sibling server base
 * PersistableBase keeps equal values as separate constants the same way).
 */
public class SerializerBase extends com.belnevo.sfxnet.System.Object
{
	/** Object reference written for null; a reader finding it has no object to look up. */
	public static final Int64 NULL_REF = new Int64(0L);
	public static final Int64 NO_OFFSET = new Int64(0L);

	/** Items of a list: each item follows ITEM_TAG, END_ITEMS_TAG closes the list. */
	public static final Byte END_ITEMS_TAG = new Byte((short)0);
	public static final Byte END_MARKER = new Byte((short)0);
	public static final Byte ITEM_TAG = new Byte((short)1);

	/**
	 * Body of an object. A persistable object, a plain object and a collection without members
	 * all read back through the same branch (0): persist when the object is IPersistable.
	 */
	public static final Byte PERSISTABLE_TAG = new Byte((short)0);
	public static final Byte PLAIN_OBJECT_TAG = new Byte((short)0);
	public static final Byte COLLECTION_ONLY_TAG = new Byte((short)0);
	/** A value type written in place; the next byte is COLOR_TAG (1) or POINT_TAG (4). */
	public static final Byte VALUE_TAG = new Byte((short)1);
	public static final Byte STRUCT_MARKER = new Byte((short)1);
	public static final Byte ARRAY_TAG = new Byte((short)3);
	public static final Byte ARRAY_MARKER = new Byte((short)3);
	public static final Byte COLLECTION_TAG = new Byte((short)4);
	public static final Byte COLLECTION_MARKER = new Byte((short)4);
	public static final Byte UNCHANGED_MARKER = new Byte((short)5);

	/** Kind of a value of type code Object. */
	public static final Byte STRUCT_TAG = new Byte((short)0);
	public static final Byte COLOR_TAG = new Byte((short)1);
	public static final Byte COLOR_MARKER = new Byte((short)1);
	public static final Byte ENUM_TAG = new Byte((short)2);
	public static final Byte ENUM_MARKER = new Byte((short)2);
	public static final Byte OBJECT_TAG = new Byte((short)3);
	public static final Byte OBJECT_MARKER = new Byte((short)3);
	public static final Byte POINT_TAG = new Byte((short)4);
	public static final Byte PAIR_MARKER = new Byte((short)4);
	public static final Byte ARRAY_VALUE_TAG = new Byte((short)5);
	public static final Byte TYPED_ARRAY_MARKER = new Byte((short)5);

	protected PersFlags.Underlying persFlags = new PersFlags.Underlying(0);
	protected CultureInfo culture = CultureInfo.getInvariantCulture();
	protected IFormatProvider formatProvider = CultureInfo.getInvariantCulture();
	protected com.belnevo.sfxnet.internal.CreateObjectEventHandler externalFactory = null;
	/** The file version and the contents (FileContents bits) the stream is written or read with. */
	protected Int32 version = new Int32(0);
	protected Int32 compatibility = new Int32(0);

	public Int32 getVersion()
	{
		return this.version;
	}

	public void setVersion(Int32 value)
	{
		this.version = value.copy();
	}

	public Int32 getCompatibility()
	{
		return this.compatibility;
	}

	public void setCompatibility(Int32 value)
	{
		this.compatibility = value.copy();
	}

	/** The contents bits, as PersistenceContext names them. */
	public Int32 getContents() { return getCompatibility(); }
	public void setContents(Int32 value) { setCompatibility(value); }

	public PersFlags.Underlying getFlags()
	{
		return this.persFlags;
	}

	public void setFlags(PersFlags.Underlying value)
	{
		this.persFlags = value.copy();
	}

	public CultureInfo getCulture()
	{
		return this.culture;
	}

	public void setCulture(CultureInfo value)
	{
		this.culture = value;
		this.formatProvider = value;
	}

	/** The Type of a simple type code; codes without one give null. */
	public static Type typeFromCode(TypeCode.Underlying code)
	{
		switch (code.mValue)
		{
		case 3:
			return Type.getType(com.belnevo.sfxnet.System.Boolean.class);
		case 4:
			return Type.getType(Char.class);
		case 6:
			return Type.getType(Byte.class);
		case 7:
			return Type.getType(Int16.class);
		case 9:
			return Type.getType(Int32.class);
		case 11:
			return Type.getType(Int64.class);
		case 14:
			return Type.getType(com.belnevo.sfxnet.System.Double.class);
		case 15:
			return Type.getType(Decimal.class);
		case 16:
			return Type.getType(DateTime.class);
		default:
			return (Type)null;
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super.copyFrom(source);
		SerializerBase other = (SerializerBase)source;
		this.persFlags = other.persFlags.copy();
		this.culture = other.culture;
		this.formatProvider = other.formatProvider;
		this.externalFactory = other.externalFactory;
		this.version = other.version.copy();
		this.compatibility = other.compatibility.copy();
		return this;
	}

	@Override
	public void reinitialize()
	{
		super.reinitialize();
		this.persFlags = new PersFlags.Underlying(0);
	}

	/** Called by reinitialize of the subclasses to clear their own state. */
	public void resetFlags()
	{
	}

	/**
	 * The reuse handler of PersistenceContext: it takes (sender, AssemblyTypeEventArgs) and may put
	 * an existing object in the arguments. The reader asks it through the factory it calls before
	 * an external object is created, which passes the type and assembly on and takes the object back.
	 */
	private transient com.belnevo.sfxnet.internal.MethodDelegate reuseHandler;

	public com.belnevo.sfxnet.internal.MethodDelegate getReuseHandler() { return this.reuseHandler != null ? this.reuseHandler : this.externalFactory; }

	public void setReuseHandler(com.belnevo.sfxnet.internal.MethodDelegate handler)
	{
		this.reuseHandler = handler;
		this.externalFactory = handler == null ? null : handler instanceof com.belnevo.sfxnet.internal.CreateObjectEventHandler ? (com.belnevo.sfxnet.internal.CreateObjectEventHandler) handler : new com.belnevo.sfxnet.internal.CreateObjectEventHandler(new ReuseRequest(handler), new com.belnevo.sfxnet.System.String("onCreateObject"));
	}

	/** Turns the reader's create-object request into the reuse handler's arguments and back. */
	public static final class ReuseRequest
	{
		private final com.belnevo.sfxnet.internal.MethodDelegate handler;

		ReuseRequest(com.belnevo.sfxnet.internal.MethodDelegate handler)
		{
			this.handler = handler;
		}

		public void onCreateObject(java.lang.Object sender, CreateObjectEventArgs e)
		{
			AssemblyTypeEventArgs args = new AssemblyTypeEventArgs(e.getObjectType(), e.getAssembly());
			this.handler.dynamicInvoke(sender, args);
			e.setObject(args.getValue());
		}
	}
}
