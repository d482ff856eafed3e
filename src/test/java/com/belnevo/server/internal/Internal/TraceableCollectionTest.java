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
}
