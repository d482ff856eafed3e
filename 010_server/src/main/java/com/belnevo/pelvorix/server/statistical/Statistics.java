/*
 * Exposes an internal statistics object through Java types, boxing and unboxing sfxnet Int32,
 * Boolean, String and culture values on every property call and mapping related objects through
 * their Resolvers. Change notifications use two parallel channels. Java listeners sit in a lazily
 * created list, and the first add registers one relay with the internal object, which calls back
 * dataChangedRely or studyChangedRely by name. Those methods fan out to every listener, and
 * removing the last listener unregisters the relay.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.Chart;
import com.belnevo.pelvorix.server.IExtension;
import com.belnevo.pelvorix.server.statistical.internal.ReflectedMethod;
import com.belnevo.pelvorix.server.statistical.internal.StudyEventArgs;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.StreamAdapter;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.EventObject;
import java.util.Locale;

public class Statistics implements IExtension
{
	static
	{
		Resolver.init();
	}
	
	// Maps between the public wrapper and the internal statistics object.
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(Statistics.class, com.belnevo.pelvorix.server.internal.Statistical.Statistics.class);
		}
		
		/**
		 * Returns the internal object the wrapper holds, not a copy; null maps to null and any
		 * other type throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			
			if (obj instanceof Statistics)
			{
				return ((Statistics)obj).statistics;
			}
			
			throw new IllegalArgumentException();
		}
		
		/**
		 * Builds a new wrapper on every call, so two calls for the same internal object give
		 * distinct wrappers that are unequal under == but equal through equals.
		 */
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
			{
				return null;
			}
			
			if (obj instanceof com.belnevo.pelvorix.server.internal.Statistical.Statistics)
			{
				return new Statistics((com.belnevo.pelvorix.server.internal.Statistical.Statistics)obj);
			}
			
			throw new IllegalArgumentException();
		}
	}
	
	public Statistics()
	{
		this(new com.belnevo.pelvorix.server.internal.Statistical.Statistics());
	}
	
	public Statistics(com.belnevo.pelvorix.server.internal.Statistical.Statistics statistics)
	{
		super();
		
		this.statistics = statistics;
	}
	
	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(statistics.toStringValue());
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Non-Statistics arguments, null included, are unequal; otherwise the result comes from
		// isEqual on the two internal objects.
		Statistics s = (obj instanceof Statistics) ? (Statistics)obj : null;
		
		if (s == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));
		}
		
		return statistics.isEqual(s.statistics);
	}
	
	public Chart getChart()
	{
		return (Chart)Chart.Resolver.getAPIObject(statistics.getChart());
	}
	
	public void setChart(Chart value)
	{
		statistics.setChart((com.belnevo.pelvorix.server.internal.Chart)Chart.Resolver.getNETObject(value));
	}
	
	public Galleries getGallery()
	{
		return (Galleries)Galleries.Resolver.getAPIObject(statistics.getGalleries());
	}

	public LegendBox getLegendBox()
	{
		return (LegendBox)LegendBox.Resolver.getAPIObject(statistics.getLegendBox());
	}
	
	public boolean isSampleData()
	{
		return com.belnevo.sfxnet.System.Boolean.toPrimitive(statistics.getSampleData());
	}
	
	public void setSampleData(boolean value)
	{
		statistics.setSampleData(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
	}
	
	public StudiesCollection getStudies()
	{
		return (StudiesCollection)StudiesCollection.Resolver.getAPIObject(statistics.getStudies());
	}
	
	public int getConfidence()
	{
		return Int32.toPrimitive(statistics.getConfidence());
	}
	
	public void setConfidence(int value)
	{
		statistics.setConfidence(Int32.fromPrimitive(value));
	}
	
	public int getSelectedSeries()
	{
		return Int32.toPrimitive(statistics.getSelectedSeries());
	}
	
	public void setSelectedSeries(int value)
	{
		statistics.setSelectedSeries(Int32.fromPrimitive(value));
	}
	
	public Locale getCulture()
	{
		// Reads getEffectiveCulture from the internal object, while setCulture writes through
		// setCulture, so the getter and setter go through different internal members.
		return CultureInfo.toLocale(statistics.getEffectiveCulture());
	}
	
	public void setCulture(Locale value)
	{
		statistics.setCulture(CultureInfo.fromLocale(value));
	}
	
	public CalculatorMulti getCalculators()
	{
		// Returns the pending calculators; getCalculatorsRaw below reads getCalculators instead.
		return (CalculatorMulti)CalculatorMulti.Resolver.getAPIObject(statistics.getPendingCalculators());
	}
	
	public CalculatorMulti getCalculatorsRaw()
	{
		return (CalculatorMulti)CalculatorMulti.Resolver.getAPIObject(statistics.getCalculators());
	}

	public boolean isFreeze()
	{
		return com.belnevo.sfxnet.System.Boolean.toPrimitive(statistics.getFrozen());
	}
	
	public void setFreeze(boolean value)
	{
		statistics.setFrozen(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
	}
	
	public int[] getIgnoredSeries()
	{
		// Copies element by element into a new int array of the same length, so an empty internal
		// array gives an empty result and writes to the returned array do not reach the internal
		// object.
		Int32[] value = statistics.getIgnoredSeries();
		int[] results = new int[value.length];
		
		// The loop counter is an Int32 advanced by Int32.increment, and mValue reads its primitive
		// value for the comparison and the array index.
		for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(value.length)).mValue; Int32.increment(i))
		{
			results[i.mValue] = Int32.toPrimitive(value[i.mValue]);
		}
		
		return results;
	}
	
	public void setIgnoredSeries(int[] value)
	{
		// A null array throws NullPointerException here, before the internal object is touched;
		// otherwise each int is boxed into an Int32 and the whole array is passed at once.
		Int32[] netValue = new Int32[value.length];
		
		for (Int32 i = new Int32(0); Int32.lessThan(i, new Int32(value.length)).mValue; Int32.increment(i))
		{
			netValue[i.mValue] = Int32.fromPrimitive(value[i.mValue]);
		}
		
		statistics.setIgnoredSeries(netValue);
	}
	
	public boolean isAutoSelectSeries()
	{
		return com.belnevo.sfxnet.System.Boolean.toPrimitive(statistics.getAutoSelectSeries());
	}
	
	public void setAutoSelectSeries(boolean value)
	{
		statistics.setAutoSelectSeries(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
	}
	
	public boolean isEnableViewState()
	{
		return com.belnevo.sfxnet.System.Boolean.toPrimitive(statistics.isTransient());
	}
	
	public void setEnableViewState(boolean value)
	{
		statistics.setIgnoreUpdates(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value));
	}
	
	public void saveState(java.io.OutputStream state)
	{
		statistics.loadFrom(StreamAdapter.fromOutputStream(state));
	}

	public void loadState(java.io.InputStream state)
	{
		statistics.saveTo(StreamAdapter.fromInputStream(state));
	}
	
	public int getCommandID(StatisticsCommandId cmd)
	{
		// A command that Underlying.equal reports equal to null is rejected with
		// IllegalArgumentException. Otherwise its int value, 0 for LEGEND_BOX, is wrapped in the
		// internal Underlying type and the returned Int32 is unboxed.
		if (com.belnevo.pelvorix.server.internal.Statistical.StatisticsCommandId.Underlying.equal(cmd, (com.belnevo.pelvorix.server.internal.Statistical.StatisticsCommandId.Underlying)null).mValue)
		{
			throw new IllegalArgumentException();
		}
		
		return Int32.toPrimitive(statistics.getCommandId(new com.belnevo.pelvorix.server.internal.Statistical.StatisticsCommandId.Underlying(StatisticsCommandId.getUnderlyingValue(cmd))));
	}
	
	public interface DataChangedListener extends EventListener
	{
		public void dataChangedEventHandler(EventObject evt);
	}
	
	/**
	 * Created lazily by getDataChangedListenerList and reset to null when the last listener is
	 * removed.
	 */
	private ArrayList<DataChangedListener> dataChangedListenerList = (ArrayList<DataChangedListener>)null;
	
	protected ArrayList<DataChangedListener> getDataChangedListenerList()
	{
		if(dataChangedListenerList == null)
		{
			dataChangedListenerList = new ArrayList<DataChangedListener>();
		}
		
		return dataChangedListenerList;
	}
	
	public DataChangedListener[] getDataChangedListeners()
	{
		// Returns a copy, so dispatch loops over a snapshot, and listeners added or removed during
		// an event do not change the current round.
		return getDataChangedListenerList().toArray(new DataChangedListener[0]);
	}

	// Called by name through the handler registered in addDataChangedListener.
	public void dataChangedRely(com.belnevo.sfxnet.System.Object sender, EventArgs e)
	{
		for(final Statistics.DataChangedListener listener : getDataChangedListeners() )
		{
			// Each listener receives its own EventObject, built from the converted sender and the
			// original arguments.
			listener.dataChangedEventHandler(EventArgs.toEventObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
		}
	}
	
	private com.belnevo.pelvorix.server.internal.Statistical.Statistics.EventHandler dataChangedRelay = (com.belnevo.pelvorix.server.internal.Statistical.Statistics.EventHandler)null;
	
	public void addDataChangedListener(DataChangedListener listener)
	{
		// Duplicates are kept, so a listener added twice is called twice per event, and each
		// remove call drops only one occurrence.
		getDataChangedListenerList().add(listener);

		if(com.belnevo.pelvorix.server.internal.Statistical.Statistics.EventHandler.equal(dataChangedRelay, (com.belnevo.pelvorix.server.internal.Statistical.Statistics.EventHandler)null).mValue)
		{
			// The relay refers to dataChangedRely only through this string, so the compiler does
			// not check that the name still matches the method.
			dataChangedRelay = new com.belnevo.pelvorix.server.internal.Statistical.Statistics.EventHandler(this, new com.belnevo.sfxnet.System.String("dataChangedRely"));
		
			statistics.addChangedHandler(dataChangedRelay);
		}
	}
	
	public void removeDataChangedListener(DataChangedListener listener)
	{
		getDataChangedListenerList().remove(listener);

		// Once the list is empty, the relay is unregistered and both fields are cleared, so the
		// next add registers a fresh relay. If the list was already empty, removeChangedHandler is
		// still called with the stored relay, which may be null.
		if(Int32.equal(new Int32(getDataChangedListeners().length), new Int32(0)).mValue)
		{
			statistics.removeChangedHandler(dataChangedRelay);
			dataChangedRelay =(com.belnevo.pelvorix.server.internal.Statistical.Statistics.EventHandler)null;
			dataChangedListenerList = (ArrayList<DataChangedListener>)null;
		}
	}
	
	private ArrayList<StudyChangedListener> studyChangedListenerList = (ArrayList<StudyChangedListener>)null;
	
	protected ArrayList<StudyChangedListener> getStudyChangedListenerList()
	{
		if(studyChangedListenerList == null)
		{
			studyChangedListenerList = new ArrayList<StudyChangedListener>();
		}
		
		return studyChangedListenerList;
	}
	
	public StudyChangedListener[] getStudyChangedListeners()
	{
		return getStudyChangedListenerList().toArray(new StudyChangedListener[0]);
	}

	// Called by name through the handler registered in addStudyChangedListener.
	public void studyChangedRely(com.belnevo.sfxnet.System.Object sender, StudyEventArgs e)
	{
		for(final StudyChangedListener listener : getStudyChangedListeners() )
		{
			// StudyChangedEvent.Resolver builds the event from the converted sender and the
			// internal StudyEventArgs, once per listener.
			listener.studyChangedEventHandler((StudyChangedEvent)StudyChangedEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), e));
		}
	}
	
	private ReflectedMethod studyChangedRelay = (ReflectedMethod)null;
	
	public void addStudyChangedListener(StudyChangedListener listener)
	{
		getStudyChangedListenerList().add(listener);

		if(ReflectedMethod.equal(studyChangedRelay, (ReflectedMethod)null).mValue)
		{
			// Bound like the data relay, by this object and the name studyChangedRely, and
			// registered only when no study relay exists yet.
			studyChangedRelay = new ReflectedMethod(this, new com.belnevo.sfxnet.System.String("studyChangedRely"));
		
			statistics.addStudyHandler(studyChangedRelay);
		}
	}
	
	public void removeStudyChangedListener(StudyChangedListener listener)
	{
		getStudyChangedListenerList().remove(listener);

		if(Int32.equal(new Int32(getStudyChangedListeners().length), new Int32(0)).mValue)
		{
			statistics.removeStudyHandler(studyChangedRelay);
			studyChangedRelay =(ReflectedMethod)null;
			studyChangedListenerList = (ArrayList<StudyChangedListener>)null;
		}
	}

	/**
	 * The internal object that every member delegates to and that Resolver.getNETObject hands out
	 * directly; the constructor sets it.
	 */
	protected com.belnevo.pelvorix.server.internal.Statistical.Statistics statistics = (com.belnevo.pelvorix.server.internal.Statistical.Statistics)null;
}
