package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;

/**
 * The filter of one data field: its conditions, in order, and whether it is active (applied),
 * enabled (its conditions can be edited) and locked (it cannot be switched on from the menu). An
 * active filter keeps the items whose field value passes every condition; an inactive one keeps
 * every item. Every change is reported to the collection the filter belongs to.
 */
public class FieldFiltering extends com.belnevo.sfxnet.System.Object implements IFilteringCondition
{
	private final DataField dataField;
	private final FilterConditionCollection owner;
	private final ConditionList conditions = new ConditionList();
	private boolean active = false;
	private boolean enabled = true;
	private boolean locked = false;

	public FieldFiltering(DataField dataField, FilterConditionCollection owner)
	{
		this.dataField = dataField;
		this.owner = owner;
	}

	public DataField getDataField()
	{
		return dataField;
	}

	public ConditionList getConditions()
	{
		return conditions;
	}

	public boolean isActive()
	{
		return active;
	}

	public void setActive(boolean value)
	{
		active = value;
		changed();
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean value)
	{
		enabled = value;
		changed();
	}

	public boolean isLocked()
	{
		return locked;
	}

	public void setLocked(boolean value)
	{
		locked = value;
	}

	/** Whether the item passes: its value of this filter's field (read through the field's descriptor) passes every condition. */
	public boolean matches(java.lang.Object item, DataFieldCollection fields)
	{
		if (!active || !enabled)
			return true;
		java.lang.Object value = item;
		if (dataField != null && dataField.hasDescriptors() && item instanceof com.belnevo.sfxnet.System.Object)
			value = dataField.getDescriptors()[0].getValue((com.belnevo.sfxnet.System.Object) item);
		for (TreeFieldFilteringConditionContainer condition : conditions.items)
			if (!condition.matches(value, fields))
				return false;
		return true;
	}

	private void changed()
	{
		if (owner != null)
			owner.onChanged();
	}

	/** The conditions of the filter, by position. */
	public class ConditionList implements IEnumerable<TreeFieldFilteringConditionContainer>
	{
		private final java.util.ArrayList<TreeFieldFilteringConditionContainer> items = new java.util.ArrayList<TreeFieldFilteringConditionContainer>();

		public int getCount()
		{
			return items.size();
		}

		public TreeFieldFilteringConditionContainer getItem(int index)
		{
			return items.get(index);
		}

		public void setItem(int index, TreeFieldFilteringConditionContainer condition)
		{
			items.set(index, condition);
			changed();
		}

		public void Add(TreeFieldFilteringConditionContainer condition)
		{
			items.add(condition);
			changed();
		}

		public void RemoveAt(int index)
		{
			items.remove(index);
			changed();
		}

		public int IndexOf(TreeFieldFilteringConditionContainer condition)
		{
			return items.indexOf(condition);
		}

		public IEnumerator<TreeFieldFilteringConditionContainer> getEnumerator()
		{
			final java.util.Iterator<TreeFieldFilteringConditionContainer> walk = new java.util.ArrayList<TreeFieldFilteringConditionContainer>(items).iterator();
			return new IEnumerator<TreeFieldFilteringConditionContainer>()
			{
				private TreeFieldFilteringConditionContainer current;

				public boolean moveNext()
				{
					current = walk.hasNext() ? walk.next() : null;
					return current != null;
				}

				public TreeFieldFilteringConditionContainer getCurrent()
				{
					return current;
				}
			};
		}
	}
}
