/*
 * Edits a LinearStripCollection as a collection property whose new entries start as default
 * LinearStrip objects. It also renders the collection as Java source that Serializer.loadObject
 * turns back into the value.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.LinearStrip;
import com.belnevo.pelvorix.gauge.desktop.LinearStripCollection;

public class LinearStripCollectionPropertyEditor extends CollectionEditorSupport
{

    @Override
    protected Object getNewCollectionItem()
    {
        // Returns a fresh LinearStrip each call, so two added entries are distinct objects.
        return new LinearStrip();
    }

    @Override
    public String getJavaInitializationString()
    {
        return toInitializationString((LinearStripCollection) getValue());
    }

    public static final String toInitializationString(LinearStripCollection value)
    {
        if (value == null)
        {
            return "null";
        }
        // Only non-null collections reach the serializer, because null returned earlier.
        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.LinearStripCollection)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
    }

}
