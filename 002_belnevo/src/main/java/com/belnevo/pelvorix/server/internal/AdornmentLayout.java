/*
 * Places one adornment item, identified by its slot number, inside whatever rectangle it is
 * painted into. Both constructors read the slot first and then four rectangle values from a
 * reader. paint offsets a copy of the caller's rectangle by the stored position, sizes it, and
 * passes it with the slot to the host's drawItem. reset sends the same slot with a null graphics
 * and an empty rectangle.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.IResourceExtractor;
import com.belnevo.pelvorix.server.internal.Adornments.Internal.IAdornmentHost;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class AdornmentLayout extends com.belnevo.sfxnet.System.Object
{
	public Rectangle bounds = new Rectangle();
	public int slot = 0;

	public AdornmentLayout(IResourceExtractor reader)
	{
		// The resource count is read first and becomes the slot, so the rectangle is read after it
		// from the same reader.
		this.slot = reader.getResourceCount();
		this.bounds.setTo(AdornmentStyle.readRectangle(reader));
	}

	public void paint(IAdornmentHost host, IGraphicsEx g, Rectangle args)
	{
		// Offsets the paint bounds; a negative width or height is
		// relative to the given bounds
		Rectangle rc = args.toRectangle();
		rc.setX(rc.getX() + this.bounds.getX());
		rc.setY(rc.getY() + this.bounds.getY());

		if (this.bounds.getWidth() < 0)
		{
			// Example: painting into a 100-wide area with a stored width of -10 gives 90, while a
			// stored width of 20 gives exactly 20 whatever the area.
			rc.setWidth(rc.getWidth() + this.bounds.getWidth());
		}
		else
		{
			rc.setWidth(this.bounds.getWidth());
		}

		if (this.bounds.getHeight() < 0)
		{
			rc.setHeight(rc.getHeight() + this.bounds.getHeight());
		}
		else
		{
			rc.setHeight(this.bounds.getHeight());
		}

		host.drawItem(g, this.slot, rc);
	}
	
	public void reset(IAdornmentHost host)
	{
		Rectangle rc = new Rectangle(0, 0, 0, 0);
		host.drawItem(null, this.slot, rc);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super._shallowCopyFrom((AdornmentLayout)source);

		// setTo copies the values into this instance's own rectangle, so the copy does not share
		// the source's rectangle object.
		this.bounds.setTo(((AdornmentLayout)source).bounds);
		this.slot = ((AdornmentLayout)source).slot;

		return this;
	}

	@Override
	public void _initializeValueTypeFields()
	{
		super._initializeValueTypeFields();
		resetBounds();
	}

	public void resetBounds()
	{
		this.bounds = new Rectangle();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Adornments_8();
	}

	/** The same read from 009's NameProvider (AdornmentStyleBase): the slot, then left, top, right, bottom. */
	public AdornmentLayout(NameProvider reader)
	{
		// Java evaluates arguments left to right, so the five getCount reads arrive in order: the
		// slot, then the four Rectangle constructor arguments.
		this.slot = reader.getCount().mValue;
		this.bounds.setTo(new Rectangle(reader.getCount().mValue, reader.getCount().mValue, reader.getCount().mValue, reader.getCount().mValue));
	}
}
