package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ChangeHandler;

/**
 * A collection that tells its owner when it changes: after every insert, removal, replacement or
 * clear the change handler (if any) is called with this collection as sender.
 */
public class MonitoredCollection<T> extends Collection<T> {
    private ChangeHandler changeHandler;

    public void setChangeHandler(ChangeHandler handler) {
        changeHandler = handler;
    }

    public T getItem(int index) {
        return get(new Int32(index));
    }

    @Override
    protected void insertItem(Int32 index, T item) {
        super.insertItem(index, item);
        onChanged();
    }

    @Override
    protected void removeItem(Int32 index) {
        super.removeItem(index);
        onChanged();
    }

    @Override
    protected void setItem(Int32 index, T item) {
        super.setItem(index, item);
        onChanged();
    }

    @Override
    protected void clearItems() {
        super.clearItems();
        onChanged();
    }

    private void onChanged() {
        if (changeHandler != null)
            changeHandler.invoke(this, null);
    }
}
