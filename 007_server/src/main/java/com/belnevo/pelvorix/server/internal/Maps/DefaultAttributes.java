/*
 * Holds the default point attributes for one MapGallery and ties them to the host of that
 * gallery's map. Attaching a gallery, either in the constructor or through setGallery, reads the
 * map's host into styleProvider and passes it to setAmbient. Each property change goes through
 * setValue. While updateDepth is zero, setValue marks the attributes dirty and flags the gallery's
 * map elements for refresh. persist round-trips the base property bag and then the IsDirty flag,
 * and copyFrom clones all four fields from another instance.
 */
package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.Updatable;
import com.belnevo.pelvorix.server.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.server.internal.PointAttributes;
import com.belnevo.pelvorix.server.internal.Drawable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public class DefaultAttributes extends PointAttributes implements Updatable
{
	public void serializeProperties(com.belnevo.sfxnet.System.Boolean flag, com.belnevo.pelvorix.server.internal.PersistableContext writer) { persist(flag, (GalleryOptions)writer); }
	public com.belnevo.sfxnet.System.String describe() { return toNetString(); }
	public com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) { return netEquals(obj); }
	/**
	 * Stays null until a gallery is attached; refreshFromGallery and setValue both check it for
	 * null before using it.
	 */
	private MapGallery mapGallery;
	public Drawable styleProvider;
	/**
	 * Set to true by setValue and written or read by persist under the IsDirty key.
	 */
	public Boolean isDirty;
	/**
	 * setValue sets the dirty flag and requests a refresh only while this is zero.
	 */
	public Int32 updateDepth;
	
	public DefaultAttributes()
	{
		this.mapGallery = null;
		this.styleProvider = null;
		this.isDirty = new Boolean(false);
		this.updateDepth = new Int32(0);
	}
	
	/**
	 * The fields are reset before the gallery is stored, so if the gallery or its map is null,
	 * styleProvider stays null.
	 */
	public DefaultAttributes(MapGallery mapGallery)
	{
		this.mapGallery = null;
		this.styleProvider = null;
		this.isDirty = new Boolean(false);
		this.updateDepth = new Int32(0);
		this.mapGallery = mapGallery;
		this.refreshFromGallery();
	}	
	
	/**
	 * Passing null leaves the previous styleProvider in place, because refreshFromGallery skips
	 * the update when mapGallery is null.
	 */
	public void setGallery(MapGallery mapGallery)
	{
		this.mapGallery = mapGallery;
		this.refreshFromGallery();
	}
	
	// Takes the style provider from the host of the gallery's map
	private void refreshFromGallery()
	{
		if (MapGallery.notEquals(this.mapGallery, (MapGallery) null).mValue)
		{
			if (Map.notEquals(this.mapGallery.getMap(), (Map) null).mValue)
			{
				Object host = (Object) this.mapGallery.getMap().getHost();
				// A host that is not a Drawable clears styleProvider, but attachHost is still
				// called with it.
				this.styleProvider = host instanceof Drawable ? (Drawable) host : (Drawable) null;
				this.setAmbient(this.mapGallery.getMap().getHost());
			}
		}
	}

	// Marks the attributes dirty and notifies the gallery while updates are not suspended
	@Override
	public boolean setValue (int code, Object newValue)
	{
		// The dirty mark and the refresh request happen before the base store, and they happen
		// even when super.setValue returns false.
		if (Int32.isEqual(this.updateDepth, new Int32(0)).mValue)
		{
			this.isDirty = new Boolean(true);
			if (MapGallery.notEquals (this.mapGallery, (MapGallery) null).mValue)
				this.mapGallery.getMapElements().setNeedsRefresh(new Boolean(true));
		}
		return super.setValue(code, newValue);
	}
	
	public void suspendUpdates()
	{
		Int32.increment(this.updateDepth);
		if (Object.notEquals (this.styleProvider, (Drawable) null).mValue)
		{
			
		}
		Int32.decrement(this.updateDepth);
	}

	public void persist (Boolean init, GalleryOptions ctx)
	{
		// The base class handles the property bag first. The cast requires ctx to be a
		// PropertyBagOptions, or it throws ClassCastException.
		super.handleChange(init.mValue, ((PropertyBagOptions) ctx).getBag());
		// The entry starts from the current flag and has false as its default.
		GalleryOptions.BoolEntry option = new GalleryOptions.BoolEntry(new String("IsDirty"), this.isDirty, new Boolean(false));
		ctx.exchange(option).copy();
		// assign copies the exchanged value into the existing Boolean, so the isDirty object
		// itself is kept.
		this.isDirty.assign(option.value);
	}
	
	@Override
	public Object copyFrom (Object other)
	{
		// other must be a DefaultAttributes. The gallery and style provider are shared by
		// reference, while isDirty and updateDepth are copied into this object's own wrappers.
		super.copyFrom ((DefaultAttributes) other);
		this.mapGallery = ((DefaultAttributes) other).mapGallery;
		this.styleProvider = ((DefaultAttributes) other).styleProvider;
		this.isDirty.assign(((DefaultAttributes) other).isDirty);
		this.updateDepth.assign(((DefaultAttributes) other).updateDepth);
		return (Object) this;
	}

	@Override
	public void initFields()
	{
		super.initFields();
		// Replaces both wrappers with new default-constructed ones after the base fields are set
		// up.
		this.isDirty = new Boolean();
		this.updateDepth = new Int32();
	}

	public static Assembly GetAssembly()
	{
		// Returns a new descriptor on each call.
		return new PelvoRix_WebForms_Maps();
	}
}
