/*
 * Translates the save and load personalization actions between their integer codes and constants;
 * PersonalizeEvent reads its action through getEnumValue.
 */
package com.belnevo.pelvorix.server;

import java.util.EnumSet;

public enum PersonalizeAction
{
	SAVE(0),
	LOAD(1);

	private final int underlyingValue;
	private PersonalizeAction(int value)
	{
		this.underlyingValue = value;
	}

	public static int getUnderlyingValue(PersonalizeAction keyword)
	{
		return keyword.underlyingValue;
	}

	public static PersonalizeAction getEnumValue(int value)
	{
			for(PersonalizeAction keyword : values())
			{
				if(getUnderlyingValue(keyword) == value)
					return keyword;
		}

		// Reached for any code other than 0 or 1.
		throw new IllegalArgumentException();
	}

    public static EnumSet<PersonalizeAction> getEnumSetValue(int underlyingValue)
    {
        PersonalizeAction[] keywords = values();

        java.util.Arrays.sort(keywords);

        EnumSet<PersonalizeAction> effectiveSet = EnumSet.noneOf(PersonalizeAction.class);

        for (PersonalizeAction keyword : keywords) {
            int nativeValue = getUnderlyingValue(keyword);

            // SAVE's code is 0, so it always matches: 0 gives {SAVE}, and 1 gives {SAVE, LOAD}
            // since LOAD (1&1=1) also matches.
            if ((nativeValue & underlyingValue) == nativeValue) {
                underlyingValue -= nativeValue;
                effectiveSet.add(keyword);
            }
        }

        return effectiveSet;
    }

    public static int getUnderlyingValue(EnumSet<PersonalizeAction> personalizeAction)
    {
        int result = 0;

        // OR-ing 0 and 1 means a set containing LOAD yields 1 and any other set yields 0.
        for (PersonalizeAction action : personalizeAction) {
            result |= getUnderlyingValue(action);
        }

        return result;
    }
}
