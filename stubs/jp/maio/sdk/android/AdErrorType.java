// Stand-in for the video-ad SDK's public failure reason (jp.maio.sdk.android): the reasons ad.webview reports.
package jp.maio.sdk.android;

public enum AdErrorType {
    RESPONSE,
    AD_STOCK_OUT
}
