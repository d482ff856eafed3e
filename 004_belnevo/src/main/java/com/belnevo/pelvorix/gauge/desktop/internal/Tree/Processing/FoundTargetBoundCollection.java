/*
 * Holds found target bounds in an ordered inner list and turns them into a hit-test stack. Items
 * are appended through indexOfFoundTargetBound or indexOfBound and read back by position.
 * getHitTestTargets walks them in list order and pushes each target's renderable once, after an
 * optional border.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Tree.Processing;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.HitDetection.HitTestTargetStack;
import com.belnevo.pelvorix.gauge.desktop.internal.Target;
import com.belnevo.pelvorix.gauge.desktop.internal.FoundTargetBound;
import com.belnevo.pelvorix.gauge.desktop.internal.CharacterRenderable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FoundTargetBoundCollection extends CollectionBase
	implements Serializable
{
	private static final long serialVersionUID = -1227971378L;

	/**
	 * Returns null for an empty collection; otherwise the item at count minus one, so with three
	 * items it reads index 2, the most recently appended entry.
	 */
	public FoundTargetBound getLastFoundTargetBound()
	{
		if (Int32.equalTo(getCount(), new Int32(0)).mValue)
		{
			return (FoundTargetBound)null;
		}
		return getItemFoundTargetBound(Int32.subtract(getCount(), new Int32(1)).copy());
	}

	public FoundTargetBound getItemFoundTargetBound(Int32 index)
	{
		return (FoundTargetBound)getInnerList().getItemObject(index.copy());
	}

	/**
	 * Appends the bound to the inner list and hands back whatever add returns; no lookup of an
	 * existing entry takes place.
	 */
	public Int32 indexOfFoundTargetBound(FoundTargetBound foundTargetBound)
	{
		return getInnerList().add(foundTargetBound);
	}

	/**
	 * Wraps the target and limit in a new FoundTargetBound and appends it, so two calls with the
	 * same arguments store two separate entries.
	 */
	public Int32 indexOfBound(Target target, Int32 limitVisual)
	{
		return indexOfFoundTargetBound(new FoundTargetBound(target, limitVisual.copy()));
	}

	// Collects the given border and each distinct renderable of the found bounds once.
	public HitTestTargetStack getHitTestTargets(CharacterRenderable border)
	{
		HitTestTargetStack targets = new HitTestTargetStack();

		// The border goes in first, and containsTarget also sees it, so an item whose renderable
		// is the border adds nothing. With border C and items rendering A, A, B, the stack
		// receives C, A, B in that order.
		if (com.belnevo.sfxnet.System.Object.referenceNotEquals(border, (CharacterRenderable)null).mValue)
		{
			targets.push(border);
		}

		Enumerator enumerator = ((Enumerable)getInnerList()).getEnumerator();

		while (Boolean.equalTo(enumerator.moveNext(), new Boolean(true)).mValue)
		{
			FoundTargetBound item = (FoundTargetBound)enumerator.getCurrent();
			if (targets.containsTarget(item.getTarget().getRenderable()).mValue)
			{
			}
			else
			{
				targets.push(item.getTarget().getRenderable());
			}
		}
		return targets;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}

	/**
	 * Writes only a one-byte format marker for this class's own part of the stream; readObject
	 * consumes that same byte.
	 */
	private void writeObject(ObjectOutputStream stream)
		throws IOException
	{
		stream.write(1);
	}

	private void readObject(ObjectInputStream stream)
		throws IOException, ClassNotFoundException
	{
		stream.readByte();
	}
}
