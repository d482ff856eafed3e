/*
 * Holds a list of annotations and fans each bulk operation out to every item in list order:
 * moving, resizing, flipping, setting property values, attaching an element, invalidating and
 * painting. getBounds is the one method that adds results up, taking the union of the visible
 * items' rectangles. hitTest asks only the first item. paintOverlay swallows an InternalException,
 * so a failing frame does not reach the caller.
 */
package com.belnevo.pelvorix.server.internal.Annotation;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Annotation_8;
import com.belnevo.pelvorix.server.internal.Internal.IHitTestElement;
import com.belnevo.pelvorix.server.internal.annotation.AnnotationBase;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.InternalException;

public class SelectionList
	extends AnnotationListBase
{
	public SelectionList (com.belnevo.pelvorix.server.internal.Annotation.Annotations owner)
	{
		// The owner goes straight to AnnotationListBase; this class keeps no state of its own.
		super(owner);
	}

	/** An annotation put in the selection is selected, as selectAnnotation leaves it (the group and delete commands take the selected ones). */
	@Override
	protected void insertItem(int index, AnnotationBase item) { super.insertItem(index, item); item.setSelected(true); }

	public void applyIndex (int startIndex)
	{
		IEnumerator le = IEnumerator.fromEnumerator(this.getEnumerator());
		while (le.moveNext())
		{
			AnnotationBase item = (AnnotationBase)le.getCurrent();
			// Every item receives the same startIndex unchanged, not its own position in the list.
			item.setAttachInfoMode(startIndex);
		}
	}

	public void applyFlag (boolean chartCoords, int mode)
	{
		IEnumerator le = IEnumerator.fromEnumerator(this.getEnumerator());
		while (le.moveNext())
		{
			AnnotationBase item = (AnnotationBase)le.getCurrent();
			// Both arguments are passed unchanged to each item's flipAround.
			item.flipAround(chartCoords, mode);
		}
	}

	public Rectangle getBounds()
	{
		Rectangle result = Rectangle.Empty.copy();
		IEnumerator le = IEnumerator.fromEnumerator(this.getEnumerator());
		while (le.moveNext())
		{
			AnnotationBase item = (AnnotationBase)le.getCurrent();

			// Hidden items add nothing to the bounds, so a list with no visible items returns the
			// empty rectangle.
			if (!item.isVisible())
				continue;

			Rectangle bounds = item.getBoundsNormalized().copy();

			// The first visible rectangle replaces the empty start value directly, so union only
			// ever sees real bounds. For example, (0,0,10,10) and then (20,5,5,5) give
			// (0,0,25,10).
			if (result.isEmpty())
				result.assign(bounds);
			else
				result.assign(Rectangle.union(result.copy(), bounds.copy()));
		}
		return result;
	}

	public com.belnevo.sfxnet.System.Object hitTest (int x, int y)
	{
		// Only item 0 is consulted, so the list needs at least one item, and the other items never
		// take part.
		return ((AnnotationBase)super.getItem(0)).getProperty(x, y);
	}

	public void refreshAll ()
	{
		IEnumerator le = IEnumerator.fromEnumerator(this.getEnumerator());
		while (le.moveNext())
		{
			AnnotationBase item = (AnnotationBase)le.getCurrent();
			item.invalidateArea();
		}
	}

	public void applyDelta (int x, int y, boolean bInitial, boolean bFinal)
	{
		IEnumerator le = IEnumerator.fromEnumerator(this.getEnumerator());
		while (le.moveNext())
		{
			AnnotationBase item = (AnnotationBase)le.getCurrent();
			// The same x and y offset goes to every item, and the bInitial and bFinal markers are
			// passed on to each.
			item.offsetBounds(x, y, bInitial, bFinal);
		}
	}

	public void paint (IGraphicsEx gr)
	{
		IEnumerator le = IEnumerator.fromEnumerator(this.getEnumerator());
		while (le.moveNext())
		{
			AnnotationBase item = (AnnotationBase)le.getCurrent();
			item.paint(gr);
		}
	}

	public void paintOverlay (IGraphicsEx gr)
	{
		// The try covers the whole loop, so an InternalException from one item ends the loop.
		// Exceptions of any other type still propagate.
		try
		{
			IEnumerator le = IEnumerator.fromEnumerator(this.getEnumerator());
			while (le.moveNext())
			{
				AnnotationBase item = (AnnotationBase)le.getCurrent();
				item.paintFrame(gr);
			}
		}
		catch (InternalException ex)
		{
			// the remaining frames are not painted
		}
	}

	public void applyResize (int x, int y, boolean bShift, int resize)
	{
		IEnumerator le = IEnumerator.fromEnumerator(this.getEnumerator());
		while (le.moveNext())
		{
			AnnotationBase item = (AnnotationBase)le.getCurrent();
			// Every item gets the same x, y, bShift and resize arguments.
			item.moveAndResize(x, y, bShift, resize);
		}
	}

	public void applyPoint (boolean chartCoords, Point pt)
	{
		IEnumerator le = IEnumerator.fromEnumerator(this.getEnumerator());
		while (le.moveNext())
		{
			AnnotationBase item = (AnnotationBase)le.getCurrent();
			// Each item receives pt.copy() rather than pt itself.
			item.flipAroundPoint(chartCoords, pt.copy());
		}
	}

	public void applyElement (IHitTestElement element)
	{
		IEnumerator le = IEnumerator.fromEnumerator(this.getEnumerator());
		while (le.moveNext())
		{
			AnnotationBase item = (AnnotationBase)le.getCurrent();
			// The same element is set on every item in the list.
			item.setExternalUIObject(element);
		}
	}

	public void applyValue (int mode, int point, com.belnevo.sfxnet.System.Object value)
	{
		IEnumerator le = IEnumerator.fromEnumerator(this.getEnumerator());
		while (le.moveNext())
		{
			AnnotationBase item = (AnnotationBase)le.getCurrent();
			// mode, point and value are the same for every item in the list.
			item.setPropertyValue(mode, point, value);
		}
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Annotation_8();
	}

}
