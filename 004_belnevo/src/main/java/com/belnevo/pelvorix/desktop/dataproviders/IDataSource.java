/*
 * Marks the public data source wrappers, and its nested Resolver converts between a wrapper and
 * the internal provider it holds, in both directions. Each direction tests the runtime type
 * against five provider kinds in turn and hands off to that kind's own Resolver. Null maps to
 * null, and an unmatched type throws IllegalArgumentException.
 */
package com.belnevo.pelvorix.desktop.dataproviders;

import com.belnevo.pelvorix.desktop.internal.CsvDataProvider;

public interface IDataSource
{
    static class Resolver
    {

        public static Object getNETObject(Object user)
        {
            if (user == null)
            {
                return null;
            }
            // Null is filtered out above, so each per-type resolver only ever receives its own
            // type.
            if (user instanceof TextProvider)
            {
                return TextProvider.Resolver.getNETObject(user);
            }
            if (user instanceof CrosstabDataProvider)
            {
                return CrosstabDataProvider.Resolver.getNETObject(user);
            }
            if (user instanceof ListProvider)
            {
                return ListProvider.Resolver.getNETObject(user);
            }
            if (user instanceof XmlDataProvider)
            {
                return XmlDataProvider.Resolver.getNETObject(user);
            }
            if (user instanceof JDBCDataProvider)
            {
                return JDBCDataProvider.Resolver.getNETObject(user);
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object net)
        {
            if (net == null)
            {
                return null;
            }
            // An internal CSV provider maps back to the public TextProvider wrapper.
            if (net instanceof CsvDataProvider)
            {
                return TextProvider.Resolver.getAPIObject(net);
            }
            if (net instanceof com.belnevo.pelvorix.desktop.internal.DataProviders.CrosstabDataProvider)
            {
                return CrosstabDataProvider.Resolver.getAPIObject(net);
            }
            if (net instanceof _ListProvider)
            {
                return ListProvider.Resolver.getAPIObject(net);
            }
            if (net instanceof _XMLDataProvider)
            {
                return XmlDataProvider.Resolver.getAPIObject(net);
            }
            if (net instanceof _JDBCDataProvider)
            {
                return JDBCDataProvider.Resolver.getAPIObject(net);
            }
			throw new IllegalArgumentException();
        }
    }
}
