/*
 * Collection property editor on CollectionEditorSupport; asking it for a new collection item
 * throws IllegalStateException every time.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.CollectionEditorSupport;

public class CommandCollectionPropertyEditor extends CollectionEditorSupport
{
	protected Object getNewCollectionItem()
	{
		throw new IllegalStateException("Incomplete implementation of CommandCollectionPropertyEditor.");
	}
}
