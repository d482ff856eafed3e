package com.belnevo.server.internal.Internal.Ajax;

/**
 * A client-side behavior a chart element hands the page's script: the script attaches it to the
 * element's area. Subclasses add the settings the script reads.
 */
public abstract class AjaxBehavior extends com.belnevo.sfxnet.System.Object {
    protected AjaxBehavior() {
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src) {
        super._shallowCopyFrom(src);
        return this;
    }
}
