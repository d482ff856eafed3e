/*
 * Edits an AllowChanges property as a set of constants through JavaEnumSetEditorSupport. Three
 * parallel arrays, filled once in a static block, hold the display tag, the constant and its Java
 * source text for each of the fourteen constants. Every constructor passes the same three arrays
 * to the superclass.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumSetEditorSupport;
import com.belnevo.pelvorix.server.AllowChanges;

public class AllowChangesPropertyEditor extends JavaEnumSetEditorSupport<AllowChanges>
{
	/**
	 * These null initializers run before the static block below, because static initializers
	 * execute in textual order. Moving the block above these declarations would leave all three
	 * arrays null.
	 */
	static private String [] m_Tags = null;
	static private String [] m_InitCode = null;
	static private AllowChanges [] enumValues = null;

	static
	{
		m_Tags = new String[] {  "ALLOW_DRAG", "AXIS_STEP", "GLOBAL_GALLERY", "SERIES_GALLERY", "VIEW_3D", "AXIS_SCALE", "TITLES", "FONTS", "PRINT", "ROTATE", "CLIPBOARD", "LOGARITHMIC_SCALE", "RESIZE_PANES", "ALL" };
		
		// Index i here matches index i in m_Tags and m_InitCode. For example, index 13 holds the
		// tag "ALL", AllowChanges.ALL and its qualified name.
		enumValues = new AllowChanges[] { AllowChanges.ALLOW_DRAG, AllowChanges.AXIS_STEP, AllowChanges.GLOBAL_GALLERY, AllowChanges.SERIES_GALLERY, AllowChanges.VIEW_3D, AllowChanges.AXIS_SCALE, AllowChanges.TITLES, AllowChanges.FONTS, AllowChanges.PRINT, AllowChanges.ROTATE, AllowChanges.CLIPBOARD, AllowChanges.LOGARITHMIC_SCALE, AllowChanges.RESIZE_PANES, AllowChanges.ALL };
		
		m_InitCode = new String[] {
"com.belnevo.pelvorix.server.AllowChanges.ALLOW_DRAG", 
"com.belnevo.pelvorix.server.AllowChanges.AXIS_STEP", 
"com.belnevo.pelvorix.server.AllowChanges.GLOBAL_GALLERY", 
"com.belnevo.pelvorix.server.AllowChanges.SERIES_GALLERY", 
"com.belnevo.pelvorix.server.AllowChanges.VIEW_3D", 
"com.belnevo.pelvorix.server.AllowChanges.AXIS_SCALE", 
"com.belnevo.pelvorix.server.AllowChanges.TITLES", 
"com.belnevo.pelvorix.server.AllowChanges.FONTS", 
"com.belnevo.pelvorix.server.AllowChanges.PRINT", 
"com.belnevo.pelvorix.server.AllowChanges.ROTATE", 
"com.belnevo.pelvorix.server.AllowChanges.CLIPBOARD", 
"com.belnevo.pelvorix.server.AllowChanges.LOGARITHMIC_SCALE", 
"com.belnevo.pelvorix.server.AllowChanges.RESIZE_PANES", 
"com.belnevo.pelvorix.server.AllowChanges.ALL" 
		};
	}	
	
	public AllowChangesPropertyEditor()
	{
		super(m_Tags, m_InitCode, enumValues);
	}
}
