package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Labeling.LabelCollidingStatus;
import com.belnevo.sfxnet.internal.Enumerator;

import java.util.ArrayList;
import java.util.List;

/**
 * The tickmark labels of one layout pass of a scale, and which kinds of them overlap.
 */
public class LabelSet extends com.belnevo.sfxnet.System.Object
{
	/** The collision bit for two labels of the given tickmark types (major 0, medium 1, minor 2). */
	private static final int[][] COLLISIONS = {
		{ LabelCollidingStatus.Underlying.MajorWithMajor, LabelCollidingStatus.Underlying.MajorWithMedium, LabelCollidingStatus.Underlying.MajorWithMinor },
		{ LabelCollidingStatus.Underlying.MajorWithMedium, LabelCollidingStatus.Underlying.MediumWithMedium, LabelCollidingStatus.Underlying.MediumWithMinor },
		{ LabelCollidingStatus.Underlying.MajorWithMinor, LabelCollidingStatus.Underlying.MediumWithMinor, LabelCollidingStatus.Underlying.MinorWithMinor } };

	private final LabelCollection labels;
	private final Scale scale;
	private final CollisionCache collisionCache = new CollisionCache();

	public LabelSet(LabelCollection labels, Scale scale)
	{
		this.labels = labels;
		this.scale = scale;
	}

	public LabelItem[] getItems()
	{
		List<LabelItem> result = new ArrayList<LabelItem>();
		Enumerator enumerator = this.labels.getEnumerator();
		while (enumerator.moveNext().mValue)
			result.add((LabelItem)enumerator.getCurrent());
		return result.toArray(new LabelItem[result.size()]);
	}

	public CollisionCache getCollisionCache()
	{
		return this.collisionCache;
	}

	/** The tickmark an item (label or shape) is drawn for. */
	public static TickmarkItem tickmarkOf(StripItem item)
	{
		return item.getPayload().getTickmark();
	}

	/** The kinds of overlaps between the labels still shown. */
	public final class CollisionCache extends com.belnevo.sfxnet.System.Object
	{
		/**
		 * Every pair of shown labels whose bounds intersect sets the bit of its two tickmark
		 * types; for example a major label over a minor one sets MajorWithMinor.
		 */
		public LabelCollidingStatus.Underlying computeStatus()
		{
			LabelItem[] items = LabelSet.this.getItems();
			int flags = LabelCollidingStatus.Underlying.NoColliding;
			for (int i = 0; i < items.length; i++)
			{
				StripItem a = items[i].getItem();
				if (!a.isShown().mValue)
					continue;
				for (int j = i + 1; j < items.length; j++)
				{
					StripItem b = items[j].getItem();
					if (!b.isShown().mValue || !a.intersects(StripItem.boundsOf(b)).mValue)
						continue;
					flags |= COLLISIONS[tickmarkOf(a).getTickmarkType().mValue][tickmarkOf(b).getTickmarkType().mValue];
				}
			}
			return new LabelCollidingStatus.Underlying(flags);
		}
	}
}
