/*
 * Computes descriptive statistics and a least-squares line for one series of an IData source, and
 * fills moving averages between series. setData takes a snapshot of the series' non-NaN values
 * from getElementEx and pairs each with a value from getElement or with its point index. It then
 * marks the statistics dirty and raises the change handler, and getStatistic and calculate
 * recompute on the first read. Results live in an array indexed by statistic number and sized from
 * the Analysis.Underlying enum. The DoubleData overload of computeMovingAverage adapts that store
 * to IDataElement and reuses the same averaging.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.Analysis;
import com.belnevo.pelvorix.server.internal.Internal.ICalculator;
import com.belnevo.pelvorix.server.internal.Internal.IData;
import com.belnevo.pelvorix.server.internal.Internal.IDataElement;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.Interlocked;
import com.belnevo.sfxnet.internal.MathHelper;

public class SeriesStatistics extends com.belnevo.sfxnet.System.Object implements ICalculator
{
    private EventHandler changedHandler = null;
    /**
     * xValues holds the series' values and yValues the paired values or point indexes; only the
     * first validCount entries of each are meaningful.
     */
    private double[] xValues = null;
    private double[] yValues = null;
    private boolean statsDirty = false;
    private boolean hasValues = false;
    private int validCount = 0;
    private SeriesAttributes attributes = null;
    private IData data = null;
    private double[] statistics = null;
    /**
     * Receives each valid value alongside xValues but, unlike xValues, is never sorted.
     */
    private double[] rawValues = null;

    public SeriesStatistics()
    {
    }

    public SeriesStatistics( SeriesAttributes attributes )
    {
        this.attributes = attributes;
    }

    public double[] getData()
    {
        return xValues;
    }

    public double[] getYValues()
    {
        return yValues;
    }

    public boolean isValid()
    {
        return hasValues;
    }

    public SeriesAttributes getAttributes()
    {
        return attributes;
    }

    public void setAttributes( SeriesAttributes attributes )
    {
        this.attributes = attributes;
    }

    public IData getSourceData()
    {
        return data;
    }

    public int getSeries()
    {
        // When a study is attached, the series read is the study's source series, not the
        // attributes' own series index.
        return !attributes.hasStudy() ? attributes.getSeries() : attributes.getStudy().getSourceSeries().getSeriesIndex();
    }

    private void computeStatistics()
    {
        // The dirty flag is cleared first, so the sort below runs at most once per setData, which
        // matters because it reorders the arrays in place.
        statsDirty = false;

        if( xValues != null )
        {
            int count = validCount;
            int index = 0;

            // Every entry from index 1 on is reset to NaN, so with no valid points those
            // statistics read NaN.
            for( index = 1; index < statistics.length; index++ )
            {
                statistics[index] = Double.NaN;
            }

            if( count >= 1 )
            {
                double sum = 0;
                double totalSum = 0;

                for( index = 0; index < count; index++ )
                {
                    sum += xValues[index];
                    totalSum += yValues[index];
                }

                // Worked example with xValues [2,4,6] and yValues [0,1,2]: the means are 4 and 1,
                // the squared deviation sums are 8 and 2, and the cross sum is 4.
                double mean = ( sum / count );
                double yMean = ( totalSum / count );

                sum = totalSum = 0;
                double covariance = 0;

                for( index = 0; index < count; index++ )
                {
                    double element = xValues[index] - mean;
                    double elementY = yValues[index] - yMean;

                    sum += element * element;
                    totalSum += elementY * elementY;
                    covariance += element * elementY;
                }

                statistics[1] = mean;
                statistics[6] = yMean;

                if( count >= 1 )
                {
                    // Dividing by count gives population figures: the variances are 8/3 and 2/3,
                    // so entry 2 is about 1.633 and entry 7 about 0.816.
                    double squaredMean = sum / count;
                    double yVariance = totalSum / count;
                    double multipliedMeans = covariance / count;
                    double sdOfX = MathHelper.sqrt( squaredMean );
                    double sdOfY = MathHelper.sqrt( yVariance );

                    statistics[2] = sdOfX;
                    statistics[7] = sdOfY;

                    // The slope divides the covariance by the variance of yValues, so it regresses
                    // the series on its pair: 4/3 over 2/3 gives 2, and entry 11 is 4 - 2*1 = 2. A
                    // single point leaves both sums at zero and the slope NaN.
                    double slope = multipliedMeans / yVariance;

                    statistics[10] = slope;
                    statistics[11] = mean - slope * yMean;
                }


                // Each array is sorted on its own after the paired sums, which breaks the x-y
                // pairing; once a statistic has been read, getData and getYValues return the
                // sorted arrays.
                java.util.Arrays.sort( xValues, 0, count );
                java.util.Arrays.sort( yValues, 0, count );

                // Median and quartiles of the sorted values: with count 3, entry 0 is the middle
                // value, entry 3 the first (3 % 4 is not 0) and entry 4 the last (9 % 4 is 1).
                // With count 4 each entry averages two neighbours; entry 3, for example, is the
                // mean of the first two.
                statistics[0] = ( ( count % 2 ) == 0 ) ? ( ( xValues[( count / 2 )] + xValues[( count / 2 ) - 1] ) / 2.0 ) : xValues[( count / 2 )];
                statistics[3] = ( ( count % 4 ) == 0 ) ? ( ( xValues[( count / 4 )] + xValues[( count / 4 ) - 1] ) / 2.0 ) : xValues[( count / 4 )];
                statistics[4] = ( ( ( count * 3 ) % 4 ) == 0 ) ? ( ( xValues[( ( count * 3 ) / 4 )] + xValues[( ( count * 3 ) / 4 ) - 1] ) / 2.0 ) : xValues[( ( count * 3 ) / 4 )];
                // Entries 5, 8 and 9 apply the same rules to yValues.
                statistics[5] = ( ( count % 2 ) == 0 ) ? ( ( yValues[( count / 2 )] + yValues[( count / 2 ) - 1] ) / 2.0 ) : yValues[( count / 2 )];
                statistics[8] = ( ( count % 4 ) == 0 ) ? ( ( yValues[( count / 4 )] + yValues[( count / 4 ) - 1] ) / 2.0 ) : yValues[( count / 4 )];
                statistics[9] = ( ( ( count * 3 ) % 4 ) == 0 ) ? ( ( yValues[( ( count * 3 ) / 4 )] + yValues[( ( count * 3 ) / 4 ) - 1] ) / 2.0 ) : yValues[( ( count * 3 ) / 4 )];


            }
        }
    }

    public double getPercentChange( int v1, int v2 )
    {
        // Reads the two points from the source data rather than from the snapshot: 50 then 60
        // gives 0.2, and a first value of 0 gives NaN.
        double v1Value = data.getElementEx().getValueAt( getSeries(), v1 );
        double v2Value = data.getElementEx().getValueAt( getSeries(), v2 );
        return ( v1Value == 0.0 ) ? Double.NaN : ( v2Value - v1Value ) / v1Value;
    }

    public double predict( double x )
    {
        // Uses the intercept from entry 11 and the slope from entry 10; with the example above,
        // predict(3) is 2 + 2*3 = 8.
        return getStatistic( 11 ) + getStatistic( 10 ) * x;
    }

    public void resetXValues()
    {
        xValues = null;
    }

    public static void computeMovingAverage( IDataElement elem, int from, int bar, int total, boolean isSimple, int period, double decimals )
    {
        int skipped = 0;
        int first = 0;
        double sum = 0;
        // from is the series read and bar the series written, and the second index is the point;
        // each average is multiplied by 10 to the power decimals, so decimals 2 scales it by 100.
        double multiplier = MathHelper.pow( 10.0, (double)decimals );

        // A non-positive period fills all total points of bar with NaN.
        if( period <= 0 )
        {
            for( int i = 0; i < total; i++ )
            {
                elem.setValueAt( bar, i, Double.NaN );
            }
            return;
        }

        int count = 0;

        // The warm-up covers the first period - 1 valid points and is extended by each NaN it
        // meets; a simple average writes the running mean of the values so far, and any other
        // average writes NaN.
        for( count = 0; count < period - 1 + skipped && count < total; count++ )
        {
            if( Double.isNaN( elem.getValueAt( from, count ) ) )
            {
                skipped++;
                elem.setValueAt( bar, count, Double.NaN );
            }
            else
            {
                sum += elem.getValueAt( from, count );
                elem.setValueAt( bar, count, isSimple ? sum / ( count + 1 - skipped ) * multiplier : Double.NaN );

            }
        }

        // From here each point adds its value, writes sum / period and removes the oldest value at
        // first, skipping NaN positions. With period 3, values [1,2,3,4], a simple average and
        // decimals 0, the output is [1, 1.5, 2, 3].
        for( ; count < total; count++ )
        {
            while( first < total && Double.isNaN( elem.getValueAt( from, first ) ) )
            {
                first++;
            }

            // A NaN point writes NaN and leaves the window sum and first untouched.
            if( Double.isNaN( elem.getValueAt( from, count ) ) )
            {
                elem.setValueAt( bar, count, Double.NaN );
                continue;
            }

            sum += elem.getValueAt( from, count );
            elem.setValueAt( bar, count, sum / period * multiplier );
            sum -= elem.getValueAt( from, first );
            first++;
        }
    }

    public double calculate( int scalar )
    {
        // Forwards to getStatistic with the same index.
        return (double)getStatistic( scalar );
    }

    public double getStatistic( int stat )
    {
        // Statistics are recomputed lazily here after setData; before any setData, statistics is
        // null and every read gives 0.0.
        if( statsDirty )
        {
            computeStatistics();
        }

        return ( statistics != null ) ? statistics[stat] : 0.0;
    }

    public void setData( IData data )
    {
        hasValues = false;
        // A new zeroed array is allocated on every call, even when data is null.
        statistics = new double[com.belnevo.sfxnet.System.Enum.getValues( Type.typeOf( Analysis.Underlying.class ) ).getLength().mValue];

        // A null data keeps the previous source and arrays. A source whose getElementEx is not
        // read-only is stored without a snapshot, a dirty flag or a change notification.
        if( data != null )
        {
            this.data = data;

            IDataElement elem = data.getElementEx();
            if( elem.isReadOnly() )
            {
                IDataElement elemY = data.getElement();
                int points = data.getPoints();
                boolean byValue = elemY.isReadOnly();
                xValues = new double[points];
                rawValues = new double[points];
                yValues = new double[points];

                validCount = 0;
                for( int i = 0; i < points; i++ )
                {
                    double x = elem.getValueAt( getSeries(), i );
                    // Double.equals compares canonical bit patterns, so unlike == it does match
                    // NaN; NaN points are skipped and valid ones are packed at the front. With
                    // values [5, NaN, 7] and no read-only pair element, xValues starts [5,7] and
                    // yValues [0,2].
                    if( !java.lang.Double.valueOf( x ).equals( Double.NaN ) )
                    {
                        hasValues = true;
                        xValues[validCount] = x;
                        rawValues[validCount] = x;
                        yValues[validCount] = byValue ? elemY.getValueAt( getSeries(), i ) : i;
                        validCount++;
                    }
                }

                statsDirty = true;

                // Listeners receive this object and EventArgs.Empty, and only after a snapshot was
                // taken.
                if( changedHandler != null )
                {
                    changedHandler.Invoke( new Object[] { this, EventArgs.Empty } );
                }
            }
        }
    }

    //region Members
    // Lock-free update: retries until the handler was swapped without interference.
    public void addChangeHandler( EventHandler value )
    {
        EventHandler original = changedHandler;
        EventHandler changed;
        do
        {
            changed = original;
            // compareExchange works on an args holder, so after each attempt the stored handler is
            // copied back from args.location; the loop ends once the handler seen before the
            // exchange equals the one that was combined.
            Interlocked.CompareExchangeArgs args = new Interlocked.CompareExchangeArgs( changedHandler, (EventHandler)MethodDelegate.Combine( changed, value ), changed );
            original = (EventHandler)Interlocked.compareExchange( args );
            changedHandler = (EventHandler)args.location;
        }
        while( original != changed );
    }
    public void removeChangeHandler( EventHandler value )
    {
        EventHandler original = changedHandler;
        EventHandler changed;
        do
        {
            changed = original;
            // Uses the same retry as addChangeHandler, with the handler removed instead of
            // combined.
            Interlocked.CompareExchangeArgs args = new Interlocked.CompareExchangeArgs( changedHandler, (EventHandler)MethodDelegate.Remove( changed, value ), changed );
            original = (EventHandler)Interlocked.compareExchange( args );
            changedHandler = (EventHandler)args.location;
        }
        while( original != changed );
    }
    //endregion Members

    //region Type system
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object obj )
    {
        super._shallowCopyFrom( (SeriesStatistics)obj );
        changedHandler = ((SeriesStatistics)obj).changedHandler;
        // The value arrays are shared with the source, so a statistics read on either object sorts
        // both objects' arrays.
        xValues = ((SeriesStatistics)obj).xValues;
        yValues = ((SeriesStatistics)obj).yValues;
        statsDirty = ((SeriesStatistics)obj).statsDirty;
        hasValues = ((SeriesStatistics)obj).hasValues;
        validCount = ((SeriesStatistics)obj).validCount;
        attributes = ((SeriesStatistics)obj).attributes;
        data = ((SeriesStatistics)obj).data;
        statistics = ((SeriesStatistics)obj).statistics;
        rawValues = ((SeriesStatistics)obj).rawValues;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
    //endregion Type system

    /** The moving average over a version-7 value store (the source data's Y values), read and written by series and point. */
    public static void computeMovingAverage( DoubleData values, int from, int bar, int total, boolean isSimple, int period, double decimals )
    {
        computeMovingAverage( new IDataElement()
        {
            // The averaging calls only getValueAt and setValueAt, so the members here that return
            // null or throw NotSupportedException are never reached.
            public DataArrayFunctionInvoker getDataSource() { return null; }
            public void setDataSource( DataArrayFunctionInvoker value ) { throw new com.belnevo.sfxnet.internal.NotSupportedException( "IDataElement.setDataSource" ); }
            public boolean isReadOnly() { return !values.isEditable(); }
            public boolean isShared() { return values.isShared(); }
            public void setShared( boolean value ) { values.setShared( value ); }
            public double getItemDouble( int index ) { return values.getItemDouble( index ); }
            public void setItemDouble( int index, double value ) { values.setItemDouble( index, value ); }
            // i goes to the store's first index and j to its second, matching the (series, point)
            // order that the averaging uses.
            public double getValueAt( int i, int j ) { return values.getValue( i, j ); }
            public void setValueAt( int i, int j, double value ) { values.setValue( i, j, value ); }
            public void Clear() { values.Clear(); }
            public int getLength( int ordinal ) { throw new com.belnevo.sfxnet.internal.NotSupportedException( "IDataElement.getLength" ); }
            public int getOffset( int ordinal ) { throw new com.belnevo.sfxnet.internal.NotSupportedException( "IDataElement.getOffset" ); }
        }, from, bar, total, isSimple, period, decimals );
    }
}
