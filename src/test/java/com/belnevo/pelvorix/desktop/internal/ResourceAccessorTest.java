/*
 * Checks that a ResourceAccessor reads only the entries of its current control, found under
 * "name.Property" keys in a ResourceSet.
 */
package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ResourceSet;

import java.util.ListResourceBundle;

import org.junit.jupiter.api.Test;

/** How a property dialog reads its controls' settings from its resources. */
class ResourceAccessorTest
{
	static class Resources extends ListResourceBundle
	{
		@Override
		protected Object[][] getContents()
		{
			// Keys join the control name and the property name with a dot, and "$this" names the
			// form itself.
			return new Object[][] { { "btnOk.Text", "OK" }, { "$this.Text", "Properties" } };
		}
	}

	@Test
	void readsTheEntriesOfTheCurrentControlOnly()
	{
		ResourceAccessor reader = new ResourceAccessor(new ResourceSet(new Resources()), Type.fromClass(ResourceAccessorTest.class));
		reader.setCurrentName(new String("btnOk"));
		// The copy is renamed while the original keeps "btnOk", so both names are read from the
		// same resources.
		ResourceAccessor form = reader.copy();
		form.setCurrentName(new String("$this"));

		assertEquals("OK", reader.getString(new String("Text")).mValue);
		assertEquals("Properties", form.getString(new String("Text")).mValue);
		// "btnOk.Size" has no entry, so the lookup gives null.
		assertNull(reader.getObject(new String("Size")), "a property without an entry keeps the control's value");
	}
}
