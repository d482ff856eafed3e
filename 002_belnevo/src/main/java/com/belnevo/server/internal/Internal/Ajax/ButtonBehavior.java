package com.belnevo.server.internal.Internal.Ajax;

/**
 * The element's area acts as a button: the script draws it pressed and hot within the rectangle
 * x, y, width, height (pixels of the chart image).
 */
public class ButtonBehavior extends AjaxBehavior {
    public int x = 0;
    public int y = 0;
    public int width = 0;
    public int height = 0;

    public ButtonBehavior() {
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src) {
        super._shallowCopyFrom((ButtonBehavior) src);
        this.x = ((ButtonBehavior) src).x;
        this.y = ((ButtonBehavior) src).y;
        this.width = ((ButtonBehavior) src).width;
        this.height = ((ButtonBehavior) src).height;
        return this;
    }
}
