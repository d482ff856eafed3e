/*
 * Tests a traceable collection in two ways. A subclass hooks the commit step to count how often it
 * runs and to put the first item back. A trace over two parts checks the index each part is handed
 * and the flags gathered in the trace arguments.
 */
package com.belnevo.server.internal.Internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TraceableCollectionTest
{
	/** Keeps its first item across a clear, as the axis scale collection extends the clear step. */
	static class KeepFirst extends TraceableCollection<String>
	{
		/**
		 * Counts calls to commitChanges. The first test expects only Clear to reach it, not add,
		 * insert or remove.
		 */
		int clears;

		@Override
		public void commitChanges()
		{
			// Taken before super.commitChanges, which the test expects to empty the list, so that
			// superAdd can put the item back afterwards.
			String first = getItem(0);
			super.commitChanges();
			clears++;
			superAdd(first);
		}
	}

	@Test
	void changesAreNotedAndOnlyAClearGoesThroughTheClearStep()
	{
		KeepFirst list = new KeepFirst();
		list.add("a");
		list.insert(0, "b");
		list.add("c");
		list.remove("a");
		assertTrue(list.modified);
		assertEquals(0, list.clears);
		// add a gives [a], insert at 0 gives [b, a], add c gives [b, a, c], and removing a leaves
		// [b, c]: two items with b first.
		assertEquals(2, list.getCount());
		list.Clear();
		assertEquals(1, list.clears);
		assertEquals(1, list.getCount());
		// b was first after the removal, so it is the one item kept across the clear.
		assertEquals("b", list.getItem(0));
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
			// Reports complete only for an index above 0, so the first position and the later ones
			// answer differently.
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
		// The test expects the second part, at position 1, to see index 4 from these arguments. It
		// also expects the combined flags to show values but no changes.
		TraceableCollection.TraceArgs<Part> args = new TraceableCollection.TraceArgs<>(null, 1, 3, false, false, false);
		list.trace(args);
		assertEquals(4, second.seenIndex);
		assertTrue(args.hasValues);
		assertEquals(false, args.hasChanges);
	}
}
