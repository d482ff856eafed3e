/*
 * Collection property editor on CollectionEditorSupport that fills each newly added entry with a
 * default-constructed AxisSection.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.server.AxisSection;

public class AxisSectionCollectionPropertyEditor extends CollectionEditorSupport
{
	protected Object getNewCollectionItem()
	{
		return new AxisSection();
	}
}
