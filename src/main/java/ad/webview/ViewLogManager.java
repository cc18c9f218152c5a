/*
 * Keeps a list of view logs that survives restarts by serializing it to a file, and uploads unsent
 * entries on a timer. getInstance creates one manager; init makes sure the file exists, and start
 * reloads the list and schedules the upload. The upload posts each unsent payload, marks it sent
 * on HTTP 200 and saves the list. addLog rejects duplicate tokens, prunes old sent entries,
 * appends and saves. isAllowedAt and countLogs answer per-zone questions from the same list.
 */
package ad.webview;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class ViewLogManager {
    public static String logPath = AppContextHolder.getFilesDirPath() + "/WebApiManager/viewlog/viewlog.log";
    public ArrayList<ViewLog> logs = new ArrayList<ViewLog>();
    public Timer timer;
    public TimerTask sendTask;
    public boolean sendAllowed = true;

    public static ViewLogManager instance;

    /**
     * Only the first call's url and interval take effect; later calls return the existing instance
     * and ignore their arguments.
     */
    public static synchronized ViewLogManager getInstance(String url, int intervalOfSend) {
        if (instance == null) {
            instance = new ViewLogManager();
            instance.init(url, intervalOfSend);
        }
        return instance;
    }

    /**
     * Rewrites the file with the whole list on each call; an exception is printed and not
     * rethrown, so callers carry on.
     */
    public final synchronized void saveLogs() {
        FileOutputStream fos = null;
        try{
            fos = new FileOutputStream(new File(logPath));
            ObjectOutputStream out = new ObjectOutputStream(fos);
            out.writeObject(logs);
            out.close();
            fos.close();
        }catch(Exception ex){
            ex.printStackTrace();
        }finally{
            try{ if (fos != null) fos.close(); }catch(IOException ignore){}
        }
    }

    /**
     * Removes entries that are both sent and stamped more than minuteAgo minutes before now;
     * unsent entries stay however old. For example, minuteAgo 60 at 12:00 removes a sent entry
     * from 10:30 but keeps one from 11:30.
     */
    public final synchronized void removeOlderThan(int minuteAgo) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, -minuteAgo);
        ArrayList<ViewLog> removeList = new ArrayList<ViewLog>();
        for (int i = logs.size() - 1; i >= 0; i--) {
            ViewLog l = logs.get(i);
            if (cal.getTime().after(l.timestamp) && l.sent) {
                removeList.add(l);
            }
        }
        if(!removeList.isEmpty()) {
            logs.removeAll(removeList);
        }
    }

    /**
     * The timer thread only hands work to the executor; the upload runs outside this manager's
     * lock, over a copy of the list taken under it, so addLog may change the list meanwhile.
     */
    public final void createSendTask(final String sendUrl) {
        sendTask = new TimerTask() {
            @Override
            public synchronized void run() {
                ThreadPools.rawExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<ViewLog> roundLogs;
                        synchronized (ViewLogManager.this) {
                            // The copy lets the upload iterate without holding the lock, but its
                            // entries are the same objects, so setting sent on one also updates
                            // the stored list.
                            roundLogs = new ArrayList<ViewLog>(logs);
                        }
                        // Nothing is sent while the device id is empty; the round returns and the
                        // next tick tries again.
                        if (roundLogs.isEmpty() || DeviceInfo.getDeviceId().equals("")) {
                            return;
                        }
                        if (!sendAllowed) {
                            return;
                        }
                        // Only the last entry is checked: if it is already sent, the round is
                        // skipped even when earlier entries are still unsent.
                        ViewLog lastViewLog = roundLogs.get(roundLogs.size() - 1);
                        if (lastViewLog.sent) {
                            return;
                        }
                        HttpURLConnection con = null;
                        try {
                            Iterator<ViewLog> iterator = roundLogs.iterator();
                            // sendAllowed is read before each entry, so an addLog in progress
                            // stops the round after the current request.
                            while (iterator.hasNext() && sendAllowed) {
                                ViewLog l = iterator.next();
                                if (l.sent) {
                                    continue;
                                }
                                URL url = new URL(sendUrl);
                                con = (HttpURLConnection)url.openConnection();
                                con.setRequestMethod("POST");
                                con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                                con.setRequestProperty("Content-Length", l.payload.getBytes().length + "");
                                con.setUseCaches(false);
                                con.setDoInput(true);
                                con.setDoOutput(true);

                                //リクエストのボディ送信
                                DataOutputStream outStream = new DataOutputStream(con.getOutputStream());
                                outStream.writeBytes(l.payload);
                                outStream.flush();
                                outStream.close();

                                //リクエストの送信
                                try{
                                    // Reading the body completes the exchange; its text is
                                    // collected but not used, and only status 200 marks the entry
                                    // sent.
                                    InputStream is   = con.getInputStream();
                                    BufferedReader isr = new BufferedReader(new InputStreamReader(is));
                                    String tempStr = "";
                                    StringBuffer rsb = new StringBuffer();
                                    while((tempStr = isr.readLine())!= null){
                                        rsb.append(tempStr);
                                        rsb.append('\r');
                                    }
                                    isr.close();
                                    is.close();
                                    String code = String.valueOf(con.getResponseCode());
                                    if (code.equals("200")) {
                                        l.sent = true;
                                        Logger.logError("Send View Log", code, null);
                                    }
                                } catch (IOException e) {
                                    // A failure on one entry is logged and the loop goes on to the
                                    // next, leaving that entry unsent for a later round.
                                    Logger.logError("Send View Log Exception", e.getMessage(), null);
                                }
                            }
                        } catch (Exception e) {
                            Logger.logError("Send View Log Exception", e.getMessage(), null);
                        } finally {
                            if (con != null) {
                                con.disconnect();
                            }
                            // Saving after every round keeps the sent flags set so far, even when
                            // the round ended in an exception.
                            saveLogs();
                        }
                        return;
                    }
                });
            }
        };

    }

    public final synchronized boolean containsLog(ViewLog viewLog) {
        Logger.logDetailed("MaioViewLogManager", "", String.format("viewLogToken: %s", viewLog.token), null);
        String viewLogToken = viewLog.token;
        boolean result = false;
        for (int i = 0; i < logs.size(); i++) {
            if (logs.get(i).token.equals(viewLogToken)) {
                result = true;
                Logger.logDetailed("MaioViewLogManager", "", "viewLog exists", null);
                break;
            }
        }
        if (!result) {
            Logger.logDetailed("MaioViewLogManager", "", "viewLog does not exist", null);
        }
        return result;
    }

    public synchronized boolean addLog(ViewLog log, int minuteAgo) {
        if (containsLog(log)) {
            return false;
        }
        // Cleared for the length of the update so a running upload stops between requests; the
        // finally restores it even if a step throws.
        sendAllowed = false;
        try{
            removeOlderThan(minuteAgo);
            logs.add(log);
            saveLogs();
            Logger.logError("Add Log", "", null);
        } catch (Exception e) {

        } finally {
            sendAllowed = true;
        }
        // Returns true whenever the token was new, even if pruning, adding or saving threw.
        return true;
    }

    /**
     * 指定ゾーンの最新ログの時刻より前でないかを確認します
     */
    public synchronized boolean isAllowedAt(Date time, String zoneId) {
        // Scans from the end, so the last-added entry of the zone decides; a time equal to its
        // timestamp is allowed, and a zone with no entries allows any time.
        for (int i = logs.size() - 1; i >= 0; i--) {
            ViewLog log = logs.get(i);
            if (log.zoneId.equals(zoneId)) {
                return !time.before(log.timestamp);
            }
        }
        return true;
    }

    /**
     * 指定時刻より後のスキップされていないログ数をカウントします
     */
    public synchronized int countLogs(Date time, String zoneId) {
        int result = 0;
        // Counts entries of the zone that are not skipped and are strictly after time; an entry
        // stamped exactly at time is not counted.
        for (ViewLog log : logs) {
            if (log.zoneId.equals(zoneId) && !log.skipped) {
                if (time.before(log.timestamp)) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Any failure, including the empty file that init creates, yields an empty list, so start
     * begins fresh instead of failing.
     */
    public final synchronized ArrayList<ViewLog> loadLogs() {
        ArrayList<ViewLog> result = new ArrayList<ViewLog>();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(logPath));
            ObjectInputStream in = new ObjectInputStream(fis);
            result = (ArrayList<ViewLog>)in.readObject();
            in.close();
            fis.close();
        } catch (Exception ex) {

        } finally {
            try { if (fis != null) fis.close(); } catch (IOException ignore) { }
        }
        return result;
    }

    public final synchronized void init(final String sendUrl, int intervalOfSend) {
        // A non-null timer means start has already run, so a second init does nothing.
        if (timer != null) {
            return;
        }

        // Creates the directories and an empty file on first run; failures are ignored, and
        // loadLogs then returns an empty list.
        File f = new File(logPath);
        if (!f.exists()) {
            try {
                f.getParentFile().mkdirs();
                f.createNewFile();
            } catch (Exception ex) {
            }
        }
        instance.start(sendUrl, intervalOfSend);
    }

    public final void start(final String sendUrl, int intervalOfSend) {
        logs = loadLogs();
        timer = new Timer();
        createSendTask(sendUrl);
        // The interval is in seconds and falls back to 20 below one. For example, 5 schedules a
        // run every 5000 ms, with the first run at once.
        if (intervalOfSend < 1) {
            intervalOfSend = 20;
        }
        timer.schedule(sendTask, 0, intervalOfSend * 1000);
    }

}
