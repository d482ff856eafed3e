/*
 * Loads the chart's named resource tables through Chart.createFieldDescriptor. It checks a
 * command's text and picture height, a dialog button's Text and a palette scheme's name.
 */
package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ResourceSet;
import org.junit.jupiter.api.Test;

/** The desktop chart's command, dialog and palette tables load through the chart's own resource lookup. */
class DesktopResourcesTest
{
	private static ResourceSet table(java.lang.String name)
	{
		// The name is wrapped in the library String, and the table is fetched with a null first
		// argument and both flags true.
		return Chart.createFieldDescriptor(new String(name), null).getResourceSet(null, new Boolean(true), new Boolean(true));
	}

	@Test
	void aCommandHasItsTextAndPictureADialogItsTextAndASchemeItsPalette()
	{
		CommandCollection commands = new CommandCollection();
		// The 16 passed here is the picture height checked below, and command 29443 falls between
		// the 29440 and 30207 also passed.
		commands.drawLabels(table("Tools.Commands"), new Int32(16), new Int32(29440), new Int32(30207), new Int32(29952), null);
		assertEquals("Print Dialog", commands.getItemCommand(new Int32(29443)).getText().mValue);
		assertEquals(16, commands.getPicture().getHeight().mValue);
		ResourceAccessor dialog = new ResourceAccessor(table("UI.PropertyFrame"), null);
		dialog.setCurrentName(new String("btnCancel"));
		assertEquals("Cancel", dialog.getString(new String("Text")).mValue);
		// Runs before the palette is built.
		Chart.initResources();
		assertEquals("Schemes.Schemes 2", new com.belnevo.pelvorix.desktop.internal.Internal.Palette(new String("Schemes.Schemes 2")).getName().mValue);
	}
}
