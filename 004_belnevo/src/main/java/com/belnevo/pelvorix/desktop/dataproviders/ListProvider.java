/*
 * Builds an in-memory list data source by adding values to an internal list provider as named
 * fields. mFieldCounter generates the names Field1, Field2 and so on, in the order values are
 * added. The named add overloads bypass the counter. setList replaces the internal provider and
 * restarts numbering at Field1.
 */
package com.belnevo.pelvorix.desktop.dataproviders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ListProvider implements IDataSource
{
    // Methods
    private ListProvider(_ListProvider internal)
    {
        m_internal = internal;
    }

    public ListProvider()
    {
        m_internal = new _ListProvider();
    }

    public ListProvider(Object value)
    {
        // Generate field names
        m_internal = new _ListProvider();
        // Because value is statically an Object, Arrays.asList wraps it into a one-element list,
        // so exactly one field, Field1, is added holding the whole value.
        for (Object item: new ArrayList<Object>(Arrays.asList(value)))
        {
            m_internal.add("Field" + String.valueOf(++mFieldCounter), item);
        }
    }

    public ListProvider(List<Object> values)
    {
        m_internal = new _ListProvider();
        add(values);
    }

    // Gets the values of the list.
    public List<Object> getList() {
        return m_internal.getList();
    }
    // Replaces the values of the list and restarts field numbering.
    public void setList(List<Object> values) {
        m_internal = new _ListProvider();
        mFieldCounter = 0;
        add(values);
    }

    public void add(Object value)
    {
        // Pre-increment makes the first generated name Field1, and the per-instance counter keeps
        // growing across add calls.
        m_internal.add("Field" + String.valueOf(++mFieldCounter), value);
    }

    // Adds a list as one field, or each of its items as a field when the items are collections or arrays.
    public void add(List<Object> values)
    {
        // An empty list adds nothing and leaves the counter unchanged.
        if (values.isEmpty())
            return;
        
        Object item = values.get(0);
        // The first item alone decides the mode, and a null first item throws NullPointerException
        // here. For example, [[1,2],[3,4]] adds Field1 = [1,2] and Field2 = [3,4], while [1,2,3]
        // adds the single field Field1 = [1,2,3].
        if (item instanceof java.util.Collection<?> || item.getClass().isArray())
        {
            for (Object value : values)
            {
                if (value instanceof java.util.List<?>)
                    m_internal.add("Field" + String.valueOf(++mFieldCounter), (List)value);
                else
                    m_internal.add("Field" + String.valueOf(++mFieldCounter), value);
            }
        } else
            m_internal.add("Field" + String.valueOf(++mFieldCounter), values);
    }

    /**
     * A caller-chosen name does not advance mFieldCounter.
     */
    public void add(String name, Object value) {
        m_internal.add(name, value);
    }

    public void add(String name, List<Object> values) {
        m_internal.add(name, values);
    }

    public static class Resolver
    {
        public static Object getAPIObject(Object net)
        {
            if (net instanceof _ListProvider)
            {
                return wrap((_ListProvider) net);
            }
            throw new IllegalArgumentException();
        }

        public static Object getNETObject(Object user)
        {
            if (user instanceof  ListProvider)
            {
                return ((ListProvider) user).m_internal;
            }
            throw new IllegalArgumentException();
        }
    }

    protected static ListProvider wrap(_ListProvider internal)
    {
        ListProvider dataProv = new ListProvider(internal);
        return dataProv;
    }

    private _ListProvider m_internal;
    private int mFieldCounter = 0;
}
