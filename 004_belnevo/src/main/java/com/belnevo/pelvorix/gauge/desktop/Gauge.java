/*
 * Abstract public gauge that forwards each property to a wrapped internal gauge held in the
 * inherited gauge field, converting values with Resolver helpers. Seven listener groups share one
 * pattern: a lazily created list, a relay method that snapshots the list and calls each listener
 * with a converted event, and one bridge handler. That handler is attached to the internal gauge
 * when a listener is added while none is held, and detached when the count reaches zero. The
 * nested Resolver maps objects across the two sides by trying four concrete gauge types in order.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.ValueChangeOwner;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public abstract class Gauge extends BaseGauge implements ValueChangeOwner, java.io.Serializable {

	/**
	 * The wrapped internal gauge is handed to BaseGauge; every accessor below casts that stored
	 * field back to the internal Gauge type.
	 */
	public Gauge(com.belnevo.pelvorix.gauge.desktop.internal.Gauge wrapped) {
		super(wrapped);
	}

	/**
	 * Uses the internal getOrCreateIndicator, so reading the property may create an indicator on
	 * the wrapped gauge before it is converted to its API wrapper.
	 */
	public Indicator getMainIndicator() {
		return (Indicator) Indicator.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).getOrCreateIndicator());
	}

	/**
	 * The API indicator is unwrapped through Indicator.Resolver, which gives null for a null
	 * argument before the internal setter is called.
	 */
	public void setMainIndicator(Indicator value) {
		((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).setIndicator((com.belnevo.pelvorix.gauge.desktop.internal.Indicator) Indicator.Resolver.getNETObject(value));
	}

	/**
	 * The internal main value is converted to its API form, so the result's Java type depends on
	 * what the wrapped gauge holds.
	 */
	public Object getMainValue() {
		return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).getMainValue());
	}

	/**
	 * Goes through setMainValueInternal; the double overload at the end of the class takes the
	 * same path without the object resolver.
	 */
	public void setMainValue(Object value) {
		((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).setMainValueInternal(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value));
	}

	/**
	 * Reads the raw mValue of the internal shadow wrapper and looks up the matching ShadowEffect
	 * constant.
	 */
	public ShadowEffect getShadow() {
		return ShadowEffect.getEnumValue(((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).getShadow().mValue);
	}

	/**
	 * Converts the enum to its underlying value and wraps it in a new internal
	 * ShadowEffect.Underlying for each call.
	 */
	public void setShadow(ShadowEffect value) {
		((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).setShadow(new com.belnevo.pelvorix.gauge.desktop.internal.ShadowEffect.Underlying(ShadowEffect.getUnderlyingValue(value)));
	}

	/**
	 * Reads the internal tag value rather than getValue, so it can differ from the result of
	 * getValue.
	 */
	public Object getDisplayedValue() {
		return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).getTagValue());
	}

	public Object getValue() {
		return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).getValue());
	}

	/**
	 * The double is boxed into the internal Double type and passed to the same internal setValue
	 * that the Object overload uses.
	 */
	public void setValue(double value) {
		((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).setValue(com.belnevo.sfxnet.System.Double.valueOf(value));
	}

	public void setValue(Object value) {
		((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).setValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value));
	}

	/**
	 * Casts the internal value to the internal Double type, so a ClassCastException is thrown when
	 * the gauge holds any other kind of value.
	 */
	public double getValueAsDouble() {
		return com.belnevo.sfxnet.System.Double.toJava((com.belnevo.sfxnet.System.Double) ((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).getValue());
	}

	/**
	 * Uses the separate internal getDoubleValue and setDoubleValue pair, not getValue and
	 * setValue.
	 */
	public double getNumericalValue() {
		return com.belnevo.sfxnet.System.Double.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).getDoubleValue());
	}

	public void setNumericalValue(double value) {
		((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).setDoubleValue(com.belnevo.sfxnet.System.Double.valueOf(value));
	}

	/**
	 * The argument goes to the internal formatValue and the result comes back as a Java String;
	 * the gauge's own value is not read here.
	 */
	public String formatValue(Object value) {
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).formatValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value)));
	}
	//region Implementation of ValueChange
	private ArrayList<ValueChangedListener> underlyingValueChangedListeners = (ArrayList) null;
	/**
	 * Bridge handler for the first changed-handler group; it stays null while no listener is
	 * registered in that group.
	 */
	private com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2
			underlyingValueChangedEvent = (com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2) null;

	/**
	 * Creates the list on first use, because removing the last listener sets the field back to
	 * null.
	 */
	protected ArrayList<ValueChangedListener> underlyingValueChangedListenerList() {
		if (underlyingValueChangedListeners == null) {
			underlyingValueChangedListeners = new ArrayList<ValueChangedListener>();
		}
		return underlyingValueChangedListeners;
	}

	/**
	 * Returns a copy, so callers and relay loops are not affected by later add or remove calls.
	 */
	public ValueChangedListener[] getImplListeners() {
		return (ValueChangedListener[]) underlyingValueChangedListenerList().toArray(new ValueChangedListener[0]);
	}
	/**
	 * Relay named by string in the bridge handler below. It iterates a snapshot, so listeners that
	 * add or remove listeners during dispatch change only later events.
	 */
	public void implRely(com.belnevo.sfxnet.System.Object sender, EventArgs args) {
		ValueChangedListener[] list = getImplListeners();
		for (ValueChangedListener listener : list) {
			listener.valueChangedEventHandler(com.belnevo.sfxnet.System.EventArgs.toEventObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
		}
	}
	/**
	 * ArrayList allows duplicates, so a listener added twice is called twice per event; a single
	 * remove takes out only one occurrence.
	 */
	public void addUnderlyingValueChangedListener(ValueChangedListener listener) {
		underlyingValueChangedListenerList().add(listener);
		// Only the first listener creates the bridge, so the internal gauge holds at most one
		// handler for this group however many listeners are added.
		if (com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2.areEqual(underlyingValueChangedEvent, null).mValue) {
			underlyingValueChangedEvent = new com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2(this, new com.belnevo.sfxnet.System.String("implRely"));
			((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) gauge).addChangedHandler(underlyingValueChangedEvent);
		}
	}

	/**
	 * Once the count reaches zero, the bridge is detached and both fields are reset, so the next
	 * add builds and attaches a fresh handler. Calling this with nothing ever registered also
	 * reaches that branch, with a null handler.
	 */
	public void removeUnderlyingValueChangedListener(ValueChangedListener listener) {
		underlyingValueChangedListenerList().remove(listener);
		if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getImplListeners().length),
				new com.belnevo.sfxnet.System.Int32(0)).mValue) {
			((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) gauge).removeChangedHandler(underlyingValueChangedEvent);
			// Clearing the handler field is what lets a later add pass the null check and attach
			// again.
			underlyingValueChangedEvent = (com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2) null;
			underlyingValueChangedListeners = (ArrayList) null;
		}
	}

	/**
	 * Listeners for main value changes. They use their own bridge, attached through the same
	 * internal addChangedHandler as the group above, so the internal gauge can hold two changed
	 * handlers at once.
	 */
	private ArrayList<ValueChangedListener> mainValueChangedListeners = (ArrayList) null;
	private com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2
			mainValueChangedEvent = (com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2) null;

	protected ArrayList<ValueChangedListener> mainValueChangedListenerList() {
		if (mainValueChangedListeners == null) {
			mainValueChangedListeners = new ArrayList<ValueChangedListener>();
		}
		return mainValueChangedListeners;
	}
	public ValueChangedListener[] getMainValueChangedListeners() {
		return (ValueChangedListener[]) mainValueChangedListenerList().toArray(new ValueChangedListener[0]);
	}
	/**
	 * Relay named by the string in addMainValueChangedListener; each listener receives an event
	 * built from the sender's API object and the original args.
	 */
	public void mainValueChangedRely(com.belnevo.sfxnet.System.Object sender, EventArgs args) {
		ValueChangedListener[] list = getMainValueChangedListeners();
		for (ValueChangedListener listener : list) {
			listener.valueChangedEventHandler(com.belnevo.sfxnet.System.EventArgs.toEventObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
		}
	}
	public void addMainValueChangedListener(ValueChangedListener listener) {
		mainValueChangedListenerList().add(listener);
		if (com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2.areEqual(mainValueChangedEvent,
				null).mValue) {
			mainValueChangedEvent = new com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2(this,
					new com.belnevo.sfxnet.System.String("mainValueChangedRely"));
			((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) gauge).addChangedHandler(mainValueChangedEvent);
		}
	}

	/**
	 * Same teardown as the first group, using this group's own handler field and list.
	 */
	public void removeMainValueChangedListener(ValueChangedListener listener) {
		mainValueChangedListenerList().remove(listener);
		if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getMainValueChangedListeners().length),
				new com.belnevo.sfxnet.System.Int32(0)).mValue) {
			((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) gauge).removeChangedHandler(mainValueChangedEvent);
			mainValueChangedEvent = (com.belnevo.pelvorix.gauge.desktop.internal.ValueChangedHandler2) null;
			mainValueChangedListeners = (ArrayList) null;
		}
	}

	/**
	 * Indicator listener group wired to the internal gauge's addValueChangedHandler2 and
	 * removeValueChangedHandler2 pair, with events of type IndicatorEventArgs.
	 */
	private ArrayList<IndicatorListener> valueChangedListeners =	(ArrayList) null;
	private com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventHandler valueChangedEvent = (com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventHandler) null;

	protected ArrayList<IndicatorListener> valueChangedListenerList() {
		if (valueChangedListeners == null) {
			valueChangedListeners = new ArrayList<IndicatorListener>();
		}
		return valueChangedListeners;
	}

	public IndicatorListener[] getValueChangedListeners() {
		return (IndicatorListener[]) valueChangedListenerList().toArray(new IndicatorListener[0]);
	}

	/**
	 * Each listener gets its own IndicatorEvent, built by IndicatorEvent.Resolver from the
	 * sender's API object and the internal args.
	 */
	public void valueChangedRely(com.belnevo.sfxnet.System.Object sender, com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventArgs args) {
		IndicatorListener[] listeners = getValueChangedListeners();
		for (IndicatorListener listener : listeners) {
			listener.indicatorEventHandler((IndicatorEvent) IndicatorEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
		}
	}

	/**
	 * The bridge names valueChangedRely by string; renaming that method without updating the
	 * string leaves the two names out of step.
	 */
	public void addValueChangedListener(IndicatorListener listener) {
		valueChangedListenerList().add(listener);
		if (com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventHandler.areEqual(valueChangedEvent, null).mValue) {
			valueChangedEvent = new com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventHandler(this,
					new com.belnevo.sfxnet.System.String("valueChangedRely"));
			((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) gauge).addValueChangedHandler2(valueChangedEvent);
		}
	}

	/**
	 * At zero listeners, detaches through removeValueChangedHandler2, the counterpart of the add
	 * call.
	 */
	public void removeValueChangedListener(IndicatorListener listener) {
		valueChangedListenerList().remove(listener);
		if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getValueChangedListeners().length),
				new com.belnevo.sfxnet.System.Int32(0)).mValue) {
			((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) gauge).removeValueChangedHandler2(valueChangedEvent);
			valueChangedEvent = (com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventHandler) null;
			valueChangedListeners = (ArrayList) null;
		}
	}

	/**
	 * Range listener group. Its bridge is attached through the internal addMouseDownHandler and
	 * detached through removeMouseDownHandler.
	 */
	private ArrayList<RangeListener> rangeEnteredListeners = (ArrayList) null;
	private com.belnevo.pelvorix.gauge.desktop.internal.RangeEventHandler rangeEnteredEvent = (com.belnevo.pelvorix.gauge.desktop.internal.RangeEventHandler) null;

	protected ArrayList<RangeListener> rangeEnteredListenerList() {
		if (rangeEnteredListeners == null) {
			rangeEnteredListeners = new ArrayList<RangeListener>();
		}
		return rangeEnteredListeners;
	}

	public RangeListener[] getRangeEnteredListeners() {
		return (RangeListener[]) rangeEnteredListenerList().toArray(new RangeListener[0]);
	}
	/**
	 * Converts each NativeRangeEvent into a RangeEvent with RangeEvent.Resolver, once per
	 * listener.
	 */
	public void rangeEnteredRely(com.belnevo.sfxnet.System.Object sender, com.belnevo.pelvorix.gauge.desktop.internal.NativeRangeEvent args) {
		RangeListener[] listeners = getRangeEnteredListeners();
		for (RangeListener listener : listeners) {
			listener.rangeEventHandler((RangeEvent) RangeEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
		}
	}
	public void addRangeEnteredListener(RangeListener listener) {
		rangeEnteredListenerList().add(listener);
		if (com.belnevo.pelvorix.gauge.desktop.internal.RangeEventHandler.areEqual(rangeEnteredEvent, null).mValue) {
			// The string must match rangeEnteredRely above; the handler is attached with
			// addMouseDownHandler.
			rangeEnteredEvent = new com.belnevo.pelvorix.gauge.desktop.internal.RangeEventHandler(this, new com.belnevo.sfxnet.System.String("rangeEnteredRely"));
			((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) gauge).addMouseDownHandler(rangeEnteredEvent);
		}
	}
	public void removeRangeEnteredListener(RangeListener listener) {
		rangeEnteredListenerList().remove(listener);
		if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getRangeEnteredListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
			((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) gauge).removeMouseDownHandler(rangeEnteredEvent);
			rangeEnteredEvent = (com.belnevo.pelvorix.gauge.desktop.internal.RangeEventHandler) null;
			rangeEnteredListeners = (ArrayList) null;
		}
	}

	/**
	 * Second range listener group, wired through the internal addMouseUpHandler and
	 * removeMouseUpHandler pair.
	 */
	private ArrayList<RangeListener> rangeLeftListeners = (ArrayList) null;
	private com.belnevo.pelvorix.gauge.desktop.internal.RangeEventHandler rangeLeftEvent = (com.belnevo.pelvorix.gauge.desktop.internal.RangeEventHandler) null;

	protected ArrayList<RangeListener> rangeLeftListenerList() {
		if (rangeLeftListeners == null) {
			rangeLeftListeners = new ArrayList<RangeListener>();
		}
		return rangeLeftListeners;
	}

	public RangeListener[] getRangeLeftListeners() {
		return (RangeListener[]) rangeLeftListenerList().toArray(new RangeListener[0]);
	}

	public void rangeLeftRely(com.belnevo.sfxnet.System.Object sender, com.belnevo.pelvorix.gauge.desktop.internal.NativeRangeEvent args) {
		RangeListener[] listeners = getRangeLeftListeners();
		for (RangeListener listener : listeners) {
			listener.rangeEventHandler((RangeEvent) RangeEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
		}
	}

	public void addRangeLeftListener(RangeListener listener) {
		rangeLeftListenerList().add(listener);
		if (com.belnevo.pelvorix.gauge.desktop.internal.RangeEventHandler.areEqual(rangeLeftEvent, null).mValue) {
			// Names rangeLeftRely, so this group is dispatched separately from the mouse-down
			// group even though both use the same listener type.
			rangeLeftEvent = new com.belnevo.pelvorix.gauge.desktop.internal.RangeEventHandler(this, new com.belnevo.sfxnet.System.String("rangeLeftRely"));
			((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) gauge).addMouseUpHandler(rangeLeftEvent);
		}
	}

	public void removeRangeLeftListener(RangeListener listener) {
		rangeLeftListenerList().remove(listener);
		if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getRangeLeftListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
			((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) gauge).removeMouseUpHandler(rangeLeftEvent);
			rangeLeftEvent = (com.belnevo.pelvorix.gauge.desktop.internal.RangeEventHandler) null;
			rangeLeftListeners = (ArrayList) null;
		}
	}

	/**
	 * Indicator listener group attached through the internal addDragHandler and removeDragHandler
	 * pair.
	 */
	private ArrayList<IndicatorListener> draggingStartedListeners = (ArrayList) null;
	private com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventHandler draggingStartedEvent = (com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventHandler) null;

	protected ArrayList<IndicatorListener> draggingStartedListenerList() {
		if (draggingStartedListeners == null) {
			draggingStartedListeners = new ArrayList<IndicatorListener>();
		}
		return draggingStartedListeners;
	}
	public IndicatorListener[] getDraggingStartedListeners() {
		return (IndicatorListener[]) draggingStartedListenerList().toArray(new IndicatorListener[0]);
	}

	public void draggingStartedRely(com.belnevo.sfxnet.System.Object sender, com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventArgs args) {
		IndicatorListener[] listeners = getDraggingStartedListeners();
		for (IndicatorListener listener : listeners) {
			listener.indicatorEventHandler((IndicatorEvent) IndicatorEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
		}
	}
	public void addDraggingStartedListener(IndicatorListener listener) {
		draggingStartedListenerList().add(listener);
		if (com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventHandler.areEqual(draggingStartedEvent, null).mValue) {
			// Names draggingStartedRely and registers with addDragHandler; removal uses the
			// matching removeDragHandler.
			draggingStartedEvent = new com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventHandler(this, new com.belnevo.sfxnet.System.String("draggingStartedRely"));
			((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) gauge).addDragHandler(draggingStartedEvent);
		}
	}

	public void removeDraggingStartedListener(IndicatorListener listener) {
		draggingStartedListenerList().remove(listener);
		if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getDraggingStartedListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
			((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) gauge).removeDragHandler(draggingStartedEvent);
			draggingStartedEvent = (com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventHandler) null;
			draggingStartedListeners = (ArrayList) null;
		}
	}

	/**
	 * Indicator listener group attached through the internal addClickHandler and
	 * removeClickHandler pair.
	 */
	private ArrayList<IndicatorListener> draggingStoppedListeners = (ArrayList) null;
	private com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventHandler draggingStoppedEvent = (com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventHandler) null;

	protected ArrayList<IndicatorListener> draggingStoppedListenerList() {
		if (draggingStoppedListeners == null) {
			draggingStoppedListeners = new ArrayList<IndicatorListener>();
		}
		return draggingStoppedListeners;
	}

	public IndicatorListener[] getDraggingStoppedListeners() {
		return (IndicatorListener[]) draggingStoppedListenerList().toArray(new IndicatorListener[0]);
	}

	public void draggingStoppedRely(com.belnevo.sfxnet.System.Object sender, com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventArgs args) {
		IndicatorListener[] listeners = getDraggingStoppedListeners();
		for (IndicatorListener listener : listeners) {
			listener.indicatorEventHandler((IndicatorEvent) IndicatorEvent.Resolver.getAPIObject(com.belnevo.sfxnet.System.Object.getAPIObject(sender), args));
		}
	}

	public void addDraggingStoppedListener(IndicatorListener listener) {
		draggingStoppedListenerList().add(listener);
		if (com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventHandler.areEqual(draggingStoppedEvent, null).mValue) {
			// Names draggingStoppedRely and registers with addClickHandler; the remove method
			// detaches it with removeClickHandler.
			draggingStoppedEvent = new com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventHandler(this, new com.belnevo.sfxnet.System.String("draggingStoppedRely"));
			((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) gauge).addClickHandler(draggingStoppedEvent);
		}
	}

	public void removeDraggingStoppedListener(IndicatorListener listener) {
		draggingStoppedListenerList().remove(listener);
		if (com.belnevo.sfxnet.System.Int32.areEqual(new com.belnevo.sfxnet.System.Int32(getDraggingStoppedListeners().length), new com.belnevo.sfxnet.System.Int32(0)).mValue) {
			((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) gauge).removeClickHandler(draggingStoppedEvent);
			draggingStoppedEvent = (com.belnevo.pelvorix.gauge.desktop.internal.IndicatorEventHandler) null;
			draggingStoppedListeners = (ArrayList) null;
		}
	}

	/**
	 * Maps API gauges to internal gauges and back; init runs from the static block when Gauge is
	 * initialized.
	 */
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(Gauge.class, com.belnevo.pelvorix.gauge.desktop.internal.Gauge.class);
		}
		/**
		 * Tries HorizontalGauge, LinearGauge, RadialGauge and VerticalGauge in that order, and the
		 * first non-null result wins. If all four give null, IllegalArgumentException is thrown.
		 */
		public static Object getNETObject(Object obj) {
			if (obj == null) {
				return null;
			}
			Object result = (Object) null;
			// Each finally returns only when result is non-null. An exception from a resolver call
			// leaves result null, so it propagates and the remaining candidates are not tried.
			try {
				result = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.HorizontalGauge", obj);
			} finally {
				if (result != null) return result;
			}
			try {
				result = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.LinearGauge", obj);
			} finally {
				if (result != null) return result;
			}
			try {
				result = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.RadialGauge", obj);
			} finally {
				if (result != null) return result;
			}
			try {
				result = ObjectResolver.getNETObject("com.belnevo.pelvorix.gauge.desktop.VerticalGauge", obj);
			} finally {
				if (result != null) return result;
			}
			throw new IllegalArgumentException();
		}
		/**
		 * Mirror of getNETObject, passing both the API and the internal class name for each of the
		 * same four types in the same order.
		 */
		public static Object getAPIObject(Object obj) {
			if (obj == null) {
				return null;
			}
			Object result = (Object) null;
			try {
				result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.HorizontalGauge",
						"com.belnevo.pelvorix.gauge.desktop.internal.HorizontalGauge", obj);
			} finally {
				if (result != null) return result;
			}
			try {
				result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.LinearGauge",
						"com.belnevo.pelvorix.gauge.desktop.internal.LinearGauge", obj);
			} finally {
				if (result != null) return result;
			}
			try {
				result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.RadialGauge",
						"com.belnevo.pelvorix.gauge.desktop.internal.RadialGauge", obj);
			} finally {
				if (result != null) return result;
			}
			try {
				result = ObjectResolver.getAPIObject("com.belnevo.pelvorix.gauge.desktop.VerticalGauge",
						"com.belnevo.pelvorix.gauge.desktop.internal.VerticalGauge", obj);
			} finally {
				if (result != null) return result;
			}
			throw new IllegalArgumentException();
		}
	}
	static {
		Resolver.init();
	}

	/**
	 * Delegates to the internal gauge's toNetString and converts the result to a Java String.
	 */
	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String
				.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).toNetString());
	}

	@Override
	public boolean equals(Object obj) {
		// Null or a non-Gauge argument gives g == null, which returns false.
		Gauge g = (Gauge) (obj instanceof Gauge ? obj : (Gauge) null);
		if (g == null) {
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		}
		// Equality is decided by the internal gauges' netEquals, so two API wrappers around equal
		// internal gauges compare equal.
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).netEquals(g.gauge));
	}

	private static final long serialVersionUID = -412538474;

	/**
	 * Only the wrapped internal gauge is written, so listener lists and bridge handlers are not
	 * serialized and registrations do not survive a round trip.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge);
	}

	/**
	 * Restores the inherited gauge field from the stream. The listener fields keep their defaults,
	 * so the first add after deserialization attaches a new bridge.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		super.gauge = (com.belnevo.pelvorix.gauge.desktop.internal.Gauge) in.readObject();
	}

	/**
	 * Boxes the double straight into the internal Double type for setMainValueInternal, skipping
	 * the object resolver that the Object overload uses.
	 */
	public void setMainValue(double value) {
		((com.belnevo.pelvorix.gauge.desktop.internal.Gauge) this.gauge).setMainValueInternal(com.belnevo.sfxnet.System.Double.valueOf(value));
	}
}
