/*
 * Presents one list element as a property whose value is the element itself, created with the
 * element's string form as its name and shown under its index. The constructor subscribes to every
 * property of the element, so a change to any of them raises this descriptor's value-changed event
 * and latches the changed flag that shouldSerializeValue reports. The overrides at the end route
 * the PropertyDescriptor members to the named methods above. writeObject and readObject store the
 * flag, element and index in one fixed order.
 */
package com.belnevo.pelvorix.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.BooleanAttribute;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.PropertyAttribute;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.internal.TypeDescriptor;
import com.belnevo.sfxnet.internal.ValueConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ListItemPropertyDescriptor extends PropertyDescriptor implements Serializable
{
	public ListItemPropertyDescriptor(Object component, Int32 itemIndex)
	{
		super(component.toNetString(), (PropertyAttribute[]) null);
		this.index.assign(itemIndex);
		this.component = component;
		ab_subscribe:
		{
		}
		// These subscriptions are tied to the element given here; setComponent replaces the held
		// element but does not move them.
		PropertyDescriptorCollection properties = TypeDescriptor.getProperties(this.component);
		try
		{
			// Re-raise changes of any of the item's own properties as a change of this descriptor
			Enumerator enumerator = properties.getEnumerator();
			while (Boolean.equal(enumerator.moveNext(), new Boolean(true)).mValue)
			{
				((PropertyDescriptor) enumerator.getCurrent()).addValueChanged(this.component, new MethodDelegate(this, new com.belnevo.sfxnet.System.String("OnItemPropertyChanged")));
			}
		}
		finally
		{
		}

	}

	private Boolean changed = new Boolean(false);

	private Object component = (com.belnevo.sfxnet.System.Object) null;

	private Int32 index = new Int32(0);

	public com.belnevo.sfxnet.System.String getIndexLabel()
	{
		// Formats the index in brackets with the current culture, so an index of 3 gives "[3]";
		// getDisplayName returns this.
		return com.belnevo.sfxnet.System.String.format(CultureInfo.getCurrentCulture(), new com.belnevo.sfxnet.System.String("[{0}]"), new Object[] { this.index });
	}

	@Override
	public Type getPropertyType()
	{
		// Like getItemType, reports the runtime type of the element held now, so the result
		// follows any setComponent call.
		return this.component.GetType();
	}

	public Type getItemType()
	{
		return this.component.GetType();
	}

	public Boolean getIsReadOnly()
	{
		return new Boolean(false);
	}

	public ValueConverter getTypeConverter()
	{
		// The runtime's converter of every type (TypeDescriptor.getConverter) is the plain one.
		return new ValueConverter();
	}

	@Override
	public Object getValue(Object object)
	{
		// The argument is ignored, and the result is always the held element.
		return this.component;
	}

	/**
	 * Bound by this exact name in the constructor's MethodDelegate, so renaming it breaks the
	 * subscription. It raises the event first and then sets changed, which stays set until
	 * resetFields, copyFrom or readObject replaces it.
	 */
	public void OnItemPropertyChanged(Object sender, EventArgs e)
	{
		this.onValueChanged(this.component, EventArgs.Empty);
		changed =  new Boolean(true);
	}

	public Boolean isChanged(Object component)
	{
		return this.changed;
	}

	public void setComponent(Object object, Object component)
	{
		this.component = component;
	}

	public Boolean canResetValue(Object component)
	{
		return new Boolean(false);
	}

	public void resetValue(Object component)
	{
	}

	protected void addChangeListeners(IList list)
	{
		super.collectAttributes(list);
		// The base attributes go in first, followed by one BooleanAttribute carrying true.
		list.add(new BooleanAttribute(new Boolean(true)));
	}

	@Override
	public Object copyFrom(Object object)
	{
		// Base state is copied before the fields; changed and index are written into this
		// instance's own wrappers, while the element is shared by reference.
		super.copyFrom((ListItemPropertyDescriptor) object);
		this.changed.set(((ListItemPropertyDescriptor) object).changed);
		this.component = ((ListItemPropertyDescriptor) object).component;
		this.index.assign(((ListItemPropertyDescriptor) object).index);
		return this;
	}

	public void reset()
	{
		this.resetFields();
	}

	public void resetFields()
	{
		this.changed = new Boolean();
		this.index = new Int32();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	private static final long serialVersionUID = -2069013869L;

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// The leading byte followed by changed, component and index must match the order in which
		// readObject reads them.
		out.write(0);
		out.writeObject(this.changed);
		out.writeObject(this.component);
		out.writeObject(this.index);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// leading format byte written by writeObject
		in.readByte();
		this.resetFields();
		this.changed = (Boolean) in.readObject();
		this.component = (Object) in.readObject();
		this.index = (Int32) in.readObject();
	}

	/** PropertyDescriptor's names for the members above. */
	@Override
	public com.belnevo.sfxnet.System.String getDisplayName() { return getIndexLabel(); }

	@Override
	public Type getComponentType() { return getItemType(); }

	/**
	 * The first argument is ignored, and the new value replaces the held element.
	 */
	@Override
	public void setValue(Object object, Object value) { setComponent(object, value); }

	@Override
	public Boolean shouldSerializeValue(Object component) { return isChanged(component); }

	@Override
	protected void collectAttributes(IList list) { addChangeListeners(list); }
}
