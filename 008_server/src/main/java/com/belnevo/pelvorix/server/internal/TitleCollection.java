/*
 * Holds the chart's TitleDockable items and lays them out or measures them one after another. Once
 * a drawing context is known, the collection attaches it to every current item through
 * ChartLinker, and insertItem attaches it to each new item before storing it. layout passes every
 * title an empty area together with the shared cell array, so each title carves its space after
 * the ones before it. measureWidth threads the shared bounds and a running maximum width through
 * the items in the same order.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.RequiresAmbientCollection;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

public final class TitleCollection extends RequiresAmbientCollection implements Listener
{
	private Drawable context = null;
	
	public TitleCollection()
	{
		this(null);
	}
	
	public TitleCollection(ChartHost host)
	{
		super(host, true, 559);
	}
	
	public TitleDockable getItemTitleDockable(int index)
	{
		return (TitleDockable)super.getItem(index);
	}
	
	/**
	 * Stores the context and attaches it to the items already present; items inserted later are
	 * attached in insertItem.
	 */
	public void onEvent(Drawable context)
	{
		this.context = context;
		Enumerator enumerator = ((Enumerable)this).getEnumerator();
		while (enumerator.moveNext().mValue)
		{
			ChartLinker.attach(enumerator.getCurrent(), context);
		}
	}

	@Override
	protected void attachHost(ChartHost host)
	{
		super.attachHost(host);
		context = host;
	}

	@Override
	public void insertItem(int index, java.lang.Object injector)
	{
		if (context != null)
		{
			ChartLinker.attach((com.belnevo.sfxnet.System.Object) injector, context);
		}
		super.insertItem(index, injector);
	}

	protected com.belnevo.sfxnet.System.Object createItem()
	{
		return new TitleDockable();
	}

	/**
	 * An empty area puts each title into carving mode on the shared cellBounds, so collection
	 * order decides which title sits nearest the cell edge.
	 */
	public void layout(ChartView target, Rectangle[] cellBounds)
	{
		if (super.getCount() == 0)
		{
			return;
		}
		Enumerator enumerator = ((Enumerable)this).getEnumerator();
		while (enumerator.moveNext().mValue)
		{
			TitleDockable title = (TitleDockable)enumerator.getCurrent();
			com.belnevo.sfxnet.System.Drawing.Rectangle bounds = com.belnevo.sfxnet.System.Drawing.Rectangle.EMPTY.copy();
			Title.LayoutArgs args = new Title.LayoutArgs(target, cellBounds, bounds, false, 0);
			title.layout(args);
			bounds.assign(args.area);
		}
	}
	
	/**
	 * Each title gets the current maximum and the shared bounds, and its results are copied back
	 * before the next one. Example: widths 40 then 60 give 60; an empty collection returns 0.
	 */
	public int measureWidth(TitleCollection.MeasureArgs args)
	{
		int maxWidth = 0;
		Enumerator enumerator = ((Enumerable)this).getEnumerator();
		while (enumerator.moveNext().mValue)
		{
			TitleDockable title = (TitleDockable)enumerator.getCurrent();
			if (title != null)
			{
				Title.MeasureArgs args0 = new Title.MeasureArgs(args.graphics, args.mask, args.bounds, maxWidth);
				title.measureWidth(args0);
				args.bounds.assign(args0.bounds);
				maxWidth = args0.maxWidth;
			}
		}
		return maxWidth;
	}
	
	/**
	 * Returns the first title, in collection order, that has the given dock and none of the
	 * ignoredFlags bits set; returns null if none matches.
	 */
	public TitleDockable findDockable(int dock, int ignoredFlags)
	{
		Enumerator enumerator = ((Enumerable)this).getEnumerator();
		while (enumerator.moveNext().mValue)
		{
			TitleDockable dockable = (TitleDockable)enumerator.getCurrent();
			if ((dockable.getDock() == dock) && ((dockable.getFlags() & ignoredFlags) == 0))
			{
				return dockable;
			}
		}
		return null;
	}
	
	public void setItems(TitleDockable[] items)
	{
		super.addRange(items);
	}
	public void Add(TitleDockable item)
	{
		super.Add(item);
	}
	public void insert(int index, TitleDockable item)
	{
		super.insert(index, item);
	}
	public void remove(TitleDockable item)
	{
		super.remove(item);
	}
	public void copyTo(TitleDockable[] dst, int dstIndex)
	{
		super.copyTo(dst, dstIndex);
	}

	/// <summary>
	/// Copies the values from the source into this object.
	/// </summary>
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
	{
		// The context reference is shared with the source, not recreated.
		super.copyFrom((com.belnevo.sfxnet.System.Object)(TitleCollection)source);
		this.context = ((TitleCollection)source).context;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
	
	public static class MeasureArgs
	{
		public Canvas graphics = null;
		public int mask = 0;
		public com.belnevo.sfxnet.System.Drawing.Rectangle bounds = new com.belnevo.sfxnet.System.Drawing.Rectangle();
		public MeasureArgs(Canvas graphics, int mask, com.belnevo.sfxnet.System.Drawing.Rectangle bounds)
		{
			this.graphics = graphics;
			this.mask = mask;
			this.bounds = bounds;
		}
	}

}
