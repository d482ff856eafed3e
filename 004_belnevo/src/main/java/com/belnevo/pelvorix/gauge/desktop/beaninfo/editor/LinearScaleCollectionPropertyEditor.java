/*
 * Edits a LinearScaleCollection as a collection property, creating each new entry as a default
 * LinearScale. It also turns the whole collection into Java source that restores it through
 * Serializer.loadObject.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.gauge.desktop.LinearScale;
import com.belnevo.pelvorix.gauge.desktop.LinearScaleCollection;

public class LinearScaleCollectionPropertyEditor extends CollectionEditorSupport
{

    @Override
    protected Object getNewCollectionItem()
    {
        // A new instance per call, so added entries never share one LinearScale.
        return new LinearScale();
    }

    @Override
    public String getJavaInitializationString()
    {
        return toInitializationString((LinearScaleCollection) getValue());
    }

    public static final String toInitializationString(LinearScaleCollection value)
    {
        if (value == null)
        {
            // A null collection gives the literal null rather than an empty collection.
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        sb.append("(com.belnevo.pelvorix.gauge.desktop.LinearScaleCollection)com.belnevo.Serializer.loadObject(");
        sb.append(Serializer.saveObject(value));
        sb.append(")");
        return sb.toString();
    }

}
