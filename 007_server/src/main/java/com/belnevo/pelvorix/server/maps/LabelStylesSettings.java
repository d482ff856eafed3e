package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.maps.internal.MapGalleryLabelOptions;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 Contains the properties that can be applied to map labels.
*/
    public class LabelStylesSettings
    {
        static {
            // Registering the resolver when the class loads lets TypeRegistry convert between
            // this wrapper and MapGalleryLabelOptions before any instance exists.
            Resolver.init();
        }

        /**
         * All settings live in this wrapped object and none in the wrapper, so two wrappers around
         * the same object see each other's changes.
         */
        protected MapGalleryLabelOptions nativeSettings = (MapGalleryLabelOptions) null;
        
        /**
         * Wraps the given settings object as is; every later getter and setter acts on that same
         * object.
         */
        public LabelStylesSettings(MapGalleryLabelOptions settings)
        {
            this.nativeSettings = settings;
        }
        
        /** 
         Initializes a new instance of the <see cref="LabelStylesSettings"/> class.
         */
        public LabelStylesSettings()
        {
            // Starts from a new, separate settings object.
            this(new MapGalleryLabelOptions());
        }

        /** 
         Gets or sets a value indicating whether labels should be turned off.
        */
        public boolean isShowNothing()
        {
            // The value is converted to a Java boolean on every read, and nothing is cached in the
            // wrapper.
            return com.belnevo.sfxnet.System.Boolean.toJava(this.nativeSettings.getShowNothing());
        }
        
        public void setShowNothing(boolean value)
        {
            this.nativeSettings.setShowNothing(com.belnevo.sfxnet.System.Boolean.fromJava(value));
        }
        
        /** 
         Gets or sets a value indicating whether labels are shown only at the current level of detail. 
        */
        public boolean isShowThisLevelOnly()
        {
            return com.belnevo.sfxnet.System.Boolean.toJava(this.nativeSettings.getShowThisLevelOnly());
        }
        
        public void setShowThisLevelOnly(boolean value)
        {
            this.nativeSettings.setShowThisLevelOnly(com.belnevo.sfxnet.System.Boolean.fromJava(value));
        }
        
        /** 
         Gets or sets a value indicating whether parent levels should be turned off.
        */
        public boolean isDontShowParentLevels()
        {
            return com.belnevo.sfxnet.System.Boolean.toJava(this.nativeSettings.getDontShowParentLevels());
        }
        
        public void setDontShowParentLevels(boolean value)
        {
            this.nativeSettings.setDontShowParentLevels(com.belnevo.sfxnet.System.Boolean.fromJava(value));
        }
        
        /** 
         Get or set a value indicating whether region borders should be visible.
        */
        public boolean isShowRegionBorders()
        {
            return com.belnevo.sfxnet.System.Boolean.toJava(this.nativeSettings.getShowRegionBorders());
        }
        
        public void setShowRegionBorders(boolean value)
        {
            this.nativeSettings.setShowRegionBorders(com.belnevo.sfxnet.System.Boolean.fromJava(value));
        }
        
        /** 
         Returns a text representation of this <see cref="LabelStylesSettings"/>.
         */
        @Override
        public String toString()
        {
            return com.belnevo.sfxnet.System.String.toJava(this.nativeSettings.toNetString());
        }
        
        /** 
         Determines whether two <see cref="LabelStylesSettings"/> objects represent the same settings.
         */
        @Override
        public boolean equals(Object o)
        {
            // Anything that is not a LabelStylesSettings, null included, ends up as null here and
            // so compares unequal.
            LabelStylesSettings other = o instanceof LabelStylesSettings ? (LabelStylesSettings)o : (LabelStylesSettings)null;

            // Equality is decided by the wrapped objects' netEquals, not by wrapper identity.
            if (other == null)
                return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
            else
                return com.belnevo.sfxnet.System.Boolean.toJava(this.nativeSettings.netEquals(other.nativeSettings));
        }

        /**
         * Converts for the registry between the public wrapper and the wrapped settings type.
         */
        public static class Resolver
        {
            public static void init()
            {
                TypeRegistry.register(
                    LabelStylesSettings.class,
                    MapGalleryLabelOptions.class
                );
            }

            /**
             * Null maps to null, and any object that is not a LabelStylesSettings throws
             * IllegalArgumentException.
             */
            public static Object getNETObject(Object obj)
            {
                if (obj == null)
                    return null;

                if (obj instanceof LabelStylesSettings)
                    return ((LabelStylesSettings)obj).nativeSettings;
                else
                    throw new IllegalArgumentException();
            }

            /**
             * Builds a new wrapper on every call, so converting the same object twice gives two
             * distinct wrappers that compare equal.
             */
            public static Object getAPIObject(Object obj)
            {
                if (obj == null)
                    return null;

                if (obj instanceof MapGalleryLabelOptions)
                    return new LabelStylesSettings((MapGalleryLabelOptions)obj);
                else
                    throw new IllegalArgumentException();
            }
        }

    }
