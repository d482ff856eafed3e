/*
 * Feeds a comma-separated tag string to the antialiasing editor and checks it becomes an EnumSet
 * of the named constants, prints back in the same form, and yields EnumSet.of source that rebuilds
 * the set.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.pelvorix.gauge.desktop.AntialiasingModes;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class AntialiasingModesPropertyEditorTest
{
	/** The gauge's antialiasing set as a designer edits it: tags in, constants and source out. */
	@Test
	void tagsBecomeModesAndSource()
	{
		AntialiasingModesPropertyEditor editor = new AntialiasingModesPropertyEditor();
		editor.setAsText("TEXT, GRAPHIC");
		assertEquals(EnumSet.of(AntialiasingModes.TEXT, AntialiasingModes.GRAPHIC), editor.getValue());
		assertEquals("TEXT, GRAPHIC", editor.getAsText());
		// Fully qualified names let the generated line compile without any imports.
		assertEquals("java.util.EnumSet.of(com.belnevo.pelvorix.gauge.desktop.AntialiasingModes.TEXT, com.belnevo.pelvorix.gauge.desktop.AntialiasingModes.GRAPHIC)",
			editor.getJavaInitializationString());
	}
}
