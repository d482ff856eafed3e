package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.UI.FilteringContainer;
import com.belnevo.pelvorix.server.internal.Internal.UI.FilteringForm;
import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.Internal.FieldFiltering;
import com.belnevo.server.internal.Data.Internal.FilterConditionCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

/**
 * The menu entry of one data field's filter: it opens the filtering form on the field. Its context
 * holds the chart, the filters of the transformer's fields and whether they are the item (where)
 * filter or the group (having) filter, which decides the logic that handles the form.
 */
public class DataFieldFilter extends DataFieldMenuItem
{
	private FilterContext filterContext = null;

	public DataFieldFilter(DataField field, int id, FilterContext context)
	{
		super(field, id, context);
		this.filterContext = context;
	}

	public FilterContext getFilterContext()
	{
		return this.filterContext;
	}

	/** The filter of this entry's field in the context's filters. */
	public FieldFiltering getFieldFiltering()
	{
		return this.filterContext.getConditions().getFieldFiltering(getDataField());
	}

	/** The filter can be opened unless it is locked. */
	@Override
	public boolean getEnabled()
	{
		return !getFieldFiltering().isLocked();
	}

	@Override
	public boolean getChecked()
	{
		return getFieldFiltering().isActive();
	}

	@Override
	public String getControlTypeName()
	{
		return Type.fromClass(FilteringContainer.class).getTypeName();
	}

	@Override
	public Type getLogicType()
	{
		return this.filterContext.getLogicType();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_8();
	}

	/** The chart, its fields' filters and whether they filter the items (where) or the groups (having). */
	public static class FilterContext extends DataFieldMenuItem.ChartContext
	{
		private final FilterConditionCollection conditions;
		private final boolean isWhere;

		public FilterContext(Chart chart, FilterConditionCollection conditions, boolean isWhere)
		{
			super(chart);
			this.conditions = conditions;
			this.isWhere = isWhere;
		}

		public FilterConditionCollection getConditions()
		{
			return this.conditions;
		}

		public boolean isWhere()
		{
			return this.isWhere;
		}

		/** The form's logic: the item filter's for a where filter, the group filter's otherwise. */
		public Type getLogicType()
		{
			return this.isWhere ? Type.fromClass(FilteringForm.ItemFilteringUILogic.class) : Type.fromClass(FilteringForm.GroupFilteringUILogic.class);
		}
	}
}
