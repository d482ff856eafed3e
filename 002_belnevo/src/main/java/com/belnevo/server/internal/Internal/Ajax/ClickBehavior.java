package com.belnevo.server.internal.Internal.Ajax;

/**
 * A click on the element's area calls back the server; serverMethod names which server method the
 * script asks for.
 */
public class ClickBehavior extends AjaxBehavior {
    public int serverMethod = 0;

    public ClickBehavior() {
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src) {
        super._shallowCopyFrom((ClickBehavior) src);
        this.serverMethod = ((ClickBehavior) src).serverMethod;
        return this;
    }
}
