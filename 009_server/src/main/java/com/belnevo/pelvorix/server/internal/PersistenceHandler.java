/*
 * Takes each named value handed to it and resets it in place rather than storing it: flags and
 * pairs take their second member's value, colors, points and fonts are cleared, images are left
 * alone, and text survives only under KeepOldValues. resolveObject walks objects, one level into
 * collections, records each in a map keyed by hash code and lets Updatable objects update against
 * this handler. Every add and support or persistence check answers true, so callers never see a
 * refusal. The constructor fixes the flags, culture and map; the two counters are plain storage
 * behind the interface's count and index properties.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Int64;

public final class PersistenceHandler extends com.belnevo.sfxnet.System.Object implements com.belnevo.pelvorix.server.internal.GalleryOptions
{

	/**
	 * Only the KeepOldValues bit is tested here, in addText.
	 */
	private com.belnevo.pelvorix.server.internal.Internal.PersFlags.Underlying persFlags = new com.belnevo.pelvorix.server.internal.Internal.PersFlags.Underlying();

	/**
	 * Backs getCount and setCount; starts at zero.
	 */
	private com.belnevo.sfxnet.System.Int32 offsetX = new com.belnevo.sfxnet.System.Int32(0);

	/**
	 * Backs getIndex and setIndex2; starts at zero.
	 */
	private com.belnevo.sfxnet.System.Int32 offsetY = new com.belnevo.sfxnet.System.Int32(0);

	/**
	 * Set by the constructor to the culture current at that moment and returned by getCulture.
	 */
	private com.belnevo.sfxnet.System.Globalization.CultureInfo culture = (com.belnevo.sfxnet.System.Globalization.CultureInfo)null;

	/**
	 * Objects seen by resolveObject, keyed by hash code; it is created in the constructor and
	 * shared with any handler that assignFrom copies this one into.
	 */
	private com.belnevo.pelvorix.server.internal.Int64ObjectMap cache = (com.belnevo.pelvorix.server.internal.Int64ObjectMap)null;

	public com.belnevo.pelvorix.server.internal.Internal.PersFlags.Underlying getPersFlags()
	{
		return persFlags;
	}

	public void setPersFlags(com.belnevo.pelvorix.server.internal.Internal.PersFlags.Underlying value)
	{
		persFlags.set(value);
	}

	public com.belnevo.sfxnet.System.Int32 getCount()
	{
		return offsetX;
	}

	public void setCount(com.belnevo.sfxnet.System.Int32 value)
	{
		offsetX.set(value);
	}

	public com.belnevo.sfxnet.System.Int32 getIndex()
	{
		return offsetY;
	}

	public void setIndex2(com.belnevo.sfxnet.System.Int32 value)
	{
		offsetY.set(value);
	}

	public com.belnevo.sfxnet.System.Globalization.CultureInfo getCulture()
	{
		return culture;
	}

	public void setCulture(com.belnevo.sfxnet.System.Globalization.CultureInfo value)
	{
	}

	public com.belnevo.sfxnet.internal.ServiceProvider getParent()
	{
		return (com.belnevo.sfxnet.internal.ServiceProvider)null;
	}

	public void setParent(com.belnevo.sfxnet.internal.ServiceProvider value)
	{
	}

	/**
	 * Captures the current culture, copies the given flags into the field's box and starts a new
	 * object map.
	 */
	public PersistenceHandler(com.belnevo.pelvorix.server.internal.Internal.PersFlags.Underlying flags)
	{
		culture = (com.belnevo.sfxnet.System.Globalization.CultureInfo.getCurrentCulture());
		persFlags.set(flags);
		cache = new com.belnevo.pelvorix.server.internal.Int64ObjectMap();
	}

	/**
	 * Overwrites enabled with readOnly, so a flag with enabled true and readOnly false ends with
	 * both false; the result is always true.
	 */
	public com.belnevo.sfxnet.System.Boolean addFlag(com.belnevo.pelvorix.server.internal.PersistableContext.NamedFlag namedFlag)
	{
		namedFlag.enabled.set(namedFlag.readOnly);
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * Collapses the pair onto its end: start 3, end 8 leaves both at 8.
	 */
	public com.belnevo.sfxnet.System.Boolean addIntPair(com.belnevo.pelvorix.server.internal.PersistableContext.NamedIntPair namedIntPair)
	{
		namedIntPair.start.set(namedIntPair.end);
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * Short pairs collapse the same way, with minValue taking maxValue.
	 */
	public com.belnevo.sfxnet.System.Boolean addShortPair(com.belnevo.pelvorix.server.internal.PersistableContext.NamedShortPair namedShortPair)
	{
		namedShortPair.minValue.set(namedShortPair.maxValue);
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * Double and float pairs collapse likewise, start taking end.
	 */
	public com.belnevo.sfxnet.System.Boolean addDoublePair(com.belnevo.pelvorix.server.internal.PersistableContext.NamedDoublePair namedDoublePair)
	{
		namedDoublePair.start.set(namedDoublePair.end);
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	public com.belnevo.sfxnet.System.Boolean addFloatPair(com.belnevo.pelvorix.server.internal.PersistableContext.NamedFloatPair namedFloatPair)
	{
		namedFloatPair.start.set(namedFloatPair.end);
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	public com.belnevo.sfxnet.System.Boolean addText(com.belnevo.pelvorix.server.internal.PersistableContext.NamedText namedText)
	{
		// the text is dropped unless old values are to be kept
		if ((com.belnevo.pelvorix.server.internal.Internal.PersFlags.Underlying.equal(com.belnevo.pelvorix.server.internal.Internal.PersFlags.Underlying.and(this.persFlags, com.belnevo.pelvorix.server.internal.Internal.PersFlags.KeepOldValues.mUnderlyingValue), new com.belnevo.pelvorix.server.internal.Internal.PersFlags.Underlying(0)).mValue))
		{
			namedText.value = (com.belnevo.sfxnet.System.String)null;
		}
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * Clears the color to Color.Empty whatever it held.
	 */
	public com.belnevo.sfxnet.System.Boolean addColor(com.belnevo.pelvorix.server.internal.PersistableContext.NamedColor namedColor)
	{
		namedColor.color.set(com.belnevo.sfxnet.System.Drawing.Color.Empty);
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	public com.belnevo.sfxnet.System.Boolean addValue(com.belnevo.pelvorix.server.internal.PersistableContext.NamedValue namedValue)
	{
		namedValue.value.set(com.belnevo.sfxnet.internal.PointF.Empty);
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * Drops the font reference, leaving null.
	 */
	public com.belnevo.sfxnet.System.Boolean addFont(com.belnevo.pelvorix.server.internal.PersistableContext.NamedFont namedFont)
	{
		namedFont.font = (com.belnevo.sfxnet.System.Drawing.Font)null;
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * Leaves the image as it is and only reports success.
	 */
	public com.belnevo.sfxnet.System.Boolean addImage(com.belnevo.pelvorix.server.internal.PersistableContext.NamedImage namedImage)
	{
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	/**
	 * Always takes the incoming value; the name and current value play no part.
	 */
	public com.belnevo.sfxnet.System.Enum resolveEnum(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.Enum currentValue, com.belnevo.sfxnet.System.Enum newValue)
	{
		return newValue;
	}

	/**
	 * Returns null for null input, the cached object when one with the same hash code was resolved
	 * before, and otherwise the input itself after it is recorded and, if it is Updatable, updated
	 * with false and this handler.
	 */
	public com.belnevo.sfxnet.System.Object resolveObject(com.belnevo.sfxnet.System.String name, com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.System.String typeName, com.belnevo.pelvorix.server.internal.Internal.ObjFlags.Underlying flags)
	{
		if ((com.belnevo.sfxnet.System.Object.equal(value, (com.belnevo.sfxnet.System.Object)null).mValue))
		{
			return (com.belnevo.sfxnet.System.Object)null;
		}
		// objects already seen are returned from the cache, keyed by their hash code
		com.belnevo.sfxnet.System.Object fromCache = cache.get(new Int64(value.hashCode()));
		if ((com.belnevo.sfxnet.System.Object.notEqual(fromCache, (com.belnevo.sfxnet.System.Object)null).mValue))
		{
			return fromCache;
		}
		// With the Collection bit set, each element is resolved with no type name and no flags, so
		// the walk goes only one level deep; a flagged value that is not Enumerable skips this
		// step.
		if ((com.belnevo.pelvorix.server.internal.Internal.ObjFlags.Underlying.notEqual(com.belnevo.pelvorix.server.internal.Internal.ObjFlags.Underlying.and(flags, com.belnevo.pelvorix.server.internal.Internal.ObjFlags.Collection.mUnderlyingValue), new com.belnevo.pelvorix.server.internal.Internal.ObjFlags.Underlying(0)).mValue))
		{
			com.belnevo.sfxnet.internal.Enumerable col = null;
			if (value instanceof com.belnevo.sfxnet.internal.Enumerable)
			{
				col = (com.belnevo.sfxnet.internal.Enumerable)value;
			}
			if ((com.belnevo.sfxnet.System.Object.notEqual(col, (com.belnevo.sfxnet.internal.Enumerable)null).mValue))
			{
				try
				{
					com.belnevo.sfxnet.internal.Enumerator c = col.getEnumerator();
					while ((com.belnevo.sfxnet.System.Boolean.equal(c.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue))
					{
						// Element results are discarded; the calls matter only for recording
						// elements and updating the Updatable ones.
						resolveObject(name, c.getCurrent(), (com.belnevo.sfxnet.System.String)null, com.belnevo.pelvorix.server.internal.Internal.ObjFlags.None.mUnderlyingValue.copy());
					}
				}
				catch (Throwable e)
				{
					throw e;
				}
			}
		}
		cache.put(value, new Int64(value.hashCode()));
		com.belnevo.pelvorix.server.internal.Updatable u = null;
		if (value instanceof com.belnevo.pelvorix.server.internal.Updatable)
		{
			u = (com.belnevo.pelvorix.server.internal.Updatable)value;
		}
		if ((com.belnevo.sfxnet.System.Object.notEqual(u, (com.belnevo.pelvorix.server.internal.Updatable)null).mValue))
		{
			u.update(new com.belnevo.sfxnet.System.Boolean(false), this);
		}
		return value;
	}

	/**
	 * Reports every property as persisted, whatever the element, name or flags.
	 */
	public com.belnevo.sfxnet.System.Boolean checkPersisted(com.belnevo.sfxnet.System.Object element, com.belnevo.sfxnet.System.String property, com.belnevo.pelvorix.server.internal.Internal.PersFlags.Underlying flags)
	{
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	public void flush()
	{
	}

	/**
	 * Both support checks accept any name.
	 */
	public com.belnevo.sfxnet.System.Boolean isSupported2(com.belnevo.sfxnet.System.String name)
	{
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	public com.belnevo.sfxnet.System.Boolean isSupported(com.belnevo.sfxnet.System.String name)
	{
		return new com.belnevo.sfxnet.System.Boolean(true);
	}

	public void onInit()
	{
	}

	/**
	 * Copies the flags and counters into this handler's boxes but shares the culture and the
	 * object map with the source, so objects resolved through either handler afterwards land in
	 * the same map.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object for_assignment)
	{
		super.assignFrom((PersistenceHandler)for_assignment);
		this.persFlags.set(((PersistenceHandler)for_assignment).persFlags);
		this.offsetX.set(((PersistenceHandler)for_assignment).offsetX);
		this.offsetY.set(((PersistenceHandler)for_assignment).offsetY);
		this.culture = ((PersistenceHandler)for_assignment).culture;
		this.cache = ((PersistenceHandler)for_assignment).cache;
		return this;
	}

	/**
	 * Gives the flags and both counters new default boxes; the culture and the object map are
	 * kept, so previously resolved objects remain in the map.
	 */
	@Override
	public void resetFields()
	{
		super.resetFields();
		this.persFlags = new com.belnevo.pelvorix.server.internal.Internal.PersFlags.Underlying();
		this.offsetX = new com.belnevo.sfxnet.System.Int32();
		this.offsetY = new com.belnevo.sfxnet.System.Int32();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}

	/** The interface's names of addFloatPair and addColor. */
	public com.belnevo.sfxnet.System.Boolean addAdornment(com.belnevo.pelvorix.server.internal.PersistableContext.NamedFloatPair pair) { return addFloatPair(pair); }
	public com.belnevo.sfxnet.System.Boolean addDockState(com.belnevo.pelvorix.server.internal.PersistableContext.NamedColor color) { return addColor(color); }
}
