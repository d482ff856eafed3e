/*
 * Supplies the Korean table of display texts for a resource bundle. getContents returns a
 * two-column array of keys and texts. It builds that array through buildContents on first use and
 * caches it in a static field. Most texts are Korean, but several license, mask, filter and
 * file-version messages are in English.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ResourceBundleBase;

/**
 * Adds no instance state, so the only data it holds is the static table below.
 */
public class CfxStrings_ko extends ResourceBundleBase
{
  /**
   * Cache shared by every instance of this class. It stays null until the first getContents call
   * fills it.
   */
  private static Object[][] contents;

  /**
   * Synchronized so that callers on the same instance do not build the table twice. Every later
   * call returns the same array object, so a change one caller makes to a row is seen by all
   * callers.
   */
  protected synchronized Object[][] getContents()
  {
    // Only the first call, made while the cache is still null, pays for building the full table.
    // The class loader of this class is passed along to buildContents.
    if (contents == null)
      contents = buildContents(getClass().getClassLoader());
    return contents;
  }

  protected Object[][] buildContents(ClassLoader loader)
  {
    // (0 != 0) evaluates to false, so the flag is off and the check below never replaces the first
    // expiry text.
    boolean isServerModeOn = (0 != 0);
    // Default text for the LicExpired row. It is chosen before the table is built so that the row
    // can take whichever message the flag selects.
    String str1 = new String("Chart FX for Java Trial has Expired");
    if (isServerModeOn)
      str1 = new String("Chart FX for Java BETA has Expired");
    // Each inner array is a {key, value} pair. Keys are plain Java string literals, and values are
    // instances of the imported String class, not java.lang.String. Texts containing {0} or {1}
    // carry numbered slots for arguments. The ExportFilter and ImportFilter values alternate a
    // label and its file pattern separated by '|', as in "Text File (data only)|*.txt".
    // ChangeGlobalProp embeds escaped quotes and \n line breaks.
    Object[][] arrayOfObject = 
      { { "NoData", new String("사용 가능한 데이터가 없습니다") }, 
      { "LicExpired", str1 }, 
      { "LicInvalid", new String("유효하지 않은 PelvoRix 라이센스") }, 
      { "LicMissing", new String("License Tag가 없습니다") }, 
      { "LicDownloading", new String("License 다운로드 중...") }, 
      { "LicFailed", new String("License 다운로드 실패") }, 
      { "LicError", new String("유효하지 않은 라이센스 ({0}). Contoso Support 또는 Fabrikam 기술팀에 문의하세요") }, 
      { "DataDownloading", new String("Chart 다운로드 중...") }, 
      { "DataFailed", new String("Chart 다운로드 실패") }, 
      { "DevStudioMsg", new String("Please contact {0} for additional licensing information.") }, 
      { "DevStudioUse", new String("Not for production use.") }, 
      { "DevStudioLink", new String("Please point your browser to {0} for more information.") }, 
      { "Mask.Percentage", new String("%s\n%l\n%v out of %t\n(%p%%)") }, 
      { "Mask.OHLC", new String("%l\nOpen: %v2\nHigh: %v4  - Low: %v1\nClose: %v3") }, 
      { "Mask.HLC", new String("%l\nHigh: %v3 - Low: %v1\nClose %v2") }, 
      { "Mask.HLC_O", new String("%l\nHigh: %v4 - Low: %v1\nClose %v3") }, 
      { "Mask.Ini", new String("%s\n%l\nFrom %i to\n%v") }, 
      { "Mask.XY", new String("%s\n%l\nX: %x, Y: %v") }, 
      { "Mask.Between", new String("%s\n%l - %l\n%v - %v") }, 
      { "Mask.Default", new String("%s\n%l\n%v") }, 
      { "LegMask.Series", new String("시리즈 #{0}") }, 
      { "LegMask.Values", new String("값 #{0}") }, 
      { "CFX61B0", new String("임시파일을 {0} 에 생성할 수 없습니다.") }, 
      { "XAxis", new String("X 축") }, 
      { "YAxis", new String("Y 축") }, 
      { "General", new String("일반") }, 
      { "Series", new String("시리즈") }, 
      { "Chart", new String("Chart 영역") }, 
      { "Draw", new String("Drawing 영역") }, 
      { "AllSeries", new String("모든 시리즈") }, 
      { "Auto", new String("자동") }, 
      { "None", new String("없음") }, 
      { "Raised", new String("돌출(Raised)") }, 
      { "Light", new String("밝게") }, 
      { "Dark", new String("어둡게") }, 
      { "Opposite", new String("역상") }, 
      { "Shadow", new String("그림자") }, 
      { "Number", new String("숫자") }, 
      { "Currency", new String("통화") }, 
      { "Scientific", new String("과학(공학)") }, 
      { "Percentage", new String("퍼센트") }, 
      { "Date", new String("간략히 표시") }, 
      { "LongDate", new String("자세히 표시") }, 
      { "Time", new String("시간") }, 
      { "DateTime", new String("날짜-시간") }, 
      { "Label0", new String("수평") }, 
      { "Label1", new String("수직") }, 
      { "Label2", new String("45 도") }, 
      { "Inside", new String("내부") }, 
      { "Outside", new String("외부") }, 
      { "Cross", new String("교차") }, 
      { "ExportFilter", new String("PelvoRix File (*.cfx)|*.cfx|Text File (data only)|*.txt|XML File (properties only)|*.xml|Bitmap Image (*.bmp)|*.bmp|Metafile Picture (*.emf)|*.emf") }, 
      { "ImportFilter", new String("PelvoRix Files (*.cfx)|*.cfx|Text Files (data only)|*.txt|XML Files(properties only)|*.xml") }, 
      { "NoPermission", new String("어플리케이션은 해당 작업을 실행하는데에 충분한 권한을 갖고 있지 않습니다.") }, 
      { "Title", new String("타이틀") }, 
      { "InvalidFileFormat", new String("Invalid File Format. The file you are trying to import is not a valid Chart FX file.") }, 
      { "MinPiePercentage", new String("기타") }, 
      { "ErrSerializeClass", new String("직렬화된 클래스를 생성할 수 없음: {0}") }, 
      { "Serial", new String("직렬 # {0}") }, 
      { "ErrGallerySeriesCount", new String("갤러리와 시리즈 숫자가 일치하지 않음") }, 
      { "ErrInvalidSeries", new String("시리즈는 해당 메소드가 호출되기 이전에 시리즈 컬렉션에 추가되어야 합니다") }, 
      { "ErrRead", new String("파일을 읽는 중에 발생된 에러.") }, 
      { "ErrWrite", new String("파일을 쓰는 중에 발생된 에러.") }, 
      { "ErrNoDataSource", new String("데이타소스는 해당 메소드를 호출하기 전에 할당되어야만 합니다") }, 
      { "ChangeGlobalProp", new String("\"모든 시리즈\"에 {0} 속성을 변경하는 것은 각 \n시리즈 세팅을 초기화 할 것이며 어떤 경우 차트 속성이 값을 잃어 버릴 수도 있습니다.\n\n진행을 계속 하시겠습니까?") }, 
      { "Warning", new String("경고 ...") }, 
      { "ErrAttrCode", new String("알 수 없는 시리즈/포인트 속성코드") }, 
      { "ErrSteps", new String("Step값은 양수여야 합니다") }, 
      { "GalleryInconsistency", new String("현재의 차트 갤러리({0})는 데이타({1})에 있는 시리즈 수와 일치하지 않습니다") }, 
      { "FrameworkNeeded", new String("[Chart FX: .NET 액티브 클라이언트는 클라이언트 컴퓨터에 Internet Explorer 와 .NET Framework 2.0 이상을 필요로 합니다.]") }, 
      { "IENeeded", new String("[Chart FX: ActiveX client requires Internet Explorer and Windows in the client computer.]") }, 
      { "StandBy", new String("Chart FX 콘트롤을 다운로드 받는 중, 잠시 기다려 주세요...") }, 
      { "Border", new String("테두리") }, 
      { "Line", new String("라인") }, 
      { "InvalidFileVersion", new String("Invalid File Version. The version of the file you are trying to read is greater than the version of this control.\nA possible cause for this problem is that the server control's version is greater than the client control version (if using the IE Client).") } };


    // Each call to buildContents builds a new array. The caching happens only in getContents.
    return arrayOfObject;
  }
}
