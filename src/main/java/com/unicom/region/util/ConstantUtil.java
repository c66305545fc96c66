/*
 * Holds one public static string constant for use across this package.
 */
package com.unicom.region.util;

public class ConstantUtil {
	
	//浙江省级行政区划码
	public static final String ZHEJIANG_CODE = "330000000000";

}
