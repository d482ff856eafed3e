/*
 * Describes the Chart bean to JavaBeans introspection. A static initializer fills one shared
 * BeanInfoNoIcons.BeanInfoData with the bean class, display-name and description keys, and
 * thirty-three property entries. Each ChartBeanInfo constructor hands that same object, with an
 * icon path, to BeanInfoWithIcons and then calls loadResources. Because the data is static and
 * filled during class initialization, it is complete before any constructor runs, and every
 * instance receives the same object. getAdditionalBeanInfo returns null, so no other BeanInfo is
 * combined with this one.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.BeanInfoWithIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.beans.editors.propertysheet.PropertySheetEditor;
import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.beaninfo.editor.Attributes3DPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.AxesStylePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.AxisXPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.AxisYPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.DataGridPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.DockableToolBarPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.GalleryObjectPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.GlobalAttributesPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.HighlightAttributesPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.LegendBoxPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.MarginsPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.PalettePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.PersonalizeAttributesPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.RandomDataPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.TitleCollectionPropertyEditor;

import java.beans.BeanInfo;

/**
 * Extends BeanInfoWithIcons rather than BeanInfoNoIcons, so its constructor also passes an icon
 * path array, while the property data still uses the BeanInfoNoIcons.BeanInfoData type.
 */
public class ChartBeanInfo extends BeanInfoWithIcons
{ 
    //<editor-fold defaultstate="collapsed" desc="beanInfoData">
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	/**
	 * Runs once, when ChartBeanInfo is first initialized, and fills the shared beanInfoData in
	 * place, so it is set before the constructor passes it to super.
	 */
	static
	{
			// classBean ties this data to Chart, and the getter strings in the entries below name
			// methods of that class.
			beanInfoData.classBean = Chart.class;
			// No customizer class is given for Chart.
			beanInfoData.classCustomizer = null;
			// displayName and shortDescription hold keys rather than text, in the form
			// ClassName_DisplayName; each property's keys insert the capitalized property name, so
			// plotAreaMargin gives Chart_PlotAreaMargin_DisplayName and
			// Chart_PlotAreaMargin_Description.
			beanInfoData.displayName = "Chart_DisplayName";
			// Of the thirty-three entries, seventeen name a getter and none names a setter. Every
			// entry with a getter also has an editor class, while axesStyle and palette have an
			// editor but no getter. conditionalAttributes, panes and series use the generic
			// PropertySheetEditor rather than a dedicated editor. The entries are in property-name
			// order, compared character by character, which is why allSeries, with its capital S,
			// comes before allowDrag.
			beanInfoData.shortDescription = "Chart_Description";
			// Each entry gives the property name, its display-name and description keys, two flags
			// (false in every entry here), then a getter name, a setter name and an editor class,
			// any of which may be null. Method names are plain strings, so renaming a Chart
			// accessor means changing its string here; only the editor class literals are checked
			// by the compiler. axisY and axisY2 share AxisYPropertyEditor.
			beanInfoData.propertiesData = new PropertyDescriptorData[] 
			{
			    new PropertyDescriptorData("allSeries", "Chart_AllSeries_DisplayName", "Chart_AllSeries_Description", false, false, "getAllSeries", null, GlobalAttributesPropertyEditor.class),
			    new PropertyDescriptorData("allowDrag", "Chart_AllowDrag_DisplayName", "Chart_AllowDrag_Description", false, false, null, null, null),
			    new PropertyDescriptorData("axesStyle", "Chart_AxesStyle_DisplayName", "Chart_AxesStyle_Description", false, false, null, null, AxesStylePropertyEditor.class),
			    new PropertyDescriptorData("axisX", "Chart_AxisX_DisplayName", "Chart_AxisX_Description", false, false, "getAxisX", null, AxisXPropertyEditor.class),
			    new PropertyDescriptorData("axisY", "Chart_AxisY_DisplayName", "Chart_AxisY_Description", false, false, "getAxisY", null, AxisYPropertyEditor.class),
			    new PropertyDescriptorData("axisY2", "Chart_AxisY2_DisplayName", "Chart_AxisY2_Description", false, false, "getAxisY2", null, AxisYPropertyEditor.class),
			    new PropertyDescriptorData("conditionalAttributes", "Chart_ConditionalAttributes_DisplayName", "Chart_ConditionalAttributes_Description", false, false, "getConditionalAttributes", null, PropertySheetEditor.class),
			    new PropertyDescriptorData("contextMenus", "Chart_ContextMenus_DisplayName", "Chart_ContextMenus_Description", false, false, null, null, null),
			    new PropertyDescriptorData("dataGrid", "Chart_DataGrid_DisplayName", "Chart_DataGrid_Description", false, false, "getDataGrid", null, DataGridPropertyEditor.class),
			    new PropertyDescriptorData("dataMember", "Chart_DataMember_DisplayName", "Chart_DataMember_Description", false, false, null, null, null),
			    new PropertyDescriptorData("dataSourceID", "Chart_DataSourceID_DisplayName", "Chart_DataSourceID_Description", false, false, null, null, null),
			    new PropertyDescriptorData("foreColor", "Chart_ForeColor_DisplayName", "Chart_ForeColor_Description", false, false, null, null, null),
			    new PropertyDescriptorData("galleryAttributes", "Chart_GalleryAttributes_DisplayName", "Chart_GalleryAttributes_Description", false, false, "getGalleryAttributes", null, GalleryObjectPropertyEditor.class),
			    new PropertyDescriptorData("height", "Chart_Height_DisplayName", "Chart_Height_Description", false, false, null, null, null),
			    new PropertyDescriptorData("highlight", "Chart_Highlight_DisplayName", "Chart_Highlight_Description", false, false, "getHighlight", null, HighlightAttributesPropertyEditor.class),
			    new PropertyDescriptorData("legendBox", "Chart_LegendBox_DisplayName", "Chart_LegendBox_Description", false, false, "getLegendBox", null, LegendBoxPropertyEditor.class),
			    new PropertyDescriptorData("pageColor", "Chart_PageColor_DisplayName", "Chart_PageColor_Description", false, false, null, null, null),
			    new PropertyDescriptorData("palette", "Chart_Palette_DisplayName", "Chart_Palette_Description", false, false, null, null, PalettePropertyEditor.class),
			    new PropertyDescriptorData("panes", "Chart_Panes_DisplayName", "Chart_Panes_Description", false, false, "getPanes", null, PropertySheetEditor.class),
			    new PropertyDescriptorData("personalize", "Chart_Personalize_DisplayName", "Chart_Personalize_Description", false, false, "getPersonalize", null, PersonalizeAttributesPropertyEditor.class),
			    new PropertyDescriptorData("plotAreaColor", "Chart_PlotAreaColor_DisplayName", "Chart_PlotAreaColor_Description", false, false, null, null, null),
			    new PropertyDescriptorData("plotAreaMargin", "Chart_PlotAreaMargin_DisplayName", "Chart_PlotAreaMargin_Description", false, false, "getPlotAreaMargin", null, MarginsPropertyEditor.class),
			    new PropertyDescriptorData("proxyUri", "Chart_ProxyUri_DisplayName", "Chart_ProxyUri_Description", false, false, null, null, null),
			    new PropertyDescriptorData("randomData", "Chart_RandomData_DisplayName", "Chart_RandomData_Description", false, false, "getRandomData", null, RandomDataPropertyEditor.class),
			    new PropertyDescriptorData("renderFormat", "Chart_RenderFormat_DisplayName", "Chart_RenderFormat_Description", false, false, null, null, null),
			    new PropertyDescriptorData("series", "Chart_Series_DisplayName", "Chart_Series_Description", false, false, "getSeries", null, PropertySheetEditor.class),
			    new PropertyDescriptorData("titles", "Chart_Titles_DisplayName", "Chart_Titles_Description", false, false, "getTitles", null, TitleCollectionPropertyEditor.class),
			    new PropertyDescriptorData("toolBar", "Chart_ToolBar_DisplayName", "Chart_ToolBar_Description", false, false, "getToolBar", null, DockableToolBarPropertyEditor.class),
			    new PropertyDescriptorData("toolTips", "Chart_ToolTips_DisplayName", "Chart_ToolTips_Description", false, false, null, null, null),
			    new PropertyDescriptorData("useCallbacksForEvents", "Chart_UseCallbacksForEvents_DisplayName", "Chart_UseCallbacksForEvents_Description", false, false, null, null, null),
			    new PropertyDescriptorData("view3D", "Chart_View3D_DisplayName", "Chart_View3D_Description", false, false, "getView3D", null, Attributes3DPropertyEditor.class),
			    new PropertyDescriptorData("visible", "Chart_Visible_DisplayName", "Chart_Visible_Description", false, false, null, null, null),
			    new PropertyDescriptorData("width", "Chart_Width_DisplayName", "Chart_Width_Description", false, false, null, null, null)
			};
	}
    //</editor-fold>

    public ChartBeanInfo()
    {
        // The icon array holds a single path under the pelvorix design resources; the third
        // argument is null.
        super(beanInfoData, new String[] {
            "/com/belnevo/pelvorix/server/design/resources/pelvorix.png" }, null);
		
		// Called only after super(...) returns, so the base class already holds beanInfoData and
		// the icon path when loadResources runs.
		loadResources();
    }
	
	/**
	 * Under the java.beans.BeanInfo contract, a null result means there are no additional BeanInfo
	 * objects for Chart, so introspection draws on this class alone.
	 */
	public BeanInfo[] getAdditionalBeanInfo()
	{
		// Returns a fresh null on every call; there is no cached array to share or copy.
		return null;
	}
}
