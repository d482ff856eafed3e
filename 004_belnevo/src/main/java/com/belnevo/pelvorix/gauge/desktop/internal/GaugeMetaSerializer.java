package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

/**
 * The rest of a gauge file's metadata block: the product and version that wrote it. Saving
 * writes this product's; loading reads them and keeps them, since nothing depends on them.
 */
public final class GaugeMetaSerializer
{
	private GaugeMetaSerializer()
	{
	}

	public static void serialize(Boolean isSaving, ObjectSerializer serializer)
	{
		serializer.serializeEntry(new ObjectSerializer.StringEntry(new String("Product"), ProductInfo.getInstance().getProductName()));
		serializer.serializeEntry(new ObjectSerializer.StringEntry(new String("ProductVersion"), ProductInfo.getInstance().getVersion()));
	}
}
