/*
 * Gives drawable gauge parts a visibility that can come from a parent, along with a layer index,
 * change listeners and storage of these values. isVisible checks three sources in turn: the
 * parent, when there is one and visibility was never set here; then the explicit value once
 * setVisible has run; and otherwise getDefaultVisible. setVisible notifies the listeners and asks
 * the owning gauge to rebuild its root node. persistProperties writes different property sets
 * depending on the serializer's User flag, and copyFrom, reset and Java serialization carry the
 * same fields.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Primitives;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.internal.AttributesSource;
import com.belnevo.pelvorix.gauge.desktop.internal.Viewable;
import com.belnevo.pelvorix.gauge.desktop.internal.Layoutable;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeState;
import com.belnevo.pelvorix.desktop.internal.Internal.PersFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.MethodDelegate;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class BaseViewable extends Object implements AttributesSource, Viewable, Layoutable, Persistable, Serializable {
	public BaseViewable()
	{
		// Field initializers have already run, so layerIndex changes from 0 to -1 here; -1 is also
		// the LayerIndex default in persistProperties.
		this.layerIndex.set(Int32.negate(new Int32(1)));
		this.visible = new Boolean(false);
		this.visibleModified = new Boolean(false);
	}

	/** @hide 
	@hide
	@return
	  */
	public AttributesSource getParent()
	{
		// Returns null here, so isVisibilityInherited is false unless a subclass supplies a
		// parent.
		return (AttributesSource) null;
	}

	private Boolean visible;

	// Initialized member variables.
	{
		this.visible = new Boolean(false);
	}

	/**
	 True if the object must be visible, false otherwise.
	  */
	public Boolean isVisible()
	{
		// Example: with no parent and visibleModified false, the result is getDefaultVisible(),
		// which is true here, even though visible holds false.
		if (this.isVisibilityInherited().mValue)
			return this.getParent().isVisible();
		else
		{
			if (this.visibleModified.mValue)
				return this.visible;
			else
				return this.getDefaultVisible();
		}
	}

	public void setVisible(
			Boolean value)
	{
		this.visible.set(value);
		// From now on isVisible uses the stored value and no longer inherits from a parent;
		// listeners are invoked only when at least one is registered, with this object as the
		// sender.
		this.visibleModified = new Boolean(true);

		if (MethodDelegate.isNotEqual(this.listeners, (MethodDelegate) null).mValue)
			this.listeners.dynamicInvoke(this, EventArgs.Empty);

		this.invalidateGauge();
	}

	private Boolean visibleModified;

	// Initialized member variables.
	{
		this.visibleModified = new Boolean(false);
	}

	public Boolean getDefaultVisible()
	{
		return new Boolean(true);
	}

	public abstract BaseGauge getGauge();

	public BaseGauge getGaugeRef()
	{
		return this.getGauge();
	}

	private Int32 layerIndex;

	// Initialized member variables.
	{
		this.layerIndex = new Int32(0);
	}

	/** @hide 
	@hide
	@return
	  */
	public Int32 getLayerIndex()
	{
		return this.layerIndex;
	}

	public void setLayerIndex(
			Int32 value)
	{
		this.layerIndex.set(value);
	}

	/** @hide 
	@hide
	  */
	public Boolean isVisibilityInherited()
	{
		return new Boolean(
					Object.isNotEqual(this.getParent(), (AttributesSource) null).mValue && Boolean.not(this.visibleModified).mValue);
	}

	/** @hide 
	@hide
	@return
	  */
	public Boolean ShouldSerializeVisible()
	{
		// Only a locally set value that differs from the default counts as worth serializing.
		return new Boolean(
					Boolean.not(this.isVisibilityInherited()).mValue && Boolean.notEqual(this.isVisible(), this.getDefaultVisible()).mValue);
	}

	/** @hide 
	@hide
	  */
	public void resetVisibility()
	{
		// Clearing the modified mark sends isVisible back to the parent or the default; the fresh
		// objects also detach any Boolean that isVisible returned earlier.
		this.visible = new Boolean(false);
		this.visibleModified = new Boolean(false);
	}

	/** @hide 
	@hide
	  */
	public void update()
	{
		this.invalidateGauge();
	}

	/** @hide 
	@hide
	  */
	public void invalidateGauge()
	{
		// Nothing happens while the part has no gauge.
		if (BaseGauge.isNotEqual(this.getGauge(), (BaseGauge) null).mValue)
			this.getGauge().rebuildRootNode();
	}

	/** @hide 
	@hide
	@return
	  */
	public Object getData()
	{
		if (BaseGauge.isNotEqual(this.getGauge(), (BaseGauge) null).mValue)
			return ((GaugeState) this.getGauge()).getData();
		else
			return (Object) null;
	}

	/** @hide 
	@hide
	@param autoValuesPersist
	@param serializer
	  */
	public void persist(
			Boolean autoValuesPersist,
			ObjectSerializer serializer)
	{
		this.persistProperties(autoValuesPersist.copy(), serializer);
	}

	/** @hide 
	@hide
	@param autoValuesPersist
	@param serializer
	  */
	protected void persistProperties(
			Boolean autoValuesPersist,
			ObjectSerializer serializer)
	{
		// The branch depends on whether the serializer's flags contain the User bit.
		if (PersFlags.Underlying.equal(PersFlags.Underlying.and(serializer.getPersFlags(), PersFlags.User.mUnderlyingValue), new PersFlags.Underlying(0)).mValue)
		{
			if (autoValuesPersist.mValue && this.visibleModified.mValue)
			{
				// The default passed is the opposite of the current value, so Visible never equals
				// its default here; when autoValuesPersist is true and no explicit value exists,
				// Visible is not persisted at all.
				ObjectSerializer.BooleanProperty d0 = new ObjectSerializer.BooleanProperty(
						new String("Visible"),
						this.visible,
						Boolean.not(this.visible));
				serializer.persistBoolean(d0).copy();
				this.visible.set(d0.value);
			}
			else if (Boolean.not(autoValuesPersist).mValue)
			{
				ObjectSerializer.BooleanProperty d0 = new ObjectSerializer.BooleanProperty(
						new String("Visible"),
						this.visible,
						new Boolean(false));
				// A true result from persistBoolean marks the value as explicitly set.
				Boolean visibleModified = serializer.persistBoolean(d0).copy();

				this.visible.set(d0.value);
				if (visibleModified.copy().mValue)
					this.visibleModified = new Boolean(true);
			}
		}
		else
		{
			// With the User bit set, the modified mark is stored before the value, and both
			// default to false.
			ObjectSerializer.BooleanProperty d0 = new ObjectSerializer.BooleanProperty(
					new String("VisibleModified"),
					this.visibleModified,
					new Boolean(false));
			serializer.persistBoolean(d0).copy();
			this.visibleModified.set(d0.value);

			ObjectSerializer.BooleanProperty d1 = new ObjectSerializer.BooleanProperty(
					new String("Visible"),
					this.visible,
					new Boolean(false));
			serializer.persistBoolean(d1).copy();
			this.visible.set(d1.value);
		}

		// LayerIndex is persisted in every branch, with default -1.
		ObjectSerializer.Int32Property c0 = new ObjectSerializer.Int32Property(
				new String("LayerIndex"),
				this.layerIndex,
				Int32.negate(new Int32(1)));
		serializer.persistInt32(c0).copy();
		this.layerIndex.set(c0.value);
	}

	/** @hide 
	@hide
	@param source
	@return
	  */
	@Override
	public Object copyFrom(Object source)
	{
		// source must be a BaseViewable; the listeners are not copied.
		super.copyFrom((BaseViewable) source);
		this.visible.set(((BaseViewable) source).visible);
		this.visibleModified.set(((BaseViewable) source).visibleModified);
		this.layerIndex.set(((BaseViewable) source).layerIndex);
		return this;
	}

	public void reset()
	{
		// Base fields are reset first, then initFields gives visibility and layer index fresh
		// objects.
		super.resetFields();
		this.initFields();
	}

	/** @hide 
	@hide
	  */
	public void initFields()
	{
		this.visible = new Boolean();
		this.visibleModified = new Boolean();
		this.layerIndex = new Int32();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}

	private static final long serialVersionUID = -1979964088l;

	private void writeObject(ObjectOutputStream s1) throws IOException
	{
		byte version = 1;

		s1.write(version);
		s1.writeObject(this.visible);
		s1.writeObject(this.visibleModified);
		s1.writeObject(this.layerIndex);
		// Listeners are written last, and readObject restores them only when the version byte is
		// above zero.
		s1.writeObject(this.listeners);
	}

	private void readObject(ObjectInputStream s1) throws IOException, ClassNotFoundException
	{
		byte version = s1.readByte();
		initFields();
		this.visible = (Boolean) s1.readObject();
		this.visibleModified = (Boolean) s1.readObject();
		this.layerIndex = (Int32) s1.readObject();
		if (version > 0)
			this.listeners = (MethodDelegate) s1.readObject();
	}

	public void addListener(
			MethodDelegate listener)
	{
		// All listeners share one MethodDelegate; the field starts null, and setVisible checks for
		// that before invoking.
		this.listeners = (MethodDelegate) MethodDelegate.combine(this.listeners, listener);
	}

	public void removeListener(
			MethodDelegate listener)
	{
		this.listeners = (MethodDelegate) MethodDelegate.remove(this.listeners, listener);
	}

	/**
	 Listeners notified when the visibility is set.
	  */
	private MethodDelegate listeners;

	// Initialized member variables.
	{
		this.listeners = (MethodDelegate) null;
	}
}
