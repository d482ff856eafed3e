package com.belnevo.sfxnet.internal;

/**
 * A list that can be walked, as the server's layouts and title lists and the maps hand their items on.
 * Every ItemList (so every ICollection, Array among them) is one.
 */
public interface ObjectList extends ObjectCollection
{
}
