package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

/**
 * The text table the desktop adornments' localized attribute (ResourceNameResolver) reads its
 * names through (.NET's resource manager of the adornment strings). The product's string
 * resources are not in the tree and nothing fills this table, so it holds no text and every name
 * reads as null; the attribute then keeps the name itself.
 */
public class ResourceLookup extends com.belnevo.sfxnet.System.Object
{
    private final java.util.Map<java.lang.String, String> texts = new java.util.HashMap<java.lang.String, String>();

    /** The text held under the name, or null. */
    public String getString(String name)
    {
        return name == null ? null : texts.get(name.mValue);
    }
}
