/* Stand-in for Baidu's game platform SDK: its settings. */
package com.duoku.platform.single;

public class DKPlatformSettings {
	public enum SdkMode {
		SDK_BASIC
	}
}
