/*
 * Checks the property editors for one enum constant and for a set of constants: text tags in,
 * constants out, and Java source that rebuilds the value. An enum editor offers its constants as
 * tags and takes one only as spelled; the set editor takes a comma-separated list of tags, and the
 * empty text as the empty set.
 */
package com.belnevo.beans;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnevo.ContentAlignment;
import com.belnevo.DashStyle;
import com.belnevo.FontStyle;
import com.belnevo.beaninfo.editor.ContentAlignmentPropertyEditor;
import com.belnevo.beaninfo.editor.DashStylePropertyEditor;
import com.belnevo.beaninfo.editor.FontStylePropertyEditor;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class EnumEditorsTest
{
	@Test
	void enumEditorTurnsTagsIntoConstantsAndCode()
	{
		DashStylePropertyEditor editor = new DashStylePropertyEditor();
		assertArrayEquals(new String[] { "SOLID", "DASH", "DOT", "DASH_DOT", "DASH_DOT_DOT", "CUSTOM" }, editor.getTags());

		editor.setAsText("DASH_DOT");
		assertSame(DashStyle.DASH_DOT, editor.getValue());
		// The initialization string names the constant through its fully qualified enum type.
		assertEquals("com.belnevo.DashStyle.DASH_DOT", editor.getJavaInitializationString());

		editor.setValue(DashStyle.DOT);
		assertEquals("DOT", editor.getAsText());
	}

	@Test
	void enumEditorRefusesAnUnknownTagAndKeepsItsValue()
	{
		DashStylePropertyEditor editor = new DashStylePropertyEditor();
		editor.setValue(DashStyle.SOLID);
		// Tags are matched with their case, so lower-case "dash" is not taken, and the failed call
		// leaves the earlier SOLID value in place.
		assertThrows(IllegalArgumentException.class, () -> editor.setAsText("dash"));
		assertSame(DashStyle.SOLID, editor.getValue());
	}

	@Test
	void enumSetEditorTurnsTagListsIntoSetsAndCode()
	{
		FontStylePropertyEditor editor = new FontStylePropertyEditor();

		editor.setAsText("BOLD, ITALIC");
		assertEquals(EnumSet.of(FontStyle.BOLD, FontStyle.ITALIC), editor.getValue());
		// Tags come back in the editor's order, whatever order they were typed in.
		assertEquals("ITALIC, BOLD", editor.getAsText());
		assertEquals("java.util.EnumSet.of(com.belnevo.FontStyle.ITALIC, com.belnevo.FontStyle.BOLD)", editor.getJavaInitializationString());

		// The empty text gives an empty set, and its code uses EnumSet.noneOf with the class,
		// since EnumSet.of needs at least one constant.
		editor.setAsText("");
		assertEquals(EnumSet.noneOf(FontStyle.class), editor.getValue());
		assertEquals("java.util.EnumSet.noneOf(com.belnevo.FontStyle.class)", editor.getJavaInitializationString());
	}

	@Test
	void enumSetEditorRefusesAnUnknownTag()
	{
		FontStylePropertyEditor editor = new FontStylePropertyEditor();
		// One unknown tag refuses the whole list, though BOLD alone is valid.
		assertThrows(IllegalArgumentException.class, () -> editor.setAsText("BOLD, HEAVY"));
	}

	@Test
	void contentAlignmentEditorCodeNamesTheEnumItSets()
	{
		ContentAlignmentPropertyEditor editor = new ContentAlignmentPropertyEditor();
		editor.setAsText("MIDDLE_CENTER");
		assertSame(ContentAlignment.MIDDLE_CENTER, editor.getValue());
		assertEquals("com.belnevo.ContentAlignment.MIDDLE_CENTER", editor.getJavaInitializationString());
	}
}
