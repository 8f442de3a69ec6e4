/*
 * Passes a string to TextBuilderSource.build and returns the StringBuilder it produces.
 */
package com.huawei.hms.mlsdk.mlvision;

import util.TextBuilderSource;

public class a_2 {
	public static StringBuilder a(String str)
	{
		return TextBuilderSource.build(str);
	}
}
