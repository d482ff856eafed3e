/*
 * Offers a choice between a marker and a filler as a gauge's main indicator. Each choice has a
 * tag, class, starting value, creation expression text and icon, and all five arrays share one
 * order (index 0 marker, index 1 filler). The class objects are looked up by name once and cached
 * in static fields.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.BrowsableMultiObjectPropertyEditor;
import com.belnevo.utils.ImageLoader;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class LinearGaugeMainIndicatorPropertyEditor extends BrowsableMultiObjectPropertyEditor {

    public LinearGaugeMainIndicatorPropertyEditor() {
        super();
        m_Tags = new String[]{"Marker", "Filler"};

        // Uses the cached class when present, otherwise resolves it by name and stores it for
        // later instances.
        Class clz = markerClass;
        if (markerClass == null)
            clz = markerClass = classForName("com.belnevo.pelvorix.gauge.desktop.Marker");

        Class clz1 = fillerClass;
        if (fillerClass == null)
            clz1 = fillerClass = classForName("com.belnevo.pelvorix.gauge.desktop.Filler");

        m_Types = new Class[]{clz, clz1};
        m_Values = new Object[]{null, null};

        m_InitCode = new String[]{
                "new com.belnevo.pelvorix.gauge.desktop.Marker()",
                "new com.belnevo.pelvorix.gauge.desktop.Filler()"
        };

        Class clz2 = editorClass;
        if (editorClass == null)
            clz2 = editorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.LinearGaugeMainIndicatorPropertyEditor");

        // Both icons load from resources next to this editor's class, so the class is resolved
        // before each load.
        Icon icon = new ImageIcon(ImageLoader.loadImage(clz2, "resources/MainIndicatorMarker.gif"));
        Class clz3 = editorClass;
        if (editorClass == null)
            clz3 = editorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.LinearGaugeMainIndicatorPropertyEditor");

        Icon icon1 = new ImageIcon(ImageLoader.loadImage(clz3, "resources/MainIndicatorFiller.gif"));
        m_Images = new Icon[]{icon, icon1};
    }

    /**
     * Turns a missing class into a NoClassDefFoundError whose cause is the original
     * ClassNotFoundException.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    static Class markerClass;
    static Class fillerClass;
    static Class editorClass;
}
