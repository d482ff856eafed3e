package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;

/**
 * The filters of a transformer's fields as one filtering condition: an item passes when it passes
 * the condition the collection was made from (if any) and the filter of every field. The filter of
 * a field is made the first time it is asked for; every change to a filter raises Changed.
 */
public class FilterConditionCollection extends com.belnevo.sfxnet.System.Object implements IFilteringCondition
{
	private final IFilteringCondition baseCondition;
	private final DataFieldCollection fields;
	private final java.util.LinkedHashMap<DataField, FieldFiltering> filterings = new java.util.LinkedHashMap<DataField, FieldFiltering>();
	private final java.util.ArrayList<EventHandler> changedHandlers = new java.util.ArrayList<EventHandler>();

	public FilterConditionCollection(IFilteringCondition baseCondition, DataFieldCollection fields)
	{
		this.baseCondition = baseCondition;
		this.fields = fields;
	}

	/** A collection over the fields, keeping the condition the transformer held (null for none). */
	public static FilterConditionCollection create(IFilteringCondition condition, DataFieldCollection fields)
	{
		return new FilterConditionCollection(condition, fields);
	}

	public DataFieldCollection getFields()
	{
		return fields;
	}

	public FieldFiltering getFieldFiltering(DataField field)
	{
		FieldFiltering filtering = filterings.get(field);
		if (filtering == null)
		{
			filtering = new FieldFiltering(field, this);
			filterings.put(field, filtering);
		}
		return filtering;
	}

	public void addChanged(EventHandler handler)
	{
		changedHandlers.add(handler);
	}

	public void removeChanged(EventHandler handler)
	{
		changedHandlers.remove(handler);
	}

	void onChanged()
	{
		for (EventHandler handler : new java.util.ArrayList<EventHandler>(changedHandlers))
			handler.invoke(this, EventArgs.Empty);
	}

	public boolean matches(java.lang.Object value, DataFieldCollection fields)
	{
		if (baseCondition != null && !baseCondition.matches(value, fields))
			return false;
		for (FieldFiltering filtering : filterings.values())
			if (!filtering.matches(value, fields))
				return false;
		return true;
	}
}
