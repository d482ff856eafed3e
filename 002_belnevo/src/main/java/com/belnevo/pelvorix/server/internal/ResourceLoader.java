/*
 * Turns a resource name into a resource extractor and builds qualified resource locators. resolve
 * returns the given extractor unchanged, gives it the name, or wraps several named extractors in a
 * CompositeResourceExtractor. qualifyName and createLocator prefix names with the namespace of the
 * ImageBorderType underlying type.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.ImageBorderType;
import com.belnevo.sfxnet.System.Type;

final public class ResourceLoader extends com.belnevo.sfxnet.System.Object  {
        
    public static com.belnevo.pelvorix.server.internal.Adornments.IResourceExtractor resolve(
                com.belnevo.pelvorix.server.internal.Adornments.IResourceExtractor res, 
                String resName) {
            // A null or empty name returns the extractor as given.
            if (resName == null || com.belnevo.sfxnet.System.String.length(resName) == 0)
                return res;
                    
            // a leading ';' marks a ';'-separated list of resource names
            if (com.belnevo.sfxnet.System.String.charAt(resName, 0) == ';') {
                // A lone ";" leaves the loop unrun and returns an empty composite.
                com.belnevo.pelvorix.server.internal.CompositeResourceExtractor compRes = new com.belnevo.pelvorix.server.internal.CompositeResourceExtractor();
                
                int nameLen = com.belnevo.sfxnet.System.String.length(resName);
                int resIndex = 1;       // skip the first ';'
                for (;resIndex < nameLen; resIndex++) {
                
                    int index = com.belnevo.sfxnet.System.String.indexOf(resName, ';', resIndex);
                    // len is the segment length, e.g. ";a;bc": from 1 the next ';' is at 2, so len
                    // 1 gives "a"; then from 3 none is found, so len 5-3=2 gives "bc".
                    int len = (index == -1) ? (nameLen - resIndex) : (index - resIndex);

                    compRes.addExtractor(res.setResourceName(com.belnevo.sfxnet.System.String.substring(resName, resIndex, len)));
                    // step past the name; the loop increment skips the ';'
                    resIndex += len;
                }
                
                return compRes;
            }
            
            return res.setResourceName(resName);
        }

    public static com.belnevo.sfxnet.internal.ResourceManager createLocator(String name) {
        // Qualifies the name and ties the locator to the assembly that holds this class.
        return new com.belnevo.sfxnet.internal.ResourceManager(com.belnevo.sfxnet.System.String.wrap(qualifyName(name)), Type.typeOf(ResourceLoader.class).getAssembly());
    }
    public static String qualifyName(String name) {
        return com.belnevo.sfxnet.System.String.concat(ImageBorderType.Underlying.box(0).GetType().getNamespace(), ".", name);
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { 
    
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8(); 
    }

}
