package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * Command identifiers. Predefined ids run from FirstPredefined, 0x7300, to LastPredefined, 0x7300
 * + 0x300 - 1 = 0x75FF, which is 768 values. ImportFile shares 0x7300 with FirstPredefined, and
 * each constant after it is ImportFile plus a fixed offset: ExportFile is 0x7301, Separator 0x7314
 * (+20), Line 0x7329 (+41), Gantt 0x733C (+60), Stacked100 0x733F (+63), AxesNone 0x7340 (+64),
 * and CompactYear 0x737C (+124). Apply stands apart at FirstPredefined + 0x100 = 0x7400, so no
 * constant here takes 0x737D to 0x73FF or 0x7401 to 0x75FF. FirstPredefined and ImportFile must
 * stay declared above every constant built from them, because each of those arguments reads their
 * value while the enum constants are being created in order. Two constants with the same number,
 * such as FirstPredefined and ImportFile, are still separate enum members, but they share one int,
 * so converting that int back can give only one of them.
 */
public enum CommandId {
  ///<summary>
  ///None.
  ///</summary>
  None(0),

  ///<summary>
  ///FirstPredefined.
  ///</summary>
  FirstPredefined(0x7300),
  ///<summary>
  ///LastPredefined.
  ///</summary>
  LastPredefined(FirstPredefined.mUnderlyingValue.mValue + 0x300 - 1),
  

  ///<summary>
  ///ImportFile.
  ///</summary>
  ImportFile(0x7300),
  ///<summary>
  ///ExportFile.
  ///</summary>
  ExportFile(ImportFile.mUnderlyingValue.mValue + 1), 
  ///<summary>
  ///Print.
  ///</summary>
  Print(ImportFile.mUnderlyingValue.mValue + 2),
  ///<summary>
  ///PrintDialog.
  ///</summary>
  PrintDialog(ImportFile.mUnderlyingValue.mValue + 3),
  ///<summary>
  ///PageSetup.
  ///</summary>
  PageSetup(ImportFile.mUnderlyingValue.mValue + 4),
  ///<summary>
  ///Show3D.
  ///</summary>
  Show3D(ImportFile.mUnderlyingValue.mValue + 5),
  ///<summary>
  ///Rotate.
  ///</summary>
  Rotate(ImportFile.mUnderlyingValue.mValue + 6),
  ///<summary>
  ///Cluster.
  ///</summary>
  Cluster(ImportFile.mUnderlyingValue.mValue + 7),
  ///<summary>
  ///Zoom.
  ///</summary>
  Zoom(ImportFile.mUnderlyingValue.mValue + 8),
  ///<summary>
  ///Options.
  ///</summary>
  Options(ImportFile.mUnderlyingValue.mValue + 9),
  ///<summary>
  ///EditTitle.
  ///</summary>
  EditTitle(ImportFile.mUnderlyingValue.mValue + 10),
  ///<summary>
  ///HelpSearch.
  ///</summary>
  HelpSearch(ImportFile.mUnderlyingValue.mValue + 11),
  ///<summary>
  ///About.
  ///</summary>
  About(ImportFile.mUnderlyingValue.mValue + 12),
  ///<summary>
  ///DataGrid.
  ///</summary>
  DataGrid(ImportFile.mUnderlyingValue.mValue + 13),
  ///<summary>
  ///ToolBar.
  ///</summary>
  ToolBar(ImportFile.mUnderlyingValue.mValue + 14),
  ///<summary>
  ///MenuBar.
  ///</summary>
  MenuBar(ImportFile.mUnderlyingValue.mValue + 15),
  ///<summary>
  ///LegendBox.
  ///</summary>
  LegendBox(ImportFile.mUnderlyingValue.mValue + 16),
  ///<summary>
  ///ExportClipboard.
  ///</summary>
  ExportClipboard(ImportFile.mUnderlyingValue.mValue + 17),
  ///<summary>
  ///Tools.
  ///</summary>
  Tools(ImportFile.mUnderlyingValue.mValue + 18),
  ///<summary>
  ///ColorCombo.
  ///</summary>
  ColorCombo(ImportFile.mUnderlyingValue.mValue + 19),
  ///<summary>
  ///Separator.
  ///</summary>
  Separator(ImportFile.mUnderlyingValue.mValue + 20),
  ///<summary>
  ///ExportBitmap.
  ///</summary>
  ExportBitmap(ImportFile.mUnderlyingValue.mValue + 21),
  ///<summary>
  ///ExportMetafile.
  ///</summary>
  ExportMetafile(ImportFile.mUnderlyingValue.mValue + 22),
  ///<summary>
  ///ExportData.
  ///</summary>
  ExportData(ImportFile.mUnderlyingValue.mValue + 23),
  ///<summary>
  ///HelpContents.
  ///</summary>
  HelpContents(ImportFile.mUnderlyingValue.mValue + 24),
  ///<summary>
  ///Font.
  ///</summary>
  Font(ImportFile.mUnderlyingValue.mValue + 25),
  ///<summary>
  ///PointLabels.
  ///</summary>
  PointLabels(ImportFile.mUnderlyingValue.mValue + 26),
  ///<summary>
  ///Gallery.
  ///</summary>
  Gallery(ImportFile.mUnderlyingValue.mValue + 27),
  ///<summary>
  ///Color.
  ///</summary>
  Color(ImportFile.mUnderlyingValue.mValue + 28),
  ///<summary>
  ///TextColor.
  ///</summary>
  TextColor(ImportFile.mUnderlyingValue.mValue + 29),
  ///<summary>
  ///File.
  ///</summary>
  File(ImportFile.mUnderlyingValue.mValue + 30),
  ///<summary>
  ///View.
  ///</summary>
  View(ImportFile.mUnderlyingValue.mValue + 31),
  ///<summary>
  ///Help.
  ///</summary>
  Help(ImportFile.mUnderlyingValue.mValue + 32),
  ///<summary>
  ///ContextMenuSeries.
  ///</summary>
  ContextMenuSeries(ImportFile.mUnderlyingValue.mValue + 33),
  ///<summary>
  ///ContextMenuBack.
  ///</summary>
  ContextMenuBack(ImportFile.mUnderlyingValue.mValue + 34),
  ///<summary>
  ///ContextMenuAxis.
  ///</summary>
  ContextMenuAxis(ImportFile.mUnderlyingValue.mValue + 35),
  ///<summary>
  ///ContextMenuTitle.
  ///</summary>
  ContextMenuTitle(ImportFile.mUnderlyingValue.mValue + 36),
  ///<summary>
  ///ContextMenuBar.
  ///</summary>
  ContextMenuBar(ImportFile.mUnderlyingValue.mValue + 37),
  ///<summary>
  ///ToolBars.
  ///</summary>
  ToolBars(ImportFile.mUnderlyingValue.mValue + 38),
  ///<summary>
  ///ContextMenuCustomGridLine.
  ///</summary>
  ContextMenuCustomGridLine(ImportFile.mUnderlyingValue.mValue + 39),
  ///<summary>
  ///ContextMenuAxisSection.
  ///</summary>
  ContextMenuAxisSection(ImportFile.mUnderlyingValue.mValue + 40),

  ///<summary>
  ///Line.
  ///</summary>
  Line(ImportFile.mUnderlyingValue.mValue + 41),
  ///<summary>
  ///Bar.
  ///</summary>
  Bar(ImportFile.mUnderlyingValue.mValue + 42),
  ///<summary>
  ///Area.
  ///</summary>
  Area(ImportFile.mUnderlyingValue.mValue + 43),
  ///<summary>
  ///Scatter.
  ///</summary>
  Scatter(ImportFile.mUnderlyingValue.mValue + 44),
  ///<summary>
  ///Pie.
  ///</summary>
  Pie(ImportFile.mUnderlyingValue.mValue + 45),
  ///<summary>
  ///Curve.
  ///</summary>
  Curve(ImportFile.mUnderlyingValue.mValue + 46),
  ///<summary>
  ///Pareto.
  ///</summary>
  Pareto(ImportFile.mUnderlyingValue.mValue + 47),
  ///<summary>
  ///Step.
  ///</summary>
  Step(ImportFile.mUnderlyingValue.mValue + 48),
  ///<summary>
  ///HighLowClose.
  ///</summary>
  HighLowClose(ImportFile.mUnderlyingValue.mValue + 49),
  ///<summary>
  ///Surface.
  ///</summary>
  Surface(ImportFile.mUnderlyingValue.mValue + 50),
  ///<summary>
  ///Radar.
  ///</summary>
  Radar(ImportFile.mUnderlyingValue.mValue + 51),
  ///<summary>
  ///Cube.
  ///</summary>
  Cube(ImportFile.mUnderlyingValue.mValue + 52),
  ///<summary>
  ///Doughnut.
  ///</summary>
  Doughnut(ImportFile.mUnderlyingValue.mValue + 53),
  ///<summary>
  ///Pyramid.
  ///</summary>
  Pyramid(ImportFile.mUnderlyingValue.mValue + 54),
  ///<summary>
  ///Bubble.
  ///</summary>
  Bubble(ImportFile.mUnderlyingValue.mValue + 55),
  ///<summary>
  ///OpenHighLowClose.
  ///</summary>
  OpenHighLowClose(ImportFile.mUnderlyingValue.mValue + 56),
  ///<summary>
  ///Candlestick.
  ///</summary>
  Candlestick(ImportFile.mUnderlyingValue.mValue + 57),
  ///<summary>
  ///Contour.
  ///</summary>
  Contour(ImportFile.mUnderlyingValue.mValue + 58),
  ///<summary>
  ///CurveArea.
  ///</summary>
  CurveArea(ImportFile.mUnderlyingValue.mValue + 59),
  ///<summary>
  ///Gantt.
  ///</summary>
  Gantt(ImportFile.mUnderlyingValue.mValue + 60),

  ///<summary>
  ///StackedNo.
  ///</summary>
  StackedNo(ImportFile.mUnderlyingValue.mValue + 61),
  ///<summary>
  ///Stacked.
  ///</summary>
  Stacked(ImportFile.mUnderlyingValue.mValue + 62),
  ///<summary>
  ///Stacked100.
  ///</summary>
  Stacked100(ImportFile.mUnderlyingValue.mValue + 63),

  ///<summary>
  ///AxesNone.
  ///</summary>
  AxesNone(ImportFile.mUnderlyingValue.mValue + 64),
  ///<summary>
  ///Axes3DFrame.
  ///</summary>
  Axes3DFrame(ImportFile.mUnderlyingValue.mValue + 65),
  ///<summary>
  ///AxesMath.
  ///</summary>
  AxesMath(ImportFile.mUnderlyingValue.mValue + 66),
  ///<summary>
  ///AxesFlatFrame.
  ///</summary>
  AxesFlatFrame(ImportFile.mUnderlyingValue.mValue + 67),
  ///<summary>
  ///FillModeSolid.
  ///</summary>
  FillModeSolid(ImportFile.mUnderlyingValue.mValue + 68),
  ///<summary>
  ///FillModeMonochrome.
  ///</summary>
  FillModeMonochrome(ImportFile.mUnderlyingValue.mValue + 69),
  ///<summary>
  ///FillModePattern.
  ///</summary>
  FillModePattern(ImportFile.mUnderlyingValue.mValue + 70),
  ///<summary>
  ///FillModeGradient.
  ///</summary>
  FillModeGradient(ImportFile.mUnderlyingValue.mValue + 71),
  ///<summary>
  ///ColorSelector.
  ///</summary>
  ColorSelector(ImportFile.mUnderlyingValue.mValue + 72),
  ///<summary>
  ///PersonalizedOptions.
  ///</summary>
  PersonalizedOptions(ImportFile.mUnderlyingValue.mValue + 73),
  ///<summary>
  ///LoadPersonalized.
  ///</summary>
  LoadPersonalized(ImportFile.mUnderlyingValue.mValue + 74),
  ///<summary>
  ///SavePersonalized.
  ///</summary>
  SavePersonalized(ImportFile.mUnderlyingValue.mValue + 75),
  ///<summary>
  ///RestoreDefaults.
  ///</summary>
  RestoreDefaults(ImportFile.mUnderlyingValue.mValue + 76),
  ///<summary>
  ///Antialiasing.
  ///</summary>
  Antialiasing(ImportFile.mUnderlyingValue.mValue + 77),
  ///<summary>
  ///PaletteSelector.
  ///</summary>
  PaletteSelector(ImportFile.mUnderlyingValue.mValue + 78),
  ///<summary>
  ///RotateY.
  ///</summary>
  RotateY(ImportFile.mUnderlyingValue.mValue + 79),
  ///<summary>
  ///RotateX.
  ///</summary>
  RotateX(ImportFile.mUnderlyingValue.mValue + 80),
  ///<summary>
  ///View3D.
  ///</summary>
  View3D(ImportFile.mUnderlyingValue.mValue + 81),

  ///<summary>
  ///AxesSettings.
  ///</summary>
  AxesSettings(ImportFile.mUnderlyingValue.mValue + 82),
  ///<summary>
  ///AxisGrid.
  ///</summary>
  AxisGrid(ImportFile.mUnderlyingValue.mValue + 83),
  ///<summary>
  ///AxisInterlaced.
  ///</summary>
  AxisInterlaced(ImportFile.mUnderlyingValue.mValue + 84),
  ///<summary>
  ///AxisVisible.
  ///</summary>
  AxisVisible(ImportFile.mUnderlyingValue.mValue + 85),
  ///<summary>
  ///AxisShowLabels.
  ///</summary>
  AxisShowLabels(ImportFile.mUnderlyingValue.mValue + 86),
  ///<summary>
  ///AxisVertical.
  ///</summary>
  AxisVertical(ImportFile.mUnderlyingValue.mValue + 87),
  ///<summary>
  ///Axis2Levels.
  ///</summary>
  Axis2Levels(ImportFile.mUnderlyingValue.mValue + 88),

  ///<summary>
  ///AxisXGrid.
  ///</summary>
  AxisXGrid(ImportFile.mUnderlyingValue.mValue + 89),
  ///<summary>
  ///AxisXInterlaced.
  ///</summary>
  AxisXInterlaced(ImportFile.mUnderlyingValue.mValue + 90),
  ///<summary>
  ///AxisXVisible.
  ///</summary>
  AxisXVisible(ImportFile.mUnderlyingValue.mValue + 91),
  ///<summary>
  ///AxisXShowLabels.
  ///</summary>
  AxisXShowLabels(ImportFile.mUnderlyingValue.mValue + 92),
  ///<summary>
  ///AxisXVertical.
  ///</summary>
  AxisXVertical(ImportFile.mUnderlyingValue.mValue + 93),
  ///<summary>
  ///AxisX2Levels.
  ///</summary>
  AxisX2Levels(ImportFile.mUnderlyingValue.mValue + 94),

  ///<summary>
  ///AxesOptionsDialog.
  ///</summary>
  AxesOptionsDialog(ImportFile.mUnderlyingValue.mValue + 95),
  ///<summary>
  ///RestrictedGallery.
  ///</summary>
  RestrictedGallery(ImportFile.mUnderlyingValue.mValue + 96),
  ///<summary>
  ///AxesYAxisTitle.
  ///</summary>
  AxesYAxisTitle(ImportFile.mUnderlyingValue.mValue + 97),
  ///<summary>
  ///AxesXAxisTitle.
  ///</summary>
  AxesXAxisTitle(ImportFile.mUnderlyingValue.mValue + 98),

  ///<summary>
  ///ContextMenuTool.
  ///</summary>
  ContextMenuTool(ImportFile.mUnderlyingValue.mValue + 99),
  ///<summary>
  ///ToolLeft.
  ///</summary>
  ToolLeft(ImportFile.mUnderlyingValue.mValue + 100),
  ///<summary>
  ///ToolTop.
  ///</summary>
  ToolTop(ImportFile.mUnderlyingValue.mValue + 101), 
  ///<summary>
  ///ToolRight.
  ///</summary>
  ToolRight(ImportFile.mUnderlyingValue.mValue + 102),
  ///<summary>
  ///ToolBottom.
  ///</summary>
  ToolBottom(ImportFile.mUnderlyingValue.mValue + 103),
  ///<summary>
  ///PrintPreview.
  ///</summary>
  PrintPreview(ImportFile.mUnderlyingValue.mValue + 104),
  ///<summary>
  ///ShowText.
  ///</summary>
  ShowText(ImportFile.mUnderlyingValue.mValue + 105),
  ///<summary>
  ///BringSeriesToFront.
  ///</summary>
  BringSeriesToFront(ImportFile.mUnderlyingValue.mValue + 106),
  ///<summary>
  ///SendSeriesToBack.
  ///</summary>
  SendSeriesToBack(ImportFile.mUnderlyingValue.mValue + 107),
  ///<summary>
  ///StackedSelector.
  ///</summary>
  StackedSelector(ImportFile.mUnderlyingValue.mValue + 108),
  ///<summary>
  ///ScrollForward.
  ///</summary>
  ScrollForward(ImportFile.mUnderlyingValue.mValue + 109),
  ///<summary>
  ///ScrollBack.
  ///</summary>
  ScrollBack(ImportFile.mUnderlyingValue.mValue + 110),
  ///<summary>
  ///ScrollForwardPage.
  ///</summary>
  ScrollForwardPage(ImportFile.mUnderlyingValue.mValue + 111),
  ///<summary>
  ///ScrollBackPage.
  ///</summary>
  ScrollBackPage(ImportFile.mUnderlyingValue.mValue + 112),
  ///<summary>
  ///ZoomMenu.
  ///</summary>
  ZoomMenu(ImportFile.mUnderlyingValue.mValue + 113),
  ///<summary>
  ///Zoom100.
  ///</summary>
  Zoom100(ImportFile.mUnderlyingValue.mValue + 114),
  ///<summary>
  ///Zoom150.
  ///</summary>
  Zoom150(ImportFile.mUnderlyingValue.mValue + 115),
  ///<summary>
  ///Zoom200.
  ///</summary>
  Zoom200(ImportFile.mUnderlyingValue.mValue + 116),
  ///<summary>
  ///Zoom400.
  ///</summary>
  Zoom400(ImportFile.mUnderlyingValue.mValue + 117),

  ///<summary>
  ///Compact.
  ///</summary>
  Compact(ImportFile.mUnderlyingValue.mValue + 118),
  ///<summary>
  ///CompactNone.
  ///</summary>
  CompactNone(ImportFile.mUnderlyingValue.mValue + 119),
  ///<summary>
  ///CompactDay.
  ///</summary>
  CompactDay(ImportFile.mUnderlyingValue.mValue + 120),
  ///<summary>
  ///CompactWeek.
  ///</summary>
  CompactWeek(ImportFile.mUnderlyingValue.mValue + 121),
  ///<summary>
  ///CompactMonth.
  ///</summary>
  CompactMonth(ImportFile.mUnderlyingValue.mValue + 122),
  ///<summary>
  ///CompactQuarter.
  ///</summary>
  CompactQuarter(ImportFile.mUnderlyingValue.mValue + 123),
  ///<summary>
  ///CompactYear.
  ///</summary>
  CompactYear(ImportFile.mUnderlyingValue.mValue + 124),

  ///<summary>
  ///Apply.
  ///</summary>
  Apply(FirstPredefined.mUnderlyingValue.mValue + 0x100);

  /**
   * Int-backed twin of the enum. Its constants repeat the enum's values by name and are computed
   * the same way, so ImportFile is 0x7300, CompactYear is 0x737C and Apply is 0x7400 on both
   * sides. A value changed in one place and not the other makes an int compared with Underlying.X
   * disagree with CommandId.X.mUnderlyingValue.
   */
  public static class Underlying extends com.belnevo.sfxnet.System.Enum {
    /**
     * Zero lies below FirstPredefined, so it never equals a predefined id.
     */
    public final static int None = 0;

    ///<summary>
    ///FirstPredefined.
    ///</summary>
    public final static int FirstPredefined = 0x7300;
    ///<summary>
    ///LastPredefined.
    ///</summary>
    public final static int LastPredefined = FirstPredefined + 0x300 - 1;

    ///<summary>
    ///ImportFile.
    ///</summary>
    public final static int ImportFile = 0x7300;
    ///<summary>
    ///ExportFile.
    ///</summary>
    public final static int ExportFile = ImportFile + 1;
    ///<summary>
    ///Print.
    ///</summary>
    public final static int Print = ImportFile + 2;
    ///<summary>
    ///PrintDialog.
    ///</summary>
    public final static int PrintDialog = ImportFile + 3;
    ///<summary>
    ///PageSetup.
    ///</summary>
    public final static int PageSetup = ImportFile + 4;
    ///<summary>
    ///Show3D.
    ///</summary>
    public final static int Show3D = ImportFile + 5;
    ///<summary>
    ///Rotate.
    ///</summary>
    public final static int Rotate = ImportFile + 6;
    ///<summary>
    ///Cluster.
    ///</summary>
    public final static int Cluster = ImportFile + 7;
    ///<summary>
    ///Zoom.
    ///</summary>
    public final static int Zoom = ImportFile + 8;
    ///<summary>
    ///Options.
    ///</summary>
    public final static int Options = ImportFile + 9;
    ///<summary>
    ///EditTitle.
    ///</summary>
    public final static int EditTitle = ImportFile + 10;
    ///<summary>
    ///HelpSearch.
    ///</summary>
    public final static int HelpSearch = ImportFile + 11;
    ///<summary>
    ///About.
    ///</summary>
    public final static int About = ImportFile + 12;
    ///<summary>
    ///DataGrid.
    ///</summary>
    public final static int DataGrid = ImportFile + 13;
    ///<summary>
    ///ToolBar.
    ///</summary>
    public final static int ToolBar = ImportFile + 14;
    ///<summary>
    ///MenuBar.
    ///</summary>
    public final static int MenuBar = ImportFile + 15;
    ///<summary>
    ///LegendBox.
    ///</summary>
    public final static int LegendBox = ImportFile + 16;
    ///<summary>
    ///ExportClipboard.
    ///</summary>
    public final static int ExportClipboard = ImportFile + 17;
    ///<summary>
    ///Tools.
    ///</summary>
    public final static int Tools = ImportFile + 18;
    ///<summary>
    ///ColorCombo.
    ///</summary>
    public final static int ColorCombo = ImportFile + 19;
    ///<summary>
    ///Separator.
    ///</summary>
    public final static int Separator = ImportFile + 20;
    ///<summary>
    ///ExportBitmap.
    ///</summary>
    public final static int ExportBitmap = ImportFile + 21;
    ///<summary>
    ///ExportMetafile.
    ///</summary>
    public final static int ExportMetafile = ImportFile + 22;
    ///<summary>
    ///ExportData.
    ///</summary>
    public final static int ExportData = ImportFile + 23;
    ///<summary>
    ///HelpContents.
    ///</summary>
    public final static int HelpContents = ImportFile + 24;
    ///<summary>
    ///Font.
    ///</summary>
    public final static int Font = ImportFile + 25;
    ///<summary>
    ///PointLabels.
    ///</summary>
    public final static int PointLabels = ImportFile + 26;
    ///<summary>
    ///Gallery.
    ///</summary>
    public final static int Gallery = ImportFile + 27;
    ///<summary>
    ///Color.
    ///</summary>
    public final static int Color = ImportFile + 28;
    ///<summary>
    ///TextColor.
    ///</summary>
    public final static int TextColor = ImportFile + 29;
    ///<summary>
    ///File.
    ///</summary>
    public final static int File = ImportFile + 30;
    ///<summary>
    ///View.
    ///</summary>
    public final static int View = ImportFile + 31;
    ///<summary>
    ///Help.
    ///</summary>
    public final static int Help = ImportFile + 32;
    ///<summary>
    ///ContextMenuSeries.
    ///</summary>
    public final static int ContextMenuSeries = ImportFile + 33;
    ///<summary>
    ///ContextMenuBack.
    ///</summary>
    public final static int ContextMenuBack = ImportFile + 34;
    ///<summary>
    ///ContextMenuAxis.
    ///</summary>
    public final static int ContextMenuAxis = ImportFile + 35;
    ///<summary>
    ///ContextMenuTitle.
    ///</summary>
    public final static int ContextMenuTitle = ImportFile + 36;
    ///<summary>
    ///ContextMenuBar.
    ///</summary>
    public final static int ContextMenuBar = ImportFile + 37;
    ///<summary>
    ///ToolBars.
    ///</summary>
    public final static int ToolBars = ImportFile + 38;
    ///<summary>
    ///ContextMenuCustomGridLine.
    ///</summary>
    public final static int ContextMenuCustomGridLine = ImportFile + 39;
    ///<summary>
    ///ContextMenuAxisSection.
    ///</summary>
    public final static int ContextMenuAxisSection = ImportFile + 40;

    ///<summary>
    ///Line.
    ///</summary>
    public final static int Line = ImportFile + 41;
    ///<summary>
    ///Bar.
    ///</summary>
    public final static int Bar = ImportFile + 42;
    ///<summary>
    ///Area.
    ///</summary>
    public final static int Area = ImportFile + 43;
    ///<summary>
    ///Scatter.
    ///</summary>
    public final static int Scatter = ImportFile + 44;
    ///<summary>
    ///Pie.
    ///</summary>
    public final static int Pie = ImportFile + 45;
    ///<summary>
    ///Curve.
    ///</summary>
    public final static int Curve = ImportFile + 46;
    ///<summary>
    ///Pareto.
    ///</summary>
    public final static int Pareto = ImportFile + 47;
    ///<summary>
    ///Step.
    ///</summary>
    public final static int Step = ImportFile + 48;
    ///<summary>
    ///HighLowClose.
    ///</summary>
    public final static int HighLowClose = ImportFile + 49;
    ///<summary>
    ///Surface.
    ///</summary>
    public final static int Surface = ImportFile + 50;
    ///<summary>
    ///Radar.
    ///</summary>
    public final static int Radar = ImportFile + 51;
    ///<summary>
    ///Cube.
    ///</summary>
    public final static int Cube = ImportFile + 52;
    ///<summary>
    ///Doughnut.
    ///</summary>
    public final static int Doughnut = ImportFile + 53;
    ///<summary>
    ///Pyramid.
    ///</summary>
    public final static int Pyramid = ImportFile + 54;
    ///<summary>
    ///Bubble.
    ///</summary>
    public final static int Bubble = ImportFile + 55;
    ///<summary>
    ///OpenHighLowClose.
    ///</summary>
    public final static int OpenHighLowClose = ImportFile + 56;
    ///<summary>
    ///Candlestick.
    ///</summary>
    public final static int Candlestick = ImportFile + 57;
    ///<summary>
    ///Contour.
    ///</summary>
    public final static int Contour = ImportFile + 58;
    ///<summary>
    ///CurveArea.
    ///</summary>
    public final static int CurveArea = ImportFile + 59;
    ///<summary>
    ///Gantt.
    ///</summary>
    public final static int Gantt = ImportFile + 60;

    ///<summary>
    ///StackedNo.
    ///</summary>
    public final static int StackedNo = ImportFile + 61;
    ///<summary>
    ///Stacked.
    ///</summary>
    public final static int Stacked = ImportFile + 62;
    ///<summary>
    ///Stacked100.
    ///</summary>
    public final static int Stacked100 = ImportFile + 63;

    ///<summary>
    ///AxesNone.
    ///</summary>
    public final static int AxesNone = ImportFile + 64;
    ///<summary>
    ///Axes3DFrame.
    ///</summary>
    public final static int Axes3DFrame = ImportFile + 65;
    ///<summary>
    ///AxesMath.
    ///</summary>
    public final static int AxesMath = ImportFile + 66;
    ///<summary>
    ///AxesFlatFrame.
    ///</summary>
    public final static int AxesFlatFrame = ImportFile + 67;
    ///<summary>
    ///FillModeSolid.
    ///</summary>
    public final static int FillModeSolid = ImportFile + 68;
    ///<summary>
    ///FillModeMonochrome.
    ///</summary>
    public final static int FillModeMonochrome = ImportFile + 69;
    ///<summary>
    ///FillModePattern.
    ///</summary>
    public final static int FillModePattern = ImportFile + 70;
    ///<summary>
    ///FillModeGradient.
    ///</summary>
    public final static int FillModeGradient = ImportFile + 71;
    ///<summary>
    ///ColorSelector.
    ///</summary>
    public final static int ColorSelector = ImportFile + 72;
    ///<summary>
    ///PersonalizedOptions.
    ///</summary>
    public final static int PersonalizedOptions = ImportFile + 73;
    ///<summary>
    ///LoadPersonalized.
    ///</summary>
    public final static int LoadPersonalized = ImportFile + 74;
    ///<summary>
    ///SavePersonalized.
    ///</summary>
    public final static int SavePersonalized = ImportFile + 75;
    ///<summary>
    ///RestoreDefaults.
    ///</summary>
    public final static int RestoreDefaults = ImportFile + 76;
    ///<summary>
    ///Antialiasing.
    ///</summary>
    public final static int Antialiasing = ImportFile + 77;
    ///<summary>
    ///PaletteSelector.
    ///</summary>
    public final static int PaletteSelector = ImportFile + 78;
    ///<summary>
    ///RotateY.
    ///</summary>
    public final static int RotateY = ImportFile + 79;
    ///<summary>
    ///RotateX.
    ///</summary>
    public final static int RotateX = ImportFile + 80;
    ///<summary>
    ///View3D.
    ///</summary>
    public final static int View3D = ImportFile + 81;

    ///<summary>
    ///AxesSettings.
    ///</summary>
    public final static int AxesSettings = ImportFile + 82;
    ///<summary>
    ///AxisGrid.
    ///</summary>
    public final static int AxisGrid = ImportFile + 83;
    ///<summary>
    ///AxisInterlaced.
    ///</summary>
    public final static int AxisInterlaced = ImportFile + 84;
    ///<summary>
    ///AxisVisible.
    ///</summary>
    public final static int AxisVisible = ImportFile + 85;
    ///<summary>
    ///AxisShowLabels.
    ///</summary>
    public final static int AxisShowLabels = ImportFile + 86;
    ///<summary>
    ///AxisVertical.
    ///</summary>
    public final static int AxisVertical = ImportFile + 87;
    ///<summary>
    ///Axis2Levels.
    ///</summary>
    public final static int Axis2Levels = ImportFile + 88;

    ///<summary>
    ///AxisXGrid.
    ///</summary>
    public final static int AxisXGrid = ImportFile + 89;
    ///<summary>
    ///AxisXInterlaced.
    ///</summary>
    public final static int AxisXInterlaced = ImportFile + 90;
    ///<summary>
    ///AxisXVisible.
    ///</summary>
    public final static int AxisXVisible = ImportFile + 91;
    ///<summary>
    ///AxisXShowLabels.
    ///</summary>
    public final static int AxisXShowLabels = ImportFile + 92;
    ///<summary>
    ///AxisXVertical.
    ///</summary>
    public final static int AxisXVertical = ImportFile + 93;
    ///<summary>
    ///AxisX2Levels.
    ///</summary>
    public final static int AxisX2Levels = ImportFile + 94;

    ///<summary>
    ///AxesOptionsDialog.
    ///</summary>
    public final static int AxesOptionsDialog = ImportFile + 95;
    ///<summary>
    ///RestrictedGallery.
    ///</summary>
    public final static int RestrictedGallery = ImportFile + 96;
    ///<summary>
    ///AxesYAxisTitle.
    ///</summary>
    public final static int AxesYAxisTitle = ImportFile + 97;
    ///<summary>
    ///AxesXAxisTitle.
    ///</summary>
    public final static int AxesXAxisTitle = ImportFile + 98;

    ///<summary>
    ///ContextMenuTool.
    ///</summary>
    public final static int ContextMenuTool = ImportFile + 99;
    ///<summary>
    ///ToolLeft.
    ///</summary>
    public final static int ToolLeft = ImportFile + 100;
    ///<summary>
    ///ToolTop.
    ///</summary>
    public final static int ToolTop = ImportFile + 101; 
    ///<summary>
    ///ToolRight.
    ///</summary>
    public final static int ToolRight = ImportFile + 102;
    ///<summary>
    ///ToolBottom.
    ///</summary>
    public final static int ToolBottom = ImportFile + 103;
    ///<summary>
    ///PrintPreview.
    ///</summary>
    public final static int PrintPreview = ImportFile + 104;
    ///<summary>
    ///ShowText.
    ///</summary>
    public final static int ShowText = ImportFile + 105;
    ///<summary>
    ///BringSeriesToFront.
    ///</summary>
    public final static int BringSeriesToFront = ImportFile + 106;
    ///<summary>
    ///SendSeriesToBack.
    ///</summary>
    public final static int SendSeriesToBack = ImportFile + 107;
    ///<summary>
    ///StackedSelector.
    ///</summary>
    public final static int StackedSelector = ImportFile + 108;
    ///<summary>
    ///ScrollForward.
    ///</summary>
    public final static int ScrollForward = ImportFile + 109;
    ///<summary>
    ///ScrollBack.
    ///</summary>
    public final static int ScrollBack = ImportFile + 110;
    ///<summary>
    ///ScrollForwardPage.
    ///</summary>
    public final static int ScrollForwardPage = ImportFile + 111;
    ///<summary>
    ///ScrollBackPage.
    ///</summary>
    public final static int ScrollBackPage = ImportFile + 112;
    ///<summary>
    ///ZoomMenu.
    ///</summary>
    public final static int ZoomMenu = ImportFile + 113;
    ///<summary>
    ///Zoom100.
    ///</summary>
    public final static int Zoom100 = ImportFile + 114;
    ///<summary>
    ///Zoom150.
    ///</summary>
    public final static int Zoom150 = ImportFile + 115;
    ///<summary>
    ///Zoom200.
    ///</summary>
    public final static int Zoom200 = ImportFile + 116;
    ///<summary>
    ///Zoom400.
    ///</summary>
    public final static int Zoom400 = ImportFile + 117;

    ///<summary>
    ///Compact.
    ///</summary>
    public final static int Compact = ImportFile + 118;
    ///<summary>
    ///CompactNone.
    ///</summary>
    public final static int CompactNone = ImportFile + 119;
    ///<summary>
    ///CompactDay.
    ///</summary>
    public final static int CompactDay = ImportFile + 120;
    ///<summary>
    ///CompactWeek.
    ///</summary>
    public final static int CompactWeek = ImportFile + 121;
    ///<summary>
    ///CompactMonth.
    ///</summary>
    public final static int CompactMonth = ImportFile + 122;
    ///<summary>
    ///CompactQuarter.
    ///</summary>
    public final static int CompactQuarter = ImportFile + 123;
    ///<summary>
    ///CompactYear.
    ///</summary>
    public final static int CompactYear = ImportFile + 124;

    ///<summary>
    ///Apply.
    ///</summary>
    public final static int Apply = FirstPredefined + 0x100;

    public int mValue;

    public Underlying(int value) {
      mValue = value;
    }

    /**
     * Copies the constant's value into this new holder, so a later write to mValue leaves the
     * enum's shared holder unchanged.
     */
    public Underlying(CommandId value) {
      assign(value.mUnderlyingValue);
    }

    public Underlying() {
      this(0);
    }

    /**
     * False because the values are consecutive ids rather than single bits. ORing two of them
     * names neither: ExportFile | Print = 0x7301 | 0x7302 = 0x7303, which is PrintDialog.
     */
    public boolean isFlagsEnum() {
      return false;
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object rhs) {
      super.copyFrom(rhs);
      mValue = ((Underlying)rhs).mValue;
      return this;
    }

    public Underlying assign(Underlying rhs) {
      return (Underlying)copyFrom(rhs);
    }

    public Underlying copy() {
      return (Underlying)super.shallowCopy();
    }

    public static Underlying fromInt(int value) {
      return new Underlying(value);  
    }

    public static int toInt(Underlying value) {
      return value.mValue; 
    }

    public static int toInt(com.belnevo.sfxnet.System.Object value) {
      return toInt((Underlying)value);
    }

    public static int toInt(com.belnevo.sfxnet.System.Enum value) {
      return toInt((Underlying)value);
    }

    public static Underlying underlyingOf(CommandId value) {
      return value.mUnderlyingValue;
    }

    /**
     * ORs the members' values together, and an empty set gives 0. Because the ids are not bit
     * flags, the result can equal an unrelated id; for example, {ExportFile, Print} gives 0x7303,
     * the value of PrintDialog.
     */
    public static Underlying ofFlags(EnumSet<CommandId> flags) {
      int value = 0;
      for (Iterator<CommandId> iter = flags.iterator(); iter.hasNext(); ) {
        value |= iter.next().mUnderlyingValue.mValue;
      }
      return new Underlying(value);
    }

    /**
     * Returns the first constant in declaration order with exactly this value. For 0x7300 that is
     * FirstPredefined, never ImportFile, so ImportFile does not survive a round trip through its
     * int. A value no constant holds, such as 0x7401, throws IllegalArgumentException.
     */
    public static CommandId toCommandId(Underlying value) {
      CommandId[] flags = values();
      for (int x = 0, n = flags.length; x < n; x++) {
        if (flags[x].mUnderlyingValue.mValue == value.mValue) {
          return flags[x];
        }
      }
      throw new IllegalArgumentException();
    }

    /**
     * Takes each constant, in declaration order, whose bits are all still present in the remaining
     * value, and removes those bits. Bits that no remaining constant covers are dropped.
     */
    public static EnumSet<CommandId> toFlagSet(Underlying value) {
      CommandId[] flags = values();
      // Enums sort by declaration order, so this keeps the order of values(), which decides which
      // constant claims shared bits first.
      Arrays.sort(flags);
      EnumSet<CommandId> flagSet = EnumSet.noneOf(CommandId.class);
      int remaining = value.mValue;
      for (CommandId flag : flags) {
        if ((remaining & flag.mUnderlyingValue.mValue) == flag.mUnderlyingValue.mValue) {
          remaining = remaining - flag.mUnderlyingValue.mValue;
          flagSet.add(flag);
        }
      }
      return flagSet;
    }

    public Enum<?> toEnum() {
      return toCommandId(this);
    }

    public EnumSet<?> toEnumSet() {
      return toFlagSet(this);
    }

    /**
     * Only an object whose class is exactly Underlying can compare equal; a subclass with the same
     * mValue does not.
     */
    protected boolean valueEquals(com.belnevo.sfxnet.System.Object other) {
      if (other == null) {
        return false;
      }
      if (!other.getClass().equals(Underlying.class)) {
        return false;
      }
      return mValue == ((Underlying)other).mValue;
    }

    /**
     * Equal values give equal hashes, matching valueEquals.
     */
    protected int valueHashCode() {
      return Underlying.class.hashCode() + mValue;
    }

    public static Assembly GetAssembly() {
      return new PelvoRix_WebForms();
    }

    public com.belnevo.sfxnet.System.Enum copyEnum() {
      return copy();
    }

    public com.belnevo.sfxnet.internal.CopyableValue copyValue() {
      return copy();
    }
  }

  /**
   * Each constant gets its own holder, built from the argument computed in the constant list
   * above.
   */
  CommandId(int value) {
    mUnderlyingValue = new Underlying(value);
  }

  /**
   * One holder per constant, shared by every user of that constant. Its mValue is writable, so it
   * must not be changed in place.
   */
  public final Underlying mUnderlyingValue;
}
