// Stand-in for com.inmobi.ads.exceptions.InvalidPlacementIdException of the InMobi SDK.
package com.inmobi.ads.exceptions;

public class InvalidPlacementIdException extends RuntimeException {
}
