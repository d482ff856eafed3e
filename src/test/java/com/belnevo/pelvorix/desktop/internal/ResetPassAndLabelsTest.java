package com.belnevo.pelvorix.desktop.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.Size;
import org.junit.jupiter.api.Test;

/** The persistence reset pass, the axis labels' counts and a child control's point in its parent. */
class ResetPassAndLabelsTest
{
    /** The reset pass puts each value back to its default and clears text unless KeepOldValues is set. */
    @Test
    void resetPassRestoresDefaultsAndClearsText()
    {
        PersistenceState reset = new PersistenceState(new PersFlags.Underlying(0));
        PersistenceContext.BoolProperty flag = new PersistenceContext.BoolProperty(new String("Visible"), new Boolean(false), new Boolean(true));
        PersistenceContext.StringProperty text = new PersistenceContext.StringProperty(new String("Text"), new String("abc"));
        reset.exchange(flag);
        reset.exchange(text);
        assertEquals(true, flag.value.mValue);
        assertNull(text.value);

        PersistenceState keep = new PersistenceState(PersFlags.KeepOldValues.mUnderlyingValue);
        PersistenceContext.StringProperty kept = new PersistenceContext.StringProperty(new String("Text"), new String("abc"));
        keep.exchange(kept);
        assertEquals("abc", kept.value.mValue);
    }

    /** The filled count counts only labels that have a text, so it differs from the count when one is empty. */
    @Test
    void filledCountSkipsEmptyLabels()
    {
        String[] texts = { new String("Jan"), new String(""), new String("Mar") };
        AxisLabel labels = new AxisLabel()
        {
            public Int32 getCount() { return new Int32(texts.length); }
            public String getLabelText(Int32 index) { return texts[index.mValue]; }
            public void setLabelText(Int32 index, String text) { texts[index.mValue] = text; }
            public Size arrange(AxisLabel.ArrangeArgs args) { return new Size(0, 0); }
            public void clear() { }
            public void dispose() { }
        };
        assertEquals(2, labels.getFilledCount().mValue);
        labels.setItem(new Int32(1), new String("Feb"));
        assertEquals(3, labels.getFilledCount().mValue);
        assertFalse(labels.isEmpty().mValue);
    }

    /** Clearing the series texts takes the text off every series. */
    @Test
    void clearTextRemovesEverySeriesText()
    {
        SeriesAttributesCollection series = new SeriesAttributesCollection();
        series.Add(new SeriesAttributes());
        series.Add(new SeriesAttributes());
        series.getItemSeriesAttributes(new Int32(0)).setText(new String("Sales"));
        series.getItemSeriesAttributes(new Int32(1)).setText(new String("Cost"));
        series.clearText();
        assertNull(series.getItemSeriesAttributes(new Int32(0)).getText());
        assertNull(series.getItemSeriesAttributes(new Int32(1)).getText());
    }

    /** The point attributes are walked to refresh them and to clear a code, which leaves every point. */
    @Test
    void clearingACodeTakesItOffEveryPoint()
    {
        PointAttributesCollection points = new PointAttributesCollection();
        points.getOrCreateAttributes(new Int32(0), new Int32(1)).setText(new String("High"));
        points.getOrCreateAttributes(new Int32(1), new Int32(2)).setText(new String("Low"));
        points.refresh();
        points.countAttributes(AttributeCode.Text.mUnderlyingValue.copy());
        assertNull(points.findAttributes(new Int32(0), new Int32(1)).getText());
        assertNull(points.findAttributes(new Int32(1), new Int32(2)).getText());
    }

    /** Without a showing component, a child's point reaches its parent's coordinates through the child's place. */
    @Test
    void childPointMapsIntoTheParent()
    {
        RuntimeContext chart = new RuntimeContext();
        RuntimeContext plot = new RuntimeContext();
        chart.getControls().add(plot);
        plot.setLocation(new PointD(30, 20));
        PointD inChart = chart.pointToClient(plot.pointToScreen(new PointD(5, 5)));
        assertEquals(35, inChart.getX().mValue);
        assertEquals(25, inChart.getY().mValue);
        PointD back = plot.pointToClient(plot.pointToScreen(new PointD(5, 5)));
        assertEquals(5, back.getX().mValue);
    }
}
