/*
 * Holds one instance of each of the nine statistical chart kinds, tracks which one is current as a
 * mutable integer code, and installs that instance on a host Chart as its gallery object.
 * applyStatistics, or restoreFrom after it re-reads the instances from an extension collection,
 * binds every instance to a Statistics object and captures its chart. applyGallery then maps the
 * current code to an instance, but only once that chart is set and while updateDepth is 0.
 * loadState persists either only the current code or all nine instances, depending on the store's
 * persist flags.
 */
package com.belnevo.pelvorix.server.internal.Statistical;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Statistical;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Copyable;
import com.belnevo.pelvorix.server.internal.ExtensionCollection;
import com.belnevo.pelvorix.server.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.server.internal.Internal.PersFlags;
import com.belnevo.pelvorix.server.internal.PropertyStore;
import com.belnevo.pelvorix.server.internal.IGallery;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

public class Galleries extends com.belnevo.sfxnet.System.Object implements Copyable
{
    /**
     * Each constant owns a single Underlying instance holding the same number as the matching
     * Underlying constant, 0 through 9; the codes are consecutive integers, not separate bits.
     */
    public enum Gallery
    {
        None (0),
        BoxPlot (1),
        Histogram (2),
        FrequencyPolygon (3),
        Ogive (4),
        Regression (5),
        XChart (6),
        RChart (7),
        PChart (8),
        NPChart (9);
        
        /**
         * Shared per constant and mutable: anything that changes its mValue changes the code that
         * every later user of this constant sees, which is why loadState passes copies of it.
         */
        public final Underlying mUnderlyingValue;
        private Gallery(int value)
        {
            mUnderlyingValue = new Underlying(value);
        }
        /**
         * Mutable wrapper around an int code, with static helpers that imitate integer operators;
         * most build a new instance and leave their operands alone, while the assign, increment
         * and decrement helpers change their first or only argument.
         */
        public static class Underlying extends com.belnevo.sfxnet.System.Enum
        {
            public static final int None = 0;
            public static final int BoxPlot = 1;
            public static final int Histogram = 2;
            public static final int FrequencyPolygon = 3;
            public static final int Ogive = 4;
            public static final int Regression = 5;
            public static final int XChart = 6;
            public static final int RChart = 7;
            public static final int PChart = 8;
            public static final int NPChart = 9;
            public int mValue;

            /**
             * Defaults to code 0, the None value.
             */
            public Underlying(){this(None);}
            public Underlying(int nValue)
            {
                mValue = nValue;
            }
            /**
             * Copies the constant's code into this new instance, so later changes to either one do
             * not reach the other.
             */
            public Underlying(Gallery enm)
            {
                this.assign(enm.mUnderlyingValue);
            }
            @Override
            public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object e)
            {
                super.copyFrom(e);
                // Throws ClassCastException when e is not an Underlying.
                Underlying b = (Underlying) e;
                mValue = b.mValue;
                return this;
            }

            public Underlying assign(Underlying e)
            {
                return (Underlying) this.copyFrom(e);
            }

            public Underlying copy()
            {
                return (Underlying) this.memberwiseClone();
            }

            /**
             * Sets e1's code to e2's and returns a copy, so e1 itself is changed and the result is
             * a separate object.
             */
            public static Underlying assignValue(Underlying e1, Underlying e2)
            {
                e1.mValue = e2.mValue;
                return e1.copy();
            }

            public static Underlying bitwiseAnd(Underlying e1, Underlying e2)
            {
                return new Underlying(e1.mValue & e2.mValue);
            }

            public static Underlying bitwiseOr(Underlying e1, Underlying e2)
            {
                return new Underlying(e1.mValue | e2.mValue);
            }

            /**
             * Gives the same result as bitwiseAnd, as union does for bitwiseOr.
             */
            public static Underlying intersect(Underlying e1, Underlying e2)
            {
                return new Underlying(e1.mValue & e2.mValue);
            }

            public static Underlying union(Underlying e1, Underlying e2)
            {
                return new Underlying(e1.mValue | e2.mValue);
            }

            public static Underlying exclusiveOr(Underlying e1, Underlying e2)
            {
                return new Underlying(e1.mValue ^ e2.mValue);
            }

            /**
             * No range check: Ogive (4) plus NPChart (9) gives 13, which matches no constant.
             */
            public static Underlying add(Underlying e1, Underlying e2)
            { 
                return new Underlying(e1.mValue + e2.mValue); 
            }

            public static Underlying subtract(Underlying e1, Underlying e2) 
            {
                return new Underlying(e1.mValue - e2.mValue); 
            }

            /**
             * Compares codes only and returns a wrapped Boolean rather than a Java boolean.
             */
            public static com.belnevo.sfxnet.System.Boolean equals2(Underlying e1, Underlying e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue == e2.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean notEquals(Underlying e1, Underlying e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue != e2.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessOrEqual(Underlying e1, Underlying e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue <= e2.mValue);
            }
            public static com.belnevo.sfxnet.System.Boolean greaterOrEqual(Underlying e1, Underlying e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue >= e2.mValue);
            }
            
            public static com.belnevo.sfxnet.System.Boolean lessThan(Underlying e1, Underlying e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue < e2.mValue);
            }
            public static com.belnevo.sfxnet.System.Boolean greaterThan(Underlying e1, Underlying e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue > e2.mValue);
            }

            /**
             * Mirrors x++: e is changed in place and the result holds the old code, so e at 4
             * becomes 5 while the returned instance holds 4.
             */
            public static Underlying postIncrement(Underlying e)
            {
                return new Underlying(e.mValue++);
            }

            /**
             * Mirrors ++x: e goes from 4 to 5 and the result also holds 5; the decrement forms
             * below work the same way with subtraction.
             */
            public static Underlying preIncrement(Underlying e)
            {
                return new Underlying((++e.mValue));
            }

            public static Underlying postDecrement(Underlying e)
            {
                return new Underlying(e.mValue--);
            }

            public static Underlying preDecrement(Underlying e)
            {
                return new Underlying((--e.mValue));
            }

            //Int32
            public static Underlying assignInt(Underlying e1, Int32 e2)
            {
                // Changes e1 in place, as assignValue does, and returns a copy.
                e1.mValue = e2.mValue;
                return e1.copy();
            }

            public static Underlying bitwiseAndInt(Underlying e1, Int32 e2)
            {
                return new Underlying(e1.mValue & e2.mValue);
            }

            public static Underlying bitwiseOrInt(Underlying e1, Int32 e2)
            {
                return new Underlying(e1.mValue | e2.mValue);
            }

            public static Underlying intersectInt(Underlying e1, Int32 e2)
            {
                return new Underlying(e1.mValue & e2.mValue);
            }

            public static Underlying unionInt(Underlying e1, Int32 e2)
            {
                return new Underlying(e1.mValue | e2.mValue);
            }

            public static Underlying exclusiveOrInt(Underlying e1, Int32 e2)
            {
                return new Underlying(e1.mValue ^ e2.mValue);
            }

            public static Underlying addInt(Underlying e1, Int32 e2)
            {
                return new Underlying(e1.mValue + e2.mValue);
            }

            public static Underlying subtractInt(Underlying e1, Int32 e2)
            {
                return new Underlying(e1.mValue - e2.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean equalsInt(Underlying e1, Int32 e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue == e2.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean notEqualsInt(Underlying e1, Int32 e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue != e2.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessOrEqualInt(Underlying e1, Int32 e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue <= e2.mValue);
            }
            public static com.belnevo.sfxnet.System.Boolean greaterOrEqualInt(Underlying e1, Int32 e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue >= e2.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessThanInt(Underlying e1, Int32 e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue < e2.mValue);
            }
            public static com.belnevo.sfxnet.System.Boolean greaterThanInt(Underlying e1, Int32 e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue > e2.mValue);
            }

            //Int32 op Underlying -> Int32
            public static Int32 assignFromUnderlying(Int32 e1, Underlying e2)
            {
                // Here the Int32 argument is the one changed, and a copy of it is returned.
                e1.mValue = e2.mValue;
                return e1.copy();
            }

            public static Int32 bitwiseAndToInt(Int32 e1, Underlying e2)
            {
                return new Int32(e1.mValue & e2.mValue);
            }

            public static Int32 bitwiseOrToInt(Int32 e1, Underlying e2)
            {
                return new Int32(e1.mValue | e2.mValue);
            }
            
            //Int32 op Underlying -> Underlying
            public static Underlying intersectToUnderlying(Int32 e1, Underlying e2)
            {
                return new Underlying(e1.mValue & e2.mValue);
            }

            public static Underlying unionToUnderlying(Int32 e1, Underlying e2)
            {
                return new Underlying(e1.mValue | e2.mValue);
            }

            public static Underlying exclusiveOrToUnderlying(Int32 e1, Underlying e2)
            {
                return new Underlying(e1.mValue ^ e2.mValue);
            }

            public static Underlying addToUnderlying(Int32 e1, Underlying e2)
            {
                return new Underlying(e1.mValue + e2.mValue);
            }

            public static Underlying subtractToUnderlying(Int32 e1, Underlying e2)
            {
                return new Underlying(e1.mValue - e2.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean equalsToUnderlying(Int32 e1, Underlying e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue == e2.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean notEqualsToUnderlying(Int32 e1, Underlying e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue != e2.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessOrEqualToUnderlying(Int32 e1, Underlying e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue <= e2.mValue);
            }
            public static com.belnevo.sfxnet.System.Boolean greaterOrEqualToUnderlying(Int32 e1, Underlying e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue >= e2.mValue);
            }

            public static com.belnevo.sfxnet.System.Boolean lessThanToUnderlying(Int32 e1, Underlying e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue < e2.mValue);
            }
            public static com.belnevo.sfxnet.System.Boolean greaterThanToUnderlying(Int32 e1, Underlying e2)
            {
                return new com.belnevo.sfxnet.System.Boolean(e1.mValue > e2.mValue);
            }
            
            public static Underlying fromInt(Int32 i)
            {
                return new Underlying(i.mValue);
            }

            public static Int32 toInt(Underlying e)
            {
                return new Int32(e.mValue);
            }

            /**
             * Inverting code 0 gives -1, which matches no Gallery constant, so toGallery would
             * throw on the result.
             */
            public Underlying bitwiseNot()
            {
                return new Underlying(~mValue);
            }
            public static Underlying complement(Underlying u)
            {
                return new Underlying(~u.mValue);
            }

            /**
             * Always false, even for code 0.
             */
            public boolean isEmpty() { return false; }

            /**
             * Returns the constant's own shared instance, not a copy.
             */
            public static Underlying fromGallery(Gallery e) 
            {
                return e.mUnderlyingValue;
            }

            /**
             * ORs the codes of every member, so different sets can give the same result: {BoxPlot,
             * Histogram} gives 1|2 = 3, the same as FrequencyPolygon alone, and an empty set gives
             * 0.
             */
            public static Underlying fromGallerySet(EnumSet<Gallery> set)
            {
                int tmp = 0;
                for (Gallery e : set) 
                {
                    tmp |= e.mUnderlyingValue.mValue;
                }
                return  new Underlying(tmp); 
            }

            /**
             * Linear search over all constants for an equal code; a code outside 0..9, such as 10
             * or -1, raises IllegalArgumentException.
             */
            public static Gallery toGallery(Underlying u) {
                for (Gallery e : Gallery.values()) 
                {
                    if (e.mUnderlyingValue.mValue == u.mValue)
                        return e;
                }
                throw new IllegalArgumentException(); 
            }
            public static EnumSet<Gallery> toGallerySet(Underlying u) 
            {
                Gallery[] values = Gallery.values();
                // Enum natural order is declaration order, so after the sort the values ascend by
                // code, starting from None at 0.
                Arrays.sort(values);
                
                EnumSet<Gallery> set = EnumSet.noneOf(Gallery.class);

                int tmp = u.mValue;
                for (Gallery e : values)
                {
                    // A constant is added when all of its bits remain in tmp, and those bits are
                    // then removed; None (0) always passes. Tracing code 3: None is added, BoxPlot
                    // (1) is added leaving 2, Histogram (2) is added leaving 0, and nothing later
                    // matches, giving {None, BoxPlot, Histogram}.
                    if ((e.mUnderlyingValue.mValue & tmp) == e.mUnderlyingValue.mValue) 
                    {
                        tmp -= e.mUnderlyingValue.mValue;
                        
                        set.add(e);
                    }
                }
                return set; 
            }

            /**
             * Throws for any code without a matching constant, as toGallery does.
             */
            public Enum<?> toEnum()
            {
                return toGallery(this);
            }
            public EnumSet<?> toEnumSet()
            {
                return toGallerySet(this);
            }
            /**
             * Requires the exact class, so a subclass of Underlying never compares equal; null
             * also gives false.
             */
            protected com.belnevo.sfxnet.System.Boolean valueEquals(com.belnevo.sfxnet.System.Object o)
            {
                if (o == null)
                {
                    return new com.belnevo.sfxnet.System.Boolean(false);
                }
                if (!o.getClass().equals(Underlying.class))
                {
                    return new com.belnevo.sfxnet.System.Boolean(false);
                }
                else
                {
                    return new com.belnevo.sfxnet.System.Boolean((this.mValue == ((Underlying)o).mValue));
                }
            }
            /**
             * Equal codes give equal hashes, in line with valueEquals.
             */
            protected Int32 valueHash()
            {
                return new Int32((Underlying.class.hashCode() + mValue));
            }
            public static Assembly GetAssembly()
            {
                return new PelvoRix_WebForms_Statistical();
            }
            public com.belnevo.sfxnet.System.Enum toEnumBase()
            {
                return this.copy();
            }
            public ValueType asEnumBase()
            {
                return this.copy();
            }
        }
    }

    // fields
    private BoxPlot boxPlot = null;
    private Histogram histogram = null;
    private FrequencyPolygon frequencyPolygon = null;
    private Ogive ogive = null;
    private Regression regression = null;
    private XChart xChart = null;
    private RChart rChart = null;
    private PChart pChart = null;
    private NPChart npChart = null;
    /**
     * Current gallery code. It is changed in place by assign everywhere except resetFields, which
     * replaces it, so a reference obtained earlier from getUnderlying stops tracking it.
     */
    private Gallery.Underlying underlying = new Gallery.Underlying();
    /**
     * Set only by applyStatistics and copyFrom. While it is null, applyGallery does nothing and
     * loadState skips reading the gallery back from the chart.
     */
    private Chart chart = null;
    /**
     * Nonzero while addChartsTo runs; applyGallery returns early whenever it is nonzero, so calls
     * made during that window leave the chart unchanged.
     */
    private Int32 updateDepth = new Int32(0);

    // ctor
    public Galleries()
    {
        // Every chart field is non-null from construction, while underlying starts at None, so an
        // applyGallery call clears the chart's gallery object until a code is chosen.
        boxPlot = new BoxPlot();
        regression = new Regression();
        histogram = new Histogram();
        frequencyPolygon = new FrequencyPolygon();
        ogive = new Ogive();
        xChart = new XChart();
        rChart = new RChart();
        pChart = new PChart();
        npChart = new NPChart();
    }

    /**
     * Returns the live instance, not a copy; changing it changes the current gallery without
     * updating the chart.
     */
    public Gallery.Underlying getUnderlying()
    {
        return underlying;
    }
    /**
     * Copies the code into the existing instance instead of storing value, so the caller's object
     * stays independent; the chart changes only when applyGallery runs.
     */
    public void setUnderlying(Gallery.Underlying value)
    {
        underlying.assign(value);
    }
    
    public Gallery.Underlying getCurrentUnderlying()
    {
        return this.getUnderlying();
    }
    
    /**
     * Use this instead of setUnderlying when the host chart should switch at once; it still has no
     * effect before applyStatistics or while addChartsTo is running.
     */
    public void setUnderlyingAndApply(Gallery.Underlying value)
    {
        this.setUnderlying(value);
        applyGallery();
    }
    
    public BoxPlot getBoxPlot()
    {
        return boxPlot;
    }

    public Histogram getHistogram()
    {
        return histogram;
    }

    public FrequencyPolygon getFrequencyPolygon()
    {
        return frequencyPolygon;
    }

    public Ogive getOgive()
    {
        return ogive;
    }

    public Regression getRegression()
    {
        return regression;
    }

    public XChart getXChart()
    {
        return xChart;
    }

    public RChart getRChart()
    {
        return rChart;
    }

    public PChart getPChart()
    {
        return pChart;
    }

    public NPChart getNPChart()
    {
        return npChart;
    }

    /**
     * The writing flag is passed on as bLoadStats, so when writing with a chart attached, the
     * current code is first refreshed from the chart's gallery object.
     */
    public void serialize(com.belnevo.sfxnet.System.Boolean writing, PropertyStore store) { loadState(writing, store); }

    public void loadState(com.belnevo.sfxnet.System.Boolean bLoadStats, PropertyStore storage)
    {
        // When the store's persist flags carry the User bit, only the current code is stored or
        // loaded, under the key Current with None as default, and the chart instances are left
        // alone.
        if ((PersFlags.Underlying.toInt(storage.getPersistFlags()) & PersFlags.Underlying.User) != 0)
        {
            if (bLoadStats.mValue && Chart.notEquals(chart, null).mValue)
            {
                // Reads the gallery object already on the chart and sets underlying to the
                // matching code, or to None when its type is none of the nine chart classes.
                setGalleryFromType(((com.belnevo.sfxnet.System.Object)chart.getGalleryObject()).getNetType());
            }
            // persistValue receives a copy, so the value handed to the store does not follow later
            // changes to underlying; its result is copied back into the existing instance.
            underlying.assign((Gallery.Underlying)storage.persistValue(new com.belnevo.sfxnet.System.String("Current"), underlying.copy(), Gallery.None.mUnderlyingValue.copy()));
            return;
        }
        // Otherwise each chart is persisted under its own key with the External flag and a null
        // default, and the field is replaced by whatever persistObject returns. The histogram's
        // key is IntervalCharts, not its class name, so stored data depends on that spelling.
        boxPlot = (BoxPlot)storage.persistObject(new com.belnevo.sfxnet.System.String("BoxPlot"), boxPlot, null, ObjFlags.External.mUnderlyingValue.copy());
        histogram = (Histogram)storage.persistObject(new com.belnevo.sfxnet.System.String("IntervalCharts"), histogram, null, ObjFlags.External.mUnderlyingValue.copy());
        frequencyPolygon = (FrequencyPolygon)storage.persistObject(new com.belnevo.sfxnet.System.String("FrequencyPolygon"), frequencyPolygon, null, ObjFlags.External.mUnderlyingValue.copy());
        ogive = (Ogive)storage.persistObject(new com.belnevo.sfxnet.System.String("Ogive"), ogive, null, ObjFlags.External.mUnderlyingValue.copy());
        regression = (Regression)storage.persistObject(new com.belnevo.sfxnet.System.String("Regression"), regression, null, ObjFlags.External.mUnderlyingValue.copy());
        xChart = (XChart)storage.persistObject(new com.belnevo.sfxnet.System.String("XChart"), xChart, null, ObjFlags.External.mUnderlyingValue.copy());
        rChart = (RChart)storage.persistObject(new com.belnevo.sfxnet.System.String("RChart"), rChart, null, ObjFlags.External.mUnderlyingValue.copy());
        pChart = (PChart)storage.persistObject(new com.belnevo.sfxnet.System.String("PChart"), pChart, null, ObjFlags.External.mUnderlyingValue.copy());
        npChart = (NPChart)storage.persistObject(new com.belnevo.sfxnet.System.String("NPChart"), npChart, null, ObjFlags.External.mUnderlyingValue.copy());
    }

    public void addChartsTo(ExtensionCollection exts)
    {
        // A counter rather than a flag, so applyGallery stays blocked until every increment has
        // been matched and the value is back at 0.
        Int32.increment(updateDepth);
        exts.Add(boxPlot);
        exts.Add(histogram);
        exts.Add(frequencyPolygon);
        exts.Add(ogive);
        exts.Add(regression);
        exts.Add(xChart);
        exts.Add(rChart);
        exts.Add(pChart);
        exts.Add(npChart);
        Int32.decrement(updateDepth);
    }

    /**
     * Removes the charts in the reverse of the order addChartsTo adds them; unlike addChartsTo, it
     * does not touch updateDepth.
     */
    public void removeChartsFrom(ExtensionCollection exts)
    {
        exts.Remove(npChart);
        exts.Remove(pChart);
        exts.Remove(rChart);
        exts.Remove(xChart);
        exts.Remove(regression);
        exts.Remove(ogive);
        exts.Remove(frequencyPolygon);
        exts.Remove(histogram);
        exts.Remove(boxPlot);
    }

    public void applyStatistics(Statistics stats)
    {
        // Regression is bound through attach, while the other eight use setStatistics.
        regression.attach(stats);
        histogram.setStatistics(stats);
        frequencyPolygon.setStatistics(stats);
        ogive.setStatistics(stats);
        boxPlot.setStatistics(stats);
        xChart.setStatistics(stats);
        rChart.setStatistics(stats);
        pChart.setStatistics(stats);
        npChart.setStatistics(stats);
        // Captured last; from here on, applyGallery and loadState can act on this chart.
        this.chart = stats.getChart();
    }

    public void restoreFrom(ExtensionCollection exts, Statistics stats)
    {
        // Replaces each field with the instance of that class found in exts. applyStatistics then
        // calls a method on every field, so each lookup must yield an instance.
        regression = (Regression)exts.findByType(Type.fromClass(Regression.class));
        histogram = (Histogram)exts.findByType(Type.fromClass(Histogram.class));
        frequencyPolygon = (FrequencyPolygon)exts.findByType(Type.fromClass(FrequencyPolygon.class));
        ogive = (Ogive)exts.findByType(Type.fromClass(Ogive.class));
        boxPlot = (BoxPlot)exts.findByType(Type.fromClass(BoxPlot.class));
        xChart = (XChart)exts.findByType(Type.fromClass(XChart.class));
        rChart = (RChart)exts.findByType(Type.fromClass(RChart.class));
        pChart = (PChart)exts.findByType(Type.fromClass(PChart.class));
        npChart = (NPChart)exts.findByType(Type.fromClass(NPChart.class));       
        applyStatistics(stats);
    }

    public void applyGallery()
    {
        // Nothing happens before applyStatistics has supplied a chart, or while addChartsTo holds
        // updateDepth above 0.
        if (Chart.areEqual(chart, null).mValue || Int32.notEquals(updateDepth, new Int32(0)).mValue)
        {
            return;
        }
        // Codes 1 through 9 each select their instance. None (0) and any other value, such as 13
        // produced by add, fall to default and clear the chart's gallery object.
        switch (underlying.mValue)
        {
            case Gallery.Underlying.BoxPlot:
                chart.setGalleryObject(boxPlot);
                break;

            case Gallery.Underlying.Histogram:
                chart.setGalleryObject(histogram);
                break;

            case Gallery.Underlying.FrequencyPolygon:
                chart.setGalleryObject(frequencyPolygon);
                break;

            case Gallery.Underlying.Ogive:
                chart.setGalleryObject(ogive);
                break;

            case Gallery.Underlying.Regression:
                chart.setGalleryObject(regression);
                break;

            case Gallery.Underlying.XChart:
                chart.setGalleryObject(xChart);
                break;

            case Gallery.Underlying.RChart:
                chart.setGalleryObject(rChart);
                break;

            case Gallery.Underlying.PChart:
                chart.setGalleryObject(pChart);
                break;

            case Gallery.Underlying.NPChart:
                chart.setGalleryObject(npChart);
                break;

            default:
                chart.setGalleryObject((IGallery) null);
                break;
        }
    }

    public void setGalleryFromType(Type type)
    {
        // Compares the type with each of the nine chart classes in turn, and any other type sets
        // None; loadState uses this to read the gallery back from the chart.
        if (Type.areEqual(type, Type.fromClass(BoxPlot.class)).mValue)
        {
            underlying.assign(Gallery.BoxPlot.mUnderlyingValue);
        }
        else if (Type.areEqual(type, Type.fromClass(Histogram.class)).mValue)
        {
            underlying.assign(Gallery.Histogram.mUnderlyingValue);
        }
        else if (Type.areEqual(type, Type.fromClass(FrequencyPolygon.class)).mValue)
        {
            underlying.assign(Gallery.FrequencyPolygon.mUnderlyingValue);
        }
        else if (Type.areEqual(type, Type.fromClass(Ogive.class)).mValue)
        {
            underlying.assign(Gallery.Ogive.mUnderlyingValue);
        }
        else if (Type.areEqual(type, Type.fromClass(Regression.class)).mValue)
        {
            underlying.assign(Gallery.Regression.mUnderlyingValue);
        }
        else if (Type.areEqual(type, Type.fromClass(XChart.class)).mValue)
        {
            underlying.assign(Gallery.XChart.mUnderlyingValue);
        }
        else if (Type.areEqual(type, Type.fromClass(RChart.class)).mValue)
        {
            underlying.assign(Gallery.RChart.mUnderlyingValue);
        }
        else if (Type.areEqual(type, Type.fromClass(PChart.class)).mValue)
        {
            underlying.assign(Gallery.PChart.mUnderlyingValue);
        }
        else if (Type.areEqual(type, Type.fromClass(NPChart.class)).mValue)
        {
            underlying.assign(Gallery.NPChart.mUnderlyingValue);
        }
        else
        {
            underlying.assign(Gallery.None.mUnderlyingValue);
        }
    }

    public com.belnevo.sfxnet.System.String getName()
    {
        // A fixed display name that does not depend on the current gallery.
        return new com.belnevo.sfxnet.System.String("Gallery Types");
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
    {
        // Throws ClassCastException when obj is not a Galleries.
        super.copyFrom((Galleries)obj);
        // The chart instances and chart are shared by reference with obj, while underlying and
        // updateDepth take copies of obj's values into this object's own instances.
        boxPlot = ((Galleries)obj).boxPlot;
        histogram = ((Galleries)obj).histogram;
        frequencyPolygon = ((Galleries)obj).frequencyPolygon;
        ogive = ((Galleries)obj).ogive;
        regression = ((Galleries)obj).regression;
        xChart = ((Galleries)obj).xChart;
        rChart = ((Galleries)obj).rChart;
        pChart = ((Galleries)obj).pChart;
        npChart = ((Galleries)obj).npChart;
        underlying.assign(((Galleries)obj).underlying);
        chart = ((Galleries)obj).chart;
        updateDepth.assign(((Galleries)obj).updateDepth);
        return this;
    }
    @Override
    public void reinitialize()
    {
        super.reinitialize();
        resetFields();
    }
    /**
     * Replaces both objects instead of resetting them in place, so a reference handed out earlier
     * by getUnderlying keeps the old code; the chart instances and chart are kept.
     */
    public void resetFields()
    {
        underlying = new Gallery.Underlying();
        updateDepth = new Int32();
    }
    public com.belnevo.sfxnet.System.Boolean isEqualTo(java.lang.Object other) { return new com.belnevo.sfxnet.System.Boolean(equals(other)); }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_Statistical();
    } 
}
