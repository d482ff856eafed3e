package com.belnevo.server.internal.Internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TraceableCollectionTest
{
	/** Counts the commits a change makes. */
	static class Counting extends TraceableCollection<String>
	{
		int commits;

		@Override
		public void commitChanges()
		{
			super.commitChanges();
			commits++;
		}
	}

	@Test
	void eachChangeIsNotedAndCommitted()
	{
		Counting list = new Counting();
		list.add("a");
		list.insert(0, "b");
		list.remove("a");
		assertTrue(list.modified);
		assertEquals(3, list.commits);
		assertEquals(1, list.getCount());
		assertEquals("b", list.getItem(0));
	}

	@Test
	void changesWhileUpdatingAreCommittedOnceWhenResumed()
	{
		Counting list = new Counting();
		list.setUpdating(true);
		list.add("a");
		list.add("b");
		list.Clear();
		assertEquals(0, list.commits);
		list.setUpdating(false);
		assertEquals(1, list.commits);
		list.setUpdating(true);
		list.setUpdating(false);
		assertEquals(1, list.commits);
	}

	/** A part whose applyProperties reports its properties set from the given index on. */
	static class Part extends com.belnevo.sfxnet.System.Object implements IPropertyManagerContainer
	{
		int seenIndex = -1;

		public void onLoad() { }
		public void onSave() { }
		public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args)
		{
			seenIndex = args.index;
			args.complete = args.index > 0;
		}
		public void loadData(com.belnevo.sfxnet.internal.ChartItem node, int level, int index, boolean recursive) { }
	}

	@Test
	void traceVisitsEachItemAtItsIndexAndCombinesTheFlags()
	{
		TraceableCollection<Part> list = new TraceableCollection<>();
		Part first = new Part();
		Part second = new Part();
		list.add(first);
		list.add(second);
		TraceableCollection.TraceArgs<Part> args = new TraceableCollection.TraceArgs<>(null, 1, 3, false, false, false);
		list.trace(args);
		assertEquals(4, second.seenIndex);
		assertTrue(args.hasValues);
		assertEquals(false, args.hasChanges);
	}
}
