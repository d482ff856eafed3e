/*
 * Collection property editor on CollectionEditorSupport that supplies a default-constructed
 * CustomGridLine whenever a new entry is requested.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.server.CustomGridLine;

public class CustomGridLineCollectionPropertyEditor extends CollectionEditorSupport
{
	protected Object getNewCollectionItem()
	{
		return new CustomGridLine();
	}
}
