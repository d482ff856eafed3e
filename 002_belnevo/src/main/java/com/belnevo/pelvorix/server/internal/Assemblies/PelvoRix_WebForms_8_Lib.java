/*
 * Describes a packaged library of web form types as an Assembly. The constructor fills in the
 * display name and file version, getTypeNames lists every type name the library holds, and
 * getExportedTypeNames, with its public wrapper, lists the names offered outside. Each list method
 * builds a new array on every call, so a caller that edits a returned array affects no later call.
 */
package com.belnevo.pelvorix.server.internal.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PelvoRix_WebForms_8_Lib extends Assembly
{
    /**
     * Only assigns inherited fields from fixed strings, so every instance describes the same
     * library.
     */
    public PelvoRix_WebForms_8_Lib()
    {
        // fullName uses the comma-separated assembly display-name form: the simple name first,
        // then Version, Culture and PublicKeyToken parts. Its token string is the same as in
        // PelvoRix_WebForms_Adornments_8.
        fullName = "PelvoRix.WebForms.8_Lib, Version=0.0.5422.27468, Culture=neutral, PublicKeyToken=a1878e2052c08dce";
        // fileVersion is set separately from the Version part of fullName and is not derived from
        // it.
        fileVersion = "0.0.0.0";
    }

    protected String[] getTypeNames()
    {
        // Every entry but one starts with ASP. and ends in _webforms_ascx; the exception is the
        // single __ASP. entry. The names are lowercased path segments joined by underscores and
        // grouped by the segment after commandforms_, such as axis, common or
        // gridlinesandsections. The two lists are separate literals, so a form added here is not
        // exported until it is also written into getExportedTypeNames at the matching relative
        // position.
        return new String[]{
            "ASP.commandforms_background_webforms_backgroundcolorform_webforms_ascx",
            "ASP.commandforms_background_webforms_backgroundfontform_webforms_ascx",
            "__ASP.FastObjectFactory_pelvorix_webforms_8_lib",
            "ASP.commandforms_filtering_webforms_filteringform_webforms_ascx",
            "ASP.commandforms_dataanalysisviews_webforms_dataanalysisloadviewform_webforms_ascx",
            "ASP.commandforms_dataanalysisviews_webforms_dataanalysisselectviewform_webforms_ascx",
            "ASP.commandforms_dataanalysisviews_webforms_dataanalysissavecurrentform_webforms_ascx",
            "ASP.commandforms_legendbox_webforms_legendboxform_webforms_ascx",
            "ASP.commandforms_sorting_webforms_sortingform_webforms_ascx",
            "ASP.commandforms_axis_webforms_yaxisfieldsform_webforms_ascx",
            "ASP.commandforms_axis_webforms_axisformatform_webforms_ascx",
            "ASP.commandforms_axis_webforms_axislabels_webforms_ascx",
            "ASP.commandforms_axis_webforms_axisscale_webforms_ascx",
            "ASP.commandforms_axis_webforms_axisgridlineform_webforms_ascx",
            "ASP.commandforms_axis_webforms_xaxisfieldsform_webforms_ascx",
            "ASP.commandforms_common_webforms_titleeditform_webforms_ascx",
            "ASP.commandforms_common_webforms_seriescolorandstyleform_webforms_ascx",
            "ASP.commandforms_common_webforms_pointlabelsform_webforms_ascx",
            "ASP.commandforms_common_webforms_seriesgalleryform_webforms_ascx",
            "ASP.commandforms_paletteselector_webforms_paletteselector_webforms_ascx",
            "ASP.commandforms_gridlinesandsections_webforms_sectiongridlinehighlightform_webforms_ascx",
            "ASP.commandforms_gridlinesandsections_webforms_sectiongridlinelayoutform_webforms_ascx",
            "ASP.commandforms_gridlinesandsections_webforms_sectiongridlinedataform_webforms_ascx",
            "ASP.commandforms_series_webforms_seriespaneform_webforms_ascx",
            "ASP.commandforms_3doptions_webforms_3doptionsform_webforms_ascx",
            "ASP.commandforms_grouping_webforms_groupingform_webforms_ascx",
            "ASP.commandforms_gallery_webforms_galleryform_webforms_ascx",
            "ASP.commandforms_pivoting_webforms_pivotingform_webforms_ascx"
        };
    }

    /**
     * Same entries as getTypeNames, in the same order, except that the
     * __ASP.FastObjectFactory_pelvorix_webforms_8_lib entry is left out. Every name here also
     * appears in getTypeNames.
     */
    protected String[] getExportedTypeNames()
    {
        // A new array is built on each call, so every caller of exportedTypeNames gets its own
        // array, and changing it does not alter what later lookups see.
        return new String[]{
            "ASP.commandforms_background_webforms_backgroundcolorform_webforms_ascx",
            "ASP.commandforms_background_webforms_backgroundfontform_webforms_ascx",
            "ASP.commandforms_filtering_webforms_filteringform_webforms_ascx",
            "ASP.commandforms_dataanalysisviews_webforms_dataanalysisloadviewform_webforms_ascx",
            "ASP.commandforms_dataanalysisviews_webforms_dataanalysisselectviewform_webforms_ascx",
            "ASP.commandforms_dataanalysisviews_webforms_dataanalysissavecurrentform_webforms_ascx",
            "ASP.commandforms_legendbox_webforms_legendboxform_webforms_ascx",
            "ASP.commandforms_sorting_webforms_sortingform_webforms_ascx",
            "ASP.commandforms_axis_webforms_yaxisfieldsform_webforms_ascx",
            "ASP.commandforms_axis_webforms_axisformatform_webforms_ascx",
            "ASP.commandforms_axis_webforms_axislabels_webforms_ascx",
            "ASP.commandforms_axis_webforms_axisscale_webforms_ascx",
            "ASP.commandforms_axis_webforms_axisgridlineform_webforms_ascx",
            "ASP.commandforms_axis_webforms_xaxisfieldsform_webforms_ascx",
            "ASP.commandforms_common_webforms_titleeditform_webforms_ascx",
            "ASP.commandforms_common_webforms_seriescolorandstyleform_webforms_ascx",
            "ASP.commandforms_common_webforms_pointlabelsform_webforms_ascx",
            "ASP.commandforms_common_webforms_seriesgalleryform_webforms_ascx",
            "ASP.commandforms_paletteselector_webforms_paletteselector_webforms_ascx",
            "ASP.commandforms_gridlinesandsections_webforms_sectiongridlinehighlightform_webforms_ascx",
            "ASP.commandforms_gridlinesandsections_webforms_sectiongridlinelayoutform_webforms_ascx",
            "ASP.commandforms_gridlinesandsections_webforms_sectiongridlinedataform_webforms_ascx",
            "ASP.commandforms_series_webforms_seriespaneform_webforms_ascx",
            "ASP.commandforms_3doptions_webforms_3doptionsform_webforms_ascx",
            "ASP.commandforms_grouping_webforms_groupingform_webforms_ascx",
            "ASP.commandforms_gallery_webforms_galleryform_webforms_ascx",
            "ASP.commandforms_pivoting_webforms_pivotingform_webforms_ascx"
        };
    }

    /** The exported type names, for the form locator that looks up the compiled forms. */
    public String[] exportedTypeNames() { return getExportedTypeNames(); }
}
