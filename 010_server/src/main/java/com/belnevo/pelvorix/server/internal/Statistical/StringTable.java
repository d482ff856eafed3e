/*
 * Supplies a fixed table of English display texts for statistical measures, tests, distributions,
 * table headings and chart types, each looked up by a string key. getContents builds the table
 * once through buildContents, keeps it in a static field and hands the same array back on every
 * later call. Keys fall into numeric runs (0 to 44, 100 to 102, 200 to 224, 300 to 306, 400 to
 * 412), followed by short word keys such as "passed", "anova" or "xchart". Each value is wrapped
 * in the sfxnet String type rather than stored as a plain Java string.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

/**
 * Key/value bundle built on ResourceBundleBase that adds no lookup code of its own: it only
 * overrides getContents and supplies buildContents, which produces the rows that getContents hands
 * out.
 */
public class StringTable extends ResourceBundleBase {

    // Built on first request and shared by all instances.
    private static Object[][] contents;

    /**
     * Fills the static table lazily on the first call and returns that identical array afterwards.
     * It returns the array itself, not a copy, so writing into a row changes what every later
     * caller of any instance sees, and nothing here restores the built values.
     */
    protected synchronized Object[][] getContents() {
        if (contents == null) {
            // getClass() gives the runtime class, so a subclass passes its own loader. Because the
            // result lands in a static field, whichever instance calls first decides which
            // buildContents override fills the shared table, and later overrides are never run.
            contents = buildContents(getClass().getClassLoader());
        }
        return contents;
    }

    /**
     * Produces a new 120-row array of key/value pairs each time it is called; only the null check
     * in getContents keeps it to a single run. Each row holds the key at index 0 and the display
     * text at index 1, and every row from 0 to 119 is filled below.
     */
    protected Object[][] buildContents(ClassLoader classLoader) {
        // The row count must equal the number of entries written below. Adding an entry at index
        // 120 without raising this size throws ArrayIndexOutOfBoundsException, while a larger size
        // than needed would leave trailing rows whose key and value are both null.
        Object[][] result = new Object[120][2];
        // Up to row 44 the key string equals the row index, so key "17" sits in row 17 and this
        // first block can be checked by eye against its position.
        result[0][0] = "0";
        // Values are com.belnevo.sfxnet.System.String objects, not java.lang.String. A caller
        // that casts a value to java.lang.String gets a ClassCastException.
        result[0][1] = new com.belnevo.sfxnet.System.String("Data size (n)");
        result[1][0] = "1";
        result[1][1] = new com.belnevo.sfxnet.System.String("Minimum");
        result[2][0] = "2";
        result[2][1] = new com.belnevo.sfxnet.System.String("Maximum");
        result[3][0] = "3";
        result[3][1] = new com.belnevo.sfxnet.System.String("Sum");
        result[4][0] = "4";
        result[4][1] = new com.belnevo.sfxnet.System.String("Median");
        result[5][0] = "5";
        result[5][1] = new com.belnevo.sfxnet.System.String("Mean");
        result[6][0] = "6";
        result[6][1] = new com.belnevo.sfxnet.System.String("Mode");
        result[7][0] = "7";
        result[7][1] = new com.belnevo.sfxnet.System.String("Variance");
        result[8][0] = "8";
        result[8][1] = new com.belnevo.sfxnet.System.String("Std. Deviation");
        result[9][0] = "9";
        result[9][1] = new com.belnevo.sfxnet.System.String("Coefficient of Variation");
        result[10][0] = "10";
        result[10][1] = new com.belnevo.sfxnet.System.String("Standard Error");
        result[11][0] = "11";
        result[11][1] = new com.belnevo.sfxnet.System.String("Lower Quartile");
        result[12][0] = "12";
        result[12][1] = new com.belnevo.sfxnet.System.String("Upper Quartile");
        result[13][0] = "13";
        result[13][1] = new com.belnevo.sfxnet.System.String("IQR");
        result[14][0] = "14";
        result[14][1] = new com.belnevo.sfxnet.System.String("Skewness");
        result[15][0] = "15";
        result[15][1] = new com.belnevo.sfxnet.System.String("Range");
        result[16][0] = "16";
        result[16][1] = new com.belnevo.sfxnet.System.String("Kurtosis");
        result[17][0] = "17";
        result[17][1] = new com.belnevo.sfxnet.System.String("Covariance");
        result[18][0] = "18";
        result[18][1] = new com.belnevo.sfxnet.System.String("Pearson's Coefficient");
        result[19][0] = "19";
        result[19][1] = new com.belnevo.sfxnet.System.String("Linear Regression (m)");
        result[20][0] = "20";
        result[20][1] = new com.belnevo.sfxnet.System.String("Linear Regression (b)");
        result[21][0] = "21";
        result[21][1] = new com.belnevo.sfxnet.System.String("Coefficient of Determination");
        result[22][0] = "22";
        result[22][1] = new com.belnevo.sfxnet.System.String("Standard Error of Estimate");
        result[23][0] = "23";
        result[23][1] = new com.belnevo.sfxnet.System.String("SSR");
        result[24][0] = "24";
        result[24][1] = new com.belnevo.sfxnet.System.String("SSE");
        result[25][0] = "25";
        result[25][1] = new com.belnevo.sfxnet.System.String("SST");
        result[26][0] = "26";
        result[26][1] = new com.belnevo.sfxnet.System.String("MSR");
        result[27][0] = "27";
        result[27][1] = new com.belnevo.sfxnet.System.String("MSE");
        result[28][0] = "28";
        result[28][1] = new com.belnevo.sfxnet.System.String("t-Statistic (Regression)");
        result[29][0] = "29";
        result[29][1] = new com.belnevo.sfxnet.System.String("F-Statistic (Regression)");
        result[30][0] = "30";
        result[30][1] = new com.belnevo.sfxnet.System.String("Best Fit Line");
        result[31][0] = "31";
        result[31][1] = new com.belnevo.sfxnet.System.String("Z-Scores");
        result[32][0] = "32";
        result[32][1] = new com.belnevo.sfxnet.System.String("Error Bars");
        result[33][0] = "33";
        result[33][1] = new com.belnevo.sfxnet.System.String("Best Fit Curve");
        result[34][0] = "34";
        result[34][1] = new com.belnevo.sfxnet.System.String("3 Sigma");
        result[35][0] = "35";
        result[35][1] = new com.belnevo.sfxnet.System.String("2 Sigma");
        result[36][0] = "36";
        result[36][1] = new com.belnevo.sfxnet.System.String("1 Sigma");
        result[37][0] = "37";
        result[37][1] = new com.belnevo.sfxnet.System.String("USL");
        result[38][0] = "38";
        result[38][1] = new com.belnevo.sfxnet.System.String("LSL");
        result[39][0] = "39";
        result[39][1] = new com.belnevo.sfxnet.System.String("Ppk");
        result[40][0] = "40";
        result[40][1] = new com.belnevo.sfxnet.System.String("Pp");
        result[41][0] = "41";
        result[41][1] = new com.belnevo.sfxnet.System.String("Cpk");
        result[42][0] = "42";
        result[42][1] = new com.belnevo.sfxnet.System.String("Cp");
        result[43][0] = "43";
        result[43][1] = new com.belnevo.sfxnet.System.String("WECO Rules");
        result[44][0] = "44";
        result[44][1] = new com.belnevo.sfxnet.System.String("Polynomial Regression");
        // From here the keys no longer match row positions: key "100" sits in row 45, key "200" in
        // row 48 and key "400" in row 80. An entry is therefore found by its key text, not by
        // counting rows, and inserting a row anywhere above shifts every later index by one.
        result[45][0] = "100";
        result[45][1] = new com.belnevo.sfxnet.System.String("Regression t-Test");
        result[46][0] = "101";
        result[46][1] = new com.belnevo.sfxnet.System.String("Regression F-Test");
        // Key "102" carries the same text as key "43", so two keys map to one label and the label
        // alone does not tell which key produced it.
        result[47][0] = "102";
        result[47][1] = new com.belnevo.sfxnet.System.String("WECO Rules");
        result[48][0] = "200";
        result[48][1] = new com.belnevo.sfxnet.System.String("Normal Z");
        result[49][0] = "201";
        result[49][1] = new com.belnevo.sfxnet.System.String("Pooled Estimator");
        result[50][0] = "202";
        result[50][1] = new com.belnevo.sfxnet.System.String("t-Statistic (Same Variances)");
        result[51][0] = "203";
        result[51][1] = new com.belnevo.sfxnet.System.String("d.o.f. (Same Variances)");
        result[52][0] = "204";
        result[52][1] = new com.belnevo.sfxnet.System.String("t-Statistic (Different Variances)");
        result[53][0] = "205";
        result[53][1] = new com.belnevo.sfxnet.System.String("d.o.f. (Different Variances)");
        result[54][0] = "206";
        result[54][1] = new com.belnevo.sfxnet.System.String("t-Statistic (Matched Samples)");
        result[55][0] = "207";
        result[55][1] = new com.belnevo.sfxnet.System.String("d.o.f. (Matched Samples)");
        result[56][0] = "208";
        result[56][1] = new com.belnevo.sfxnet.System.String("Variace Ratio");
        result[57][0] = "209";
        result[57][1] = new com.belnevo.sfxnet.System.String("d.o.f. Numerator");
        result[58][0] = "210";
        result[58][1] = new com.belnevo.sfxnet.System.String("d.o.f. Denominator");
        result[59][0] = "211";
        result[59][1] = new com.belnevo.sfxnet.System.String("Mean Square Treatments");
        result[60][0] = "212";
        result[60][1] = new com.belnevo.sfxnet.System.String("Sum of Squares Treatments");
        result[61][0] = "213";
        result[61][1] = new com.belnevo.sfxnet.System.String("Sum of Squares Error");
        result[62][0] = "214";
        result[62][1] = new com.belnevo.sfxnet.System.String("Sum of Squares Total");
        result[63][0] = "215";
        result[63][1] = new com.belnevo.sfxnet.System.String("Mean Square Error");
        result[64][0] = "216";
        result[64][1] = new com.belnevo.sfxnet.System.String("d.o.f. Treatments");
        result[65][0] = "217";
        result[65][1] = new com.belnevo.sfxnet.System.String("d.o.f. Error");
        result[66][0] = "218";
        result[66][1] = new com.belnevo.sfxnet.System.String("d.o.f. Total");
        result[67][0] = "219";
        result[67][1] = new com.belnevo.sfxnet.System.String("F-Statistic (Anova)");
        result[68][0] = "220";
        result[68][1] = new com.belnevo.sfxnet.System.String("Average Range");
        result[69][0] = "221";
        result[69][1] = new com.belnevo.sfxnet.System.String("Overall Mean");
        result[70][0] = "222";
        result[70][1] = new com.belnevo.sfxnet.System.String("Sample Size");
        result[71][0] = "223";
        result[71][1] = new com.belnevo.sfxnet.System.String("Overall Min");
        result[72][0] = "224";
        result[72][1] = new com.belnevo.sfxnet.System.String("Overall Max");
        // Keys 300 to 306 form their own run of test names; the gap after 224 and before 400
        // leaves the numbers in between unused, so a lookup of, say, "250" finds no row in this
        // table.
        result[73][0] = "300";
        result[73][1] = new com.belnevo.sfxnet.System.String("Equal Means t-Test");
        result[74][0] = "301";
        result[74][1] = new com.belnevo.sfxnet.System.String("Equal Means t-Test (Equal Variances)");
        result[75][0] = "302";
        result[75][1] = new com.belnevo.sfxnet.System.String("Equal Means t-Test (Different Variances)");
        // Key "303" repeats the text of key "300"; the two keys stay distinct entries even though
        // their labels read the same.
        result[76][0] = "303";
        result[76][1] = new com.belnevo.sfxnet.System.String("Equal Means t-Test");
        result[77][0] = "304";
        result[77][1] = new com.belnevo.sfxnet.System.String("Equal Variances F-Test");
        result[78][0] = "305";
        result[78][1] = new com.belnevo.sfxnet.System.String("Variances F-Test");
        result[79][0] = "306";
        result[79][1] = new com.belnevo.sfxnet.System.String("Equal Means F-Test");
        result[80][0] = "400";
        result[80][1] = new com.belnevo.sfxnet.System.String("Normal Distribution");
        result[81][0] = "401";
        result[81][1] = new com.belnevo.sfxnet.System.String("Student's (t) Distribution");
        result[82][0] = "402";
        result[82][1] = new com.belnevo.sfxnet.System.String("F-Distribution");
        result[83][0] = "403";
        result[83][1] = new com.belnevo.sfxnet.System.String("Chi-Square Distribution");
        result[84][0] = "404";
        result[84][1] = new com.belnevo.sfxnet.System.String("Cumulative Normal");
        result[85][0] = "405";
        result[85][1] = new com.belnevo.sfxnet.System.String("Cumulative t");
        result[86][0] = "406";
        result[86][1] = new com.belnevo.sfxnet.System.String("Cumulative F");
        result[87][0] = "407";
        result[87][1] = new com.belnevo.sfxnet.System.String("Cumulative Chi-Square");
        result[88][0] = "408";
        result[88][1] = new com.belnevo.sfxnet.System.String("Inverse Cumulative Normal");
        result[89][0] = "409";
        result[89][1] = new com.belnevo.sfxnet.System.String("Inverse Cumulative t");
        result[90][0] = "410";
        result[90][1] = new com.belnevo.sfxnet.System.String("Inverse Cumulative F");
        result[91][0] = "411";
        result[91][1] = new com.belnevo.sfxnet.System.String("InverseCumulative Chi-Square");
        result[92][0] = "412";
        result[92][1] = new com.belnevo.sfxnet.System.String("Custom Formula");
        // Word keys start here and share one set of keys with the numeric runs above, so a new key
        // has to be checked against both parts of the table before it is added.
        result[93][0] = "passed";
        result[93][1] = new com.belnevo.sfxnet.System.String("Passed");
        result[94][0] = "failed";
        result[94][1] = new com.belnevo.sfxnet.System.String("Failed");
        result[95][0] = "sos";
        result[95][1] = new com.belnevo.sfxnet.System.String("Sum of squares");
        result[96][0] = "treatments";
        result[96][1] = new com.belnevo.sfxnet.System.String("Treatments");
        result[97][0] = "error";
        result[97][1] = new com.belnevo.sfxnet.System.String("Error");
        result[98][0] = "total";
        result[98][1] = new com.belnevo.sfxnet.System.String("Total");
        result[99][0] = "dof";
        result[99][1] = new com.belnevo.sfxnet.System.String("Degrees of freedom");
        result[100][0] = "anova";
        result[100][1] = new com.belnevo.sfxnet.System.String("ANOVA");
        result[101][0] = "ms";
        result[101][1] = new com.belnevo.sfxnet.System.String("Mean Square");
        result[102][0] = "ct";
        result[102][1] = new com.belnevo.sfxnet.System.String("Central tendency");
        result[103][0] = "xy";
        result[103][1] = new com.belnevo.sfxnet.System.String("X/Y Correlation");
        result[104][0] = "2p";
        result[104][1] = new com.belnevo.sfxnet.System.String("Two populations analysis");
        result[105][0] = "mp";
        result[105][1] = new com.belnevo.sfxnet.System.String("Matched samples analysis");
        result[106][0] = "legendbox";
        result[106][1] = new com.belnevo.sfxnet.System.String("Statistical Studies");
        // The value holds literal newline characters, so the text spans four lines. The tokens %l,
        // %v2, %v3 and %v4 are stored verbatim and each follows its own label, so reordering the
        // lines means moving each token together with the label it follows.
        result[107][0] = "boxplotmask";
        result[107][1] = new com.belnevo.sfxnet.System.String("%l\nMedian: %v3\nLower Quartile: %v2\nUpper Quartile: %v4");
        result[108][0] = "spc";
        result[108][1] = new com.belnevo.sfxnet.System.String("SPC");
        // These abbreviations are stored as upper-case text while their keys stay lowercase, so
        // key "lcl" yields "LCL" and key "ucl" yields "UCL".
        result[109][0] = "lcl";
        result[109][1] = new com.belnevo.sfxnet.System.String("LCL");
        result[110][0] = "ucl";
        result[110][1] = new com.belnevo.sfxnet.System.String("UCL");

        // These keys name chart types, from box-and-whisker plots and histograms to the x, R, p
        // and np charts. Row 119 is the last index the 120-row array allows, so any further chart
        // name needs the size raised first.
        result[111][0] = "boxplot";
        result[111][1] = new com.belnevo.sfxnet.System.String("Box Whiskers");
        result[112][0] = "histogram";
        result[112][1] = new com.belnevo.sfxnet.System.String("Histogram");
        result[113][0] = "regression";
        result[113][1] = new com.belnevo.sfxnet.System.String("Regression");
        result[114][0] = "frequencypolygon";
        result[114][1] = new com.belnevo.sfxnet.System.String("Frequency Polygon");
        result[115][0] = "ogive";
        result[115][1] = new com.belnevo.sfxnet.System.String("Cumulative Frequency (Ogive)");
        result[116][0] = "xchart";
        result[116][1] = new com.belnevo.sfxnet.System.String("x Chart");
        result[117][0] = "rchart";
        result[117][1] = new com.belnevo.sfxnet.System.String("R Chart");
        result[118][0] = "pchart";
        result[118][1] = new com.belnevo.sfxnet.System.String("p Chart");
        result[119][0] = "npchart";
        result[119][1] = new com.belnevo.sfxnet.System.String("np Chart");

        // The array is returned without sorting and without any check for repeated keys or texts;
        // row order is only the order written above.
        return result;
    }
}
