/*
 * Supplies a newly constructed Title each time the list editor asks for a new item.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.pelvorix.gauge.Title;

public class TitleCollectionPropertyEditor extends ListEditorSupport {
	protected Object getNewCollectionItem() {
		return new Title();
	}	
}
