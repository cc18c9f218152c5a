/*
 * Declares a final class with no members, used as the request type of the requester pipeline.
 */
package ads.internal;

public final class RequesterRequest {
}
