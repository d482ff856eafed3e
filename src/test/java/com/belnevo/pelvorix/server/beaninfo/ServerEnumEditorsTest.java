/*
 * Checks the chart's enum and enum-set property editors by turning text into values and back, and
 * by comparing the Java initialization strings they build. Two tests use fixed editors and inputs.
 * The third finds the enum editors in three editor packages through enumEditorsInBuild and walks
 * each tag. For a set editor, it reads the tags from the editor's check-box panel through
 * tagsOfSetEditor.
 */
package com.belnevo.pelvorix.server.beaninfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.beans.editors.enumeration.JavaEnumSetEditorSupport;
import com.belnevo.pelvorix.server.AxisStyles;
import com.belnevo.pelvorix.server.beaninfo.editor.AxesStylePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.AxisStylesPropertyEditor;

import java.beans.PropertyEditor;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The server chart's enum and enum-set property editors: text to value, back, and the init code. */
class ServerEnumEditorsTest
{
    /**
     * EnumSet equality ignores order, but the text and init string list HIDE_TEXT first although
     * the input named INVERTED first, so the editor's output order does not follow the input.
     */
    @Test
    void enumSetEditorTurnsListIntoSetAndBack()
    {
        AxisStylesPropertyEditor editor = new AxisStylesPropertyEditor();
        editor.setAsText("INVERTED, HIDE_TEXT");
        assertEquals(EnumSet.of(AxisStyles.HIDE_TEXT, AxisStyles.INVERTED), editor.getValue());
        assertEquals("HIDE_TEXT, INVERTED", editor.getAsText());
        assertEquals("java.util.EnumSet.of(com.belnevo.pelvorix.server.AxisStyles.HIDE_TEXT, com.belnevo.pelvorix.server.AxisStyles.INVERTED)",
            editor.getJavaInitializationString());
    }

    /** Version-8 constants the kept enums lack are refused rather than mapped to another constant. */
    @Test
    void unknownTagIsRefused()
    {
        // A fresh editor per call; the second line shows that one unknown name in a list refuses
        // the whole text, even though HIDE_TEXT on its own is taken.
        assertThrows(IllegalArgumentException.class, () -> new AxesStylePropertyEditor().setAsText("XAXIS_ONLY"));
        assertThrows(IllegalArgumentException.class, () -> new AxisStylesPropertyEditor().setAsText("HIDE_TEXT, GROUP_LABELS"));
    }

    /**
     * Tags, constants and init code are parallel arrays in each editor: every tag must give the
     * constant its init code names, and give the tag back.
     */
    @Test
    void everyTagOfEveryEnumEditorNamesItsConstant() throws Exception
    {
        // enumEditorsInBuild returns an empty list when none of its packages is found, so this
        // keeps the loop below from passing with nothing checked.
        List<PropertyEditor> editors = enumEditorsInBuild();
        assertFalse(editors.isEmpty());
        for (PropertyEditor editor : editors)
        {
            // A single-value editor gives its tags through getTags; for the set editors they come
            // from the custom editor panel instead.
            String[] tags = editor instanceof JavaEnumEditorSupport ? editor.getTags() : tagsOfSetEditor(editor);
            for (String tag : tags)
            {
                String where = editor.getClass().getSimpleName() + " " + tag;
                // One tag at a time, so a set editor ends up holding a one-element set, whose only
                // member the next lines take as the constant.
                editor.setAsText(tag);
                assertEquals(tag, editor.getAsText(), where);
                // Example: tag HIDE_TEXT on AxisStylesPropertyEditor gives a one-element set
                // yielding AxisStyles.HIDE_TEXT, so the expected init string is
                // "java.util.EnumSet.of(com.belnevo.pelvorix.server.AxisStyles.HIDE_TEXT)".
                Enum<?> constant = editor.getValue() instanceof EnumSet
                    ? (Enum<?>)((EnumSet<?>)editor.getValue()).iterator().next() : (Enum<?>)editor.getValue();
                // getCanonicalName writes a nested enum with a dot rather than the $ of its binary
                // name, the form Java source needs.
                String qualified = constant.getDeclaringClass().getCanonicalName() + "." + constant.name();
                String expected = editor.getValue() instanceof EnumSet ? "java.util.EnumSet.of(" + qualified + ")" : qualified;
                assertEquals(expected, editor.getJavaInitializationString(), where);
            }
        }
    }

    /** The set editors show their tags as check boxes; the tags are read from there. */
    private static String[] tagsOfSetEditor(PropertyEditor editor)
    {
        // Needs a Container whose children are all JCheckBoxes, one per tag; any other component
        // makes the cast throw.
        java.awt.Container panel = (java.awt.Container)editor.getCustomEditor();
        String[] tags = new String[panel.getComponentCount()];
        for (int i = 0; i < tags.length; i++)
            tags[i] = ((javax.swing.JCheckBox)panel.getComponent(i)).getText();
        return tags;
    }

    /**
     * Lists each package's class files through the class loader, loads each class without
     * initializing it (the false argument) and instantiates only those assignable to one of the
     * two enum editor supports. new File(url.toURI()) needs the package to be a directory on disk,
     * such as a build output folder.
     */
    private static List<PropertyEditor> enumEditorsInBuild() throws Exception
    {
        List<PropertyEditor> editors = new ArrayList<>();
        for (String pkg : new String[] { "com.belnevo.pelvorix.server.beaninfo.editor", "com.belnevo.pelvorix.server.adornments.beaninfo.editor",
            "com.belnevo.pelvorix.server.galleries.beaninfo.editor" })
        {
            URL url = ServerEnumEditorsTest.class.getClassLoader().getResource(pkg.replace('.', '/'));
            // A package not on the class path is skipped rather than failing the test.
            if (url == null)
                continue;
            String[] files = new File(url.toURI()).list();
            for (String file : files)
            {
                // Drops non-class files and nested or anonymous classes, whose names hold $; the
                // substring cuts the six characters of ".class".
                if (!file.endsWith(".class") || file.contains("$"))
                    continue;
                Class<?> type = Class.forName(pkg + "." + file.substring(0, file.length() - 6), false, ServerEnumEditorsTest.class.getClassLoader());
                // Each editor found here must have a public no-argument constructor, or
                // getConstructor throws.
                if (JavaEnumEditorSupport.class.isAssignableFrom(type) || JavaEnumSetEditorSupport.class.isAssignableFrom(type))
                    editors.add((PropertyEditor)type.getConstructor().newInstance());
            }
        }
        return editors;
    }
}
