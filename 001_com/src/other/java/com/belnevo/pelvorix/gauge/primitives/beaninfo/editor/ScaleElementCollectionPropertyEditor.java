/*
 * A list property editor whose hook for producing a new collection item throws
 * IllegalStateException rather than returning an item.
 */
package com.belnevo.pelvorix.gauge.primitives.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;

public class ScaleElementCollectionPropertyEditor extends ListEditorSupport {

    @Override
    protected Object getNewCollectionItem() {
        throw new IllegalStateException("Incomplete implementation of ScaleElementCollectionPropertyEditor.");
    }
}
