package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.GraphicsContext;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GraphicalTree;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.internal.Pen;

import java.util.ArrayList;
import java.util.List;

/**
 * The update pass over a subtree: each shown group's update handlers are called, group before
 * children, with a RenderContext for the group, and rebuild its children. A group that asks for a
 * repeat is updated again, with its subtree, once the rest of the pass is done, until none asks.
 * It also gathers the surface area the change has to redraw.
 */
public class InvalidationProcessor extends TreeProcessor<InvalidationProcessor>
{
	private final GraphicsContext graphics;
	private final InvalidatedRegionStategyType.Underlying strategy;
	private final GraphicalTree tree;
	private final InvalidatedRegion region = new InvalidatedRegion();
	private final List<DigitGroup> repeats = new ArrayList<DigitGroup>();
	private boolean running;

	public InvalidationProcessor(GraphicsContext graphics, InvalidatedRegionStategyType.Underlying strategy, GraphicalTree tree)
	{
		this.graphics = graphics;
		this.strategy = strategy.copy();
		this.tree = tree;
	}

	public InvalidatedRegion getRegion()
	{
		return region;
	}

	/**
	 * Without a strategy (a full build) all of the surface is redrawn. With one, a change inside a
	 * group with a clipping area redraws that area, as the item's transform placed it before the
	 * change; any other change redraws all.
	 */
	@Override
	public void process(GraphicalTreeItem item)
	{
		if (running)
		{
			super.process(item);
			return;
		}
		if (strategy.mValue == InvalidatedRegionStategyType.Underlying.NoStrategy || !(item instanceof DigitGroup) || ((DigitGroup) item).getClipping() == null)
		{
			region.setInvalidateAll(new Boolean(true));
		}
		else
		{
			region.getArea().addRectangle(((DigitGroup) item).getClipping().getArea().getBounds(getContext().getItemState(item).getTransform(), (Pen) null));
		}
		running = true;
		try
		{
			super.process(item);
			while (!repeats.isEmpty())
			{
				List<DigitGroup> again = new ArrayList<DigitGroup>(repeats);
				repeats.clear();
				for (DigitGroup group : again)
				{
					super.process(group);
				}
			}
		}
		finally
		{
			running = false;
		}
	}

	@Override
	protected void visit(GraphicalTreeItem item, TreeContext.ItemState state)
	{
		if (item instanceof DigitGroup)
		{
			RenderContext context = new RenderContext(tree, graphics, state.getTransform());
			((DigitGroup) item).raiseUpdate(context);
			if (context.isRepeat().mValue)
			{
				repeats.add((DigitGroup) item);
			}
		}
	}

	/** How the redrawn area of a change is found. */
	public enum InvalidatedRegionStategyType
	{
		NoStrategy(Underlying.NoStrategy),
		UseStrategyDefinedInSettings(Underlying.UseStrategyDefinedInSettings);

		public final Underlying mUnderlyingValue;

		private InvalidatedRegionStategyType(int value)
		{
			this.mUnderlyingValue = new Underlying(value);
		}

		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int NoStrategy = 0;
			public static final int UseStrategyDefinedInSettings = 1;
			public int mValue;

			public Underlying(int value)
			{
				this.mValue = value;
			}

			public Underlying copy()
			{
				return new Underlying(this.mValue);
			}
		}
	}
}
