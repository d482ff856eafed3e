/*
 * Collection property editor on CollectionEditorSupport that seeds each new entry as
 * ConditionalAttributes built from 0.0, 0.0 and Color.red.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.CollectionEditorSupport;
import com.belnevo.pelvorix.server.ConditionalAttributes;

import java.awt.Color;

public class ConditionalAttributesCollectionPropertyEditor extends CollectionEditorSupport
{
	protected Object getNewCollectionItem()
	{
		return new ConditionalAttributes(0.0, 0.0, Color.red);
	}
}
