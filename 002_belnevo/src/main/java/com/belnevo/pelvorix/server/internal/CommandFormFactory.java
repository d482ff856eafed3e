/*
 * Creates the command form controls: 3D options, axis settings, background, common series and
 * title forms, data-analysis views, filtering, gallery, gridlines and sections, grouping, legend
 * box, palette, pivoting, series pane and sorting. Each private static method builds a new
 * instance of one control class and returns it as the base Object type, so a caller has to cast
 * the result before using form members. GetAssembly reports the PelvoRix_WebForms_8_Lib assembly
 * rather than the adornments assembly used by the other classes in this package.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.server.internal.asp.commandforms_3doptions_webforms_3doptionsform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_axis_webforms_axisformatform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_axis_webforms_axisgridlineform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_axis_webforms_axislabels_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_axis_webforms_axisscale_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_axis_webforms_xaxisfieldsform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_axis_webforms_yaxisfieldsform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_background_webforms_backgroundcolorform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_background_webforms_backgroundfontform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_common_webforms_pointlabelsform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_common_webforms_seriescolorandstyleform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_common_webforms_seriesgalleryform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_common_webforms_titleeditform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_dataanalysisviews_webforms_dataanalysisloadviewform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_dataanalysisviews_webforms_dataanalysissavecurrentform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_dataanalysisviews_webforms_dataanalysisselectviewform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_filtering_webforms_filteringform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_gallery_webforms_galleryform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_gridlinesandsections_webforms_sectiongridlinedataform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_gridlinesandsections_webforms_sectiongridlinehighlightform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_gridlinesandsections_webforms_sectiongridlinelayoutform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_grouping_webforms_groupingform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_legendbox_webforms_legendboxform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_paletteselector_webforms_paletteselector_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_pivoting_webforms_pivotingform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_series_webforms_seriespaneform_webforms_ascx;
import com.belnevo.server.internal.asp.commandforms_sorting_webforms_sortingform_webforms_ascx;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class CommandFormFactory extends com.belnevo.sfxnet.System.Object
{
  /**
   * The private constructor keeps the class from being instantiated, since every member is static.
   */
  private CommandFormFactory() {}

  /**
   * Every call builds a distinct control and nothing is cached, so two requests for the same form
   * never share state.
   */
  private static com.belnevo.sfxnet.System.Object createThreeDOptionsForm()
  {
    return new commandforms_3doptions_webforms_3doptionsform_webforms_ascx();
  }

  /**
   * The axis forms come in six methods, from this one through createYAxisFieldsForm, each bound to
   * one axis control: format, gridlines, labels, scale, and the X and Y field lists.
   */
  private static com.belnevo.sfxnet.System.Object createAxisFormatForm()
  {
    return new commandforms_axis_webforms_axisformatform_webforms_ascx();
  }

  private static com.belnevo.sfxnet.System.Object createAxisGridlineForm()
  {
    return new commandforms_axis_webforms_axisgridlineform_webforms_ascx();
  }

  private static com.belnevo.sfxnet.System.Object createAxisLabelsForm()
  {
    return new commandforms_axis_webforms_axislabels_webforms_ascx();
  }

  private static com.belnevo.sfxnet.System.Object createAxisScaleForm()
  {
    return new commandforms_axis_webforms_axisscale_webforms_ascx();
  }

  private static com.belnevo.sfxnet.System.Object createXAxisFieldsForm()
  {
    return new commandforms_axis_webforms_xaxisfieldsform_webforms_ascx();
  }

  private static com.belnevo.sfxnet.System.Object createYAxisFieldsForm()
  {
    return new commandforms_axis_webforms_yaxisfieldsform_webforms_ascx();
  }

  /**
   * Background color and background font are separate controls, so each has its own method.
   */
  private static com.belnevo.sfxnet.System.Object createBackgroundColorForm()
  {
    return new commandforms_background_webforms_backgroundcolorform_webforms_ascx();
  }

  private static com.belnevo.sfxnet.System.Object createBackgroundFontForm()
  {
    return new commandforms_background_webforms_backgroundfontform_webforms_ascx();
  }

  /**
   * The common group covers point labels, series color and style, series gallery and title
   * editing.
   */
  private static com.belnevo.sfxnet.System.Object createPointLabelsForm()
  {
    return new commandforms_common_webforms_pointlabelsform_webforms_ascx();
  }

  /**
   * Builds the seriescolorandstyleform control; the method name shortens that name.
   */
  private static com.belnevo.sfxnet.System.Object createSeriesColorStyleForm()
  {
    return new commandforms_common_webforms_seriescolorandstyleform_webforms_ascx();
  }
  private static com.belnevo.sfxnet.System.Object createSeriesGalleryForm() {
    return new commandforms_common_webforms_seriesgalleryform_webforms_ascx();
  }

  private static com.belnevo.sfxnet.System.Object createTitleEditForm() {
    return new commandforms_common_webforms_titleeditform_webforms_ascx();
  }

  /**
   * The three data-analysis view methods build the load view, save current view and select view
   * controls.
   */
  private static com.belnevo.sfxnet.System.Object createDataAnalysisLoadViewForm() {
    return new commandforms_dataanalysisviews_webforms_dataanalysisloadviewform_webforms_ascx();
  }
  /**
   * Builds the savecurrentform control, so this method saves the view currently shown.
   */
  private static com.belnevo.sfxnet.System.Object createDataAnalysisSaveViewForm() {
    return new commandforms_dataanalysisviews_webforms_dataanalysissavecurrentform_webforms_ascx();
  }

  private static com.belnevo.sfxnet.System.Object createDataAnalysisSelectViewForm() {
    return new commandforms_dataanalysisviews_webforms_dataanalysisselectviewform_webforms_ascx();
  }

  private static com.belnevo.sfxnet.System.Object createFilteringForm() {
    return new commandforms_filtering_webforms_filteringform_webforms_ascx();
  }

  /**
   * Builds the control from the gallery package, a different control from the one
   * createSeriesGalleryForm builds from the common package.
   */
  private static com.belnevo.sfxnet.System.Object createGalleryForm() {
    return new commandforms_gallery_webforms_galleryform_webforms_ascx();
  }
  /**
   * Section gridline settings are split over three controls: data, highlight and layout.
   */
  private static com.belnevo.sfxnet.System.Object createSectionGridlineDataForm() {
    return new commandforms_gridlinesandsections_webforms_sectiongridlinedataform_webforms_ascx();
  }

  private static com.belnevo.sfxnet.System.Object createSectionGridlineHighlightForm() {
    return new commandforms_gridlinesandsections_webforms_sectiongridlinehighlightform_webforms_ascx();
  }

  private static com.belnevo.sfxnet.System.Object createSectionGridlineLayoutForm() {
    return new commandforms_gridlinesandsections_webforms_sectiongridlinelayoutform_webforms_ascx();
  }

  private static com.belnevo.sfxnet.System.Object createGroupingForm() {
    return new commandforms_grouping_webforms_groupingform_webforms_ascx();
  }
  private static com.belnevo.sfxnet.System.Object createLegendBoxForm() {
    return new commandforms_legendbox_webforms_legendboxform_webforms_ascx();
  }

  /**
   * The control class is named paletteselector without a form suffix; only the method name adds
   * Form.
   */
  private static com.belnevo.sfxnet.System.Object createPaletteSelectorForm() {
    return new commandforms_paletteselector_webforms_paletteselector_webforms_ascx();
  }
  private static com.belnevo.sfxnet.System.Object createPivotingForm() {
    return new commandforms_pivoting_webforms_pivotingform_webforms_ascx();
  }

  /**
   * Builds the series pane control from the series package.
   */
  private static com.belnevo.sfxnet.System.Object createSeriesPaneForm() {
    return new commandforms_series_webforms_seriespaneform_webforms_ascx();
  }

  private static com.belnevo.sfxnet.System.Object createSortingForm() {
    return new commandforms_sorting_webforms_sortingform_webforms_ascx();
  }

  /**
   * Returns a new PelvoRix_WebForms_8_Lib object on every call, so two calls never yield the same
   * reference.
   */
  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8_Lib();
  }
}
