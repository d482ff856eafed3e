/*
 * Wraps a JDBC ResultSet as a public data source by creating an internal JDBC provider that reads
 * from it. The nested Resolver converts in both directions through wrap and getInternalProvider.
 */
package com.belnevo.pelvorix.desktop.dataproviders;

import java.sql.ResultSet;

public final class JDBCDataProvider implements IDataSource
{
    // Methods
    private JDBCDataProvider(_JDBCDataProvider internal)
    {
        m_internal = internal;
    }

    public JDBCDataProvider(ResultSet dataSet)
    {
        // The result set is only stored here; all reading happens later through the internal
        // provider.
        m_internal = new _JDBCDataProvider(dataSet);
    }

    protected _JDBCDataProvider getInternalProvider()
    {
        return m_internal;
    }

    protected static JDBCDataProvider wrap(_JDBCDataProvider internal)
    {
        JDBCDataProvider dataProv = new JDBCDataProvider(internal);
        return dataProv;
    }

    public static class Resolver
    {
        public static Object getAPIObject(Object net)
        {
            // Null fails the instanceof test and throws IllegalArgumentException;
            // IDataSource.Resolver handles null before calling here.
            if (net instanceof _JDBCDataProvider)
            {
                return wrap((_JDBCDataProvider) net);
            }
            throw new IllegalArgumentException();
        }

        public static Object getNETObject(Object user)
        {
            if (user instanceof JDBCDataProvider)
            {
                return ((JDBCDataProvider) user).getInternalProvider();
            }
            throw new IllegalArgumentException();
        }

    }

    private _JDBCDataProvider m_internal;

}
