/*
 * Declares the operations on a keyed, indexed collection of chart elements: adding at an index, by
 * key or plainly, removing and moving through a Validator, lookups by mode arguments and by item,
 * per-index element info, and registration of element providers.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface LegendItemStyle
{
    boolean isEnabled();
    int getMode();
    ElementCollection getElements();
    void addElementAt(int index, int start, Validator validator);
    void addElementKeyed(com.belnevo.sfxnet.System.Object key, Validator validator);
    void addElement(Validator validator);
    void removeElement(Validator validator);
    void addElementByKey(com.belnevo.sfxnet.System.Object key, ModeArgs value);
    void moveElement(Validator validator);
    void removeKey(com.belnevo.sfxnet.System.Object key);
    int getElementAt(int index);
    void accept(DataPointAttributes value);
    ChartElement3 findElement(ModeArgs value);
    void setElementInfo(int index, ChartElement3 value);
    /**
     * Both searches take an int index ahead of the item and return an int.
     */
    int indexOf(int index, com.belnevo.sfxnet.System.Object item);
    int lastIndexOf(int index, com.belnevo.sfxnet.System.Object item);
    void insertAt(IIndexedValue key, int index);
    void addProvider(ElementProvider value);
    void removeProvider(ElementProvider value);
    public static class AsObject {
        public static Assembly GetAssembly()
        {
            return new PelvoRix_WebForms();
        }
    }
}
