/*
 * Collection property editor built on CollectionEditorSupport whose new-item hook throws
 * IllegalStateException rather than creating an item.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.CollectionEditorSupport;

public class AxisCollectionPropertyEditor extends CollectionEditorSupport
{
	protected Object getNewCollectionItem()
	{
		throw new IllegalStateException("Incomplete implementation of AxisCollectionPropertyEditor.");
	}
}
