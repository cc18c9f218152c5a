// Stand-in for the video-ad SDK's log mode (jp.maio.sdk.android): the one mode ad.webview names.
package jp.maio.sdk.android;

public enum LogMode {
    AUTO
}
