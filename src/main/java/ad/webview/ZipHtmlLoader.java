/*
 * Extracts an HTML ad zip into a per-id folder under the app files directory and picks its entry
 * page. load starts a ZipExtractTask thread that calls unzipToOutput and then posts
 * ZipExtractCallback to handler, so the LoadCallback runs on the thread that built this loader.
 * entryUrl is shared state: once an extraction has set it, load starts nothing and never calls its
 * callback.
 */
package ad.webview;

import android.content.Context;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipHtmlLoader implements HtmlLoader {

    public final String zipPath;
    public final String outputDir;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the loader must be
     * built on a thread that has one.
     */
    public Handler handler = new Handler();
    public String entryUrl;

    public ZipHtmlLoader(Context context, String zipPath, int id) {
        this.zipPath = zipPath;
        // For id 7 this is <filesDir>/WebApiManager/htmls/7, and files are extracted into its
        // output subfolder.
        this.outputDir = context.getFilesDir().getAbsolutePath() + "/WebApiManager/htmls/" + String.valueOf(id);
        File file = new File(this.outputDir);
        if (!file.exists()) file.mkdirs();
    }

    @Override
    public void load(LoadCallback callback) {
        if (this.entryUrl == null) {
            new Thread(new ZipExtractTask(this, callback)).start();
        }
    }

    /**
     * Synchronized, so two extractions on one loader run one after the other instead of writing
     * the same folder together.
     */
    public final synchronized void unzipToOutput() throws Exception {
        ZipInputStream zis = null;
        try {
            String outputDirPath = this.outputDir + "/output/";
            File outputDir = new File(outputDirPath);
            String outputCanonicalPath = outputDir.getCanonicalPath();
            // File.delete removes only an empty directory, so files from an earlier extraction can
            // remain and are overwritten entry by entry.
            if (outputDir.exists()) outputDir.delete();
            outputDir.mkdirs();

            byte[] buffer = new byte[1024];
            FileInputStream fis = new FileInputStream(this.zipPath);
            BufferedInputStream bis = new BufferedInputStream(fis);
            zis = new ZipInputStream(bis);
            ZipEntry ze;
            List<String> htmlPaths = new ArrayList<>();
            while ((ze = zis.getNextEntry()) != null) {
                String zipEntryName = ze.getName();
                String file = outputDirPath + zipEntryName;
                // Directory entries produce nothing themselves; the parent folders of file entries
                // are created below instead.
                if (ze.isDirectory()) continue;

                // Reject entries that would be written outside the output directory
                File outFile = new File(file);
                // The entry path is resolved canonically and must lie strictly inside the output
                // folder; an entry such as "../x.html" resolves beside output and is rejected.
                if (!outFile.getCanonicalPath().startsWith(outputCanonicalPath + File.separator)) {
                    // One rejected entry aborts the whole extraction, and ZipExtractTask then
                    // calls back with no entry page.
                    throw new SecurityException();
                }

                File parent = new File(outFile.getParent());
                if (!parent.exists()) parent.mkdirs();

                outFile.createNewFile();

                // Any name containing ".html" counts as a page, in zip order, so "a.html.bak" is
                // also a candidate.
                if (zipEntryName.contains(".html")) {
                    htmlPaths.add(file);
                }

                FileOutputStream fos = new FileOutputStream(file);
                int count;
                try {
                    // The stream returns -1 at the end of the current entry, so each file receives
                    // only its own bytes.
                    while ((count = zis.read(buffer)) != -1) {
                        fos.write(buffer, 0, count);
                    }
                    fos.flush();
                } finally {
                    fos.close();
                }
                zis.closeEntry();
            }

            // A single html file is the entry page; otherwise look for index.html
            String entryUrl = null;
            // One page is taken as it is; with several, the first whose path contains "index.html"
            // wins, so ["a.html", "index.html"] gives index.html, and two pages with no index give
            // none.
            if (htmlPaths.size() == 1) {
                entryUrl = "file://" + htmlPaths.get(0);
            } else {
                for (String htmlPath : htmlPaths) {
                    if (htmlPath.contains("index.html")) {
                        entryUrl = "file://" + htmlPath;
                        break;
                    }
                }
            }
            // A search that finds nothing keeps an entryUrl from an earlier extraction, and only
            // when none exists at all does extraction fail.
            if (entryUrl != null) this.entryUrl = entryUrl;
            if (this.entryUrl == null) {
                throw new Exception("unzip failure: index.html not found");
            }

            zis.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // A missing or broken zip ends the task with no entry page, like any other failure.
            throw e;
        } finally {
            if (zis != null) zis.close();
        }
    }
}
