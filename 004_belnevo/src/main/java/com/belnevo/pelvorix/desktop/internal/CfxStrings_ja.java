/*
 * Provides a fixed table of localized user-interface and message texts, keyed by short
 * identifiers, for a resource bundle base class. getContents builds the table on its first call by
 * calling buildContents, keeps it in a static field and returns that same array on every later
 * call. buildContents fills a 75-row array in which each row pairs a key string with its text
 * wrapped in the library's own String type. Most texts are Unicode-escaped, while several stay in
 * English. Some texts are patterns with numbered {n} slots or %-codes rather than finished
 * sentences.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class CfxStrings_ja extends ResourceBundleBase {

    /**
     * Shared by every instance of this class. It stays null until the first getContents call and
     * then holds the one array that all later calls return.
     */
    private static Object[][] cachedContents;

    /**
     * Runs the null check and the assignment while holding this instance's monitor, so
     * buildContents runs at most once for calls made through the same instance. Callers receive
     * the cached array itself and not a copy.
     */
    protected synchronized Object[][] getContents() {
        if (cachedContents == null) {
            // Passes the class loader of the runtime class, which is a subclass's loader when a
            // subclass is used.
            cachedContents = buildContents(getClass().getClassLoader());
        }
        return cachedContents;
    }

    /**
     * Builds a new table on each call and does not touch cachedContents. Being protected and
     * non-final, it can be overridden, and getContents then caches whatever the override returns.
     */
    protected Object[][] buildContents(ClassLoader loader) {
        // a zero flag selects the trial expiry message instead of the beta one
        int betaFlag = 0;
        com.belnevo.sfxnet.System.String expiredMessage = new com.belnevo.sfxnet.System.String("Chart FX for Java BETA has Expired");
        // Because betaFlag is a local constant of 0, this branch runs on every call, so the string
        // assigned just above is always replaced.
        if (betaFlag == 0) {
            expiredMessage = new com.belnevo.sfxnet.System.String("Chart FX for Java Trial has Expired");
        }

        // The size must match the highest index used below plus one. That index is 74, giving 75.
        // Writing to index 75 without raising the size throws ArrayIndexOutOfBoundsException, and
        // a slot that is never assigned stays null.
        Object[][] objArr = new Object[75][];
        // Each row has two elements: the key first, then the text as a
        // com.belnevo.sfxnet.System.String rather than a java.lang.String.
        objArr[0] = new Object[]{"NoData", new com.belnevo.sfxnet.System.String("\u30c7\u30fc\u30bf\u304c\u3042\u308a\u307e\u305b\u3093\u3002")};
        // The only entry whose value is chosen at run time; it takes the message selected by the
        // flag above.
        objArr[1] = new Object[]{"LicExpired", expiredMessage};
        objArr[2] = new Object[]{"LicInvalid", new com.belnevo.sfxnet.System.String("PelvoRix\u306e\u30e9\u30a4\u30bb\u30f3\u30b9\u304c\u6b63\u3057\u304f\u3042\u308a\u307e\u305b\u3093\u3002")};
        objArr[3] = new Object[]{"LicMissing", new com.belnevo.sfxnet.System.String("\u30e9\u30a4\u30bb\u30f3\u30b9\u30bf\u30b0\u306e\u8a18\u8ff0\u306b\u554f\u984c\u304c\u3042\u308a\u307e\u3059\u3002")};
        objArr[4] = new Object[]{"LicDownloading", new com.belnevo.sfxnet.System.String("\u30e9\u30a4\u30bb\u30f3\u30b9\u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3057\u3066\u3044\u307e\u3059 ...")};
        objArr[5] = new Object[]{"LicFailed", new com.belnevo.sfxnet.System.String("\u30e9\u30a4\u30bb\u30f3\u30b9\u306e\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002")};
        // Contains a {0} slot, so this text is a pattern that must be formatted with one argument
        // before it is shown.
        objArr[6] = new Object[]{"LicError", new com.belnevo.sfxnet.System.String("\u30e9\u30a4\u30bb\u30f3\u30b9\u304c\u6b63\u3057\u304f\u3042\u308a\u307e\u305b\u3093 ({0}). BelneVo\u306e\u30b5\u30dd\u30fc\u30c8\u306b\u554f\u3044\u5408\u308f\u305b\u3066\u304f\u3060\u3055\u3044\u3002")};
        objArr[7] = new Object[]{"DataDownloading", new com.belnevo.sfxnet.System.String("\u30b0\u30e9\u30d5\u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3057\u3066\u3044\u307e\u3059 ...")};
        objArr[8] = new Object[]{"DataFailed", new com.belnevo.sfxnet.System.String("\u30b0\u30e9\u30d5\u306e\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002")};
        objArr[9] = new Object[]{"DevStudioMsg", new com.belnevo.sfxnet.System.String("Please contact {0} for additional licensing information.")};
        objArr[10] = new Object[]{"DevStudioUse", new com.belnevo.sfxnet.System.String("Not for production use.")};
        objArr[11] = new Object[]{"DevStudioLink", new com.belnevo.sfxnet.System.String("Please point your browser to {0} for more information.")};
        // The mask texts use %-codes (%s, %l, %v, %t, %p) and \n line breaks; nothing in this
        // class interprets those codes. This mask ends with %p followed by a doubled %% inside the
        // parentheses.
        objArr[12] = new Object[]{"Mask.Percentage", new com.belnevo.sfxnet.System.String("%s\n%l\n%v \u5168\u4f53 %t\n(%p%%)")};
        // The value codes carry digits, and they appear in the order 2, 4, 1, 3. The digit, not
        // the position in the text, selects which value is shown, so reordering the lines does not
        // change which value each one refers to.
        objArr[13] = new Object[]{"Mask.OHLC", new com.belnevo.sfxnet.System.String("%l\n\u521d\u5024: %v2\n\u9ad8\u5024: %v4  - \u5b89\u5024: %v1\n\u7d42\u5024: %v3")};
        // Uses only three numbered values, in the order 3, 1, 2. The next entry, HLC_O, uses 4, 1,
        // 3 instead.
        objArr[14] = new Object[]{"Mask.HLC", new com.belnevo.sfxnet.System.String("%l\n\u9ad8\u5024: %v3 - \u5b89\u5024: %v1\n\u7d42\u5024 %v2")};
        // Unlike the HLC entry above it, this text is in English.
        objArr[15] = new Object[]{"Mask.HLC_O", new com.belnevo.sfxnet.System.String("%l\nHigh: %v4 - Low: %v1\nClose %v3")};
        objArr[16] = new Object[]{"Mask.Ini", new com.belnevo.sfxnet.System.String("%s\n%l\nFrom %i to\n%v")};
        objArr[17] = new Object[]{"Mask.XY", new com.belnevo.sfxnet.System.String("%s\n%l\nX: %x, Y: %v")};
        // Repeats %l and %v, so this mask shows two labels and two values.
        objArr[18] = new Object[]{"Mask.Between", new com.belnevo.sfxnet.System.String("%s\n%l - %l\n%v - %v")};
        objArr[19] = new Object[]{"Mask.Default", new com.belnevo.sfxnet.System.String("%s\n%l\n%v")};
        // The {0} slot follows a '#' sign, so the caller supplies the series number. The Values
        // entry below works the same way.
        objArr[20] = new Object[]{"LegMask.Series", new com.belnevo.sfxnet.System.String("\u7cfb\u5217 #{0}")};
        objArr[21] = new Object[]{"LegMask.Values", new com.belnevo.sfxnet.System.String("\u5024 #{0}")};
        // The key is a code-like identifier rather than a word. The text ends with "Code= {0}", so
        // one argument is expected.
        objArr[22] = new Object[]{"CFX61B0", new com.belnevo.sfxnet.System.String("\u30c6\u30f3\u30dd\u30e9\u30ea\u30fc\u30d5\u30a1\u30a4\u30eb\u304c\u4f5c\u6210\u3067\u304d\u307e\u305b\u3093\u3002Code= {0}")};
        objArr[23] = new Object[]{"XAxis", new com.belnevo.sfxnet.System.String("\uff38\u8ef8")};
        objArr[24] = new Object[]{"YAxis", new com.belnevo.sfxnet.System.String("\uff39\u8ef8")};
        // The text is a '|'-separated list of alternating descriptions and file patterns: ten
        // fields forming five pairs. Adding a type means adding both a description and a pattern
        // so the pairing stays aligned.
        objArr[25] = new Object[]{"General", new com.belnevo.sfxnet.System.String("\u30b8\u30a7\u30cd\u30e9\u30eb")};
        // Follows the same alternating layout with three pairs, six fields, covering only the
        // first three types of the export list.
        objArr[26] = new Object[]{"Series", new com.belnevo.sfxnet.System.String("\u7cfb\u5217")};
        objArr[27] = new Object[]{"Chart", new com.belnevo.sfxnet.System.String("\u30b0\u30e9\u30d5\u30a8\u30ea\u30a2")};
        objArr[28] = new Object[]{"Draw", new com.belnevo.sfxnet.System.String("\u63cf\u753b\u30a8\u30ea\u30a2")};
        objArr[29] = new Object[]{"AllSeries", new com.belnevo.sfxnet.System.String("\u5168\u3066\u306e\u7cfb\u5217")};
        // Despite the key name, the value is a label text, not a percentage number.
        objArr[30] = new Object[]{"Auto", new com.belnevo.sfxnet.System.String("Auto")};
        objArr[31] = new Object[]{"None", new com.belnevo.sfxnet.System.String("\u306a\u3057")};
        objArr[32] = new Object[]{"Raised", new com.belnevo.sfxnet.System.String("\u6d6e\u304d\u51fa\u3057")};
        objArr[33] = new Object[]{"Light", new com.belnevo.sfxnet.System.String("\u540c\u7cfb\u8272\u660e\u308b\u3081")};
        objArr[34] = new Object[]{"Dark", new com.belnevo.sfxnet.System.String("\u540c\u7cfb\u8272\u6697\u3081")};
        objArr[35] = new Object[]{"Opposite", new com.belnevo.sfxnet.System.String("\u30aa\u30dd\u30b8\u30c3\u30c8")};
        objArr[36] = new Object[]{"Shadow", new com.belnevo.sfxnet.System.String("\u5f71")};
        objArr[37] = new Object[]{"Number", new com.belnevo.sfxnet.System.String("\u6570\u5b57")};
        // Contains a {0} slot, escaped double quotes around the series wording, and a \n\n blank
        // line before the final question.
        objArr[38] = new Object[]{"Currency", new com.belnevo.sfxnet.System.String("\u901a\u8ca8")};
        objArr[39] = new Object[]{"Scientific", new com.belnevo.sfxnet.System.String("\u6307\u6570\u8868\u793a")};
        objArr[40] = new Object[]{"Percentage", new com.belnevo.sfxnet.System.String("\u30d1\u30fc\u30bb\u30f3\u30c8")};
        objArr[41] = new Object[]{"Date", new com.belnevo.sfxnet.System.String("\u77ed\u3044\u65e5\u4ed8")};
        // A two-argument pattern, so the formatter must supply both {0} and {1}.
        objArr[42] = new Object[]{"LongDate", new com.belnevo.sfxnet.System.String("\u9577\u3044\u65e5\u4ed8")};
        objArr[43] = new Object[]{"Time", new com.belnevo.sfxnet.System.String("\u6642\u9593")};
        objArr[44] = new Object[]{"DateTime", new com.belnevo.sfxnet.System.String("\u65e5\u4ed8-\u6642\u9593")};
        objArr[45] = new Object[]{"Label0", new com.belnevo.sfxnet.System.String("\u6c34\u5e73")};
        objArr[46] = new Object[]{"Label1", new com.belnevo.sfxnet.System.String("\u5782\u76f4")};
        objArr[47] = new Object[]{"Label2", new com.belnevo.sfxnet.System.String("45\u5ea6\u50be\u659c")};
        // The last row; its index of 74 is the one that fixes the array size of 75 above.
        objArr[48] = new Object[]{"Inside", new com.belnevo.sfxnet.System.String("\u5185\u5074")};
        objArr[49] = new Object[]{"Outside", new com.belnevo.sfxnet.System.String("\u5916\u5074")};
        objArr[50] = new Object[]{"Cross", new com.belnevo.sfxnet.System.String("\u30af\u30ed\u30b9")};
        objArr[51] = new Object[]{"ExportFilter", new com.belnevo.sfxnet.System.String("PelvoRix File (*.cfx)|*.cfx|Text File (data only)|*.txt|XML File (properties only)|*.xml|Bitmap Image (*.bmp)|*.bmp|Metafile Picture (*.emf)|*.emf")};
        objArr[52] = new Object[]{"ImportFilter", new com.belnevo.sfxnet.System.String("PelvoRix Files (*.cfx)|*.cfx|Text Files (data only)|*.txt|XML Files(properties only)|*.xml")};
        objArr[53] = new Object[]{"NoPermission", new com.belnevo.sfxnet.System.String("\u3053\u306e\u30aa\u30da\u30ec\u30fc\u30b7\u30e7\u30f3\u3092\u5b9f\u884c\u3059\u308b\u305f\u3081\u306e\u6a29\u9650\u304c\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306b\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002")};
        objArr[54] = new Object[]{"Title", new com.belnevo.sfxnet.System.String("\u30bf\u30a4\u30c8\u30eb")};
        objArr[55] = new Object[]{"InvalidFileFormat", new com.belnevo.sfxnet.System.String("Invalid File Format. The file you are trying to import is not a valid Chart FX file.")};
        objArr[56] = new Object[]{"MinPiePercentage", new com.belnevo.sfxnet.System.String("\u305d\u306e\u4ed6")};
        objArr[57] = new Object[]{"ErrSerializeClass", new com.belnevo.sfxnet.System.String("\u30b7\u30ea\u30a2\u30e9\u30a4\u30ba\u3055\u308c\u305f\u30af\u30e9\u30b9\u3092\u751f\u6210\u3067\u304d\u307e\u305b\u3093\uff1a{0}")};
        objArr[58] = new Object[]{"Serial", new com.belnevo.sfxnet.System.String("\u30b7\u30ea\u30a2\u30eb\u756a\u53f7 {0}")};
        objArr[59] = new Object[]{"ErrGallerySeriesCount", new com.belnevo.sfxnet.System.String("\u30c7\u30fc\u30bf\u7cfb\u5217\u306e\u500b\u6570\u304c\u30ae\u30e3\u30e9\u30ea\u30fc\u306b\u9069\u5408\u3057\u307e\u305b\u3093\u3002")};
        objArr[60] = new Object[]{"ErrInvalidSeries", new com.belnevo.sfxnet.System.String("\u3053\u306e\u30e1\u30bd\u30c3\u30c9\u3092\u30b3\u30fc\u30eb\u3059\u308b\u524d\u306b\u30c7\u30fc\u30bf\u7cfb\u5217\u3092\u30b3\u30ec\u30af\u30b7\u30e7\u30f3\u306b\u8ffd\u52a0\u3057\u3066\u304f\u3060\u3055\u3044\u3002")};
        objArr[61] = new Object[]{"ErrRead", new com.belnevo.sfxnet.System.String("\u30d5\u30a1\u30a4\u30eb\u306e\u8aad\u307f\u8fbc\u307f\u3067\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002")};
        objArr[62] = new Object[]{"ErrWrite", new com.belnevo.sfxnet.System.String("\u30d5\u30a1\u30a4\u30eb\u306e\u66f8\u304d\u8fbc\u307f\u3067\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002")};
        objArr[63] = new Object[]{"ErrNoDataSource", new com.belnevo.sfxnet.System.String("\u3053\u306e\u30e1\u30bd\u30c3\u30c9\u3092\u30b3\u30fc\u30eb\u3059\u308b\u524d\u306b\u30c7\u30fc\u30bf\u30bd\u30fc\u30b9\u3092\u5272\u5f53\u3066\u3066\u304f\u3060\u3055\u3044\u3002")};
        objArr[64] = new Object[]{"ChangeGlobalProp", new com.belnevo.sfxnet.System.String("{0}\u30d7\u30ed\u30d1\u30c6\u30a3\u3092\"All Series\"\u306b\u5909\u66f4\u3059\u308b\u3068\u500b\u5225\u306e\u30c7\u30fc\u30bf\u7cfb\u5217\u306e\u8a2d\u5b9a\u5024\u304c\u30ea\u30bb\u30c3\u30c8\u3055\u308c\u307e\u3059\u3002\u307e\u305f\u3001\u30c1\u30e3\u30fc\u30c8\u306e\u30a2\u30c8\u30ea\u30d3\u30e5\u30fc\u30c8\u304c\u5931\u308f\u308c\u308b\u5834\u5408\u304c\u3042\u308a\u307e\u3059\u3002\n\n\u3088\u308d\u3057\u3044\u3067\u3059\u304b\uff1f")};
        objArr[65] = new Object[]{"Warning", new com.belnevo.sfxnet.System.String("\u8b66\u544a ...")};
        objArr[66] = new Object[]{"ErrAttrCode", new com.belnevo.sfxnet.System.String("\u30c7\u30fc\u30bf\u7cfb\u5217/\u30c7\u30fc\u30bf\u30dd\u30a4\u30f3\u30c8\u306e\u30a2\u30c8\u30ea\u30d3\u30e5\u30fc\u30c8\u30b3\u30fc\u30c9\u304c\u4e0d\u660e\u3067\u3059\u3002")};
        objArr[67] = new Object[]{"ErrSteps", new com.belnevo.sfxnet.System.String("\u30b9\u30c6\u30c3\u30d7\u5024\u306f\u6b63\u6570\u3067\u306a\u3051\u308c\u3070\u306a\u308a\u307e\u305b\u3093\u3002")};
        objArr[68] = new Object[]{"GalleryInconsistency", new com.belnevo.sfxnet.System.String("\u73fe\u5728\u306e\u30c1\u30e3\u30fc\u30c8\u30ae\u30e3\u30e9\u30ea\u30fc({0})\u306f\u30c7\u30fc\u30bf\u306b\u683c\u7d0d\u3057\u3066\u3044\u308b\u30c7\u30fc\u30bf\u7cfb\u5217\u306e\u500b\u6570({1})\u3092\u30b5\u30dd\u30fc\u30c8\u3067\u304d\u307e\u305b\u3093\u3002")};
        objArr[69] = new Object[]{"FrameworkNeeded", new com.belnevo.sfxnet.System.String("[Chart FX .NET\u30a2\u30af\u30c6\u30a3\u30d6\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u3092\u4f7f\u7528\u3059\u308b\u306b\u306fInternet Explorer\u304a\u3088\u3073.NET Framework 2.0\u4ee5\u4e0a\u3092\u30af\u30e9\u30a4\u30a2\u30f3\u30c8\u30b3\u30f3\u30d4\u30e5\u30fc\u30bf\u306b\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3057\u3066\u3044\u306a\u3051\u308c\u3070\u306a\u308a\u307e\u305b\u3093\u3002]")};
        objArr[70] = new Object[]{"IENeeded", new com.belnevo.sfxnet.System.String("[Chart FX: ActiveX client requires Internet Explorer and Windows in the client computer.]")};
        objArr[71] = new Object[]{"StandBy", new com.belnevo.sfxnet.System.String("Chart FX\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u3092\u30c0\u30a6\u30f3\u30ed\u30fc\u30c9\u3057\u3066\u3044\u307e\u3059\u3002\u304a\u5f85\u3061\u304f\u3060\u3055\u3044...\u3002")};
        objArr[72] = new Object[]{"Border", new com.belnevo.sfxnet.System.String("\u8f2a\u90ed\u7dda")};
        objArr[73] = new Object[]{"Line", new com.belnevo.sfxnet.System.String("\u30e9\u30a4\u30f3")};
        objArr[74] = new Object[]{"InvalidFileVersion", new com.belnevo.sfxnet.System.String("Invalid File Version. The version of the file you are trying to read is greater than the version of this control.\nA possible cause for this problem is that the server control's version is greater than the client control version (if using the IE Client).")};
        // Returns the freshly built array; when called from getContents, this array becomes the
        // shared cached table.
        return objArr;
    }
}
