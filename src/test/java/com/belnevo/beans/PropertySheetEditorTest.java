/*
 * Checks a property sheet that lists a value's bean properties in a table, writes typed text back
 * into the value and tells the editor's listeners, and the BeanInfo base class whose descriptors
 * it reads. Each test first adds the package holding the BeanInfos to the Introspector's search
 * path and puts the old path back afterwards; the sheet's table is found by walking the custom
 * editor's components.
 */
package com.belnevo.beans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.DimensionFloat;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;

import java.awt.Component;
import java.awt.Container;
import java.beans.Introspector;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PropertySheetEditorTest
{
	private String[] searchPath;

	/** The host (a bean designer) tells the Introspector where the BeanInfos are. */
	@BeforeEach
	void findBeanInfos()
	{
		searchPath = Introspector.getBeanInfoSearchPath();
		List<String> path = new ArrayList<String>(Arrays.asList(searchPath));
		path.add("com.belnevo.beaninfo");
		Introspector.setBeanInfoSearchPath(path.toArray(new String[0]));
		// The Introspector caches BeanInfos by class, so without flushing one found under the old
		// path would still be used.
		Introspector.flushCaches();
	}

	@AfterEach
	void restoreSearchPath()
	{
		Introspector.setBeanInfoSearchPath(searchPath);
		// Flushed again so later tests don't reuse BeanInfos found through the added package.
		Introspector.flushCaches();
	}

	private static JTable findTable(Component component)
	{
		if (component instanceof JTable)
			return (JTable)component;
		if (component instanceof Container)
		{
			for (Component child : ((Container)component).getComponents())
			{
				JTable table = findTable(child);
				if (table != null)
					return table;
			}
		}
		return null;
	}

	private static Map<Object, Object> rows(TableModel model)
	{
		// A LinkedHashMap keeps the rows in table order, so a key's position in keySet is its row
		// index.
		Map<Object, Object> rows = new LinkedHashMap<Object, Object>();
		for (int row = 0; row < model.getRowCount(); row++)
			rows.put(model.getValueAt(row, 0), model.getValueAt(row, 1));
		return rows;
	}

	@Test
	void sheetListsThePropertiesOfTheValueByTheirDisplayNames()
	{
		PropertySheetEditor editor = new PropertySheetEditor();
		editor.setValue(new DimensionFloat(2.5f, 4f));

		JTable table = findTable(editor.getCustomEditor());
		Map<Object, Object> rows = rows(table.getModel());
		// Cells hold text, so the float 2.5 is compared as "2.5"; the whole map is printed when a
		// row is missing.
		assertEquals("2.5", rows.get("Width"), rows.toString());
		assertEquals("4.0", rows.get("Height"), rows.toString());

		// Another value lists its own properties.
		editor.setValue(new DimensionFloat(7f, 1f));
		// The table fetched for the first value is reused, so setting a new value refills that
		// same model.
		assertEquals("7.0", rows(table.getModel()).get("Width"));
	}

	@Test
	void valueTypedIntoTheSheetReachesTheObjectAndTheEditorsListeners()
	{
		PropertySheetEditor editor = new PropertySheetEditor();
		DimensionFloat dimension = new DimensionFloat(2.5f, 4f);
		editor.setValue(dimension);
		List<PropertyChangeEvent> events = new ArrayList<PropertyChangeEvent>();
		editor.addPropertyChangeListener(events::add);

		TableModel model = findTable(editor.getCustomEditor()).getModel();
		int widthRow = new ArrayList<Object>(rows(model).keySet()).indexOf("Width");
		assertTrue(model.isCellEditable(widthRow, 1));
		// The text "3.5" is converted to a float and written into the same DimensionFloat instance
		// the editor was given.
		model.setValueAt("3.5", widthRow, 1);

		assertEquals(3.5f, dimension.getWidthF());
		assertEquals(1, events.size());
		// The event carries the property name "width", not the display name "Width", and the
		// converted value as a Float.
		assertEquals("width", events.get(0).getPropertyName());
		assertEquals(3.5f, events.get(0).getNewValue());
	}

	public static class Probe
	{
		private boolean visible;
		private int count;

		public boolean isVisible() { return visible; }
		public void setVisible(boolean visible) { this.visible = visible; }
		public int getCount() { return count; }
		public void setCount(int count) { this.count = count; }
	}

	static class ProbeInfo extends BeanInfoNoIcons
	{
		ProbeInfo(PropertyDescriptorData... properties)
		{
			super(data(properties));
			loadResources();
		}

		private static BeanInfoData data(PropertyDescriptorData[] properties)
		{
			BeanInfoData data = new BeanInfoData();
			data.classBean = Probe.class;
			data.propertiesData = properties;
			return data;
		}
	}

	@Test
	void accessorsLeftNullAreTheUsualOnesAndANamedGetterAloneIsReadOnly()
	{
		// Null accessors give the is/set pair of the boolean; a named getter without a setter
		// gives a read-only property; a null display-name key falls back to the property name. The
		// first entry's flags are expected to make it hidden, the second's expert.
		PropertyDescriptor[] descriptors = new ProbeInfo(
			new PropertyDescriptorData("visible", "DimensionFloat_Width_DisplayName", "", false, true, null, null, null),
			new PropertyDescriptorData("count", null, null, true, false, "getCount", null, null)).getPropertyDescriptors();

		assertEquals("isVisible", descriptors[0].getReadMethod().getName());
		assertEquals("setVisible", descriptors[0].getWriteMethod().getName());
		assertEquals("Width", descriptors[0].getDisplayName());
		assertTrue(descriptors[0].isHidden());

		assertEquals("getCount", descriptors[1].getReadMethod().getName());
		assertNull(descriptors[1].getWriteMethod());
		assertEquals("count", descriptors[1].getDisplayName());
		assertTrue(descriptors[1].isExpert());
	}

	@Test
	void propertyTheBeanLacksIsNamedInTheError()
	{
		ProbeInfo info = new ProbeInfo(new PropertyDescriptorData("size", null, null, false, false, null, null, null));
		// Construction succeeds; the missing property is reported only when the descriptors are
		// built, with the bean class and property name in the message.
		IllegalStateException error = assertThrows(IllegalStateException.class, info::getPropertyDescriptors);
		assertTrue(error.getMessage().contains("Probe.size"), error.getMessage());
	}
}
