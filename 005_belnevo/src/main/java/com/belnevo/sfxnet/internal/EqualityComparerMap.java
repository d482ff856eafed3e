/*
 * Stores entries in a LinkedHashMap whose keys are wrapped in Key objects, and Key's hashCode and
 * equals defer to the supplied comparer. Lookups therefore match whatever the comparer treats as
 * equal. Each lookup wraps its argument in a fresh Key, and entrySet unwraps keys on the way out.
 * Putting a key equal to an existing one replaces the value but keeps the first key and its
 * position.
 */
package com.belnevo.sfxnet.internal;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A map in insertion order whose keys match through an IEqualityComparer instead of equals and
 * hashCode.
 */
public class EqualityComparerMap<K, V> extends AbstractMap<K, V> implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private final IEqualityComparer<K> comparer;
    private final LinkedHashMap<Key, V> map = new LinkedHashMap<Key, V>();

    public EqualityComparerMap(IEqualityComparer<K> comparer)
    {
        this.comparer = comparer;
    }

    /**
     * A key wrapped so that the map's equals and hashCode go through the comparer.
     */
    private final class Key implements java.io.Serializable
    {
        private static final long serialVersionUID = 1L;
        final K key;

        Key(K key)
        {
            this.key = key;
        }

        @Override
        public int hashCode()
        {
            // Keys the comparer calls equal must hash alike here; otherwise the backing map would
            // search different buckets and miss the match.
            return comparer.getHashCode(key).mValue;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(java.lang.Object other)
        {
            // Objects that are not Keys, including raw unwrapped keys, are never equal, so every
            // access to the backing map must go through wrap or new Key.
            return other instanceof EqualityComparerMap.Key && comparer.equals(key, ((Key) other).key).mValue;
        }
    }

    @SuppressWarnings("unchecked")
    private Key wrap(java.lang.Object key)
    {
        return new Key((K) key);
    }

    @Override
    public V put(K key, V value)
    {
        return map.put(new Key(key), value);
    }

    @Override
    public V get(java.lang.Object key)
    {
        return map.get(wrap(key));
    }

    @Override
    public boolean containsKey(java.lang.Object key)
    {
        return map.containsKey(wrap(key));
    }

    @Override
    public V remove(java.lang.Object key)
    {
        return map.remove(wrap(key));
    }

    @Override
    public void clear()
    {
        map.clear();
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet()
    {
        return new java.util.AbstractSet<Map.Entry<K, V>>()
        {
            @Override
            public java.util.Iterator<Map.Entry<K, V>> iterator()
            {
                final java.util.Iterator<Map.Entry<Key, V>> it = map.entrySet().iterator();
                return new java.util.Iterator<Map.Entry<K, V>>()
                {
                    @Override
                    public boolean hasNext()
                    {
                        return it.hasNext();
                    }

                    @Override
                    public Map.Entry<K, V> next()
                    {
                        final Map.Entry<Key, V> entry = it.next();
                        return new SimpleEntry<K, V>(entry.getKey().key, entry.getValue())
                        {
                            private static final long serialVersionUID = 1L;

                            @Override
                            public V setValue(V value)
                            {
                                // Writes the new value to both this detached copy and the backing
                                // entry, and returns the backing entry's old value.
                                super.setValue(value);
                                return entry.setValue(value);
                            }
                        };
                    }

                    @Override
                    public void remove()
                    {
                        // Removes through the backing iterator, so removals made while iterating
                        // entrySet reach the map.
                        it.remove();
                    }
                };
            }

            @Override
            public int size()
            {
                return map.size();
            }
        };
    }
}
