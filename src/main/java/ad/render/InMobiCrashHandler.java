/*
 * Wraps another uncaught-exception handler and decides, from the throwable's type and stack
 * frames, whether to pass an AnalyticsEvent to g1_2.a().e before delegating. uncaughtException
 * walks the frames from the top, testing each with isStackFrameFrom against several classes and
 * against the initializer method. The wrapped handler is called at the end.
 */
package ad.render;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.controllers.PublisherCallbacks;
import com.inmobi.ads.exceptions.InvalidPlacementIdException;
import com.inmobi.ads.exceptions.SdkNotInitializedException;
import com.inmobi.sdk.SdkInitializationListener;

import java.lang.reflect.Method;

import init.SdkInitializer;

public class InMobiCrashHandler implements Thread.UncaughtExceptionHandler {
    public Thread.UncaughtExceptionHandler defaultHandler;

    public InMobiCrashHandler(Thread.UncaughtExceptionHandler handler) {
        this.defaultHandler = handler;
    }

    /**
     * True only when the frame's class name equals clazz's name and its method name matches a
     * method declared on PublisherCallbacks, whatever clazz is; overloads match by name alone.
     */
    public static boolean isStackFrameFrom(Class<?> clazz, StackTraceElement stackFrame) {
        if (stackFrame.getClassName().equals(clazz.getName())) {
            for (Method method : PublisherCallbacks.class.getDeclaredMethods()) {
                if (stackFrame.getMethodName().equals(method.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void uncaughtException(Thread t, Throwable e) {
        boolean reportCrash = true;
        try {
            // The block ends with reportCrash set to false unless the loop leaves through break
            // checkFrames. A plain break and a loop that finds no SDK frame both fall through to
            // the false assignment. A null throwable, SdkNotInitializedException and
            // InvalidPlacementIdException skip the loop entirely.
            checkFrames:
            {
                if (e != null && !(e instanceof SdkNotInitializedException)
                        && !(e instanceof InvalidPlacementIdException)) {
                    for (StackTraceElement stackFrame : e.getStackTrace()) {
                        // a frame in a publisher callback or the initializer means the crash is not reported
                        if (isStackFrameFrom(com.inmobi.ads.b_2.a_2.class.getSuperclass(), stackFrame)
                                || isStackFrameFrom(com.inmobi.ads.b_2.a_2.class, stackFrame)
                                || isStackFrameFrom(com.inmobi.ads.c_2.b_2.class, stackFrame)
                                || isStackFrameFrom(InMobiBanner.b_2.class, stackFrame)
                                || isStackFrameFrom(InMobiBanner.b_2.class.getSuperclass(), stackFrame)
                                || stackFrame.getClassName().equals(SdkInitializer.class.getName()) && stackFrame.getMethodName()
                                .equals(SdkInitializer.class
                                .getDeclaredMethod("a", SdkInitializationListener.class, String.class).getName())
                                || stackFrame.getClassName().contains(InMobiCrashHandler.class.getName())) {
                            break;
                        }
                        // Reached only for frames that matched none of the tests above. For
                        // example, with frames app.Foo then com.inmobi.X, the second frame jumps
                        // out of the block and reportCrash stays true.
                        if (stackFrame.getClassName().contains("com.inmobi.")
                                || stackFrame.getClassName().contains("com.aerserv.")) {
                            break checkFrames;
                        }
                    }
                }
                reportCrash = false;
            }
            if (reportCrash) {
                com.inmobi.media.g1_2.a().e(new AnalyticsEvent(t, e));
            }
        } catch (Exception exception) {
            try {
                com.inmobi.media.g1_2.a().e(new AnalyticsEvent(t, exception));
                com.inmobi.media.g1_2.a().e(new AnalyticsEvent(t, e));
            } catch (Exception ignored) {
            }
        }
        // Every path ends here, so the previous handler still receives the crash.
        defaultHandler.uncaughtException(t, e);
    }
}
