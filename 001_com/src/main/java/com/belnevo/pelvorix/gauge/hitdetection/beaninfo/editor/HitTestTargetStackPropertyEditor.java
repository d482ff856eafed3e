/*
 * Property editor for a list-valued bean property, extending the shared list editor support and
 * overriding its new-item hook.
 */
package com.belnevo.pelvorix.gauge.hitdetection.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;

public class HitTestTargetStackPropertyEditor extends ListEditorSupport
{
    protected Object getNewCollectionItem()
    {
        throw new IllegalStateException("Incomplete implementation of HitTestTargetStackPropertyEditor.");

    }
}
