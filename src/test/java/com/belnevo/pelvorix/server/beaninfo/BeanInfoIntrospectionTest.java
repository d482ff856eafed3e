package com.belnevo.pelvorix.server.beaninfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.beans.beaninfo.BeanInfoWithIcons;
import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.beaninfo.editor.AxisXPropertyEditor;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.lang.invoke.MethodType;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/** What an IDE sees of the server beans through their BeanInfos. */
class BeanInfoIntrospectionTest
{
    /** The chart, found through its bridge BeanInfo: names, editors and icon of the design-time BeanInfo. */
    @Test
    void introspectorShowsTheChartAsItsBeanInfoDescribesIt() throws Exception
    {
        BeanInfo info = Introspector.getBeanInfo(Chart.class);
        assertEquals("Chart", info.getBeanDescriptor().getDisplayName());
        PropertyDescriptor axisX = Stream.of(info.getPropertyDescriptors()).filter(p -> p.getName().equals("axisX")).findFirst().get();
        assertEquals(AxisXPropertyEditor.class, axisX.getPropertyEditorClass());
        assertEquals("Axis X", axisX.getDisplayName());
        assertEquals("getAxisX", axisX.getReadMethod().getName());
        assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_16x16));
    }

    /** The chart's property sheet: each editor takes the chart's current value and opens its custom editor. */
    @Test
    void chartPropertySheetOpensItsEditors() throws Exception
    {
        Chart chart = new Chart();
        int opened = 0;
        for (PropertyDescriptor p : Introspector.getBeanInfo(Chart.class).getPropertyDescriptors())
        {
            if (p.getPropertyEditorClass() == null || p.getReadMethod() == null)
                continue;
            PropertyEditor editor = (PropertyEditor)p.getPropertyEditorClass().getConstructor().newInstance();
            editor.setValue(p.getReadMethod().invoke(chart));
            if (editor.supportsCustomEditor())
            {
                assertNotNull(editor.getCustomEditor(), p.getName());
                opened++;
            }
        }
        assertTrue(opened > 10);
    }

    /** Every BeanInfo in the build (design-time ones and the bridges that hand them on): each named getter and setter exists, each editor and icon loads and fits its property. */
    @Test
    void everyBeanInfoInTheBuildResolves() throws Exception
    {
        Path classes = Paths.get(ChartBeanInfo.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names;
        try (Stream<Path> files = Files.walk(classes.resolve("com/belnevo/pelvorix/server")))
        {
            names = files.map(p -> classes.relativize(p).toString()).filter(n -> n.matches(".*/\\w+BeanInfo\\.class") && !n.endsWith("/BridgeBeanInfo.class"))
                .map(n -> n.replace('/', '.').replace(".class", "")).collect(Collectors.toList());
        }
        assertTrue(names.size() > 50, names.toString());
        for (String name : names)
        {
            BeanInfo info = (BeanInfo)Class.forName(name).getConstructor().newInstance();
            // A bridge whose bean has no design-time BeanInfo describes nothing: the IDE reflects on the class.
            if (info.getBeanDescriptor() == null)
                continue;
            Class<?> bean = info.getBeanDescriptor().getBeanClass();
            for (PropertyDescriptor p : info.getPropertyDescriptors())
            {
                String where = name + " " + p.getName();
                assertTrue(p.getReadMethod() != null || p.getWriteMethod() != null
                    || p instanceof java.beans.IndexedPropertyDescriptor, where);
                if (p.getPropertyEditorClass() == null)
                    continue;
                PropertyEditor editor = (PropertyEditor)p.getPropertyEditorClass().getConstructor().newInstance();
                // A tag the editor offers gives a value the property takes.
                String[] tags = editor.getTags();
                if (tags == null || tags.length == 0)
                    continue;
                editor.setAsText(tags[0]);
                Class<?> type = p.getPropertyType().isPrimitive() ? MethodType.methodType(p.getPropertyType()).wrap().returnType() : p.getPropertyType();
                assertTrue(editor.getValue() == null || type.isInstance(editor.getValue()), where);
            }
            if (info instanceof BeanInfoWithIcons)
                assertNotNull(info.getIcon(BeanInfo.ICON_COLOR_16x16), name);
            assertNotNull(Introspector.getBeanInfo(bean).getPropertyDescriptors(), name);
        }
    }
}
