/*
 * Wraps a MapValueGrid as a read-only view of map values, turning its row count, cell values, and
 * row, column and grand sums into Java ints and doubles. Every read goes straight to the wrapped
 * grid, so results reflect the grid's current state. The nested Resolver converts between the
 * wrapper and the grid, and the class registers that pair with TypeRegistry when it loads.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.maps.internal.MapValueGrid;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class MapDataObj
{
    public int getNValues()
    {
        return Int32.toJava(netObject.getRowCount());
    }

    /**
     * index selects the grid row and subIndex the grid column.
     */
    public double get(final int index, final int subIndex)
    {
        return com.belnevo.sfxnet.System.Double.toJava(netObject.getValue(Int32.fromJava(index), Int32.fromJava(subIndex)));
    }

    /**
     * Sum of one column, as the grid's getColumnSum reports it.
     */
    public double getSeriesTotal(final int subIndex)
    {
        return com.belnevo.sfxnet.System.Double.toJava(netObject.getColumnSum(Int32.fromJava(subIndex)));
    }

    /**
     * Sum of the row at index, as the grid's getRowSum reports it.
     */
    public double getPointTotal(final int index)
    {
        return com.belnevo.sfxnet.System.Double.toJava(netObject.getRowSum(Int32.fromJava(index)));
    }

    public double getAllTotal()
    {
        return com.belnevo.sfxnet.System.Double.toJava(netObject.getTotal());
    }

    protected MapValueGrid netObject = (MapValueGrid)null;

    /**
     * Runs once when the class loads, so TypeRegistry knows the MapDataObj and MapValueGrid
     * pair before any conversion.
     */
    static
    {
        Resolver.init();
    }

    public MapDataObj(MapValueGrid netObject)
    {
        this.netObject = netObject;
    }

    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJava(netObject.getRawName());
    }

    /**
     * Equality is delegated to the grids' isEqualTo; any argument that is not a MapDataObj, null
     * included, gives false.
     */
    public boolean equals(Object apiObject)
    {
        final MapDataObj apiDerivedType = apiObject instanceof MapDataObj ? (MapDataObj)apiObject : (MapDataObj)null;

        if (apiDerivedType == null) {
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toJava(netObject.isEqualTo(apiDerivedType.netObject));
    }


    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(MapDataObj.class, MapValueGrid.class);
        }

        /**
         * Unwraps to the grid; null maps to null, and any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object apiObject)
        {
            if (apiObject == null)
            {
                return null;
            }
            else if (apiObject instanceof MapDataObj)
            {
                return ((MapDataObj)apiObject).netObject;
            }

            throw new IllegalArgumentException();
        }

        /**
         * Builds a new wrapper on each call rather than reusing one; null maps to null, and other
         * types throw IllegalArgumentException.
         */
        public static Object getAPIObject(Object netObject)
        {
            if (netObject == null)
            {
                return null;
            }
            else if (netObject instanceof MapValueGrid)
            {
                return new MapDataObj((MapValueGrid)netObject);
            }

            throw new IllegalArgumentException();
        }
    }

}
