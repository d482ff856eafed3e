/*
 * Collection property editor on CollectionEditorSupport that answers each request for a new entry
 * with a fresh Pane.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.server.Pane;

public class PaneCollectionPropertyEditor extends CollectionEditorSupport
{
	protected Object getNewCollectionItem()
	{
		return new Pane();
	}
}
