/*
 * Exercises the gauge property editors the way a property sheet and a code generator use them. The
 * first test lists the classes in this package's directories on the class path and keeps each
 * PropertyEditor that extends BaseEnumEditorSupport. For every tag it checks that text, value and
 * generated code agree, gathering all mismatches into one report. The other tests cover rejecting
 * unknown text, angle rounding, a font's init code loaded back through Serializer, and the change
 * events of two size editors.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.DimensionFloat;
import com.belnevo.FontStyle;
import com.belnevo.Serializer;
import com.belnevo.beans.editors.enumeration.BaseEnumEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.GaugeFont;
import com.belnevo.pelvorix.gauge.desktop.NeedleStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** The gauge property editors as a property sheet and a code generator use them: text in, value and source out. */
class GaugePropertyEditorsTest
{
	/** Every enum editor (styles, palettes, positions, ...): each tag selects the constant its init code names. */
	@Test
	void everyEnumEditorsTagsValuesAndCodeAgree() throws Exception
	{
		// The test shares the editors' package, so this folder is where the editor classes compile
		// to; getResources returns each root that holds it.
		String folder = getClass().getPackage().getName().replace('.', '/');
		List<String> names = new ArrayList<String>();
		for (java.net.URL url : java.util.Collections.list(getClass().getClassLoader().getResources(folder)))
			names.addAll(java.util.Arrays.asList(new File(url.toURI()).list()));
		List<String> faults = new ArrayList<String>();
		int editors = 0;
		for (String name : names)
		{
			if (!name.endsWith("PropertyEditor.class"))
				continue;
			// Strips ".class" to get the class name.
			Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.substring(0, name.length() - 6));
			if (!BaseEnumEditorSupport.class.isAssignableFrom(type))
				continue;
			editors++;
			// Each editor needs a no-argument constructor.
			BaseEnumEditorSupport editor = (BaseEnumEditorSupport)type.getDeclaredConstructor().newInstance();
			for (String tag : editor.getTags())
			{
				editor.setAsText(tag);
				Enum<?> value = (Enum<?>)editor.getValue();
				// The expected code is the enum's canonical class name, a dot and the constant
				// name, such as AntialiasingModes.TEXT preceded by its package.
				String code = value.getDeclaringClass().getCanonicalName() + "." + value.name();
				if (!tag.equals(editor.getAsText()) || !code.equals(editor.getJavaInitializationString()))
					faults.add(type.getSimpleName() + ": " + tag + " -> " + value + " / " + editor.getJavaInitializationString());
			}
		}
		// Requiring at least 20 editors makes a scan that finds nothing fail instead of passing
		// with an empty fault list.
		assertTrue(editors >= 20, "enum editors: " + editors);
		assertEquals("", String.join("\n", faults));
	}

	@Test
	void styleEditorRejectsTextThatIsNoStyle()
	{
		NeedleStylePropertyEditor editor = new NeedleStylePropertyEditor();
		// A known starting value, so the check after the throw shows that rejected text leaves the
		// value unchanged.
		editor.setValue(NeedleStyle.values()[0]);
		assertThrows(IllegalArgumentException.class, () -> editor.setAsText("NO_SUCH_STYLE"));
		assertEquals(NeedleStyle.values()[0], editor.getValue());
	}

	/** The angle popup's editor keeps one decimal, rounding half up, and writes a float literal. */
	@Test
	void angleEditorRoundsToOneDecimal()
	{
		StartAnglePropertyEditor editor = new StartAnglePropertyEditor();
		// The spaces are trimmed, and 45.25 rounds half up at one decimal to 45.3.
		editor.setAsText(" 45.25 ");
		// The value is a boxed Float, so it is compared against the float 45.3f.
		assertEquals(45.3f, editor.getValue());
		assertEquals("45.3", editor.getAsText());
		// The F suffix makes the generated literal a float rather than a double.
		assertEquals("45.3F", editor.getJavaInitializationString());
	}

	/** An object property's init code loads back, through Serializer, the value it was made from. */
	@Test
	void fontInitializationStringLoadsTheSameFont()
	{
		GaugeFont font = new GaugeFont("Serif", 14, EnumSet.of(FontStyle.BOLD));
		GaugeFontPropertyEditor editor = new GaugeFontPropertyEditor();
		editor.setValue(font);
		String code = editor.getJavaInitializationString();
		// The init code must be a cast applied to a Serializer.loadObject call.
		String prefix = "(com.belnevo.pelvorix.gauge.desktop.GaugeFont)com.belnevo.Serializer.loadObject(";
		assertTrue(code.startsWith(prefix) && code.endsWith(")"), code);

		StringBuilder saved = new StringBuilder();
		// Every double-quoted literal in the code is collected and joined in order, so a saved
		// form split over several literals is rebuilt whole.
		Matcher literal = Pattern.compile("\"([^\"]*)\"").matcher(code);
		while (literal.find())
			saved.append(literal.group(1));
		GaugeFont loaded = (GaugeFont)Serializer.loadObject(saved.toString());
		assertEquals("Serif", loaded.getFontFamilyName());
		assertEquals(14, loaded.getFixedSize());
		assertEquals(EnumSet.of(FontStyle.BOLD), loaded.getStyle());
		// No value yields the Java literal null.
		assertEquals("null", GaugeFontPropertyEditor.toInitializationString(null));
	}

	/** A listener told of a new size by the size editors reads that size back. */
	@Test
	void sizeEditorsListenersReadTheNewSize()
	{
		// Two size editors from different packages are held to the same rule.
		for (java.beans.PropertyEditor editor : new java.beans.PropertyEditor[] { new com.belnevo.beaninfo.editor.DimensionFloatPropertyEditor(), new com.belnevo.pelvorix.gauge.beaninfo.editor.DimensionFloatEditor() })
		{
			editor.setValue(new DimensionFloat(1, 2));
			List<Float> widths = new ArrayList<Float>();
			// The listener reads the editor's value when the event arrives, so it sees the new
			// size only if the value is stored before the event fires.
			editor.addPropertyChangeListener(event -> widths.add(((DimensionFloat)editor.getValue()).getWidthF()));
			editor.setValue(new DimensionFloat(3, 4));
			// Exactly one event with width 3 is expected; the earlier setValue ran before the
			// listener was added.
			assertEquals(List.of(3f), widths, editor.getClass().getName());
		}
	}
}
