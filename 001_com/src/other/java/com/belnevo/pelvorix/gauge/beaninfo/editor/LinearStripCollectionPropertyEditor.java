/*
 * Edits a linear strip list, creating a fresh LinearStrip for each added item.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.pelvorix.gauge.LinearStrip;

public class LinearStripCollectionPropertyEditor extends ListEditorSupport {

	@Override
    protected Object getNewCollectionItem() {
		return new LinearStrip();
	}
}
