/*
 * Pairs a rectangle with the MapElement it belongs to. persist exchanges the rectangle as four
 * integer entries, X, Y, W and H, through readBounds. It then exchanges the element as an object
 * reference under the MapElementSelected key. The Bounds object is owned by this instance: the
 * constructor, setBounds and copyFrom copy values into it instead of keeping the caller's object.
 */
package com.belnevo.pelvorix.server.internal.Maps;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.pelvorix.server.internal.GalleryOptions;
import com.belnevo.pelvorix.server.internal.Updatable;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;

public class DrillDownElement extends Object implements Updatable
{
	public void serializeProperties(com.belnevo.sfxnet.System.Boolean flag, com.belnevo.pelvorix.server.internal.PersistableContext writer) { persist(flag, (GalleryOptions)writer); }
	public com.belnevo.sfxnet.System.String describe() { return toNetString(); }
	public com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) { return netEquals(obj); }
	/**
	 * Only initFields replaces this object. getBounds returns it directly, so a caller that
	 * changes the result changes this element.
	 */
	private Bounds bounds;
	private MapElement mapElement;

	public DrillDownElement()
	{
		this.bounds = new Bounds();
		this.mapElement = null;
	}

	public DrillDownElement (Bounds bounds, MapElement mapElement)
	{
		this.bounds = new Bounds();
		this.mapElement = null;
		// Copies the values, so later changes to the argument do not reach this element.
		this.bounds.assign (bounds);
		this.mapElement = mapElement;
	}

	public Bounds getBounds()
	{
		return this.bounds;
	}

	public void setBounds (Bounds value)
	{
		this.bounds.assign (value);
	}

	public MapElement getMapElement()
	{
		return this.mapElement;		
	}

	public void setMapElement (MapElement value)
	{
		this.mapElement = value;
	}	

	public void persist (Boolean init, GalleryOptions ctx)
	{
		// readBounds gets a copy, and its result is assigned back into the existing bounds object.
		this.bounds.assign (this.readBounds (ctx, this.bounds.copy()));
		// The exchanged reference, passed with the External flag, replaces mapElement.
		this.mapElement = (MapElement) ctx.exchangeObject (new String ("MapElementSelected"), (Object) this.mapElement, (String) null, ObjFlags.External.mUnderlyingValue.copy());
	}

	/**
	 * Starts each coordinate from xywh, exchanges the entries in the fixed order X, Y, W, H with a
	 * default of 0, and builds a new Bounds from the results. For example, bounds (10, 20, 30, 40)
	 * start the entries as X=10, Y=20, W=30, H=40.
	 */
	private Bounds readBounds (GalleryOptions opts, Bounds xywh)
	{
		// These zeros are overwritten from xywh right away.
		Int32 x = new Int32 (0);
		Int32 y = new Int32 (0);
		Int32 w = new Int32 (0);
		Int32 h = new Int32 (0);
		x.assign (xywh.getX());
		y.assign (xywh.getY());
		w.assign (xywh.getWidth());
		h.assign (xywh.getHeight());
		GalleryOptions.IntEntry sx = new GalleryOptions.IntEntry (new String ("X"), x, new Int32 (0));
		opts.exchange (sx).copy();
		x.assign (sx.value);
		GalleryOptions.IntEntry sy = new GalleryOptions.IntEntry (new String ("Y"), y, new Int32 (0));
		opts.exchange (sy).copy();
		y.assign (sy.value);
		GalleryOptions.IntEntry sw = new GalleryOptions.IntEntry (new String ("W"), w, new Int32 (0));
		opts.exchange (sw).copy();
		w.assign (sw.value);
		GalleryOptions.IntEntry sh = new GalleryOptions.IntEntry (new String ("H"), h, new Int32 (0));
		opts.exchange (sh).copy();
		h.assign (sh.value);
		return new Bounds (x.copy(), y.copy(), w.copy(), h.copy());
	}

	@Override
	public Object copyFrom (Object other)
	{
		super.copyFrom ((DrillDownElement) other);
		// Copies the rectangle into this element's own Bounds but shares the MapElement reference.
		this.bounds.assign (((DrillDownElement) other).bounds);
		this.mapElement = ((DrillDownElement) other).mapElement;
		return (Object) this;
	}

	@Override
	public void initFields()
	{
		super.initFields();
		// Only bounds is recreated; mapElement keeps its value.
		this.bounds = new Bounds();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Maps();
	}
}
