/*
 * Drives a collection editor's Swing pane by clicking its buttons, and checks that each edit
 * changes the very list given to setValue and fires one property change. The pane's controls are
 * reached by walking its component tree.
 */
package com.belnevo.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.beans.list.CollectionPane;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

class CollectionEditorSupportTest
{
	static class NameListEditor extends CollectionEditorSupport
	{
		private int made;

		@Override
		protected Object getNewCollectionItem()
		{
			// The prefix increment makes the first new item "new1", the second "new2", and so on.
			return "new" + (++made);
		}
	}

	private static void collect(Component component, List<Component> found)
	{
		found.add(component);
		if (component instanceof Container)
		{
			for (Component child : ((Container)component).getComponents())
				collect(child, found);
		}
	}

	private static <T> T find(CollectionPane pane, Class<T> type, String text)
	{
		List<Component> all = new ArrayList<Component>();
		collect(pane, all);
		for (Component component : all)
		{
			// The text check casts to JButton, so a non-null text only works with JButton as the
			// type; a null text takes the first component of the type.
			if (type.isInstance(component) && (text == null || text.equals(((JButton)component).getText())))
				return type.cast(component);
		}
		throw new AssertionError(type.getSimpleName() + " " + text);
	}

	@Test
	void paneEditsWriteBackIntoTheCollectionAndTellTheListeners()
	{
		NameListEditor editor = new NameListEditor();
		List<String> names = new ArrayList<String>(Arrays.asList("a", "b"));
		editor.setValue(names);
		int[] changes = { 0 };
		// The listener is added after setValue, so only the three pane edits below are counted.
		editor.addPropertyChangeListener(event -> changes[0]++);

		CollectionPane pane = editor.getCollectionPanel();
		find(pane, JButton.class, "Add").doClick();
		assertEquals(Arrays.asList("a", "b", "new1"), names);

		// The added item is selected; Up moves it before "b".
		find(pane, JButton.class, "Up").doClick();
		assertEquals(Arrays.asList("a", "new1", "b"), names);

		// Index 0 holds "a" at this point, so Remove takes it out and leaves "new1" then "b".
		find(pane, JList.class, null).setSelectedIndex(0);
		find(pane, JButton.class, "Remove").doClick();
		assertEquals(Arrays.asList("new1", "b"), names);
		assertEquals(3, changes[0]);
	}
}
