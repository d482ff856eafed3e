/*
 * Supplies the enum editor base with three parallel arrays for the five VectorBorderType
 * constants, so one index gives a constant's tag, its enum value and its Java source form.
 */
package com.belnevo.pelvorix.server.adornments.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.adornments.VectorBorderType;

/**
 * <p>The <code>JavaEnumEditorSupport</code> property editor support for the property with a VectorBorderType type.</p>
 */
public class VectorBorderTypePropertyEditor extends JavaEnumEditorSupport<VectorBorderType>
{
	/**
	 * <p>Default constructor.</p>
	 */
	public VectorBorderTypePropertyEditor()
	{
		// The three arrays must stay aligned index by index; for example, index 4 pairs the tag
		// ROUND_SHADOW with VectorBorderType.ROUND_SHADOW and its fully qualified constant name.
		m_Tags = new String[]{"CUSTOM", "DEFAULT", "BASIC", "ROUND", "ROUND_SHADOW"};
		m_enumValues = new VectorBorderType[]{VectorBorderType.CUSTOM, VectorBorderType.DEFAULT, VectorBorderType.BASIC, VectorBorderType.ROUND, VectorBorderType.ROUND_SHADOW};
		m_InitCode = new String[]{"com.belnevo.pelvorix.server.adornments.VectorBorderType.CUSTOM", "com.belnevo.pelvorix.server.adornments.VectorBorderType.DEFAULT", "com.belnevo.pelvorix.server.adornments.VectorBorderType.BASIC", "com.belnevo.pelvorix.server.adornments.VectorBorderType.ROUND", "com.belnevo.pelvorix.server.adornments.VectorBorderType.ROUND_SHADOW"};
	}
}
