/*
 * Helpers that attach data fields to a chart and duplicate fields and analysis transformers.
 * Per-field chart settings live as a tag on the field and are created lazily by getChartSettings.
 * applyUsage reads the usage from those settings to decide whether the field becomes an X-axis
 * label or key label, a series value, an error field or a group field. Copies are made by writing
 * the object to an in-memory stream with a persist writer and reading it back, then setting links
 * such as owner or parent from the source; createCopy adds a unique id and display name on top of
 * this.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.DataFieldMappingCollection;
import com.belnevo.server.internal.StreamPersistReader;
import com.belnevo.server.internal.StreamPersistWriter;
import com.belnevo.server.internal.Data.BooleanDataField;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.DateTimeDataField;
import com.belnevo.server.internal.Data.IDataAnalysisTransformer;
import com.belnevo.server.internal.Data.ImageDataField;
import com.belnevo.server.internal.Data.Internal.IDataFieldEx;
import com.belnevo.server.internal.Data.NumericDataField;
import com.belnevo.server.internal.Data.ReferenceDataField;
import com.belnevo.server.internal.Data.TimeSpanDataField;
import com.belnevo.server.internal.Internal.IPersistReader;
import com.belnevo.server.internal.Internal.IPersistWriter;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentNullException;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.MemoryStream;

public final class DataFieldUtils extends com.belnevo.sfxnet.System.Object
{

    /**
     * Tag key under which getChartSettings stores and finds each field's
     * ExtendedDataFieldChartSettings.
     */
    private static final String PropertiesKey = "ChartDataFieldProperties";


    // binds the field to the chart according to its usage (resolved from the mappings when not set)
    public static void applyUsage (DataField dataField, Chart chart)
    {
        ExtendedDataFieldChartSettings properties = DataFieldUtils.getChartSettings(dataField);
        int usage = properties.getUsage();
        // A usage of 0 means none was set, so it is looked up from the mapping collection with
        // 2048 passed as the second argument. Any value not matched by a case below leaves the
        // chart unchanged.
        if (usage == 0)
            {
                usage = DataFieldMappingCollection.resolveUsage(dataField, 2048);
            }
        switch (usage)
            {
                case 1:
                    // An X-axis binding that is already changed is not overwritten.
                    if (!chart.getAxisX().getFieldBinding().isChanged())
                        {
                            chart.getAxisX().getFieldBinding().setLabel(dataField);
                            chart.getAxisX().setPosition(0);
                        }
                    break;
                case 2:
                    // A field whose id already matches a series is skipped.
                    if (chart.findSeriesById(dataField.getID()) == null)
                        {
                            // The new series goes at the current series count. Example: the data
                            // reports 2 series and the series list holds 1, so index 2 is used,
                            // the count becomes 3, and two SeriesAttributes are appended until the
                            // list has an item at index 2.
                            int seriesIndex = chart.getData().getSeries();
                            chart.getData().setSeries(seriesIndex + 1);
                            while (chart.getSeriesList().getCount() < seriesIndex + 1)
                                {
                                    chart.getSeriesList().add(new SeriesAttributes());
                                }
                            ((SeriesAttributes)chart.getSeriesList().getItem(seriesIndex)).getBindings().setDataField(dataField);
                            ((SeriesAttributes)chart.getSeriesList().getItem(seriesIndex)).getBindings().setGroupField(null);
                            // The color index is computed from the series position through a
                            // holder that the settings fill in.
                            ExtendedDataFieldChartSettings.ColorIndexHolder holder = 
                            		new ExtendedDataFieldChartSettings.ColorIndexHolder(seriesIndex);
                            DataFieldUtils.getChartSettings(dataField).computeColorIndex
                            		(holder);
                            int colorIndex = holder.colorIndex;
                        }
                    break;
                case 3:
                    // Error fields bind to the series of the related field when one is found,
                    // otherwise to the chart's global attributes.
                    SeriesAttributes _ser = chart.findSeriesById(properties.getRelatedFieldId());
                    if (_ser != null)
                        {
                            (_ser).getBindings().setErrorField(dataField);
                        }
                    else
                        {
                            chart.getGlobalAttributes().getBindings().setErrorField(dataField);
                        }
                    break;
                case 5:
                    // Unlike error fields, a group field with no matching series is not bound
                    // anywhere.
                    SeriesAttributes groupSeries = chart.findSeriesById(properties.getRelatedFieldId());
                    if (groupSeries != null)
                        {
                            (groupSeries).getBindings().setGroupField(dataField);
                        }
                    break;
                case 4:
                    if (!chart.getAxisX().getFieldBinding().isChanged())
                        {
                            // Key labels follow the same rule as plain labels: only an unchanged
                            // X-axis binding is set, and the axis position is set to 0.
                            chart.getAxisX().getFieldBinding().setKeyLabel(dataField);
                            chart.getAxisX().setPosition(0);
                        }
                    break;
            }
    }


    // copies the field by writing it to a stream and reading it back
    public static DataField copyField (DataField source)
    {
        DataField result = null;
        MemoryStream stream = new MemoryStream();
 try {
            IPersistWriter writer = new StreamPersistWriter(stream);
 try 
            {
                // Properties are applied to the source, with a throwaway DataItem over its own
                // MemoryStream, before the source is written.
                IPropertyManagerContainer.PropertyManagerArgs args = new IPropertyManagerContainer.PropertyManagerArgs(new DataItem(new MemoryStream()), 0, 0, false, false, false);
                ((IPropertyManagerContainer)source).applyProperties(args);
                boolean changed = args.modified;
                boolean rv = args.complete;
                writer.setRoot(source, "");
                writer.writeObject(null, source, null);

            } finally
                                        {
                                            // Closing in finally releases the writer even when
                                            // writing throws; the exception then propagates
                                            // unchanged.
                                            writer.close();
                                        }
        } catch ( Throwable writeError ) { 

                
                    throw writeError;
                    
        } 
        // The stream is rewound to the start, or the reader would begin at the end of what was
        // written.
        stream.setPosition(0L);
 try {
            IPersistReader reader = new StreamPersistReader(stream);
 try 
            {
                // Types are resolved against the assembly that defines Chart, and the reader takes
                // the source as root, matching the writer.
                reader.setAssemblyName(Type.fromClass(Chart.class).getAssembly().getFullName());
                reader.setRoot(source, "");
                IPersistReader.ObjectProperty dummy = new IPersistReader.ObjectProperty(null, null, null, false);
                result = (DataField)reader.readObject(dummy);
                boolean fallback = dummy.loaded;

            } finally
                                        {
                                            reader.close();
                                        }
        } catch ( Throwable ex ) { 

                
                    throw ex;
                    
        } 
        stream.close();

        // Owner and tags are set from the source, and onLoad runs last, after those links are in
        // place.
        result.setOwner(source.getOwner());
        ((IDataFieldEx)result).setTags(((IDataFieldEx)source).getTags());
        ((IPropertyManagerContainer)result).onLoad();
        return result;
    }


    // clones the transformer through a stream and restores references that were not read back
    public static IDataAnalysisTransformer cloneTransformer (IDataAnalysisTransformer source)
    {
        IDataAnalysisTransformer result = null;
 try {
            MemoryStream initializeStream = new MemoryStream();
 try 
            {
                // Properties are applied to the source through a stream that the finally block
                // disposes as soon as this step ends.
                IPropertyManagerContainer.PropertyManagerArgs args = new IPropertyManagerContainer.PropertyManagerArgs(new DataItem(initializeStream), 0, 0, false, false, false);
                ((IPropertyManagerContainer)source).applyProperties(args);
                boolean b = args.modified;
                boolean rv = args.complete;

            } finally
                                        {
                                            initializeStream.dispose();
                                        }
            Throwable e = null;

        } catch ( Throwable initializeError ) { 
                throw initializeError;
                 
        } 
 try {
            // The outer finally disposes this stream whether writing or reading succeeds or fails.
            MemoryStream stream = new MemoryStream();
 try {
 try {
                IPersistWriter writer = new StreamPersistWriter(stream);
 try 
                {
                    writer.setRoot((com.belnevo.sfxnet.System.Object)source, "");
                    writer.writeObject(null, (com.belnevo.sfxnet.System.Object)source, null);

                } finally
                                            {
                                                writer.close();
                                            }
            } catch ( Throwable ex ) { 

                
                        throw ex;
                        
            } 
            // Rewinds the written data so the reader starts from its first byte.
            stream.setPosition(0L);
 try 
            {
                IPersistReader reader = new StreamPersistReader(stream);
 try 
                {
                    reader.setAssemblyName(Type.fromClass(Chart.class).getAssembly().getFullName());
                    reader.setRoot((com.belnevo.sfxnet.System.Object)source, "");
                    IPersistReader.ObjectProperty dummy = new IPersistReader.ObjectProperty(null, null, null, false);
                    result = (IDataAnalysisTransformer)reader.readObject(dummy);
                    boolean fallback = dummy.loaded;

                } finally
                                            {
                                                reader.close();
                                            }
            } catch ( Throwable exc ) { 

                
                    throw exc;
                    
            } 

        } finally
                                    {
                                        stream.dispose();
                                    }
        } catch ( Throwable copyError ) { 
                throw copyError;
        } 
        // Each of parent, source fields, site and context is copied from the source only when the
        // read-back transformer has none, so values that did come through the stream are kept.
        if (source.getParent() != null && result.getParent() == null)
            {
                result.setParent(source.getParent());
            }
        if (source.getSourceFields() != null && result.getSourceFields() == null)
            {
                result.setSourceFields(source.getSourceFields());
            }
        if (source.getSite() != null && result.getSite() == null)
            {
                result.setSite(source.getSite());
            }
        if (source.getContext() != null && result.getContext() == null)
            {
                result.setContext(source.getContext());
            }
        return result;
    }


    // copies the field under the first " Copy <n>" id not yet used in the collection
    public static DataField createCopy (DataField field, DataFieldCollection dataFields)
    {
        // Numbering starts at 1 and climbs until the id is free. Example: with id Sales and Sales
        // Copy 1 already in the collection, the loop tries Sales Copy 2. The display name gets the
        // same number even if that name is taken.
        int index = 1;
        DataField copy = DataFieldUtils.copyField(field);
        copy.setID(com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.valueOf(field.getID()),
                com.belnevo.sfxnet.System.String.valueOf(" Copy "), Int32.valueOf(index)).mValue);
        copy.setDisplayName(com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.valueOf(field.getDisplayName()),
                com.belnevo.sfxnet.System.String.valueOf(" Copy "), Int32.valueOf(index)).mValue);
        while (dataFields.findById(copy.getID()) != null)
            {
                copy.setID(com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.valueOf(field.getID()),
                        com.belnevo.sfxnet.System.String.valueOf(" Copy "), Int32.valueOf(++index)).mValue);
                copy.setDisplayName(com.belnevo.sfxnet.System.String.concat(com.belnevo.sfxnet.System.String.valueOf(field.getDisplayName()),
                        com.belnevo.sfxnet.System.String.valueOf(" Copy "), Int32.valueOf(index)).mValue);
            }
        // Clears the preferred color index in the copy's chart settings, which are created here if
        // the copy has none yet.
        DataFieldUtils.getChartSettings(copy).resetPreferredColorIndex();
        return copy;
    }


    /**
     * Returns the same settings object on every call for a given field: it is created on the first
     * call and stored as a tag under PropertiesKey. A null field throws ArgumentNullException
     * naming dataField.
     */
    public static ExtendedDataFieldChartSettings getChartSettings (DataField field)
    {
        if (field == null)
            throw new ArgumentNullException("dataField");
        ExtendedDataFieldChartSettings settings = (ExtendedDataFieldChartSettings)((IDataFieldEx)field).getTag(DataFieldUtils.PropertiesKey);
        if (settings == null)
            {
                settings = new ExtendedDataFieldChartSettings(field);
                ((IDataFieldEx)field).setTag(DataFieldUtils.PropertiesKey, settings);
            }
        return settings;
    }


    public static int getFieldKind (DataField field)
    {
        // The kinds are 1 numeric, 2 date-time, 3 time span, 4 boolean, 5 reference and 6 image; a
        // null field or any other type gives 0.
        int fieldKind = 0;
        if ((Object) field instanceof NumericDataField)
            fieldKind = 1;
        else if ((Object) field instanceof DateTimeDataField)
            fieldKind = 2;
        else if ((Object) field instanceof TimeSpanDataField)
            fieldKind = 3;
        else if ((Object) field instanceof BooleanDataField)
            fieldKind = 4;
        else if ((Object) field instanceof ReferenceDataField)
            fieldKind = 5;
        else if ((Object) field instanceof ImageDataField)
            fieldKind = 6;
        return fieldKind;
    }


public static Assembly GetAssembly()
{
    // Creates a new assembly object each time it is called.
    return new PelvoRix_WebForms_8();
}
}
