/*
 * Supplies a resource bundle of 38 key and text pairs for the accessibility chart writer: display
 * names for chart types, description and link templates built from %-prefixed placeholder codes,
 * and a few single words. The table is built once when the class loads, and the one static array
 * is handed to every instance through getContents.
 */
package com.belnevo.pelvorix.server.internal.Writer.Accessibility;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class ChartTextStrings extends ResourceBundleBase {

    /**
     * Shared by all instances; set only by the static initializer.
     */
    private static Object[][] contents;

    static {
        initContents(ChartTextStrings.class.getClassLoader());
    }

    @Override
    protected Object[][] getContents() {
        // Returns the shared array itself, so a caller that changes a row changes it for every
        // instance.
        return contents;
    }

    private static void initContents(ClassLoader loader) {
        // The row count must match the entries below. A new pair needs a larger array, or the
        // write past index 37 throws ArrayIndexOutOfBoundsException, and an unfilled row stays
        // null.
        Object ret[][] = new Object[38][2];

        // Rows 0 to 19 map chart type keys to display names; a key and its text can differ, as
        // with Lines and Line.
        ret[0][0] = "Lines";
        ret[0][1] = "Line";
        ret[1][0] = "HiLowClose";
        ret[1][1] = "High-Low-Close";
        ret[2][0] = "OpenHiLowClose";
        ret[2][1] = "Open-High-Low-Close";
        ret[3][0] = "CurveArea";
        ret[3][1] = "Curve-Area";
        ret[4][0] = "Bar";
        ret[4][1] = "Bar";
        ret[5][0] = "Curve";
        ret[5][1] = "Curve";
        ret[6][0] = "Scatter";
        ret[6][1] = "Scatter";
        ret[7][0] = "Pie";
        ret[7][1] = "Pie";
        ret[8][0] = "Area";
        ret[8][1] = "Area";
        ret[9][0] = "Pareto";
        ret[9][1] = "Pareto";
        ret[10][0] = "Step";
        ret[10][1] = "Step";
        ret[11][0] = "Surface";
        ret[11][1] = "Surface";
        ret[12][0] = "Radar";
        ret[12][1] = "Radar";
        ret[13][0] = "Cube";
        ret[13][1] = "Cube";
        ret[14][0] = "Doughnut";
        ret[14][1] = "Doughnut";
        ret[15][0] = "Pyramid";
        ret[15][1] = "Pyramid";
        ret[16][0] = "Bubble";
        ret[16][1] = "Bubble";
        ret[17][0] = "Candlestick";
        ret[17][1] = "CandleStick";
        ret[18][0] = "Contour";
        ret[18][1] = "Contour";
        ret[19][0] = "Gantt";
        ret[19][1] = "Gantt";
        // Rows 20 to 25 are description templates; the key suffixes pick a variant, and each
        // variant adds its own placeholder codes to the base text.
        ret[20][0] = "ChartDescriptionMultipleSeries";
        ret[20][1] = "%g graph with %ts series and %tv values%pl%nl";
        ret[21][0] = "ChartDescriptionSingleSeries";
        ret[21][1] = "%g graph with %tv values%pl%nl";
        ret[22][0] = "SeriesDescription";
        ret[22][1] = "%nlSeries %ns%pl%nl";
        ret[23][0] = "SeriesDescriptionSerLeg";
        ret[23][1] = "%nlSeries %ns%ps %sl%pl%nl";
        ret[24][0] = "SeriesDescriptionCombination";
        ret[24][1] = "%nlSeries %ns%ps %sg%pl%nl";
        ret[25][0] = "SeriesDescriptionSerLegCombination";
        ret[25][1] = "%nlSeries %ns%ps %sl%ps %sg%pl%nl";
        // Rows 26 to 33 are link templates, each ending with a closing </A> HTML tag followed by
        // %nl.
        ret[26][0] = "BySeriesURLLegend";
        ret[26][1] = "%ps %a Detail for %l%pl</A>%nl";
        ret[27][0] = "BySeriesURL";
        ret[27][1] = "%ps %a Detail%pl</A>%nl";
        ret[28][0] = "ValueDescriptionLegend";
        ret[28][1] = "Value %nv%ps %l%pl%nl";
        ret[29][0] = "ValueDescription";
        ret[29][1] = "Value %nv%pl%nl";
        ret[30][0] = "ByPointsURLLegendSerLeg";
        ret[30][1] = "%ps %aDetail for %l%ps %sl%pl</A>%nl";
        ret[31][0] = "ByPointsURLLegend";
        ret[31][1] = "%ps %aDetail for %l%pl</A>%nl";
        ret[32][0] = "ByPointsURLSerLeg";
        ret[32][1] = "%ps %aDetail for %sl%pl</A>%nl";
        ret[33][0] = "ByPointsURL";
        ret[33][1] = "%ps %aDetail%pl</A>%nl";
        // Words the writer looks up beside the templates: the page title, the names of unlabelled
        // values and series, and the chart type of a chart whose series differ in type.
        ret[34][0] = "Title";
        ret[34][1] = "Chart";
        ret[35][0] = "Value";
        ret[35][1] = "Value";
        ret[36][0] = "Series";
        ret[36][1] = "Series";
        ret[37][0] = "Combination";
        ret[37][1] = "Combination";

        // Publishes the array only after every row is set.
        contents = ret;
    }

}
