package com.belnevo.pelvorix.server;

import com.belnevo.EventListener;
import com.belnevo.server.data.DataFieldCollection;
import com.belnevo.server.data.IDataAnalysisTransformer;
import com.belnevo.server.data.IDataSourceProvider;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.ListenerMap;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Represents a single analytical view.
 */
public class DataAnalysisView
{

    public DataAnalysisView()
    {
        // Routes through the wrapping constructor so that the new internal view gets its
        // back-reference.
        this(new com.belnevo.pelvorix.server.internal.DataAnalysisView());
    }

	/**
	 * Gets the collection of data fields available in the current view.
	 */
	public DataFieldCollection getDataFields()
	{
		return (DataFieldCollection)DataFieldCollection.Resolver.getAPIObject(this.internalView.getDataFields());
	}
	
	/**
	 * Gets or sets a data source.
	 */
	public IDataSourceProvider getDataSource()
	{
		return (IDataSourceProvider)IDataSourceProvider.Resolver.getAPIObject(this.internalView.getDataSourceProvider());
	}
	public void setDataSource(IDataSourceProvider value)
	{
		this.internalView.setDataSourceProvider((com.belnevo.server.internal.Data.IDataSourceProvider)IDataSourceProvider.Resolver.getNETObject(value));
	}
	
	/**
	 * Gets or sets a drill down view.
	 */
	public DataAnalysisView getDrillDownView()
	{
		return (DataAnalysisView)Resolver.getAPIObject(this.internalView.getDrillDownView());
	}
	public void setDrillDownView(DataAnalysisView value)
	{
		this.internalView.setDrillDownView((com.belnevo.pelvorix.server.internal.DataAnalysisView)Resolver.getNETObject(value));
	}
	
	/**
	 * Gets or sets an ID of a view.
	 */
	public String getID()
	{
		return this.internalView.getID();
	}
	public void setID(String value)
	{
		this.internalView.setID(value);
	}
	/**
	 * Gets or sets a user friendly view name.
	 */
	public String getName()
	{
		return this.internalView.getName();
	}
	public void setName(String value)
	{
		this.internalView.setName(value);
	}
	
	/**
	 * Gets the list of parameters available in the current view.
	 */
	public List<DataAnalysisViewParameter> getParameters()
	{
		return (List<DataAnalysisViewParameter>)com.belnevo.sfxnet.System.Collections.Generic.List.Resolver.toApiList(this.internalView.getParameters(), DataAnalysisViewParameter.Resolver.getResolver());
	}
	
	/**
	 * Gets a parent data view.
	 */
	public DataAnalysisView getParent()
	{
		return (DataAnalysisView)Resolver.getAPIObject(this.internalView.getParentView());
	}
	
	/**
	 * Gets data result transformer.
	 */
	public IDataAnalysisTransformer getTransformer()
	{
		return (IDataAnalysisTransformer)IDataAnalysisTransformer.Resolver.getAPIObject(this.internalView.getTransformer());
	}
	
	/**
	 * Determines whether an specified object is equal to the current object. 
	 * @param obj An object to compare with the current object.
	 * @return true if the specified object is equal to the current object; otherwise, false.
	 */
	public boolean equals(Object obj)
	{
		// The argument goes through the generic object resolver before the internal comparison,
		// and no DataAnalysisView type check is made here.
		return this.internalView.Equals(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(obj));
	}
	
	/**
	 * Saves the analysis view metadata to a stream.
	 * @param fileFormat A data analysis view file format.
	 * @param outStream A stream to write a metadata.
	 */
	public void export(FileFormat fileFormat, OutputStream outStream)
	{
		// A null format is rejected before its underlying value is read. The stream is not checked
		// here.
		if (fileFormat == null)
			throw new IllegalArgumentException();

		this.internalView.save(fileFormat.getUnderlyingValue(), DataStream.Resolver.getNETObject(outStream));
	}
	
	/** 
	 * Loads the analysis view metadata from a stream.
	 * @param fileFormat A data analysis view file format.
	 * @param inStream DataStream to read the metadata.
	 */
	public void Import(FileFormat fileFormat, InputStream inStream)
	{
		// A null format is rejected before its underlying value is read.
		if (fileFormat == null)
			throw new IllegalArgumentException();

		this.internalView.load(fileFormat.getUnderlyingValue(), DataStream.Resolver.getNETObject(inStream));
	}
	
	/** 
	 * Resets the ID property to its default value.
	 */
	public void resetID()
	{
		this.internalView.resetId();
	}
	
	/** 
	 * Resets the IsLoaded property to its default value.
	 */
	public void resetIsLoaded()
	{
		this.internalView.resetIsLoaded();
	}
	
	/** 
	 * Resets the Name property to its default value.
	 */
	public void resetName()
	{
		this.internalView.resetName();
	}
	
	/** 
	 * Returns the string representation of data analysis view.
	 * @return A string representation of data analysis view.
	 */
	public String toString()
	{
		return this.internalView.ToString();
	}

	
	/** 
	 * Occurs when the analysis view data is loaded from the data source.
	 */
	public void addLoadedListener(EventListener listener)
	{
		// Loaded listeners attach to the internal DataChanged event. The shared table maps each
		// listener to its delegate, so removal can find the one created on add.
		this.internalView.addDataChanged((EventHandler)EventHandler.Resolver.getNETObject(getLoadedHandlers(), listener));
	}
	public void removeLoadedListener(EventListener listener)
	{
		// The delegate has to be looked up while it is still in the table. Releasing first would
		// make this call build a new delegate that was never added, and the removal would miss.
		this.internalView.removeDataChanged((EventHandler)EventHandler.Resolver.getNETObject(getLoadedHandlers(), listener));
		this.releaseLoadedListener(listener);
	}

    protected com.belnevo.pelvorix.server.internal.DataAnalysisView internalView = null;

    public DataAnalysisView(com.belnevo.pelvorix.server.internal.DataAnalysisView obj)
    {
        this.internalView = obj;
        // The back-reference makes Resolver.getAPIObject return this same view for the same
        // internal view.
        obj.mApiObject = this;
    }


	/**
	 * Maps between API views and the internal view objects.
	 */
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(DataAnalysisView.class, com.belnevo.pelvorix.server.internal.DataAnalysisView.class);
		}

		public static Object getNETObject(Object obj)
		{
			if(obj == null)
				return null;

			if (obj instanceof DataAnalysisView)
				return (Object)((DataAnalysisView)obj).internalView;

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object obj)
		{
			if(obj == null)
				return null;

			// An internal view that already has a wrapper returns it, so parent and drill-down
			// getters yield the same objects.
			if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisView && (Object)((com.belnevo.pelvorix.server.internal.DataAnalysisView)obj).mApiObject != null)
				return (Object)((com.belnevo.pelvorix.server.internal.DataAnalysisView)obj).mApiObject;

			if (obj instanceof com.belnevo.pelvorix.server.internal.DataAnalysisView)
				return new DataAnalysisView((com.belnevo.pelvorix.server.internal.DataAnalysisView)obj);

			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}

		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}

		private static ObjectResolver resolver = null;
		public static ObjectResolver getResolver()
		{
			if (resolver == null)
		        resolver = new Resolver();

			return resolver;
		}
	}

	/**
	 * Registers the view-to-internal type pair when the class is loaded.
	 */
	static 
	{
		Resolver.init();
	}

	// listener-to-delegate table so that removal finds the delegate created on add
	private ListenerMap<Object, EventHandler> loadedHandlers = null;
	private ListenerMap<Object, EventHandler> getLoadedHandlers()
	{
		// The table is created only when a listener is first added or removed.
		if (this.loadedHandlers == null)
			this.loadedHandlers = new ListenerMap<Object, EventHandler>();
		return this.loadedHandlers;
	}
	private void releaseLoadedListener(EventListener listener)
	{
		// Nothing was ever added, so there is nothing to release.
		if (this.loadedHandlers == null)
			return;

		this.loadedHandlers.removeKey(listener);
		// An emptied table is dropped. The next add creates a fresh one through getLoadedHandlers.
		if (this.loadedHandlers.isEmpty())
			this.loadedHandlers = null;
	}
}
