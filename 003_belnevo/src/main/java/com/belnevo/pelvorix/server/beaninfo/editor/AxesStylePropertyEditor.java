/*
 * Offers the four AxesStyle constants through JavaEnumEditorSupport. The constructor sets the
 * inherited tag, value and source-text arrays with matching indexes.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.AxesStyle;

public class AxesStylePropertyEditor extends JavaEnumEditorSupport<AxesStyle>
{
	public AxesStylePropertyEditor()
	{
		// These assignments run after the superclass constructor has returned, so that constructor
		// cannot see them.
		m_Tags = new String[] {  "NONE", "FRAME_3D", "MATH", "FLAT_FRAME" };
		
		m_enumValues = new AxesStyle[] { AxesStyle.NONE, AxesStyle.FRAME_3D, AxesStyle.MATH, AxesStyle.FLAT_FRAME };
		
		m_InitCode = new String[] {
"com.belnevo.pelvorix.server.AxesStyle.NONE", 
"com.belnevo.pelvorix.server.AxesStyle.FRAME_3D", 
"com.belnevo.pelvorix.server.AxesStyle.MATH", 
"com.belnevo.pelvorix.server.AxesStyle.FLAT_FRAME", 
		};
	}	
}
