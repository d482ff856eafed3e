/*
 * Supplies the Simplified Chinese key/value table for a resource bundle built on
 * ResourceBundleBase. getContents returns a static array that createContents builds on the first
 * call and reuses afterwards. createContents fills a fixed 75-row table: column 0 of each row
 * holds a lookup key and column 1 holds the display text. The texts cover chart and license
 * messages, download states, tooltip masks, format and axis labels, file dialog filters and error
 * messages, and several carry {0}-style or %-style slots that the reading code fills.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class CfxStrings_zh_CN extends ResourceBundleBase
{
  /**
   * Static, so all instances of this class share the built table; it stays null until the first
   * getContents call.
   */
  private static Object[][] cachedContents;

  /**
   * The null check and the assignment run inside one synchronized call, so calls on the same
   * instance build the table only once. Later calls return the same array object, so any change to
   * its rows is seen by every caller.
   */
  protected synchronized Object[][] getContents()
  {
    if (cachedContents == null) {
      cachedContents = createContents(super.getClass().getClassLoader());
    }
    return cachedContents;
  }

  /**
   * Builds a fresh table on each call and receives the class loader of the runtime class from
   * getContents. Keys are plain string literals, while every text is wrapped in the imported
   * String type.
   */
  protected Object[][] createContents(ClassLoader cl)
  {
    // hostId is fixed at 0, so the test below always holds and LicExpired gets the Trial message,
    // not the first one.
    int hostId = 0;

    String licExpired = new String("Chart FX for Java BETA has Expired");
    if (hostId == 0) {
      licExpired = new String("Chart FX for Java Trial has Expired");
    }

    // The row count must equal the highest index plus one: 75 rows for indices 0 through 74.
    // Adding an entry without enlarging the array throws ArrayIndexOutOfBoundsException, and any
    // row left unfilled keeps null key and value.
    Object[][] resources = new Object[75][2];

    resources[0][0] = "NoData";
    resources[0][1] = new String("无可用数据");
    resources[1][0] = "LicExpired";
    resources[1][1] = licExpired;
    resources[2][0] = "LicInvalid";
    resources[2][1] = new String("PelvoRix 许可无效");
    resources[3][0] = "LicMissing";
    resources[3][1] = new String("找不到许可标签");
    resources[4][0] = "LicDownloading";
    resources[4][1] = new String("正在下载许可 ...");
    resources[5][0] = "LicFailed";
    resources[5][1] = new String("下载许可失败");
    resources[6][0] = "LicError";
    // {0} marks where the first argument goes when the text is formatted. LicError, DevStudioMsg,
    // LegMask.Series and Serial each use one slot, and GalleryInconsistency uses two.
    resources[6][1] = new String("无效许可 ({0})。请与 BelneVo 支持联系");
    resources[7][0] = "DataDownloading";
    resources[7][1] = new String("正在下载图表 ...");
    resources[8][0] = "DataFailed";
    resources[8][1] = new String("下载图表失败");
    resources[9][0] = "DevStudioMsg";
    resources[9][1] = new String("Please contact {0} for additional licensing information.");
    resources[10][0] = "DevStudioUse";
    resources[10][1] = new String("Not for production use.");
    resources[11][0] = "DevStudioLink";
    resources[11][1] = new String("Please point your browser to {0} for more information.");
    resources[12][0] = "Mask.Percentage";
    resources[12][1] = new String("%s\n%l\n%v/%t\n(%p%%)");
    resources[13][0] = "Mask.OHLC";
    // Mask texts are templates of % codes split into lines by \n. Numbered codes pick single
    // values: this OHLC mask labels %v2 as open, %v4 as high, %v1 as low and %v3 as close, while
    // HLC_O uses %v4, %v1 and %v3 for high, low and close.
    resources[13][1] = new String("%l\n打开:%v2\n高:%v4  - 低:%v1\n闭合:%v3");
    resources[14][0] = "Mask.HLC";
    resources[14][1] = new String("%l\n高:%v3 - 低:%v1\n闭合 %v2");
    resources[15][0] = "Mask.HLC_O";
    resources[15][1] = new String("%l\nHigh: %v4 - Low: %v1\nClose %v3");
    resources[16][0] = "Mask.Ini";
    resources[16][1] = new String("%s\n%l\n从 %i 至\n%v");
    resources[17][0] = "Mask.XY";
    resources[17][1] = new String("%s\n%l\nX:%x, Y:%v");
    resources[18][0] = "Mask.Between";
    resources[18][1] = new String("%s\n%l - %l\n%v - %v");
    resources[19][0] = "Mask.Default";
    resources[19][1] = new String("%s\n%l\n%v");
    resources[20][0] = "LegMask.Series";
    resources[20][1] = new String("系列号 {0}");
    resources[21][0] = "LegMask.Values";
    resources[21][1] = new String("数值号 {0}");
    resources[22][0] = "CFX61B0";
    resources[22][1] = new String("无法在 {0} 上创建临时文件");
    resources[23][0] = "XAxis";
    resources[23][1] = new String("X 轴");
    resources[24][0] = "YAxis";
    resources[24][1] = new String("Y 轴");
    resources[25][0] = "General";
    resources[25][1] = new String("常规");
    resources[26][0] = "Series";
    resources[26][1] = new String("序列");
    resources[27][0] = "Chart";
    resources[27][1] = new String("图表区");
    resources[28][0] = "Draw";
    resources[28][1] = new String("图形区");
    resources[29][0] = "AllSeries";
    resources[29][1] = new String("所有序列");
    resources[30][0] = "Auto";
    resources[30][1] = new String("自动");
    resources[31][0] = "None";
    resources[31][1] = new String("无");
    resources[32][0] = "Raised";
    resources[32][1] = new String("凸起");
    resources[33][0] = "Light";
    resources[33][1] = new String("浅色");
    resources[34][0] = "Dark";
    resources[34][1] = new String("朦胧");
    resources[35][0] = "Opposite";
    resources[35][1] = new String("相反");
    resources[36][0] = "Shadow";
    resources[36][1] = new String("阴影");
    resources[37][0] = "Number";
    resources[37][1] = new String("数字");
    resources[38][0] = "Currency";
    resources[38][1] = new String("货币");
    resources[39][0] = "Scientific";
    resources[39][1] = new String("科学");
    resources[40][0] = "Percentage";
    resources[40][1] = new String("百分比");
    resources[41][0] = "Date";
    resources[41][1] = new String("短日期格式");
    resources[42][0] = "LongDate";
    resources[42][1] = new String("长日期格式");
    resources[43][0] = "Time";
    resources[43][1] = new String("时间");
    resources[44][0] = "DateTime";
    resources[44][1] = new String("日期-时间");
    resources[45][0] = "Label0";
    resources[45][1] = new String("水平");
    resources[46][0] = "Label1";
    resources[46][1] = new String("垂直");
    resources[47][0] = "Label2";
    resources[47][1] = new String("45 度");
    resources[48][0] = "Inside";
    resources[48][1] = new String("内部");
    resources[49][0] = "Outside";
    resources[49][1] = new String("外部");
    resources[50][0] = "Cross";
    resources[50][1] = new String("交叉");
    resources[51][0] = "ExportFilter";
    // Descriptions and file patterns alternate, separated by |, giving five pairs here (cfx, txt,
    // xml, bmp, emf). The import filter below keeps only the first three.
    resources[51][1] = new String("PelvoRix 文件 (*.cfx)|*.cfx|文本文件（仅数据）|*.txt|XML 文件（仅属性）|*.xml|位图图像 (*.bmp)|*.bmp|图元图片 (*.emf)|*.emf");
    resources[52][0] = "ImportFilter";
    resources[52][1] = new String("PelvoRix 文件 (*.cfx)|*.cfx|文本文件（仅数据）|*.txt|XML 文件（仅属性）|*.xml");
    resources[53][0] = "NoPermission";
    resources[53][1] = new String("应用程序没有执行该操作的许可。");
    resources[54][0] = "Title";
    resources[54][1] = new String("标题");
    resources[55][0] = "InvalidFileFormat";
    resources[55][1] = new String("Invalid File Format. The file you are trying to import is not a valid Chart FX file.");
    resources[56][0] = "MinPiePercentage";
    resources[56][1] = new String("其它");
    resources[57][0] = "ErrSerializeClass";
    resources[57][1] = new String("无法创建序列化类");
    resources[58][0] = "Serial";
    resources[58][1] = new String("系列 {0}");
    resources[59][0] = "ErrGallerySeriesCount";
    resources[59][1] = new String("图库与系列编号不一致} * 图库是指图片库");
    resources[60][0] = "ErrInvalidSeries";
    resources[60][1] = new String("调用本方法前，需将系列添加至系列集内");
    resources[61][0] = "ErrRead";
    resources[61][1] = new String("读文件时发生错误。");
    resources[62][0] = "ErrWrite";
    resources[62][1] = new String("写文件时发生错误。");
    resources[63][0] = "ErrNoDataSource";
    resources[63][1] = new String("调用本方法前必须分配一个DataSource");
    resources[64][0] = "ChangeGlobalProp";
    // Escaped quotes and \n breaks lay this prompt out over several lines, and the {0} slot
    // receives the property being changed.
    resources[64][1] = new String("改变\"所有系列\"的 {0} 属性将重置单个 \n系列设置，某些图表属性可能会丢失。\n\n您是否愿意继续？");
    resources[65][0] = "Warning";
    resources[65][1] = new String("警告…");
    resources[66][0] = "ErrAttrCode";
    resources[66][1] = new String("未知系列/点属性代码");
    resources[67][0] = "ErrSteps";
    resources[67][1] = new String("步长应为正数");
    resources[68][0] = "GalleryInconsistency";
    resources[68][1] = new String("当前图库 ({0}) 与数据 ({1})中的系列编号不一致");
    resources[69][0] = "FrameworkNeeded";
    resources[69][1] = new String("[图表 FX:.NET Active client要求客户端计算机安装Internet Explorer 和 .NET Framework 2.0（或更高）。]");
    resources[70][0] = "IENeeded";
    resources[70][1] = new String("[Chart FX: ActiveX client requires Internet Explorer and Windows in the client computer.]");
    resources[71][0] = "StandBy";
    resources[71][1] = new String("正在下载图表FX控件，请稍后…");
    resources[72][0] = "Border";
    resources[72][1] = new String("边框");
    resources[73][0] = "Line";
    resources[73][1] = new String("直线");
    resources[74][0] = "InvalidFileVersion";
    // This last entry fills index 74, the final slot of the 75-row array, so any new entry needs a
    // larger array.
    resources[74][1] = new String("Invalid File Version. The version of the file you are trying to read is greater than the version of this control.\nA possible cause for this problem is that the server control's version is greater than the client control version (if using the IE Client).");

    return resources;
  }
}
