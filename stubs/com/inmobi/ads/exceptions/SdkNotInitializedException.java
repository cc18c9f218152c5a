// Stand-in for com.inmobi.ads.exceptions.SdkNotInitializedException of the InMobi SDK.
package com.inmobi.ads.exceptions;

public class SdkNotInitializedException extends RuntimeException {
}
